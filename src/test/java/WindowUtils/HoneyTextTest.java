/*
 * Drives the running yellow label window through its honey text choices. It checks that the second
 * line field appears only after choosing two lines and that the logo-only choice disables the name
 * field. It also checks that each choice is what the saved template records.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The honey text options show, enable and save what is printed. */
public class HoneyTextTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	private static String savedOption(String template) throws Exception {
		Gui.click(Gui.button(Gui.frame, "Speichern"));
		Gui.answer("Bitte geben Sie", UIManager.getString("OptionPane.okButtonText"));
		// Saving asks for a name and OK accepts the one the dialog proposes. The test reads field
		// 12 of the semicolon-separated template; the -1 keeps trailing empty fields, so that
		// index exists.
		return Gui.load(Gui.templates()).getProperty(template).split(";", -1)[12];
	}

	@Test
	void twoLinesAndOnlyLogo() throws Exception {
		Gui.start("Honigglasetiketten gelb", "BienenSchweiz");
		JTextField honig2 = Gui.get("TextHonig2");
		assertFalse(honig2.isShowing());

		Gui.click(Gui.button(Gui.frame, "2 Zeilen"));
		assertTrue(honig2.isShowing());
		Gui.edt(() -> { honig2.setText("aus dem Jura"); return null; });
		// The first save is expected under Vorlage 1 and the second under Vorlage 2.
		assertEquals(OpenVDRBFrame.OPTION_TWOLINE, savedOption("Vorlage 1"));

		Gui.click(Gui.button(Gui.frame, "Nur Wappen"));
		assertFalse(Gui.<JTextField>get("TextName").isEnabled());
		assertEquals(OpenVDRBFrame.OPTION_ONLYLOGO, savedOption("Vorlage 2"));
	}
}
