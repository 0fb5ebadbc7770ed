/*
 * Exercises DocumentSizeFilter on a bare field and VDRBFocusTraversalPolicy on a small frame that
 * is shown, both outside the running program.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import org.junit.jupiter.api.Test;

/** Rules of the width limit and of the tab order that the form's jobs rest on. */
public class InputRulesTest {

	@Test
	void widthLimitRefusesWideTextBeforeTheCharacterLimit() throws Exception {
		Font font = new Font("Arial", Font.BOLD, 11);
		JTextField field = new JTextField();
		DocumentSizeFilter filter = new DocumentSizeFilter(20);
		filter.setMaxWidth(140);
		filter.setCurrentFont(font);
		((AbstractDocument) field.getDocument()).setDocumentFilter(filter);
		for (int i = 0; i < 20; i++) {
			// Each W passes the filter as its own edit. From the first W that would pass 140
			// pixels on, every further W is refused, well before the 20-character limit.
			field.replaceSelection("W");
		}
		FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
		String text = field.getText();
		assertTrue(text.length() < 20 && text.length() > 0, text);
		assertTrue(font.getStringBounds(text, frc).getWidth() <= 140);
		// Together these show the text was cut by width, not by count: one more W would not fit.
		assertTrue(font.getStringBounds(text + "W", frc).getWidth() > 140);

		// replacing the selection with narrower text fits again
		field.selectAll();
		// With everything selected, one replace swaps the whole text, so the filter checks only
		// the result "iiii".
		field.replaceSelection("iiii");
		assertEquals("iiii", field.getText());
	}

	@Test
	void tabSkipsDisabledWrapsAndCountsChildren() throws Exception {
		JTextField a = new JTextField();
		JButton disabled = new JButton();
		disabled.setEnabled(false);
		JButton notAdded = new JButton();
		JComboBox<String> combo = new JComboBox<String>();
		combo.setEditable(true);
		JFrame frame = new JFrame();
		JPanel panel = new JPanel();
		panel.add(a);
		panel.add(disabled);
		panel.add(combo);
		frame.add(panel);
		Gui.edt(() -> { frame.pack(); frame.setVisible(true); return null; });
		try {
			// notAdded is never placed in the frame, so it is not showing and is skipped like the
			// disabled button.
			VDRBFocusTraversalPolicy policy = new VDRBFocusTraversalPolicy(new Vector<>(Arrays.asList(a, disabled, notAdded, combo)));
			assertEquals(combo, policy.getComponentAfter(panel, a));
			// The combo's editor is a child of the combo, so it takes the combo's index 3, and
			// after the last entry the order wraps to a.
			assertEquals(a, policy.getComponentAfter(panel, combo.getEditor().getEditorComponent()));
			// Backwards from a at index 0 wraps to index 3, the combo.
			assertEquals(combo, policy.getComponentBefore(panel, a));
			assertEquals(a, policy.getFirstComponent(panel));
			assertEquals(combo, policy.getLastComponent(panel));
		} finally {
			frame.dispose();
		}
	}
}
