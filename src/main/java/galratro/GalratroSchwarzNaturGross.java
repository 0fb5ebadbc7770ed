/*
 * Prints a column of large black or natural-colored honey labels on one sheet through the Java
 * print API, and checks whether that column fits the printable height. The constructor sets layout
 * offsets held by Etikette. print loads the logo once, then for each label index it derives a
 * vertical offset from the label increment and draws the logo and, unless only the logo is wanted,
 * the free text, address, best-before, lot and weight lines. On natural labels with every second
 * one rotated, odd-indexed labels are drawn under a 180° rotation with mirrored coordinates and
 * reversed field order. isPrintable uses the same increment and count to test where the last label
 * ends.
 */
package galratro;

import image.ImageOperator;

import java.awt.BasicStroke;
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

public class GalratroSchwarzNaturGross extends Etikette {
	
	/**
	 * Taken once in the constructor from ImageOperator.getInstance(); print uses it both to load
	 * the logo and to compute the logo's scale factor.
	 */
	private ImageOperator imgOperator; 
	
	public GalratroSchwarzNaturGross() {

		super();    // set defaults
	    
		// Fine tuning
		setAdrLeft(474);
		setAdrWidth(84);
		// print multiplies this increment by the label index, so the label at index 2 starts 286
		// below the first.
		setGalratroInkrement(143);  // Abstand zwischen zwei Galratro
		
		setHonigOffset(99);              // vertikale Position der grossen Honigbeschriftung ohne Abstand
		setHonig2Offset(13);             // Abstand zweite Zeile
		
		setLogoOffsetX(59);
		
		setHonigOffsetX(322);
		
		imgOperator = ImageOperator.getInstance();    // nur eine Instanz
		
	}

	@Override
	public int print(Graphics g, PageFormat pageFormat, int page)  throws PrinterException {

	    Graphics2D g2d = (Graphics2D) g; 
	    // default Zeichenfarbe, mit setColor änderbar
	    g2d.setColor(Color.black);
	    
	    // kompensiere die Margins
	    g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
	    
        // DIN A4 Seite
        Paper a4Paper = new Paper();
        // Multiplying by 72 gives points, so the paper dimensions are taken in inches. The
        // translate above has already used the old imageable origin, so this new paper only
        // affects later readers of the same PageFormat.
        a4Paper.setSize(getPaperWidth()*72 , getPaperHeight()*72);  // Paper Groesse in points (1/72 Zoll)
        a4Paper.setImageableArea(0, 0, getPaperWidth()*72, getPaperHeight()*72);
        pageFormat.setPaper(a4Paper);    	

        // Saved before any rotation; the upright branch restores it, so a rotation set for an odd
        // label does not carry over to the next even label, and every rotate call starts from this
        // unrotated transform.
        AffineTransform orig = g2d.getTransform();  // orig enthält keine Drehung
	    
	    int galratroZaehler = 0;
	    
	    Image logoImage = null; 
	    
	    int imageWidth  = 0;
	    int imageHeight = 0;
	    
	    
	    // "(kein Logo)" selects no logo. The image is loaded once here and reused for every label;
	    // if loading throws, the error is printed, logoImage stays null and all labels are drawn
	    // without a logo.
	    if ( (getKanton() != null)  && (!getKanton().equals("(kein Logo)")) ) {
	    	
			try { 
				System.out.println("image path: " + getIconPath());
				logoImage = imgOperator.getIconImage(getIconPath());
		    } catch (IOException e) {
		    	System.out.println("read error: " + e.getMessage());
		    } catch (URISyntaxException e) {
		    	e.printStackTrace();
		    }  // catch
			
		    if (logoImage != null) {
		    	// The label itself is passed as the ImageObserver for the size queries and for
		    	// drawImage.
		    	imageWidth  = logoImage.getWidth(this);
		    	imageHeight = logoImage.getHeight(this);
		    }

	    }  // if KantonImage
		
		int offsetY = 0; // y Offset
		boolean isRotatated = false;
		
		float imageScale;
		// After a 180° rotation around the origin a point (x, y) lands at (-x, -y), so rotated
		// labels shift x by minus the A4 width (210 mm) and negate their y positions with
		// vorZeichenY to land back on the sheet.
		int koordTransformX = 0; // gedrehte Position für die Galratro
		int vorZeichenY = +1; // gedrehte Position für die Galratro
		int txtyIncr = 9;   // Zeilenabstand Felder auf Galratro

		// Both factors are reassigned inside the loop before use: 1.25 and 1.2 for natural labels,
		// 1.4 and 1.2 for the others.
		double txtyIncrFactor = 1.5;
		double txtyIncrFactorFreiText =1.0;

		// Used only by the rotated text block: it moves the address 4 units along the rotated x
		// axis and the first baseline 5 units along the rotated y axis.
		int rotationsKorrekturX = -4;
		int rotationsKorrekturY = 5;
	
		// This loop draws exactly getAnzGalratro() labels.
		while(galratroZaehler < getAnzGalratro()) {
			
	      	if (getGalratroHintergrundTyp() == ETIKETTE_NATUR) {
	      		txtyIncrFactor = 1.25;
	      		txtyIncrFactorFreiText = 1.2;
	      		// With four natural labels and rotation enabled, indexes 1 and 3 are rotated. The
	      		// negated line step still moves down the sheet, so the rotated branch draws the
	      		// fields in reverse order; read upside down, the label shows the same sequence as
	      		// an upright one.
	      		if ( ( ((galratroZaehler % 2) == 1) ) && (isEvery2ndRotated()) ) {
	          		isRotatated = true;
	        		g2d.rotate(-Math.PI);   // 180° Drehung
	        		koordTransformX = -mm2pix(210);
	        		vorZeichenY = -1;
	        		txtyIncr = Math.abs(txtyIncr)*vorZeichenY;
	      		} else {
	          		isRotatated = false;        		
	        		g2d.setTransform(orig); // restaure die Drehung
	        		koordTransformX = 0;
	        		vorZeichenY = 1;
	        		txtyIncr = Math.abs(txtyIncr)*vorZeichenY;
	      		}
	      	} else {
	      		txtyIncrFactor = 1.4; 
	      		txtyIncrFactorFreiText = 1.2;
	      	}

			// Rounded product of increment and index, e.g. index 3 gives 429; it is the same for
			// rotated and upright labels before the sign is applied.
			offsetY = (int)Math.round((getGalratroInkrement()*galratroZaehler));
			
			// Shared by logo and text: label offset plus address top correction plus top border
			// correction.
			int offset = offsetY+getAdrTopKorr()+getBorderCorrTop();
	      	
	      	if ( (getKanton() != null)  && (!getKanton().equals("(kein Logo)")) && (logoImage != null) ) {
	      			
			    float newHeight = 0;
			    float newWidth  = 0;
		    	float scaleFactor = imgOperator.calcScaleFactor(imageWidth, imageHeight, getIconWidth(), getIconHeight());
			    	
		      	 
	      		// Logo Grösse bestimmen
	    	    if (isKanton()) {
	    		   // Cantonal logos get a fixed 36 by 44 size; other logos are scaled by the
	    		   // operator's fit factor times the ratio of printed label width to on-screen
	    		   // label width, so they match the preview proportions.
	    		   newHeight = 44;
	    		   newWidth  = 36;
	    	    } else {
	    	        // Verhältnis zwischen Etikettenbreite in Pixel und Etikettenbreite auf dem Bildschirm
			        imageScale = (float)mm2pix(getGalratroWidthInMM()) / getGalratroWidthOnScreen();

			        // Applaying Scale also to Image Width and Image Height
			        newHeight = imageHeight * scaleFactor * imageScale ;
			        newWidth  = imageWidth  * scaleFactor * imageScale ;

	    	    }
			        
	    	    int logoXpos = 0;
	    	    int logoYpos = 0;

	      		// In the rotated frame y is negated and a fixed 95 (cantonal) or 94 (other) is
	      		// added before negation, and x is shifted by the sheet width and 3 more to the
	      		// left.
	      		if (isRotatated) {
		      		if (getLogoAlignment() == LOGOLINKS) {
			    	   logoXpos =  koordTransformX+getLogoOffsetX()+getBorderCorrLeft()-3;  // LOGOLINKS
		      		} else {
		      			// Right alignment puts the logo's right edge 133 past the left-aligned
		      			// start; a 36-wide logo starts 97 to the right of the left-aligned
		      			// position.
		      			logoXpos =  koordTransformX+getLogoOffsetX()+getBorderCorrLeft()-3+133-(int)newWidth; // Alignment  LOGORECHTS
		      		}
		       	    if (isKanton()) {
		    	        logoYpos = -(getLogoOffsetY()+offset + 95);
		    	    } else {
		    	        logoYpos = -(getLogoOffsetY()+offset + 94);
		    	    }
		    	    
	      			g2d.drawImage(logoImage, logoXpos, logoYpos, (int)newWidth, (int)newHeight, this);
	      			
	      		} else {	
	      			
		      		if (getLogoAlignment() == LOGOLINKS) {
			    	   logoXpos =  getLogoOffsetX()+getBorderCorrLeft(); // LOGOLINKS
		      		} else {
		      			logoXpos =  (int)(getLogoOffsetX()+getBorderCorrLeft()+133-(int)newWidth);              // Alignment LOGORECHTS
		      		}
		      		
		      		g2d.drawImage(logoImage, logoXpos, getLogoOffsetY()+offset, (int)newWidth, (int)newHeight, this);
	      		}
	            	
	      	} // Logo		

	      	if(!isOnlyLogo()) {
	      		
				Font fontAdresse= new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeMittel);
				Font fontAdresseX = new Font(getSchriftArtPlain(), Font.BOLD, fontSizeKlein);
				Font fontFreiText = new Font(getSchriftArtPlain(), Font.BOLD, fontSizeMittelGross);
				Font fontFreiTextX = new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeMittel);
				Font fontFreiTextXX = new Font(getSchriftArtPlain(), Font.BOLD, fontSizeMittelGross);
				Font fontFreiTextXXX = new Font(getSchriftArtPlain(), Font.BOLD, fontSizeGross);

				Font fontMinHaltbar =  new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeKlein);
				Font fontEnde =  new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeKlein);
				Font fontNetto = new Font(getSchriftArtPlain(), Font.PLAIN, fontSizeMittel);
				Font fontGewicht = new Font(getSchriftArtPlain(), Font.PLAIN, fontSize13);
				
				// Adressfeld
				g2d.setStroke(new BasicStroke(0.25f));
					
		        int txtOffsetx;
		        int left = getAdrLeft()+koordTransformX+getBorderCorrLeft();
		        int right = left+getAdrWidth();

				int txtYPos;
				String sCropped;
		        int txtWidth;
				
	        	// Etikett schwarz oder natur 
	        	if (getGalratroHintergrundTyp() == ETIKETTE_SCHWARZ) {
		        	// The 17-unit shift is applied only in the rotated branch, to the netto,
		        	// weight, lot and free-text lines.
		        	txtOffsetx = 17;
	        	} else {
	        		txtOffsetx = 0;
	        	}
	          		if (!isRotatated) {  // Normale Lage                            		                 
	 	            	// vorZeichenY is 1 here, so the first baseline is simply the label offset.
	 	            	txtYPos = (0+offset)*vorZeichenY;

						g2d.setFont(fontFreiText);
						sCropped = cropString2Length(g2d, getTextFeldLineOne(), getAdrWidth());
						// Black labels center the free text in the address width: with width 84
						// and text 40 wide, x is left + 42 - 20 = left + 22.
						if (getGalratroHintergrundTyp() == ETIKETTE_SCHWARZ) {
				        	txtWidth = g2d.getFontMetrics().stringWidth(sCropped);
				        	g2d.drawString(sCropped, left+getAdrWidth()/2-txtWidth/2, txtYPos);  // centered
						} else {
							g2d.drawString(sCropped, left, txtYPos);
						}
			        	txtYPos = (int)(txtYPos + (txtyIncr*txtyIncrFactorFreiText));
	 		        	
	 		        	sCropped = cropString2Length(g2d, getTextFeldLineTwo(), getAdrWidth());
						if (getGalratroHintergrundTyp() == ETIKETTE_SCHWARZ) {
				        	txtWidth = g2d.getFontMetrics().stringWidth(sCropped);
				        	g2d.drawString(sCropped, left+getAdrWidth()/2-txtWidth/2, txtYPos);  // centered
						} else {
							g2d.drawString(sCropped, left, txtYPos);
						}

			        	if (getGalratroHintergrundTyp() == ETIKETTE_NATUR) {
							txtYPos += (txtyIncr);
			        	} else {
			        		txtYPos = (int)(txtYPos + (txtyIncrFactor*txtyIncr)); 
			        	}			        	

						g2d.setFont(fontAdresse);
						sCropped = cropString2Length(g2d, getName(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);

			        	txtYPos += txtyIncr;
						sCropped = cropString2Length(g2d, getStrasse(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);

			        	txtYPos += txtyIncr;
						sCropped = cropString2Length(g2d, getOrt(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);
		
			        	txtYPos += txtyIncr;
						sCropped = cropString2Length(g2d, getTelefon(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);
			        	
			        	if (getGalratroHintergrundTyp() == ETIKETTE_NATUR) {
							txtYPos = (int)(txtYPos + (txtyIncr*1.2));// Space below telefon	
			        	} else {
			        		txtYPos = (int)(txtYPos + (txtyIncrFactor*txtyIncr)); 
			        	}	
			        	
						g2d.setFont(fontMinHaltbar);
			        	g2d.drawString("mindestens haltbar bis", left, txtYPos);   
			        	txtYPos += txtyIncr;
						g2d.setFont(fontEnde);
			        	g2d.drawString("Ende "+getHaltbarBis(), left, txtYPos);
			        	// Losnummer ganz rechts
			        	if (getLos().length() > 0) {
			        		txtWidth = g2d.getFontMetrics().stringWidth("L "+getLos());
			        	} else {
			        		txtWidth = g2d.getFontMetrics().stringWidth("L 88888888");			        		
			        	}
						g2d.setFont(fontMinHaltbar);
			        	g2d.drawString("L "+getLos(), left+getAdrWidth()-txtWidth, txtYPos);
			        	
			        	// 1.8 * 9 = 16.2, truncated to 16 units down to the weight line.
			        	txtYPos = (int)(txtYPos + (1.8*txtyIncr));
						g2d.setFont(fontNetto);
						// " netto" is right-aligned to the address edge; txtWidth then accumulates
						// the weight width, so the weight ends exactly where " netto" begins.
						txtWidth = g2d.getFontMetrics().stringWidth(" netto");
			        	g2d.drawString(" netto", left+getAdrWidth()-txtWidth, txtYPos);
			        	if (!getGewicht().equals("(ohne)")) { // skip wenn (ohne)
							g2d.setFont(fontGewicht);
							txtWidth += g2d.getFontMetrics().stringWidth(getGewicht());
				        	g2d.drawString(getGewicht(), left+getAdrWidth()-txtWidth, txtYPos);
			        	} else {
			        		txtWidth = 30; // Punkte
			        	}
			        	
	          		} else {  // isRotatated 
	     	          	// Start baseline for a rotated label: -offset + 5, e.g. offset 143 gives
	     	          	// -138.
	     	          	txtYPos = ((0));
	     	          	txtYPos += offset;
	     	          	txtYPos *= vorZeichenY;
	     	          	txtYPos += rotationsKorrekturY;
	     	          
	     	          	// In the rotated frame x is mirrored, so the left border correction is
	     	          	// subtracted instead of added to move the text the same way on paper.
	     	          	left = getAdrLeft()+koordTransformX+rotationsKorrekturX-getBorderCorrLeft();
	                 
	     	          	g2d.setFont(fontNetto);
						txtWidth = g2d.getFontMetrics().stringWidth(" netto");
			        	g2d.drawString(" netto", left+getAdrWidth()-txtWidth+txtOffsetx, txtYPos);
			        	if (!getGewicht().equals("(ohne)")) { // skip wenn (ohne)
							g2d.setFont(fontGewicht);
							txtWidth += g2d.getFontMetrics().stringWidth(getGewicht());
				        	g2d.drawString(getGewicht(), left+getAdrWidth()-txtWidth+txtOffsetx, txtYPos);
			        	} else {
			        		txtWidth = 30; // Punkte
			        	}
			        	
	          	        // Same 16-unit gap as upright labels, now taken first because the rotated
	          	        // block runs from weight up to free text.
	          	        txtYPos = ((int)(txtYPos + (1.8*txtyIncr)));
						g2d.setFont(fontEnde);
			        	g2d.drawString("Ende "+getHaltbarBis(), left, txtYPos);
			        	// Losnummer ganz rechts auf der Etikette
			        	if (getLos().length() > 0) {
			        		txtWidth = g2d.getFontMetrics().stringWidth("L "+getLos());
			        	} else {
			        		txtWidth = g2d.getFontMetrics().stringWidth("L 88888888");			        		
			        	}
						g2d.setFont(fontMinHaltbar);
			        	g2d.drawString("L "+getLos(), left+getAdrWidth()-txtWidth+txtOffsetx, txtYPos);
	          	        txtYPos += txtyIncr;

			        	g2d.drawString("mindestens haltbar bis", left, txtYPos);   

			        	g2d.setFont(fontAdresse);
						if (getGalratroHintergrundTyp() == ETIKETTE_NATUR) {
							txtYPos = (int)(txtYPos + (txtyIncr*1.2));
						} else {
			        		txtYPos = (int)(txtYPos + (txtyIncrFactor*txtyIncr)); 
			        	}	
			        	
						sCropped = cropString2Length(g2d, getTelefon(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);

	 		        	txtYPos += txtyIncr;
						sCropped = cropString2Length(g2d, getOrt(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);
	
			        	txtYPos += txtyIncr;
						sCropped = cropString2Length(g2d, getStrasse(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);
		
			        	txtYPos += txtyIncr;
						sCropped = cropString2Length(g2d, getName(), getAdrWidth());
			        	g2d.drawString(sCropped, left, txtYPos);
	       
	    				g2d.setFont(fontAdresse);

	    				if (getGalratroHintergrundTyp() == ETIKETTE_NATUR)
	    					txtYPos = (txtYPos += txtyIncr);
	    				else
			        		txtYPos = (int)(txtYPos + (txtyIncrFactor*txtyIncr)); 
	       
	    				// Free text line two comes before line one here, matching the reversed
	    				// order of the rotated block.
	    				g2d.setFont(fontFreiText);
	    				sCropped = cropString2Length(g2d, getTextFeldLineTwo(), getAdrWidth());
	    				g2d.drawString(sCropped, left+txtOffsetx, txtYPos);  
	    				txtYPos = (int)(txtYPos + (txtyIncr*txtyIncrFactorFreiText));
	        	         
	    				sCropped = cropString2Length(g2d, getTextFeldLineOne(), getAdrWidth());
	    				g2d.drawString(sCropped, left+txtOffsetx, txtYPos);
	        	         
	          	    }  // isRotatated
	      	} // if onlyLogo		
			galratroZaehler++;
		} // while
		
		{
		// Everything fits on one sheet, so only page 0 exists; any higher index ends the print
		// job. The whole column is redrawn each time page 0 is requested.
		if (page == 0) {
			return PAGE_EXISTS;
		} else {
			return NO_SUCH_PAGE;			
		}
		}			
	} // print()
	
    /**
     * prüfe ob der Etikette Druck auf der A4 Seite Platz hat :-) 
	 * @param topMargin
	 * @param printableHeight
	 * @return  wahr wenn Druck Platz hat, sonst falsch.
     */
    @Override
    protected boolean isPrintable(double topMargin, double printableHeight) {
    	  // Koordinaten in mm und in Bezug links/oben
    	    int topMostY = 0;
    	    // Aussermittige Iconschriftarten Honig und Honig2
    	    if (has2Lines() && !"".equals(getHonig2())) {
    	    	// Measures the honey-text baseline of the last label, index getAnzGalratro()-1,
    	    	// including the address correction; for five labels with no corrections, 99 + 13 +
    	    	// 143 * 4 = 684. With zero labels the increment term becomes -143.
    	    	topMostY = (int) (getHonigOffset() + getHonig2Offset() + getAdrTopKorr() + getBorderCorrTop() + 
    					(getGalratroInkrement() * (getAnzGalratro()-1)));
    	    } else {
    	    	// Zentrierte Iconschriftart Honig
    	    	topMostY = (int) (getHonigOffset() + (getHonig2Offset() / 2) + getAdrTopKorr() + getBorderCorrTop() + 
    					(getGalratroInkrement() * (getAnzGalratro()-1)));
    	    }
    	    // The bottom of the printable area in mm is converted with mm2pix into the same units
    	    // as the label offsets before comparing.
    	    int maxPrintableY = mm2pix(topMargin+printableHeight);
    	    
    	    // A baseline exactly on the bottom edge still counts as printable.
    	    if (topMostY <= maxPrintableY) {
    	    	// grosse Etikette ist vollständig druckbar auf der A4 Seite
    		    return true;
    	    }
    	    // grosse Etikette ist nicht vollständig druckbar auf der A4 Seite
    	    return false;
    }
}
