/*
 * Starts the program for two label types and checks which input fields the main window shows for
 * each.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The start dialogs lead to the main window laid out for the chosen label type. */
public class StartTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	@Test
	void naturGivesFreeTextAndNoLineOptions() throws Exception {
		Gui.start("Honigglasetiketten natur", null);
		assertTrue(Gui.frame.isShowing());
		assertTrue(Gui.<JTextPane>get("TextFeld").isShowing());
		assertFalse(Gui.<JRadioButton>get("RbEineZeile").isShowing());
		assertFalse(Gui.<JRadioButton>get("RbZweiZeilen").isShowing());
	}

	@Test
	void gelbAsksForLogoAndGivesHoneyText() throws Exception {
		Gui.start("Honigglasetiketten gelb", "VDRB");
		assertTrue(Gui.<JTextField>get("TextHonig").isShowing());
		assertFalse(Gui.<JTextPane>get("TextFeld").isShowing());
	}
}
