package fileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileCopy {

	// kopiert source nach destination; ein Fehler wird nur ausgegeben
	public void copy(File source, File destination) {
		try {
			Files.copy(source.toPath(), destination.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
