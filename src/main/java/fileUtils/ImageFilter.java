package fileUtils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter der Logo-Auswahl: Ordner und die Bilddateien, die beim Start als eigene Logos gelistet
 * werden (.jpg, .gif).
 */
public class ImageFilter extends FileFilter {

	@Override
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName();
		return name.endsWith(".jpg") || name.endsWith(".JPG") || name.endsWith(".gif") || name.endsWith(".GIF");
	}

	@Override
	public String getDescription() {
		return "Bilder (*.jpg, *.gif)";
	}
}
