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

/** Job 10: the layout rules the printed sheet rests on. */
public class EtiketteTest {

	private static GalratroGross label() {
		GalratroGross e = new GalratroGross();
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

	private static int leftmostInk(Etikette e) throws Exception {
		BufferedImage img = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 700, 900);
		e.print(g, new PageFormat(), 0);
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
		int corr = new BorderDialog(read, other, other, other).getCorrection().getCorr206x45Left();
		assertEquals(28, corr);

		GalratroGross plain = label();
		GalratroGross moved = label();
		moved.setBorderCorrLeft(corr);
		assertEquals(leftmostInk(plain) + 28, leftmostInk(moved));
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
		assertEquals("500g", e.getGewicht());
		e.setGewicht("500g");
		assertEquals("500g", e.getGewicht());
		e.setGewicht("(ohne)");
		assertEquals("(ohne)", e.getGewicht());

		e.setAnzKopien("3");
		assertEquals(3, e.getAnzKopien());
		e.setAnzKopien("drei");
		assertEquals(1, e.getAnzKopien());

		Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
		g.setFont(new Font("Arial", Font.PLAIN, 7));
		String cropped = e.cropString2Length(g, "Honig aus dem Emmental", 40);
		assertTrue("Honig aus dem Emmental".startsWith(cropped) && cropped.length() < 22);
		assertTrue(g.getFontMetrics().stringWidth(cropped) <= 40);
		assertEquals("Honig", e.cropString2Length(g, "Honig", 40));
		assertEquals("H", e.cropString2Length(g, "Honig", 0));
	}
}
