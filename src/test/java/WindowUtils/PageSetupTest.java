/*
 * Runs the real program with the 180 x 38 label type and opens the page setup dialog three times.
 * OK stores the left correction in the ini file. Reset followed by cancel leaves the file alone.
 * An invalid entry is refused with a warning.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pageSetup.BorderDialog;

/** The page setup dialog stores the border corrections in the ini file. */
public class PageSetupTest {

	/**
	 * Texts are written and compared in the dialog's two-decimal form, with the default locale's
	 * decimal sign, while the ini file holds Double.toString values such as "1.5".
	 */
	private final DecimalFormat format = new DecimalFormat("0.00");

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	private static Window open() throws Exception {
		Gui.click(Gui.button(Gui.frame, "Seite Einrichten"));
		return Gui.waitFor("Seite einrichten");
	}

	private static JTextField left() throws Exception {
		// The dialog's fields are private, so they are read by reflection from the frame's
		// borderDialog field.
		return Gui.get(Gui.get("borderDialog"), "textLinks180x38");
	}

	@Test
	void okStoresResetFillsDefaultsInvalidWarns() throws Exception {
		Gui.start("Honigglasetiketten natur", null);
		Gui.edt(() -> { Gui.<JComboBox<String>>get("ComboEtiTyp").setSelectedItem("180 x 38 selbstklebend"); return null; });

		Window dialog = open();
		// The dialog opens on the tab of the label size chosen in the main window.
		assertEquals(BorderDialog.ETIKETTE_180x38, Gui.child(dialog, JTabbedPane.class).getSelectedIndex());
		Gui.edt(() -> { left().setText(format.format(1.5)); return null; });
		Gui.answer("Seite einrichten", "OK");
		assertEquals("1.5", Gui.load(Gui.ini()).getProperty("180x38.left"));

		dialog = open();
		assertEquals(format.format(1.5), left().getText());
		Gui.click(Gui.button(dialog, "Zurücksetzen"));
		// Reset fills in the default, 0 for this field.
		assertEquals(format.format(0), left().getText());
		Gui.answer("Seite einrichten", "Abbrechen");
		// Cancel after the reset keeps the stored 1.5.
		assertEquals("1.5", Gui.load(Gui.ini()).getProperty("180x38.left"));

		// an invalid value stores none of the fields and keeps the dialog open with the entries
		dialog = open();
		Gui.edt(() -> {
			Gui.<JTextField>get(Gui.get("borderDialog"), "textUnten206x45").setText(format.format(9));
			left().setText("abc");
			return null;
		});
		Gui.click(Gui.button(dialog, "OK"));
		Gui.answer("Ungültige Werte", "OK");
		assertTrue(dialog.isShowing());
		assertEquals("abc", left().getText());
		Gui.answer("Seite einrichten", "Abbrechen");
		assertEquals("1.5", Gui.load(Gui.ini()).getProperty("180x38.left"));
		// The valid 9 on the other tab was not saved either.
		assertNotEquals("9.0", Gui.load(Gui.ini()).getProperty("206x45.bottom"));
	}
}
