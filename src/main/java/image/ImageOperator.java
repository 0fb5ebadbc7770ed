/*
 * Loads icons from the classpath or the file system and scales them to fit a bounding box while
 * keeping their aspect ratio. One shared instance is obtained through getInstance, and
 * getIconImage builds on getIcon. The two resizeImageIcon overloads apply the same fitting rules:
 * one takes its limits from OpenVDRBFrame and the other takes limits from the caller.
 */
package image;

import WindowUtils.OpenVDRBFrame;

import java.awt.Image;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.ImageIcon;

public class ImageOperator {

	private static ImageOperator operatorInstance = null;

	private ImageOperator() {
	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public static synchronized ImageOperator getInstance() {
		if (operatorInstance == null) {
			operatorInstance = new ImageOperator();
		}
		return operatorInstance;
	}

	public Image getIconImage(String path) throws IOException, URISyntaxException {
		Image img;
		ImageIcon icon = getIcon(path);
		if (icon != null) {
			img = icon.getImage();
		} else {
			img = null;
		}
		return img;
	}

	public ImageIcon getIcon(String path) {
		ClassLoader classloader = getClass().getClassLoader();
		// The path is looked up as a classpath resource first; if none is found it is treated as a
		// file path, so getIcon does not return null.
		URL imgURL = classloader.getResource(path);
		System.out.println("url iconimage: " + imgURL);
		ImageIcon img;
		if (imgURL != null) {
			img = new ImageIcon(imgURL);
		} else {
			img = new ImageIcon(path);
		}
		return img;
	}

	public ImageIcon resizeImageIcon(ImageIcon icon, int width, int height) {
		if (icon == null) {
			return null;
		}

		ImageIcon resizedIcon = icon;
		System.out.println("resizeImage width: " + width);
		System.out.println("resizeImage height: " + height);
		// A negative size means the maximum for that dimension is used.
		if (width < 0) {
			width = OpenVDRBFrame.MAX_ICON_WIDTH;
		}
		if (height < 0) {
			height = OpenVDRBFrame.MAX_ICON_HEIGHT;
		}
		// An oversized target box is shrunk proportionally, then each side gets a 10-pixel
		// minimum. The height check runs after the width adjustment, so both maxima hold.
		if (width > OpenVDRBFrame.MAX_ICON_WIDTH) {
			height = (int) (((float) OpenVDRBFrame.MAX_ICON_WIDTH / width) * height);
			width = OpenVDRBFrame.MAX_ICON_WIDTH;
		} else if (width < 10) {
			width = 10;
		}
		if (height > OpenVDRBFrame.MAX_ICON_HEIGHT) {
			width = (int) (((float) OpenVDRBFrame.MAX_ICON_HEIGHT / height) * width);
			height = OpenVDRBFrame.MAX_ICON_HEIGHT;
		} else if (height < 10) {
			height = 10;
		}
		
		float h_ratio = (float) icon.getIconHeight() / height;
		float w_ratio = (float) icon.getIconWidth() / width;

		// The larger source-to-target ratio decides which side is fixed. Passing -1 for the other
		// side makes getScaledInstance keep the aspect ratio, so the result fits inside the box.
		if (h_ratio > w_ratio) {
			resizedIcon = new ImageIcon(icon.getImage().getScaledInstance(-1, height, Image.SCALE_DEFAULT));
		} else {
			resizedIcon = new ImageIcon(icon.getImage().getScaledInstance(width, -1, Image.SCALE_DEFAULT));
		}
		return resizedIcon;
	}

	public ImageIcon resizeImageIcon(ImageIcon icon, int width, int height, int maxWidth, int maxHeight) {
		if (icon == null) {
			return null;
		}

		ImageIcon resizedIcon = icon;
		System.out.println("resizeImage width: " + width);
		System.out.println("resizeImage height: " + height);
		if (width < 0) {
			width = maxWidth;
		}
		if (height < 0) {
			height = maxHeight;
		}
		// With limits 200x100 and a request of 400x300, width becomes 200 and height 150, then
		// height becomes 100 and width 133. An 800x400 icon then has a height ratio of 4 and a
		// width ratio of about 6, so it is scaled to width 133 and about 66 high.
		if (width > maxWidth) {
			height = (int) (((float) maxWidth / width) * height);
			width = maxWidth;
		} else if (width < 10) {
			width = 10;
		}
		if (height > maxHeight) {
			width = (int) (((float) maxHeight / height) * width);
			height = maxHeight;
		} else if (height < 10) {
			height = 10;
		}
		
		float h_ratio = (float) icon.getIconHeight() / height;
		float w_ratio = (float) icon.getIconWidth() / width;

		if (h_ratio > w_ratio) {
			resizedIcon = new ImageIcon(icon.getImage().getScaledInstance(-1, height, Image.SCALE_DEFAULT));
		} else {
			resizedIcon = new ImageIcon(icon.getImage().getScaledInstance(width, -1, Image.SCALE_DEFAULT));
		}
		return resizedIcon;
	}

	/**
	 * Returns the smaller of the two target-to-source ratios, since 1 - h > 1 - w holds exactly
	 * when h < w. For 400x200 scaled to 200x150 the ratios are 0.5 and 0.75, so it returns 0.5 and
	 * both sides fit.
	 */
	public float calcScaleFactor(int width, int height, int newWidth, int newHeight) {
		float w_ratio = (float) newWidth / width;
		float h_ratio = (float) newHeight / height;
		if (1.0f - h_ratio > 1.0f - w_ratio) {
			return h_ratio;
		} else {
			return w_ratio;
		}
	}
}
