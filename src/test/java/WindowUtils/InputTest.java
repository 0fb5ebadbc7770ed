/*
 * Starts the real program for the natur and schwarz label types and checks, through its private
 * fields, how the free text, lot and best-before fields limit input and how Tab moves between
 * fields.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Input limits and tab order in the running window. */
public class InputTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	private static void type(JTextField field, String text) throws Exception {
		Gui.edt(() -> {
			for (char c : text.toCharArray()) {
				// One replaceSelection per character, like typing, so the field's document checks
				// each character on its own.
				field.replaceSelection(String.valueOf(c));
			}
			return null;
		});
	}

	@Test
	void naturLimitsFreeTextLosAndHaltbar() throws Exception {
		Gui.start("Honigglasetiketten natur", null);
		JTextPane textFeld = Gui.get("TextFeld");
		Gui.edt(() -> { textFeld.setText("eins\nzwei\ndrei"); return null; });
		// Waits for the queue again, so that any work the change posted to it has run before the
		// text is read.
		Gui.edt(null);
		assertEquals("eins\nzwei", textFeld.getText());

		JTextField los = Gui.get("TextLos");
		type(los, "L123456789");
		assertEquals("L1234567", los.getText());
		JTextField haltbar = Gui.get("TextHaltbarBis");
		type(haltbar, "12.2027 und mehr");
		// Also 8 characters kept here, the trailing space included.
		assertEquals("12.2027 ", haltbar.getText());

		Gui.edt(() -> { Gui.<JComboBox<String>>get("ComboEtiTyp").setSelectedItem("180 x 38 gummiert"); return null; });
		JTextField simple = Gui.get("TextFeldSimple");
		assertTrue(simple.isShowing());
		assertFalse(textFeld.isShowing());
		// The single-line field now shows the first line of the free text.
		assertEquals("eins", simple.getText());
		type(simple, " iiiiiiiiiiiiiiiiiiiiiiiii");
		// Appended characters stop being accepted once the field holds 20.
		assertEquals(20, simple.getText().length());
	}

	private static Component owner() throws Exception {
		return Gui.edt(() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
	}

	/** Focuses c, presses Tab and gives the new focus owner. */
	private static Component focusAfter(Component c) throws Exception {
		Gui.edt(() -> c.requestFocusInWindow());
		// Focus changes arrive asynchronously, so this polls up to 100 times every 50 ms, first
		// until c owns the focus, then until it has moved on.
		for (int i = 0; i < 100 && owner() != c; i++) {
			Thread.sleep(50);
		}
		Gui.edt(() -> { KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent(); return null; });
		for (int i = 0; i < 100 && owner() == c; i++) {
			Thread.sleep(50);
		}
		return owner();
	}

	@Test
	void tabFollowsTheOrderAndSkipsHiddenFields() throws Exception {
		Gui.start("Honigglasetiketten schwarz", null);
		// schwarz has no canton, logo button, radio buttons or honey text: the free text comes next
		assertEquals(Gui.get("TextFeld"), focusAfter(Gui.get("ComboLaden")));
		JTextField haltbar = Gui.get("TextHaltbarBis");
		Gui.edt(() -> { haltbar.setText("2027"); return null; });
		assertEquals(haltbar, focusAfter(Gui.get("TextTelefon")));
		Gui.edt(null);
		// Tabbing into the best-before field selects its whole content.
		assertEquals("2027", haltbar.getSelectedText());
	}
}
