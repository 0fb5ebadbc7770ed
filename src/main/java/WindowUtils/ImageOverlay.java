/*
 * Displays one picture on a label inside the panel, which the user can drag with the mouse and
 * resize with the wheel. setImage scales the picture to fit within 400 by 200, keeps an unscaled
 * copy in origImage along with the width-to-height ratio, and attaches the drag and wheel
 * listeners to the label. Each later rescale starts from that unscaled copy, so repeated wheel
 * steps do not blur the picture. The label's position is the live image origin, which
 * getImageOrigin reads back.
 */
package WindowUtils;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * JPanel mit einem verschiebbaren und per Mausrad skalierbaren Bild
 */
public class ImageOverlay extends JPanel {

	/**
	 * One instance serves as both mouse and motion listener, so the press point it records is the
	 * one the drag reads.
	 */
	BindMouseMove movingAdapt = new BindMouseMove();

	private ImageIcon image;
	private ImageIcon origImage;
	private Point imageOrigin;
	private JLabel lbl_image;
	/**
	 * Width divided by height of the picture last passed to setImage; it is left unchanged when
	 * null is passed.
	 */
	private float ratio;
	private final int maxWidth = 400;
	private final int maxHeight = 200;

	public ImageOverlay() {
		this.imageOrigin = new Point(0, 0);
	}

	/**
	 * The passed icon is rescaled in place and then shown on overlayLabel.
	 */
	public void setImage(ImageIcon image, JLabel overlayLabel) {
		this.image = image;
		origImage = new ImageIcon();
		lbl_image = overlayLabel;
		if (image != null) {
			origImage.setImage(image.getImage());
			ratio = (float) image.getIconWidth() / image.getIconHeight();

			int imgWidth = image.getIconWidth();
			int imgHeight = image.getIconHeight();
			// Example: an 800 by 600 picture has ratio 1.33; the width clamp gives 400 by 300, and
			// the height clamp then gives 266 by 200.
			if (imgWidth > maxWidth) {
				imgWidth = maxWidth;
				imgHeight = (int) (imgWidth / ratio);
			}
			if (imgHeight > maxHeight) {
				imgHeight = maxHeight;
				imgWidth = (int) (imgHeight * ratio);
			}

			// Scales from the copy in origImage, because image itself is overwritten here.
			image.setImage(origImage.getImage().getScaledInstance(imgWidth, imgHeight, Image.SCALE_FAST));
			// The label is placed at imageOrigin, which setImageOrigin may have set beforehand.
			lbl_image.setBounds(imageOrigin.x, imageOrigin.y, imgWidth, imgHeight);
			lbl_image.setIcon(image);
		} else {
			lbl_image.setIcon(null);
		}
		lbl_image.addMouseMotionListener(movingAdapt);
		lbl_image.addMouseWheelListener(new ResizeHandler());
		lbl_image.addMouseListener(movingAdapt);

		this.add(lbl_image, imageOrigin);
	}

	public ImageIcon getImage() {
		return image;
	}

	public Dimension getImageDimension() {
		Dimension imageDim = null;
		if (image == null) {
			imageDim = new Dimension(0, 0);
		} else {
			imageDim = new Dimension(image.getIconWidth(), image.getIconHeight());
		}
		return imageDim;
	}

	public ImageIcon getOrigImage() {
		return origImage;
	}

	/**
	 * Dragging moves the label without touching imageOrigin, so the field is refreshed from the
	 * label's location before being returned; it is 0,0 while no image was set.
	 */
	public Point getImageOrigin() {
		if (lbl_image == null) {
			imageOrigin = new Point(0, 0);
		} else {
			imageOrigin = lbl_image.getLocation();
		}
		return imageOrigin;
	}

	public void setImageOrigin(Point imageOrigin) {
		this.imageOrigin = imageOrigin;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D graphics2d = (Graphics2D) g;
		graphics2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
	}

	class BindMouseMove extends MouseAdapter {
		private int x;
		private int y;

		// Listener auf dem image
		public void mousePressed(MouseEvent event) {
			// Stores the press point in label coordinates.
			this.x = event.getX();
			this.y = event.getY();
		}

		public void mouseDragged(MouseEvent event) {
			// Event coordinates are relative to the label, which moves with the drag, so after
			// each move the pointer is back at the stored point and that point stays valid.
			// Example: a press at 10,10 and a drag to 15,12 move the label by 5 and 2.
			int dx = event.getX() - x;
			int dy = event.getY() - y;
			lbl_image.setLocation(lbl_image.getX() + dx, lbl_image.getY() + dy);
			repaint();
		}
	}

	class ResizeHandler implements MouseWheelListener {
		public void mouseWheelMoved(MouseWheelEvent e) {
			// Only unit scrolling resizes; block scroll events are ignored.
			if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
				// Each wheel notch changes the width by 3 pixels, e.g. a rotation of -2 shrinks it
				// by 6. The height follows ratio, and an image must have been set first. A step that
				// would shrink the image to nothing is ignored.
				final float amount = e.getWheelRotation() * 3.0F;
				int newWidth = image.getIconWidth() + (int) amount;
				// With ratio 1.33, a width of 270 gives a height of 202, the cast truncating
				// 202.5.
				int newHeight =  (int) (newWidth / ratio);
				if ((newWidth < 1) || (newHeight < 1)) {
					return;
				}
				// Scaling again from the unscaled copy avoids compounding the loss of earlier fast
				// scalings.
				image.setImage(origImage.getImage().getScaledInstance(newWidth, newHeight, Image.SCALE_FAST));
				lbl_image.setIcon(image);
				// Keeps the label's top-left corner in place, so the picture grows or shrinks
				// toward the right and bottom.
				lbl_image.setBounds(lbl_image.getX(), lbl_image.getY(), newWidth, newHeight);
				repaint();
			}			
		}
	}
}
