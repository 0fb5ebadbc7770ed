/*
 * Checks the drawing and text rules of the label classes by printing them onto an in-memory image
 * and measuring its pixels. The label helper fills the same text into any Etikette, draw renders
 * page 0 on a white 700 x 900 image, and leftmostInk finds the first column with a non-white
 * pixel. Together they let two labels that differ in one setting be compared by how far their ink
 * moves. Further tests cover the printable-height limit, weight and copy parsing, and text
 * cropping.
 */
package galratro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import pageSetup.BorderDialog;
import pageSetup.BorderSettings;

/** The layout rules the printed sheet rests on. */
public class EtiketteTest {

	private static GalratroGross label() {
		return label(new GalratroGross());
	}

	/**
	 * Returns the same object it was given, so subclasses keep their own type for the setters that
	 * follow.
	 */
	private static <T extends Etikette> T label(T e) {
		e.setName("Hans Imker");
		e.setStrasse("Weg 1");
		e.setOrt("3000 Bern");
		e.setTelefon("031 000 00 00");
		e.setLos("L1");
		e.setHaltbarBis("2027");
		e.setHonig("Blütenhonig");
		e.setHonig2("");
		e.setGewicht("500");
		e.setSchriftArt("Arial");
		e.setSchriftArtPlain("Arial");
		return e;
	}

	private static BufferedImage draw(Etikette e) throws Exception {
		BufferedImage img = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 700, 900);
		// The image's Graphics2D is unscaled, so one point drawn is one pixel, and a shift in
		// points shows as a shift in columns.
		e.print(g, new PageFormat(), 0);
		return img;
	}

	private static int leftmostInk(Etikette e) throws Exception {
		BufferedImage img = draw(e);
		// Columns are scanned left to right, each from top to bottom, so the first hit is the
		// leftmost ink; -1 means nothing was drawn.
		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				if (img.getRGB(x, y) != Color.white.getRGB()) {
					return x;
				}
			}
		}
		return -1;
	}

	@Test
	void storedBorderCorrectionMovesThePrint() throws Exception {
		String ini = new File(Files.createTempDirectory("ini").toFile(), "vdrb.ini").getPath();
		BorderSettings saved = new BorderSettings("206x45");
		saved.setLeft(10);
		saved.saveToFile(ini);
		BorderSettings read = new BorderSettings("206x45");
		read.readFromFile(ini);
		BorderSettings other = new BorderSettings("190x42");
		// The left value of 10 read back from the file becomes 28, which matches 10 × 72 / 25.4 =
		// 28.35 as a whole number of points.
		int corr = new BorderDialog(read, other, other, other).getCorrection().getCorr206x45Left();
		assertEquals(28, corr);

		GalratroGross plain = label();
		GalratroGross moved = label();
		moved.setBorderCorrLeft(corr);
		// Both labels have the same text and page, and only the correction differs, so all ink
		// moves 28 columns right.
		assertEquals(leftmostInk(plain) + 28, leftmostInk(moved));

		// a right-aligned logo on an upright natur label moves with the correction too
		GalratroSchwarzNaturGross[] logos = { label(new GalratroSchwarzNaturGross()), label(new GalratroSchwarzNaturGross()) };
		for (GalratroSchwarzNaturGross e : logos) {
			e.setGalratroHintergrundTyp(Etikette.ETIKETTE_NATUR);
			e.setKanton("BE");
			e.setKanton(true);
			e.setIconPath("images/kantone/orginal/BE.jpg");
			e.setLogoAlignment(Etikette.LOGORECHTS);
			e.setOnlyLogo(true);
		}
		logos[1].setBorderCorrLeft(corr);
		assertEquals(leftmostInk(logos[0]) + 28, leftmostInk(logos[1]));
	}

	@Test
	void smallLabelsDrawAsManyLabelsAsSet() throws Exception {
		GalratroKlein e = label(new GalratroKlein());
		e.setKanton("(kein Logo)");
		e.setAnzGalratro(1);
		// With a single label and a step of 400, nothing may be drawn from row 400 down.
		e.setGalratroInkrement(400);
		// The label must draw something first, so an empty image cannot pass the white-area check
		// below.
		assertTrue(leftmostInk(e) >= 0);
		BufferedImage img = draw(e);
		for (int y = 400; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				assertEquals(Color.white.getRGB(), img.getRGB(x, y), "ink below the only label at " + x + "," + y);
			}
		}
	}

	@Test
	void isPrintableAtItsLimit() {
		GalratroGross e = label();
		// last honey baseline: 99 + 13 / 2 + 143 * 4 = 677 pt
		assertTrue(e.isPrintable(0, 677 * 25.4 / 72));
		assertFalse(e.isPrintable(0, 676 * 25.4 / 72));
	}

	@Test
	void weightCopiesAndCropping() {
		GalratroGross e = label();
		// The bare 500 from the helper gets the g unit added, while a value that already has it,
		// or (ohne), stays as given.
		assertEquals("500g", e.getGewicht());
		e.setGewicht("500g");
		assertEquals("500g", e.getGewicht());
		e.setGewicht("(ohne)");
		assertEquals("(ohne)", e.getGewicht());

		e.setAnzKopien("3");
		assertEquals(3, e.getAnzKopien());
		// A count that is not a number falls back to 1.
		e.setAnzKopien("drei");
		assertEquals(1, e.getAnzKopien());

		Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
		g.setFont(new Font("Arial", Font.PLAIN, 7));
		// In 7 pt Arial, a 40-pixel width cuts the text to a shorter prefix; a text that fits
		// comes back whole, and with width 0 the first character still remains.
		String cropped = e.cropString2Length(g, "Honig aus dem Emmental", 40);
		assertTrue("Honig aus dem Emmental".startsWith(cropped) && cropped.length() < 22);
		assertTrue(g.getFontMetrics().stringWidth(cropped) <= 40);
		assertEquals("Honig", e.cropString2Length(g, "Honig", 40));
		assertEquals("H", e.cropString2Length(g, "Honig", 0));
	}
}
