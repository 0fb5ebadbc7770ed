/*
 * Paints one image, loaded once through the shared image operator when the panel is built, at the
 * top-left corner before Swing paints the panel's child components over it.
 */
package WindowUtils;

import image.ImageOperator;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel des Hauptfensters: zeichnet das Hintergrundbild hinter die Eingabefelder.
 */
public class BackgroundPanel extends JPanel {

	private Image backgroundImage;

	public BackgroundPanel(String imagePath) {
		backgroundImage = ImageOperator.getInstance().getIcon(imagePath).getImage();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(backgroundImage, 0, 0, this);
	}
}
