/*
 * Draws the large honey label layout anzGalratro times down one sheet and checks whether the
 * lowest label fits the printer. print loads the logo once per call. For each label it then
 * computes the top from the label index, galratroInkrement and the top corrections. It draws the
 * logo, the address and Los block with separator lines, the weight and the centred honey text.
 * isPrintable repeats the same vertical arithmetic for the last label only, so the two must change
 * together when offsets change.
 */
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

/**
 * Layout of the large label: the address column at x 482, the logo at x 59 and the honey text
 * centred on x 322. anzGalratro labels are stacked down one A4 sheet.
 */
public class GalratroGross extends Etikette{
	
	/**
	 * The instance from ImageOperator.getInstance(); it loads the logo and supplies its scale
	 * factor.
	 */
	private ImageOperator imgOperator;

	
	/**
	 * Example: adrWidth 84 points is about 29.6 mm, and galratroInkrement 143 points places the
	 * labels about 50.4 mm apart.
	 */
	public GalratroGross(){
		setAdrLeft(482);
		setAdrWidth(84); //ca. 30mm
		setGalratroInkrement(143);
		setHonigOffset(99);
		setHonig2Offset(13);
		setLogoOffsetX(59);
		setHonigOffsetX(322);
		
		imgOperator = ImageOperator.getInstance();
	}
	
	/**
	 * Draws the whole sheet on each call and reports only page 0 as existing, so a job has one
	 * page. The printing system may call this more than once for that page, and each call reloads
	 * the logo and redraws everything.
	 */
	@Override
	public int print(Graphics g, PageFormat pageFormat, int page) throws PrinterException {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setColor(Color.black);
		// The origin moves by the incoming format's imageable offset before that format's paper is
		// replaced below.
		g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		
        Paper a4Paper = new Paper();
        // Initialisieren eines neuen Papierformates fuer den Etikettendrucker
        a4Paper.setSize(getPaperWidth() * 72.0, getPaperHeight() * 72.0);
        a4Paper.setImageableArea(0.0, 0.0, getPaperWidth() * 72.0, getPaperHeight() * 72.0);
        pageFormat.setPaper(a4Paper);
      
        
        Image logoImage = null;
        int imageWidth = 0;
        int imageHeight = 0;
        int y = 0;
		// No logo is loaded when the logo selection is null or "(kein Logo)"; a read error is
		// printed and leaves logoImage null, so no logo is drawn.
		if ((getKanton() != null) && (!getKanton().equals("(kein Logo)"))){
	      try {
				System.out.println("image path: " + getIconPath());
				logoImage = this.imgOperator.getIconImage(getIconPath());
	      } catch (IOException e) {
          		System.out.println("read error: " + e.getMessage()); 
          }catch (URISyntaxException e){
  				e.printStackTrace();
          }
          if (logoImage != null){
              imageWidth = logoImage.getWidth(this);
              imageHeight = logoImage.getHeight(this);
          }
		}
        
        // Kept fixed for every label, because the scaling inside the loop starts again from these
        // sizes.
        final int originalLogoWidth = imageWidth;
        final int originalLogoHeight = imageHeight;
		
		int txtYPos		= 0;
		int lineIncr	= 9;
		int drawLineIncr		= 2;
		
		
		// loop through all the labels on the page
		for (int i = 0; i < getAnzGalratro(); i++){
			txtYPos = 25;
			
			// Example: with galratroInkrement 143, label 0 starts at 0, label 1 at 143 and label 4
			// at 572 points, before corrections.
			y = (int) Math.round(getGalratroInkrement() * i);
			
			
			//calculate top position of every label
			int GalratroYOrigin	=  y + this.getAdrTopKorr() + this.getBorderCorrTop();
			
			if ((getKanton() != null) && (!getKanton().equals("(kein Logo)")) && (logoImage != null)){
				//scaling factor for fitting into size of original Logo
				float scaleFactor = imgOperator.calcScaleFactor(originalLogoWidth, originalLogoHeight, this.getIconWidth(), this.getIconHeight());
				float finalLogoWidth = 0;
				float finalLogoHeight = 0;
				
				// A fixed 36 x 44 point size is used when the flag is set; otherwise the icon box
				// factor is multiplied by the screen-to-print ratio. For example, a 100 mm label
				// is 283 points, and 283 / 939 gives about 0.30.
				if (isKanton()){
					finalLogoWidth = 36;
					finalLogoHeight = 44;
				}else{
					//calculate pixel size of image for proportional scaling
					//Umrechnung von Bildschirmpixeln der Etikettenbreite auf Druckerpixel (1 inch: 72px)
					float imgScale = ((float)mm2pix(getGalratroWidthInMM()) / ((float)this.getGalratroWidthOnScreen()));
					//neuberechnen des scale factors fuer finale Etikettengroesse
					finalLogoHeight = originalLogoHeight*scaleFactor*imgScale;
					finalLogoWidth = originalLogoWidth*scaleFactor*imgScale;
				}
				g2d.drawImage(logoImage, this.getLogoOffsetX()+this.getBorderCorrLeft(), 
								this.getLogoOffsetY() + GalratroYOrigin,	// Korrektur oben schon in GalratroYOrigin einberechnet
								(int)finalLogoWidth, (int)finalLogoHeight, this);
			}
			
			if (!this.isOnlyLogo()){
				Font fontKlein = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSizeKlein);
				Font fontGewicht = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSize13);
				Font fontNetto = new Font(getSchriftArtPlain(), Font.PLAIN, Etikette.fontSizeMittel);
				//better look
	            g2d.setStroke(new BasicStroke(0.25f));
	            
	            
				//Textstart an oberer Position
	            int leftTxt = getAdrLeft()+this.getBorderCorrLeft();
	            int rightTxt = leftTxt + getAdrWidth();
	        	g2d.drawLine(leftTxt, txtYPos+ GalratroYOrigin, rightTxt, txtYPos+GalratroYOrigin);
	            g2d.setFont(fontKlein);
	        	// The small font is set first, because cropString2Length measures with the current
	        	// font; each address line is cut to adrWidth points.
	        	String sCropped = this.cropString2Length(g2d, getName(), getAdrWidth());
	        	txtYPos += 7;
	        	
	            g2d.drawString(sCropped, leftTxt, txtYPos+GalratroYOrigin);
	        	sCropped = this.cropString2Length(g2d, getStrasse(), getAdrWidth());
	        	txtYPos += lineIncr;
	            g2d.drawString(sCropped, leftTxt, txtYPos+GalratroYOrigin);
	        	sCropped = this.cropString2Length(g2d, getOrt(), getAdrWidth());
	        	txtYPos += lineIncr;
	            g2d.drawString(sCropped, leftTxt, txtYPos+GalratroYOrigin);
	        	sCropped = this.cropString2Length(g2d, getTelefon(), getAdrWidth());
	        	txtYPos += lineIncr;
	            g2d.drawString(sCropped, leftTxt, txtYPos+GalratroYOrigin);
	            txtYPos += drawLineIncr;
	        	g2d.drawLine(leftTxt, txtYPos+GalratroYOrigin, rightTxt, txtYPos+GalratroYOrigin);
	        	// Example without the BienenSchweiz layout: the offsets are 25 top line, 32 name,
	        	// 41, 50, 59 telephone, 61 line, 71 Los, 73 line, 83 and 92 date, 94 line, 106
	        	// weight and 110 line. The BienenSchweiz layout uses 7 instead of 10 for both
	        	// steps and ends at 104.
	        	if (getEtiketteVDRBorBienenSchweiz() == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ){
	        		txtYPos +=  7;
	        	}else{
	        		txtYPos +=  10;
	        	}
	            g2d.drawString("Los Nr. " + getLos(), leftTxt, txtYPos+GalratroYOrigin);
	            txtYPos += drawLineIncr;
	        	g2d.drawLine(leftTxt, txtYPos+GalratroYOrigin, rightTxt, txtYPos+GalratroYOrigin);
	        	if (getEtiketteVDRBorBienenSchweiz() == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ){
	        		txtYPos +=  7;
	        	}else{
	        		txtYPos +=  10;
	        	}
	            g2d.drawString("mindestens haltbar bis", leftTxt, txtYPos+GalratroYOrigin);
	            txtYPos += lineIncr;
	            g2d.drawString("Ende " + getHaltbarBis(), leftTxt, txtYPos+GalratroYOrigin);
	            txtYPos += drawLineIncr;
	        	g2d.drawLine(leftTxt, txtYPos+GalratroYOrigin, rightTxt, txtYPos+GalratroYOrigin);
	        	
	        	g2d.setFont(fontGewicht);
	        	
	        	txtYPos += 12;	    	        	
	        	// When the weight is "(ohne)", no weight is drawn and "netto" still appears 52
	        	// points right of leftTxt.
	        	int textWidth = 50;//pixels
	            if (!getGewicht().equals("(ohne)")){
	            	g2d.drawString(getGewicht(), leftTxt, txtYPos+GalratroYOrigin);
	            	textWidth = g2d.getFontMetrics().stringWidth(getGewicht()); 
	            }
	            g2d.setFont(fontNetto);
	            g2d.drawString("netto", leftTxt + textWidth + 2, txtYPos+GalratroYOrigin);
	            txtYPos += 2*drawLineIncr;
	        	g2d.drawLine(leftTxt, txtYPos+GalratroYOrigin, rightTxt, txtYPos+GalratroYOrigin);
	        	
	        	g2d.setFont(new Font(getSchriftArt(), Font.PLAIN, getFontSizeGross()));
	        	//center the text
	        	FontMetrics fm =  g.getFontMetrics(new Font(getSchriftArt(), Font.PLAIN, getFontSizeGross()));
	        	int widthText = fm.stringWidth(getHonigText());
	        	
	        	// Two lines need has2Lines and a non-empty second text. Otherwise one line is
	        	// drawn at 99 + 13 / 2 = 105 with the constructor values, between the two-line
	        	// baselines 99 and 112. Each line is centred by subtracting half its width from
	        	// honigOffsetX plus the left correction.
	        	if ((this.has2Lines()) && (!"".equals(getHonig2()))){
	        		g2d.drawString(getHonigText(), getHonigOffsetX()+this.getBorderCorrLeft() - widthText/2, getHonigOffset()+GalratroYOrigin);
	        		widthText = fm.stringWidth(getHonig2());
	        		g2d.drawString(getHonig2(), getHonigOffsetX()+this.getBorderCorrLeft() - widthText/2, getHonigOffset() + getHonig2Offset()+GalratroYOrigin);
	        	}else{
		        	g2d.drawString(getHonigText(), getHonigOffsetX()+this.getBorderCorrLeft() - widthText/2, getHonigOffset()+GalratroYOrigin+getHonig2Offset()/2);
	        	}
	        	
		        
			}
		}
		if(page == 0){
			return PAGE_EXISTS;
		}else{
			return NO_SUCH_PAGE;
		}
	}
	
	
	/**
	 * Checks whether the honey text of the lowest label lies within the printable area of the printer
	 */
	@Override
	protected boolean isPrintable(double topMargin, double printableHeight) {
		int topMostY;
		if ((this.has2Lines()) && (!"".equals(getHonig2()))){
    		topMostY = (int)(this.getHonigOffset() + getHonig2Offset()+getAdrTopKorr()+this.getBorderCorrTop()+this.getGalratroInkrement()*(this.getAnzGalratro() - 1));
    	}else{
    		topMostY = (int)(this.getHonigOffset() + getHonig2Offset()/2+getAdrTopKorr()+this.getBorderCorrTop()+this.getGalratroInkrement()*(this.getAnzGalratro() - 1));
    	}
		int maxPrintableY = mm2pix(topMargin + printableHeight); 
		if (topMostY <= maxPrintableY){
			return true;
		}else{
			return false;
		}
	}

}
