/*
 * Accessory for a file chooser: it listens for changes of the selected file, loads that file as an
 * image, scales it to fit a square of SIZE pixels and paints it centred. A selection that is not a
 * file, or cannot be loaded as an image, clears the preview.
 */
package fileUtils;

import image.ImageOperator;

import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Vorschau neben der Dateiliste: zeigt die gewählte Datei verkleinert an.
 */
public class ImagePreview extends JComponent implements PropertyChangeListener {

	private static final int SIZE = 90;
	private ImageIcon thumbnail;

	public ImagePreview(JFileChooser fc) {
		setPreferredSize(new Dimension(SIZE + 10, SIZE + 10));
		fc.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
	}

	@Override
	public void propertyChange(PropertyChangeEvent e) {
		File file = (File) e.getNewValue();
		thumbnail = null;
		if ((file != null) && file.isFile()) {
			ImageIcon icon = new ImageIcon(file.getPath());
			// A width that is not positive means the file could not be read as an image.
			if (icon.getIconWidth() > 0) {
				thumbnail = ImageOperator.getInstance().resizeImageIcon(icon, icon.getIconWidth(), icon.getIconHeight(), SIZE, SIZE);
			}
		}
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (thumbnail != null) {
			// Centring; Math.max keeps the thumbnail at the top-left edge when it is larger than
			// the component.
			int x = Math.max(0, (getWidth() - thumbnail.getIconWidth()) / 2);
			int y = Math.max(0, (getHeight() - thumbnail.getIconHeight()) / 2);
			thumbnail.paintIcon(this, g, x, y);
		}
	}
}
