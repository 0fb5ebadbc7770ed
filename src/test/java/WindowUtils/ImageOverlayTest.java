/*
 * Checks ImageOverlay without a window: setting an image scales it to fit, pressing and dragging
 * the label moves the image origin, and one wheel notch enlarges it.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** The image panel fits, drags and resizes its image. */
public class ImageOverlayTest {

	private static void mouse(JLabel label, int id, int x, int y) {
		label.dispatchEvent(new MouseEvent(label, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void fitsDragsAndResizes() throws Exception {
		ImageOverlay overlay = new ImageOverlay();
		overlay.setLayout(null);
		JLabel label = new JLabel();
		overlay.setImage(new ImageIcon(new BufferedImage(800, 300, BufferedImage.TYPE_INT_RGB)), label);
		// 800 x 300 is halved to 400 x 150, keeping the aspect ratio.
		assertEquals(400, overlay.getImageDimension().width);
		assertEquals(150, overlay.getImageDimension().height);

		// the label follows the mouse: each event is seen relative to where the label is then
		mouse(label, MouseEvent.MOUSE_PRESSED, 10, 10);
		mouse(label, MouseEvent.MOUSE_DRAGGED, 20, 15);
		mouse(label, MouseEvent.MOUSE_DRAGGED, 20, 15);
		// The press at (10,10) and the drag to (20,15) move the label by (10,5). The label has
		// moved, so the second identical drag again lies (10,5) from the press point, giving
		// origin (20,10).
		assertEquals(20, overlay.getImageOrigin().x);
		assertEquals(10, overlay.getImageOrigin().y);

		label.dispatchEvent(new MouseWheelEvent(label, MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 5, 5, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
		// One wheel unit grows the width by 3 pixels, from 400 to 403.
		assertEquals(403, overlay.getImageDimension().width);
	}
}
