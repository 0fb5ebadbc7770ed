/*
 * Runs the real program to check two things. A canton shows its logo, and the mouse wheel resizes
 * it within a maximum height. A chosen own logo is copied into the program folder, listed in the
 * canton box and can be moved to the right.
 */
package WindowUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Canton logo, own logo and logo size by mouse wheel. */
public class LogoTest {

	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	private static void wheel(JLabel picture, int rotation) throws Exception {
		Gui.edt(() -> {
			// One wheel event with the given rotation, dispatched on the event thread.
			picture.dispatchEvent(new MouseWheelEvent(picture, MouseWheelEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 5, 5, 0, false,
					MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
			return null;
		});
	}

	@Test
	void cantonShowsItsPictureAndWheelResizesIt() throws Exception {
		Gui.start("Honigglasetiketten gelb", "BienenSchweiz");
		JComboBox<String> kanton = Gui.get("ComboKanton");
		JLabel picture = Gui.get("picture");
		Gui.edt(() -> { kanton.setSelectedItem("ZH"); return null; });
		assertTrue(picture.isShowing());
		// ZH starts at 62 x 75.
		assertEquals(62, picture.getIcon().getIconWidth());
		assertEquals(75, picture.getIcon().getIconHeight());

		wheel(picture, 1);
		// One notch widens the logo by 4 pixels, from 62 to 66.
		assertEquals(66, picture.getIcon().getIconWidth());

		// 66 + 40 = 106 wide would be 129 high, past the maximum of 90
		wheel(picture, 10);
		assertEquals(66, picture.getIcon().getIconWidth());

		Gui.edt(() -> { kanton.setSelectedIndex(0); return null; });
		// Index 0 takes the logo away, so the label is either hidden or has no width.
		assertTrue(picture.getWidth() <= 0 || !picture.isShowing());
	}

	@Test
	void ownLogoIsCopiedListedAndShown() throws Exception {
		Gui.start("Honigglasetiketten natur", null);
		File dir = Files.createTempDirectory("logos").toFile();
		File logo = new File(dir, "logo.jpg");
		ImageIO.write(new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB), "jpg", logo);

		Gui.click(Gui.button(Gui.frame, "..."));
		Window dialog = Gui.waitFor("Bilddatei laden");
		JFileChooser fc = Gui.child(dialog, JFileChooser.class);
		assertTrue(fc.getFileFilter().accept(logo));
		assertFalse(fc.getFileFilter().accept(new File(dir, "notes.txt")));
		Gui.edt(() -> {
			fc.setSelectedFile(logo);
			fc.approveSelection();
			return null;
		});
		Gui.gone(dialog);

		// Approving the chooser copies the file into the VDRB folder of the temporary home.
		assertTrue(new File(Gui.home, "VDRB/logo.jpg").exists());
		JComboBox<String> kanton = Gui.get("ComboKanton");
		// The copied logo is added to the canton box as entry 27 and selected.
		assertEquals(27, kanton.getSelectedIndex());
		assertEquals("logo.jpg", kanton.getSelectedItem());
		JLabel picture = Gui.get("picture");
		assertTrue(picture.isShowing());
		Gui.click(Gui.button(Gui.frame, "Logo rechts"));
		// Logo rechts puts the label's right edge at x = 220.
		assertEquals(220, picture.getX() + picture.getWidth());
	}
}
