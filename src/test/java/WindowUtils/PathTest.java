/*
 * Drives the main window through the Pfad dialog to another folder and checks three results: the
 * folder label, the template list read from that folder's vdrbetiketten.txt, and the
 * currentSavePath key in the ini file. The template file is written as a Properties file before
 * the chooser opens, so the folder already holds a record when it is picked.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Another save folder is shown, remembered and its templates listed. */
public class PathTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void otherFolderListsItsTemplatesAndIsRemembered() throws Exception {
		Gui.start("Honigglasetiketten schwarz", null);
		File folder = Files.createTempDirectory("vorlagen").toFile();
		Properties p = new Properties();
		// One template record: the key becomes the list entry and the value holds the
		// semicolon-separated fields.
		p.setProperty("Sommerhonig", "Anna;Weg 1;Bern;;;;;;500g;(kein Logo);Arial;206 x 45 selbstklebend;oneLine;62;75;Blüte");
		FileOutputStream out = new FileOutputStream(new File(folder, "vdrbetiketten.txt"));
		p.store(out, null);
		out.close();

		Gui.click(Gui.button(Gui.frame, "Pfad..."));
		Window dialog = Gui.waitFor(UIManager.getString("FileChooser.openDialogTitleText"));
		JFileChooser dc = Gui.child(dialog, JFileChooser.class);
		// The chooser is a Swing component, so selecting and approving run on the event thread
		// through Gui.edt.
		Gui.edt(() -> {
			dc.setSelectedFile(folder);
			dc.approveSelection();
			return null;
		});
		Gui.gone(dialog);

		assertEquals(folder.getPath(), Gui.<JLabel>get("LabelSpeicherOrt").getText());
		// Index 0 of ComboLaden holds the placeholder, so the one template read from the folder
		// lands at index 1.
		assertEquals("Sommerhonig", Gui.<JComboBox<String>>get("ComboLaden").getItemAt(1));
		assertEquals(folder.getPath(), Gui.load(Gui.ini()).getProperty("currentSavePath"));
	}
}
