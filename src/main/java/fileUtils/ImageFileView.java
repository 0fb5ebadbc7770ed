package fileUtils;

import java.io.File;

import javax.swing.filechooser.FileView;

/**
 * Benennt in der Logo-Auswahl den Typ von JPEG- und GIF-Dateien.
 */
public class ImageFileView extends FileView {

	@Override
	public String getTypeDescription(File f) {
		String name = f.getName().toLowerCase();
		if (name.endsWith(".jpg")) {
			return "JPEG-Bild";
		}
		if (name.endsWith(".gif")) {
			return "GIF-Bild";
		}
		return null;
	}
}
