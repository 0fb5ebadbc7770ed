package galratro;

import WindowUtils.VDRBorBienenschweiz;

import image.ImageOperator;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.net.URISyntaxException;

public class GalratroKlein extends Etikette {
	
	private ImageOperator imgOperator; 
	
	public GalratroKlein() {
		// set defaults
		super();
		// Fine tuning
		setAdrLeft(428);
		setAdrWidth(84);
		setHonigOffset(92);        // vertikale Position der grossen Honigbeschriftung ohne Abstand
		setHonig2Offset(13);       // Abstand zweite Zeile grosse Honigbeschriftung
		setHonigOffsetX(283);
		setLogoOffsetX(60);
		imgOperator = ImageOperator.getInstance();
	}

	
	/**
	 * print Galratro klein
	 */		
	@Override
	public int print(Graphics g, PageFormat pageFormat, int page) throws PrinterException {
	    Graphics2D g2d = (Graphics2D) g;
	    g2d.setColor(Color.black);    // default Zeichenfarbe, mit setColor änderbar
	    // The translate uses the imageable origin of the incoming format, before the paper below
	    // replaces it, so all label coordinates start at that origin.
	    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY()); // kompensiere die Margins
	    
        // DIN A4 Seite
        Paper a4Paper = new Paper();
        // The paper is sized as width and height times 72 points, e.g. 8.27 * 72 ≈ 595. Its
        // imageable area is the whole sheet with no margin.
        a4Paper.setSize(getPaperWidth()*72 , getPaperHeight()*72); // Paper Groesse in points (1/72 Zoll)
        a4Paper.setImageableArea(0, 0, getPaperWidth()*72, getPaperHeight()*72);
        pageFormat.setPaper(a4Paper);
	    
	    // Loading Image    
	    int galratroZaehler = 0;

	    Image logoImage = null; 
	    
	    int imageWidth  = 0;
	    int imageHeight = 0;
	    
	    // "(kein Logo)" turns off loading and drawing the logo. getKanton() must not be null here,
	    // because equals is called on it.
	    if (!getKanton().equals("(kein Logo)")) {
	    	
			try { 
				ImageOperator op = ImageOperator.getInstance();
				logoImage = op.getIconImage(getIconPath());
		    } catch (IOException e) {
		    	System.out.println("read error: " + e.getMessage());
		    } catch (URISyntaxException e) {
		    	e.printStackTrace();
		    }  // catch
			
		    if (logoImage != null) {
		    	imageWidth  = logoImage.getWidth(this);
		    	imageHeight = logoImage.getHeight(this);
		    }

	    }  // if KantonImage
		
		int offsetY = 0;
		int lineIncr = 9; // Zeilenabstand innerhalb der Adresse der kleinen Galratro
		int drawLineIncr = 2;  // Zeilenabstand Linien innerhalb der Adresse
		float imageScale;
	
		// The counter runs from 0 up to getAnzGalratro() - 1, all on the one sheet.
		while(galratroZaehler < getAnzGalratro()) {
		
			// Each label is shifted down by increment times index, rounded, e.g. 143.5 * 3 = 430.5
			// → 431.
			offsetY = (int)Math.round((getGalratroInkrement()*galratroZaehler));
			
	      	if (!getKanton().equals("(kein Logo)") && (logoImage != null)) {
	      			
			    float newHeight = 0;
			    float newWidth  = 0;
		    	float scaleFactor = imgOperator.calcScaleFactor(imageWidth, imageHeight, getIconWidth(), getIconHeight());
		    	 
	      		// Logo Grösse bestimmen
	    	    if (isKanton()) {
	    		   // Kanton logos get a fixed 36 x 44 box. Other logos use the fit factor times
	    		   // the ratio of printed label width to on-screen label width.
	    		   newHeight = 44;
	    		   newWidth  = 36;
	    	    } else {
	    	        // Verhältnis zwischen Etikettenbreite in Pixel und Etikettenbreite auf dem Bildschirm
			        imageScale = (float)mm2pix(getGalratroWidthInMM()) / getGalratroWidthOnScreen(); 

			        // Applaying Scale also to Image Width and Image Height
			        newHeight = imageHeight * scaleFactor * imageScale ;
			        newWidth  = imageWidth  * scaleFactor * imageScale ;

	    	    }

	      		g2d.drawImage(logoImage, getLogoOffsetX()+getBorderCorrLeft(), getLogoOffsetY()+offsetY+getBorderCorrTop(), (int)newWidth, (int)newHeight, this);	
	            	
	      	} // KantonLogo		
			
	      	if (!isOnlyLogo()) {
				Font fontKlein = new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeKlein);
		    
				Font fontGewicht = new Font(getSchriftArtPlain(), Font.PLAIN, fontSize13);
				Font fontNetto = new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeMittel);
				Font fontHonig;
	              
				if ( (getGalratroHintergrundTyp() == ETIKETTE_GELB) ||
						(getGalratroHintergrundTyp() == ETIKETTE_ORANGE)) {
					// BienenSchweiz on a yellow or orange background uses a honey font one pt
					// smaller; every other combination uses the full size.
					if (getEtiketteVDRBorBienenSchweiz() == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ) {
						fontHonig =  new Font(getSchriftArt(), Font.PLAIN, getFontSizeGross()-1);  // ein pt kleiner
					} else {
						fontHonig =  new Font(getSchriftArt(), Font.PLAIN, getFontSizeGross());						
					}
				} else {
					fontHonig = new Font(getSchriftArt(), Font.PLAIN, getFontSizeGross());
				}
				
		        int left = getAdrLeft()+getBorderCorrLeft();
		        int right = left+getAdrWidth();
				int offset = offsetY+getAdrTopKorr()+getBorderCorrTop();			
				int txtYPos;
				
				g2d.setStroke(new BasicStroke(0.25f));
				
				// Adresse
				txtYPos = 21;
				g2d.setFont(fontKlein);
				g2d.drawLine(left, txtYPos+offset, right, txtYPos+offset);  // horizontale Linie
	        	txtYPos += 7;
				String sCropped = cropString2Length(g2d, getName(), getAdrWidth());
	        	g2d.drawString(sCropped, left, txtYPos+offset);
	        	
				sCropped = cropString2Length(g2d, getStrasse(), getAdrWidth());
	        	txtYPos += lineIncr;
	        	g2d.drawString(sCropped, left, txtYPos+offset);
	        	
				sCropped = cropString2Length(g2d, getOrt(), getAdrWidth());
	        	txtYPos += lineIncr;
	        	g2d.drawString(sCropped, left, txtYPos+offset);
	        	
				sCropped = cropString2Length(g2d, getTelefon(), getAdrWidth());
	        	txtYPos += lineIncr;
	        	g2d.drawString(sCropped, left, txtYPos+offset);

	        	txtYPos += drawLineIncr;
				g2d.drawLine(left, txtYPos+offset, right, txtYPos+offset);     	// horizontale Linie
				
	        	// BienenSchweiz leaves 7 px below a rule before the next text; the other variants
	        	// leave 10.
	        	if (getEtiketteVDRBorBienenSchweiz() == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ)
	        		txtYPos += 7;
	        	else 
	        		txtYPos += 10;	        	
	        	g2d.drawString("Los Nr. "+getLos(), left, txtYPos+offset);
	        	txtYPos += drawLineIncr;
				g2d.drawLine(left, txtYPos+offset, right, txtYPos+offset);  // horizontale Linie
				
	        	if (getEtiketteVDRBorBienenSchweiz() == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ)
	        		txtYPos += 7;
	        	else 
	        		txtYPos += 10;	        	
	        	g2d.drawString("mindestens haltbar bis", left, txtYPos+offset);
	        	txtYPos += lineIncr;
	        	g2d.drawString("Ende "+getHaltbarBis(), left, txtYPos+offset); 
	        	txtYPos += drawLineIncr;
				g2d.drawLine(left, txtYPos+offset, right, txtYPos+offset);  // horizontale Linie
	        	
				// Gewicht
				int textWidth = 0;
				g2d.setFont(fontGewicht);
	        	txtYPos += 12;
				// With weight "(ohne)" nothing is drawn and "netto" is placed as if the weight
				// were 50 px wide.
				if (!getGewicht().equals("(ohne)")) {
		        	g2d.drawString(getGewicht(), left, txtYPos+offset);
					textWidth = g2d.getFontMetrics().stringWidth(getGewicht());
				} else {
					textWidth = 50;
				}
	        	// netto
	        	g2d.setFont(fontNetto);
	        	g2d.drawString("netto", left+textWidth+2, txtYPos+offset);

				g2d.drawLine(left, txtYPos+offset+4, right, txtYPos+offset+4);  // horizontale Linie
				// Honig
				g2d.setFont(fontHonig);
	            
				// The width is measured with the full getFontSizeGross() font even when fontHonig
				// is one pt smaller, so centring always uses full-size metrics.
				FontMetrics fm = g.getFontMetrics(new Font(getSchriftArt(), Font.PLAIN, getFontSizeGross()));
				int widthText = fm.stringWidth(getHonigText());            	
	
				// Two lines are drawn only when has2Lines() is set and Honig2 is not empty.
				// Otherwise one line is placed halfway to the second-line position, e.g. 92 + 13/2
				// = 92 + 6 = 98 (integer division).
				if (has2Lines() && !"".equals(getHonig2())) {
	            	g2d.drawString(getHonigText(),
					 		(int)getHonigOffsetX()+getBorderCorrLeft() - widthText / 2, 
					 		getHonigOffset()+offsetY+getBorderCorrTop());
	            	// Zweite Zeile
	            	widthText = fm.stringWidth(getHonig2());
	            	// Only a BienenSchweiz label on a yellow or orange background raises the
	            	// second line by 1 px, matching its one-pt-smaller font.
	            	if ( (getEtiketteVDRBorBienenSchweiz() == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ) &&
	            		  ( (getGalratroHintergrundTyp() == ETIKETTE_GELB) || (getGalratroHintergrundTyp() == ETIKETTE_ORANGE) ) )  {
		            	// zweite Zeile 1 Pixel höher
		            	g2d.drawString(getHonig2(),
							 		(int)getHonigOffsetX()+getBorderCorrLeft() - widthText / 2, 
							 		getHonigOffset()+getHonig2Offset() - 1 +offsetY+getBorderCorrTop());         	
	            		System.out.println("Honig 180x38");
	            	} else {
		            	g2d.drawString(getHonig2(),
							 		(int)getHonigOffsetX()+getBorderCorrLeft() - widthText / 2, 
							 		getHonigOffset()+getHonig2Offset()+offsetY+getBorderCorrTop());
	            	}
				} else {  // Honig Text zentrieren
					g2d.drawString(getHonigText(),
							  	   (int)getHonigOffsetX()+getBorderCorrLeft() - widthText / 2, 
							  	   getHonigOffset()+offsetY+getHonig2Offset()/2+getBorderCorrTop());
				} // if honig2
	      	} // if onlyLogo		
			galratroZaehler++;
		} // while
		
		{
		// Every label is drawn on each call, but only page 0 is reported as existing, so the print
		// job ends after one sheet.
		if (page == 0) {
			return PAGE_EXISTS;
		} else {
			return NO_SUCH_PAGE;			
		}			
		}
   	} // print
			
	/**
	 * prüfe ob der Etikette Druck auf der A4 Seite Platz hat :-) 
	 * Koordinaten in mm und in Bezug links/oben 
	 * @param topMargin
	 * @param printableHeight
	 * @return wahr wenn Druck platz hat, sonst falsch.
	 */
	@Override
	protected boolean isPrintable(double topMargin, double printableHeight) {
		// The value compared is the honey baseline of the last label, index getAnzGalratro()-1,
		// e.g. 92 + 13 + 0 + 143 * 4 = 677 for five labels with no border correction.
		int topMostY = 0;
		
		if (has2Lines() && !"".equals(getHonig2())) {
			// Aussermittige Schriftarten Honig und Honig2
			topMostY = (int) (getHonigOffset() + getHonig2Offset() + getBorderCorrTop() + 
					(getGalratroInkrement() * (getAnzGalratro()-1)));
		} else {
			// Zentrierte Schriftart Honig
			topMostY = (int) (getHonigOffset() + (getHonig2Offset() / 2) + getBorderCorrTop() + 
					(getGalratroInkrement() * (getAnzGalratro()-1)));
		} 
		
		// The limit is the bottom of the printable area, converted from mm to pixels.
		int maxPrintableY = mm2pix(topMargin+printableHeight);
		if (topMostY <= maxPrintableY) {
			// Etikette ist vollständig druckbar auf der A4 Seite
			return true;
		}
		return false;
	}
}
