/*
 * Stores the four border corrections of one label size in the shared ini file and reads them back.
 * Keys carry the size as a prefix, as in 180x38.top, so several sizes and unrelated keys such as
 * currentSavePath share one file without overwriting each other. Reading changes only the values
 * whose keys are present.
 */
package pageSetup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** The border corrections of one label size in the ini file. */
public class BorderSettingsTest {

	@Test
	void valuesSurviveSaveAndReadAndOtherKeysStay() throws Exception {
		File ini = new File(Files.createTempDirectory("ini").toFile(), "vdrb.ini");
		Properties p = new Properties();
		p.setProperty("currentSavePath", "/home/imker/VDRB");
		FileOutputStream out = new FileOutputStream(ini);
		p.store(out, null);
		out.close();

		BorderSettings saved = new BorderSettings("190x42");
		saved.setTop(1.5);
		saved.setBottom(-2);
		saved.setLeft(0.25);
		saved.setRight(3);
		saved.saveToFile(ini.getPath());
		// Saving a second size afterwards must leave the 190x42 values in place.
		new BorderSettings("206x45").saveToFile(ini.getPath());

		BorderSettings read = new BorderSettings("190x42");
		read.readFromFile(ini.getPath());
		assertEquals(1.5, read.getTop());
		assertEquals(-2, read.getBottom());
		assertEquals(0.25, read.getLeft());
		// Negative and fractional corrections come back exactly as they were set.
		assertEquals(3, read.getRight());

		p.clear();
		p.load(new java.io.FileInputStream(ini));
		// The key written before any border setting survives both saves.
		assertEquals("/home/imker/VDRB", p.getProperty("currentSavePath"));
	}

	@Test
	void missingFileOrKeyKeepsTheCurrentValue() throws Exception {
		File dir = Files.createTempDirectory("ini").toFile();
		BorderSettings settings = new BorderSettings("180x38");
		settings.setLeft(4);
		// A missing file leaves the value set in code unchanged.
		settings.readFromFile(new File(dir, "none.ini").getPath());
		assertEquals(4, settings.getLeft());

		File ini = new File(dir, "vdrb.ini");
		// Only the top key exists, so top is read and left keeps its 4; ISO-8859-1 is the encoding
		// Properties reads by default.
		Files.write(ini.toPath(), "180x38.top=1.0\n".getBytes("ISO-8859-1"));
		settings.readFromFile(ini.getPath());
		assertEquals(1.0, settings.getTop());
		assertEquals(4, settings.getLeft());
	}
}
