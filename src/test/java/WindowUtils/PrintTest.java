/*
 * Prints one filled-in yellow label sheet and checks that a new PDF appears in HOME/PDF. Files are
 * counted before and after the print, so PDFs left from earlier runs cannot make the test pass.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** "Drucken" prints a sheet through the print dialog to the stand-in PDF printer. */
public class PrintTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * A directory that does not exist yet counts as 0, since list returns null for it.
	 */
	private static int pdfs(File dir) {
		String[] names = dir.list((d, n) -> n.endsWith(".pdf"));
		return names == null ? 0 : names.length;
	}

	@Test
	void printsOneSheetToThePdfPrinter() throws Exception {
		File pdfDir = new File(System.getenv("HOME"), "PDF");
		int before = pdfs(pdfDir);
		Gui.start("Honigglasetiketten gelb", "BienenSchweiz");
		Gui.edt(() -> {
			Gui.<JTextField>get("TextName").setText("Hans Imker");
			Gui.<JTextField>get("TextHonig").setText("Blütenhonig");
			Gui.<JComboBox<String>>get("ComboKanton").setSelectedItem("BE");
			return null;
		});

		Gui.click(Gui.button(Gui.frame, "Drucken"));
		// The print dialog is found by its JDK class name, and its default button confirms the
		// printer chosen there.
		Window printDialog = Gui.waitFor(w -> w.getClass().getName().equals("sun.print.ServiceDialog"));
		Gui.click(((JDialog) printDialog).getRootPane().getDefaultButton());
		Gui.gone(printDialog);

		// The PDF is written after the dialog closes, so the count is polled every 200 ms for at
		// most 30 seconds before the assertion decides.
		long end = System.currentTimeMillis() + 30000;
		while (pdfs(pdfDir) == before && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		assertTrue(pdfs(pdfDir) > before, "no new PDF in " + pdfDir);
	}
}
