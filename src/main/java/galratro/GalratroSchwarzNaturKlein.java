package galratro;

import image.ImageOperator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * Lays out the small labels for the black and natural backgrounds. All labels are drawn onto page
 * 0, stacked vertically by the label increment.
 */
public class GalratroSchwarzNaturKlein extends Etikette 
{
	private ImageOperator imgOperator;
	
	public GalratroSchwarzNaturKlein()
	{
        this.setAdrLeft(428);
        this.setAdrWidth(84);
        this.setHonigOffset(92);
        this.setHonig2Offset(13);
        this.setHonigOffsetX(283);
        this.setLogoOffsetX(60);
        this.setLogoAlignment(super.LOGOLINKS);

		imgOperator = ImageOperator.getInstance();
	}
	
	@Override
	public int print(Graphics g, PageFormat pageFormat, int page) 
		throws PrinterException
	{
		int offsetY = 0;
		int txtyIncr = 9;
		int txtOffsetx = 11;
		boolean isRotatated = false;
		int txtYPos = 0;
		int koordTransformX = 0;
		int vorZeichenY = 1;
		
		// cast Graphics to Graphics2D:
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.black);

		// set coordinates to upper left
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		Paper a4Paper = new Paper();
		// Paper size is given in points at 72 per inch. An A4 width of 210 mm gives 210 / 25.4 *
		// 72 = 595 pt.
		a4Paper.setSize(super.getPaperWidth()*72, super.getPaperHeight()*72); // (210(mm)/25,4(mm))*72(dpi) = 595pt
		a4Paper.setImageableArea(0, 0, super.getPaperWidth()*72, super.getPaperHeight()*72);
		pageFormat.setPaper(a4Paper);

		AffineTransform orig = g2d.getTransform();

	    Image img = null;
		int imgWidth = 0;
		int imgHeight = 0;
		// The logo image is read once here and then reused for every label in the loop. The value
		// "(kein Logo)" means no logo is drawn.
		if (		(super.getKanton() != null)
			&& !(super.getKanton().equals("(kein Logo)")))
		{
			try
			{
				ImageOperator op = ImageOperator.getInstance();
				img = op.getIconImage(super.getIconPath());
			}
			catch (IOException ex)
			{
				System.out.println("read error: " + ex.getMessage());
			}
			catch (URISyntaxException e) 
			{
				e.printStackTrace();
			}
			if (img != null)
			{
				imgWidth = img.getWidth(this);
				imgHeight = img.getHeight(this);
			}
		}

		// redraw:
		int galratroZaehler;
		
		txtOffsetx = 11;
		txtYPos = 0;
		isRotatated = false;
		koordTransformX = 0;
		vorZeichenY = 1;
		txtyIncr = 9;
		double txtyIncrFactor = 1.5; 
		int txtWidth = 0;
		int rotationsKorrekturX = 3;
		int rotationsKorrekturY = -3;
		
		// ganze Drucktabelle drucken
		for (galratroZaehler = 0; galratroZaehler < this.getAnzGalratro(); galratroZaehler++) 
		{
			// Only natural-background labels use the smaller line step and can be rotated. Other
			// types keep a step of 9 and always print upright.
			if (this.getGalratroHintergrundTyp() == Etikette.ETIKETTE_NATUR)
			{
				txtyIncrFactor = 1.2;
				txtyIncr = 8;
				rotationsKorrekturX = -5;
				rotationsKorrekturY = 5;

				if (    ((galratroZaehler % 2) == 1)
					 && (this.isEvery2ndRotated()))
				{
					isRotatated = true;
					// Rotating by -π about the origin maps (x, y) to (-x, -y). So the x origin is
					// shifted by -180 mm, and all y values and line steps are negated so the label
					// still lands at its own position on the page.
					g2d.rotate(-Math.PI);
					koordTransformX = -mm2pix(180);
					vorZeichenY = -1;
					txtyIncr = Math.abs(txtyIncr) * vorZeichenY;
				}
				else
				{
					isRotatated = false;
					// rotate() is relative to the current transform. Resetting to the saved
					// transform here keeps an odd label's rotation from carrying over to the next
					// label.
					g2d.setTransform(orig);
					koordTransformX = 0;
					vorZeichenY = 1;
					txtyIncr = Math.abs(txtyIncr) * vorZeichenY;
				}
			}
			else
			{
				txtyIncrFactor = 1.2;
			}
			
			// y-Position aktuelle Ausdruckposition berechnen
			offsetY = (int) Math.round(this.getGalratroInkrement()
					* galratroZaehler);
			
			// adress-textausgabe-y-Startposition
			// ergibt sich aus adr-y-pos + etikettenvorschub * galratroZaehler + Adressfeld
			// Korrektur
			int offset = offsetY + this.getAdrTopKorr() + getBorderCorrTop();
			
			// Logo nur ausdrucken, wenn ein Kanton-Logo ausgewählt worden ist:
			if (    (this.getKanton() != null)
				 && !(this.getKanton().equals("(kein Logo)"))
				 && (img != null))
			{
				// calculate the scales of image:
				float scaleIt = imgOperator.calcScaleFactor	(imgWidth, imgHeight, getIconWidth(), getIconHeight());
				
				// determine the size of image on paper (pix):
				float imgWOnScreen = 0;
				float imgHOnScreen = 0;
				// Canton logos are drawn at a fixed 36 x 44. Other logos are scaled from screen
				// size to paper size and then reduced by 1.2.
				if (this.isKanton())
				{
					imgHOnScreen = 44;
					imgWOnScreen = 36;
				}
				else
				{
					float wVergroesserungsFaktor = (float) (this.mm2pix(this.getGalratroWidthInMM())) 
											/(float) this.getGalratroWidthOnScreen();
					imgHOnScreen = (float) (imgHeight * scaleIt * wVergroesserungsFaktor / 1.2);
					imgWOnScreen = (float) (imgWidth * scaleIt * wVergroesserungsFaktor / 1.2);
				}

				if (isRotatated)
				{
					int logoXpos = 0;
					if (this.getLogoAlignment() == super.LOGOLINKS)
					{
						logoXpos = koordTransformX+ this.getLogoOffsetX() - getBorderCorrLeft();
					}
					else // Loge soll rechtsbündig ausgerichtet werden:
					{
						// Right alignment puts the logo's right edge 101 units after the
						// left-aligned start. The logo's width on paper is subtracted from that
						// edge.
						logoXpos = koordTransformX+ this.getLogoOffsetX() - getBorderCorrLeft() + 101 - (int)imgWOnScreen;
					}
					int logoYpos;

					logoXpos -= 7;
					if (this.isKanton())
					{
						// The y value is negated because the rotated frame has flipped the y axis.
						// Both branches compute the same value.
						logoYpos = -(	this.getLogoOffsetY() +  offsetY 
							+ this.getBorderCorrTop() + 73); }						
					else 
					{
						logoYpos = -(	this.getLogoOffsetY() +  offsetY 
							+ this.getBorderCorrTop() + 73); }						

					g2d.drawImage(img,logoXpos, logoYpos, (int)imgWOnScreen, (int)imgHOnScreen, this);
				}
				else
				{
					int logoXpos = 0;
					if (this.getLogoAlignment() == super.LOGOLINKS)
					{
						logoXpos = this.getLogoOffsetX() + getBorderCorrLeft();
					}
					else // Loge soll rechtsbündig ausgerichtet werden:
					{
						logoXpos = this.getLogoOffsetX() + getBorderCorrLeft() + 101 - (int)imgWOnScreen;
					}

					g2d.drawImage(img,logoXpos, 
										this.getLogoOffsetY() +  offsetY 
										+ this.getBorderCorrTop(),
										(int)imgWOnScreen, (int)imgHOnScreen, this);
				}
			}

			// Adressen drucken:
			if (this.isOnlyLogo())
			{
				// nur Logo, kein Text
			}
			else	// Text drucken:
			{
				Font fontAdresse = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSizeKlein);
				Font fontAdresseFett = new Font(getSchriftArtPlain(), Font.BOLD, Etikette.fontSizeKlein);
				
				Font fontMinHaltbar = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSizeTiny);

				Font fontFreiText = new Font(getSchriftArtPlain(), Font.BOLD, Etikette.fontSizeMittel);

				Font fontNetto = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSizeMittel);
				Font fontGewicht = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSize13);
				Font fontEnde = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSizeTiny);
				
				// This is the left edge of the address block. In the rotated case it is recomputed
				// with the border correction subtracted, because x is mirrored there.
				int left = this.getAdrLeft() + koordTransformX + (int) (getBorderCorrLeft());
				if (this.getGalratroHintergrundTyp() == Etikette.ETIKETTE_SCHWARZ)
				{
					txtOffsetx = 11;
				}
				else
				{
					txtOffsetx = 0;
				}

				if (isRotatated == false)
				{
					// Y für ersten Text (freier Text) ist 
					//				= 0 (oben) 
					//				+ offset (eigene y-Position) 
					//				+  eigener Änderungsvorrat, wird auch bei normaler Ausrichtung gebraucht
					// **********************************************************************

					// Nachtrag bei UMkopie:
					// Y ist nun 
					// Y= +-Y_Startposition * Vorzeichen (also 1 oder -1 für normale oder UMgekehrte Bedruckung)
					// + eigene y Position


					txtYPos = (0 + offset)*vorZeichenY;

					g2d.setFont(fontFreiText);
					
					// erste Beschriftungszeile:
					String s = cropString2Length(g2d, this.getTextFeldLineOne(), this.getAdrWidth());
					// bei Schwarztyp muss umzentriert werden:
					if (this.getGalratroHintergrundTyp() == Etikette.ETIKETTE_SCHWARZ)
					{
						// Centred within the address width using integer halves. For example,
						// width 84 and text 40 give an offset of 42 - 20 = 22.
						txtWidth = g2d.getFontMetrics().stringWidth(s);
						g2d.drawString(s, left
								+ (int) (this.getAdrWidth() / 2 - txtWidth /2), txtYPos);
						txtYPos += txtyIncr;
						// zweite Beschriftungszeile drucken:
						s = cropString2Length(g2d, this.getTextFeldLineTwo(), this.getAdrWidth());
						txtWidth = g2d.getFontMetrics().stringWidth(s);
						g2d.drawString(
								s
								, left
										+ (int) (this.getAdrWidth() / 2 - txtWidth /2), txtYPos);
					}
					else	// normale Beschriftung:
					{
						g2d.drawString(s, left, txtYPos);
					}
	
					// Name Standard-Font für Abfüller ********************
					g2d.setFont(fontAdresse);
					// txtYPos is an int, so a compound add with a double truncates toward zero.
					// With a step of 8 and factor 1.2, 100 + 9.6 gives 109, and in the rotated
					// case -100 - 9.6 gives -109.
					txtYPos += txtyIncrFactor*txtyIncr;
					s = cropString2Length(g2d, this.getName(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);
	
					// Strasse **************************************
					txtYPos += txtyIncr;
					s = cropString2Length(g2d, this.getStrasse(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);
	
					
					// Ort ************************************
		
					txtYPos += txtyIncr;
					s = cropString2Length(g2d, this.getOrt(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);
					
					// Telefon ************************
					txtYPos += txtyIncr;
					s = cropString2Length(g2d, this.getTelefon(), this.getAdrWidth());
					g2d.drawString(s, left
							, txtYPos);
					
					// mindestens haltbar bis *********************
					txtYPos += txtyIncrFactor*txtyIncr;
					g2d.setFont(fontMinHaltbar);
					// Wir nehmen Kleingeschrieben:
						g2d.drawString(
								"mindestens haltbar bis"
								, left, 
								txtYPos);
					// mindestens haltbar-Datum
					txtYPos += txtyIncr*.8;
					g2d.setFont(fontEnde);
					g2d.drawString("Ende " + this.getHaltbarBis(), left, txtYPos);
					 
					
					//Los-Informationsdruck im Block mit Haltbarkeitsdatum:
					// Wenn kein Los-Datum eingetragen worden ist, wird voller Strich gedruckt:
					if (getLos().length() > 0)
						txtWidth = g2d.getFontMetrics().stringWidth("L " + this.getLos());
					else
						txtWidth = g2d.getFontMetrics().stringWidth("L 88888888");

					g2d.setFont(fontMinHaltbar);
						g2d.drawString(
								"L " + this.getLos()
								, left
										+ (int) (this.getAdrWidth() - txtWidth ), txtYPos);
					
					// Netto-Text jeweils Rechtsbündig
					if (this.getGalratroHintergrundTyp() == Etikette.ETIKETTE_SCHWARZ)
						txtYPos += txtyIncr * 1.5;
					else
						txtYPos += 2 * txtyIncr;
						
					g2d.setFont(fontNetto);
					final String netto = " netto";
					txtWidth = g2d.getFontMetrics().stringWidth(netto);
					g2d.drawString(netto, 
								left
								+ (int) (this.getAdrWidth()
										- txtWidth),
								txtYPos);

					// z.B. 125g
					if ( ! (this.getGewicht().equals("(ohne)")) )
					{
						// Gewicht, vor dem Netto-Text und rechtsbündig
						int offsetGewichtLeft = left;
						g2d.setFont(fontGewicht);
						// The netto width is kept and the weight width added to it. The weight
						// therefore ends exactly where " netto" begins, so both read right-aligned
						// as one block.
						txtWidth += g2d.getFontMetrics().stringWidth(this.getGewicht());
						g2d.drawString(
								this.getGewicht()
								, offsetGewichtLeft
								+ (int) (this.getAdrWidth()
										- txtWidth),
										txtYPos);
					}
					else
					{
						// Wenn Rest nicht gedruckt werden muss, 
						// wird Standardrestbreite gedruckt, damit die folgenden
						// immer gleich sind
						txtWidth = 30;
					}
				}
				else
				//Rotated ***********************************************************
				{
					// In the rotated frame the lines are emitted bottom-up, from netto to free
					// text, with negative steps. Each step moves up in the rotated view, so the
					// text reads in the same order as an upright label.
					txtYPos = (0 + offset)*vorZeichenY + rotationsKorrekturY;
					left = this.getAdrLeft() +  koordTransformX + rotationsKorrekturX - getBorderCorrLeft();
					
					// Netto-Text jeweils Rechtsbündig
					
					g2d.setFont(fontNetto);
					final String netto = " netto";
					txtWidth = g2d.getFontMetrics().stringWidth(netto);
					g2d.drawString(netto, left + this.getAdrWidth() - txtWidth + txtOffsetx, txtYPos);

					// z.B. 125g
					if ( !(this.getGewicht().equals("(ohne)") ))
					{
						// Gewicht, vor dem Netto-Text und rechtsbündig
						int offsetGewichtLeft = left;
						g2d.setFont(fontGewicht);
						txtWidth += g2d.getFontMetrics().stringWidth(this.getGewicht());
						g2d.drawString(this.getGewicht(), offsetGewichtLeft + this.getAdrWidth() - txtWidth + txtOffsetx, txtYPos);
					}
					else
					{
						// Wenn Rest nicht gedruckt werden muss, 
						// wird Standardrestbreite gedruckt, damit die folgenden
						// Zahlen immer gleich gez. werden.
						txtWidth = 30;
					}
					
					//Los-Informationsdruck im Block unter der NettoZeile:
					txtYPos += 2 * txtyIncr;
					g2d.setFont(fontEnde);
					g2d.drawString("Ende " + this.getHaltbarBis(), left, txtYPos);
					
					//Los-Informationsdruck im Block mit Haltbarkeitsdatum:
					// Wenn kein Los-Datum eingetragen worden ist, wird voller Strich gedruckt:
					if (getLos().length() > 0)
						txtWidth = g2d.getFontMetrics().stringWidth("L " + this.getLos());
					else
						txtWidth = g2d.getFontMetrics().stringWidth("L 88888888");

					g2d.setFont(fontMinHaltbar);
						g2d.drawString(
								"L " + this.getLos()
								, left
										+ (int) (this.getAdrWidth() - txtWidth + txtOffsetx ), txtYPos);
			
					// mindestens haltbar-Datum
					txtYPos += txtyIncr*.8;
					g2d.setFont(fontMinHaltbar);
					g2d.drawString("Mindestens haltbar bis", left, txtYPos);
					g2d.setFont(fontAdresse);
					txtYPos += txtyIncrFactor*txtyIncr;
					String s = cropString2Length(g2d, this.getTelefon(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);
					
					// Ort 
					txtYPos += txtyIncr;
					s = cropString2Length(g2d, this.getOrt(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);

					// Strasse 
					txtYPos += txtyIncr;
					s = cropString2Length(g2d, this.getStrasse(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);

					// Name Standard-Font für Abfüller 
					txtYPos += txtyIncr;
					s = cropString2Length(g2d, this.getName(), this.getAdrWidth());
					g2d.drawString(s, left, txtYPos);

					// erste Beschriftungszeile:
					// Y für ersten Text (freier Text) ist = 0 (oben) +  offset (eigene y-Position) +  eigener Änderungsvorrat, wird auch bei normaler Ausrichtung gebraucht
					// **********************************************************************

					txtYPos +=  txtyIncrFactor*txtyIncr;

					g2d.setFont(fontFreiText);
					// erste Beschriftungszeile:
					s = cropString2Length(g2d, this.getTextFeldLineOne(), this.getAdrWidth());
					g2d.drawString(s, left + txtOffsetx, txtYPos);
				}
			}
		}

		// signal "no more pages to print":
		if (page == 0)
		{
			// Everything is drawn on the first page request. Any later page index ends the print
			// job.
			return PAGE_EXISTS;
		}
		else
		{
			return NO_SUCH_PAGE;
		}
	}
	
	@Override
	protected boolean isPrintable(double topMargin, double printableHeight) 
	{
		// This is the y of the lowest printed line of the last label. With one line, only half of
		// honig2Offset is added, using integer division. For example, offsets 92 and 13, no border
		// correction, 3 labels and an increment of 100 give 92 + 13 + 200 = 305 with two lines,
		// and 92 + 6 + 200 = 298 with one line.
		int topMostY = 0;
		if (	(this.has2Lines() == true)
			&&  !"".equals(this.getHonig2()))
			topMostY = (int) (this.getHonigOffset() + this.getHonig2Offset() + this.getBorderCorrTop() + (this.getGalratroInkrement() * (this.getAnzGalratro()-1)));	// Position der untersten gedruckten Zeile
		else
			topMostY = (int) (this.getHonigOffset() + this.getHonig2Offset() / 2 + this.getBorderCorrTop() + (this.getGalratroInkrement() * (this.getAnzGalratro()-1)));	// Position der untersten gedruckten Zeile
		// The label set fits only if that lowest line does not go past the bottom of the printable
		// area, converted from mm.
		int maxPrintableY = mm2pix(topMargin + printableHeight);
		if (topMostY <= maxPrintableY)
			return true;
		return false;
	}
}
