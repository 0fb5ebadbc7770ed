/*
 * Runs one template through its whole life in the main window: a cancelled save, a save as Vorlage
 * 1, a switch to the placeholder and back, then a delete. Each step is checked in the widgets and
 * in the templates file read through Gui.load. Every widget write goes through Gui.edt so that it
 * runs on the event thread.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Save a template, load it back and delete it. */
public class TemplateTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void saveLoadAndDelete() throws Exception {
		Gui.start("Honigglasetiketten gelb", "VDRB");
		JComboBox<String> laden = Gui.get("ComboLaden");
		JComboBox<String> gewicht = Gui.get("ComboGewicht");
		JComboBox<String> kanton = Gui.get("ComboKanton");
		JComboBox<String> typ = Gui.get("ComboEtiTyp");
		JTextField name = Gui.get("TextName");
		// Only name, lot, weight, canton and label type are set, so the saved record has empty
		// fields between them.
		Gui.edt(() -> {
			name.setText("Hans Imker");
			Gui.<JTextField>get("TextLos").setText("L42");
			gewicht.setSelectedItem("250g");
			kanton.setSelectedItem("BE");
			typ.setSelectedItem("210 x 45 gummiert");
			return null;
		});

		// Cancel writes nothing
		Gui.click(Gui.button(Gui.frame, "Speichern"));
		Gui.answer("Bitte geben Sie", UIManager.getString("OptionPane.cancelButtonText"));
		assertFalse(Gui.templates().exists());

		Gui.click(Gui.button(Gui.frame, "Speichern"));
		// Accepting the name dialog unchanged stores the record under Vorlage 1.
		Gui.answer("Bitte geben Sie", UIManager.getString("OptionPane.okButtonText"));
		String record = Gui.load(Gui.templates()).getProperty("Vorlage 1");
		// Telephone comes before lot in the record, so L42 is the fifth field after three empty
		// ones, and 250g and BE are the ninth and tenth.
		assertTrue(record.startsWith("Hans Imker;;;;L42;;;;250g;BE;"), record);
		assertEquals("Vorlage 1", laden.getSelectedItem());

		// Selecting the placeholder resets the form to its defaults: an empty name and 500g.
		Gui.edt(() -> { laden.setSelectedIndex(0); return null; });
		assertEquals("", name.getText());
		assertEquals("500g", gewicht.getSelectedItem());

		// Selecting the saved entry refills every field from its record.
		Gui.edt(() -> { laden.setSelectedItem("Vorlage 1"); return null; });
		assertEquals("Hans Imker", name.getText());
		assertEquals("L42", Gui.<JTextField>get("TextLos").getText());
		assertEquals("250g", gewicht.getSelectedItem());
		assertEquals("BE", kanton.getSelectedItem());
		assertEquals("210 x 45 gummiert", typ.getSelectedItem());

		Gui.click(Gui.button(Gui.frame, "Datensatz l"));
		assertFalse(Gui.load(Gui.templates()).containsKey("Vorlage 1"));
		// After the delete, only the placeholder is left in the list.
		assertEquals(1, laden.getItemCount());

		// on the placeholder, delete does nothing
		Gui.click(Gui.button(Gui.frame, "Datensatz l"));
		assertEquals(1, laden.getItemCount());
	}
}
