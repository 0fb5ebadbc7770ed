/*
 * Holds the text, layout offsets and paper settings of a sheet of honey labels, and sends that
 * sheet to a printer. Subclasses supply two methods: print, which draws every label from the
 * getters here, and isPrintable, which checks the lowest label against the printer's hard margins.
 * layoutEtikette ties them together. It builds a page format from paperWidth and paperHeight and
 * registers this object as the Printable. It then shows the print dialog, runs isPrintable on the
 * chosen printer's printable area and prints. The setters must be filled in before layoutEtikette
 * runs, because print reads them during the job. Layout offsets are printer points, 72 per inch,
 * as pix2mm and mm2pix assume.
 */
package galratro;

import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.MediaName;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Extends JFrame, so subclasses can pass this as the ImageObserver when they read and draw the
 * logo image.
 */
public abstract class Etikette extends JFrame implements Printable {
	
	
	/**
	 * Free text that may hold a line break; getTextFeldLineOne and getTextFeldLineTwo split it at
	 * the first newline.
	 */
	private String textFeld;
	private String name;
	private String strasse;
	private String ort;
	private String los;
	private String telefon;
	private String haltbarBis;
	private String honig;
	private String honig2;
	/**
	 * When true and honig2 is not empty, GalratroGross draws the honey text on two lines instead
	 * of one.
	 */
	private boolean has2Lines; 
	/**
	 * When true, GalratroGross draws only the logo and skips all text.
	 */
	private boolean onlyLogo;
	private String gewicht;
	private String kanton;
	private String schriftArt;
	private String schriftArtPlain;
	private String etiTyp;
	/**
	 * Copy count; setAnzKopien falls back to 1 when the input cannot be parsed.
	 */
	private int AnzKopien;
	/**
	 * Left edge of the address column, in points.
	 */
	private int adrLeft;		
	private int adrTop;
	/**
	 * Added together with borderCorrTop to the top of every label, in print and in isPrintable
	 * alike.
	 */
	private int adrTopKorr;
	private int adrWidth;
	/**
	 * The printed label width, in millimetres; mm2pix of it divided by GalratroWidthInPx gives the
	 * ratio that turns the logo's screen size into print size.
	 */
	private int GalratroWidthInMM;
	private int GalratroWidthInPx = 939;
	private int GalratroHintergrundTyp;
	/**
	 * Compared with VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ to choose the tighter line spacing
	 * of the Los and date block.
	 */
	private int EtiketteVDRBorBienenSchweiz;
	/**
	 * Per-edge printer corrections in points; GalratroGross adds the top one to every label's
	 * origin and the left one to every x position.
	 */
	private int borderCorrTop;
	private int borderCorrBottom;
	private int borderCorrLeft;
	private int borderCorrRight;
	private int logoOffsetX;
	private int logoOffsetY;
	private int logoAlignment;
	public static int LOGOLINKS = 0;
	public static int LOGORECHTS = 1;
	private int honigOffsetX;
	private double galratroInkrement; // vertical distance between two labels
	/**
	 * Baseline of the first honey text line, measured from a label's top.
	 */
	private int honigOffset;
	/**
	 * Gap from the first to the second honey line; for single-line text, half of it is added so
	 * the text sits between the two-line baselines.
	 */
	private int honig2Offset;
	
	private boolean isKanton;
	private boolean every2ndIsRotated;
{every2ndIsRotated=false;} 	//if every 2nd entry is rotated set to true
	private boolean isSelbstKlebend;
{isSelbstKlebend=false;}	//labels are sticky or not
	/**
	 * Font sizes in points; they are static and not final, so a change made through one instance
	 * is seen by all.
	 */
	public static int fontSizeTiny = 6;
	public static int fontSizeKlein = 7;
	public static int fontSizeMittel = 8;
	public static int fontSizeMittelGross = 9;
	public static int fontSizeGross = 12;
	public static int fontSize13 = 13;
	public static int fontSize15 = 15;
	public static int ETIKETTE_GELB=0;
	public static int ETIKETTE_ORANGE=1;
	public static int ETIKETTE_SCHWARZ=2;
	public static int ETIKETTE_NATUR=3;
	
	/**
	 * Replaced by a new job on every call of layoutEtikette.
	 */
	private PrinterJob printJob;
	/**
	 * Paper size in inches, close to A4; getDIN_A4 multiplies by 72, which gives about 594.7 x
	 * 841.7 points.
	 */
	private double paperWidth = 8.26; // inch
	private double paperHeight = 11.69; // inch
	private String iconPath;
	/**
	 * Target box for the logo in points, passed with the logo's own size to the scale factor
	 * calculation.
	 */
	private int iconHeight = 45;
	private int iconWidth = 72;
	/**
	 * Number of labels stacked on one sheet.
	 */
	private int anzGalratro = 5;

	/**
	 * Receives the printer's top margin and printable height in millimetres and returns false when
	 * the lowest label reaches past the printable area; layoutEtikette then shows a warning but
	 * still prints.
	 */
	abstract protected boolean isPrintable(double topMargin, double printableHeight);
	
	
	/**
	 * 1inch = 25.4 mm
	 * 1inch = 72px
	 * @param pixel
	 * @return mm
	 */
	public static double pix2mm(int pixel){
		// Example: 72 px gives 25.4 mm, and 283 px gives about 99.8 mm.
		return (double)pixel/72.0d*25.4d;
	}
	/**
	 * 1 inch = 25.4 mm
	 * 1 inch = 72 px
	 * @param mm
	 * @return in px and rounded
	 */
	public static int mm2pix(double mm){
		// Rounds to the nearest point: 100 mm gives 283.46, which rounds to 283, and 210 mm gives
		// 595.
		return (int)Math.round(mm/25.4d*72.0d);
	}
	
	/**
	 * Nothing prints when the user cancels the print dialog. Otherwise the job is sent once, and a
	 * printing failure is shown in an error dialog instead of being thrown.
	 */
	public void layoutEtikette(){
		System.out.println("layoutEtikette"); 
		HashPrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
		attributes.add(MediaName.ISO_A4_WHITE);
		attributes.add(MediaSizeName.ISO_A4);
		attributes.add(OrientationRequested.PORTRAIT);
		   
		MediaSize mediaSize = MediaSize.ISO.A4; // DIN A4
		float mediaWidth = mediaSize.getX(MediaSize.MM); // width in mm capture
        float mediaHeight = mediaSize.getY(MediaSize.MM); // height in mm capture
        // Requests the whole A4 sheet as printable, matching the zero margins set in getDIN_A4.
        MediaPrintableArea imageableArea = new MediaPrintableArea((float) 0.0, (float) 0.0, mediaWidth, mediaHeight, MediaPrintableArea.MM);//auch hier in mm
		attributes.add(imageableArea);
		
		printJob = PrinterJob.getPrinterJob();
		System.out.println("printJob: " + printJob.toString());  
		System.out.println("attributes: " + attributes.toString());  
		// Copies are set both in the attribute set and on the job, because print(attributes) is
		// later called with that set. Fewer than 1 copy prints 1.
		attributes.add(new Copies(Math.max(1, getAnzKopien())));  
		printJob.setCopies(Math.max(1, getAnzKopien()));
		
		PageFormat pf = getDIN_A4();  // DIN A4 page format
		
		// Printing calls back into this object's print method with the page format built here.
		printJob.setPrintable(this, pf);
		System.out.println("show printDialog");
		if (printJob.printDialog()) {
		    //Get the printer capabilities with respect to the desired printing attributes.
		    PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();
		    PrintService service = printJob.getPrintService();
		    // Only the media size is used when asking the selected printer for its hard margins.
		    aset.add( MediaSizeName.ISO_A4);

		    //Get the  hard margins supported by the printer.
		    MediaPrintableArea [] printArea =
		       (MediaPrintableArea[])service.getSupportedAttributeValues
		           (MediaPrintableArea.class,  null, aset); 
		    // printArea[0].getY(MediaSize) ->gibt den oberen Rand
		    // printArea[0].getHeight(MediaSize) -> gibt die Hoehe des bedruckbaren Bereichs
		    //Do calculations using printable area.  MediaSize.MM
		    // A printer that reports no printable area is not checked.
		    if ((printArea != null) && (printArea.length > 0)
		    		&& !isPrintable(printArea[0].getY(MediaSize.MM), printArea[0].getHeight(MediaSize.MM))){
		    	JOptionPane.showMessageDialog(null, "Die minimalen Druckränder ihres Druckers sind zu gross. Das unterste Etikett wird eventuell nicht vollständig gedruckt", "Warnung Druckränder", JOptionPane.WARNING_MESSAGE);
		    }
		    //Perform printing.
		    try {
		        // The attribute set from the top of the method is used here, not aset, so the
		        // copies, A4 and portrait settings reach the printer.
		        printJob.print(attributes);
		    }
		    catch (Exception e){
		        e.printStackTrace();
		        JOptionPane.showMessageDialog(null, "Die Etiketten konnten nicht gedruckt werden: " + e.getMessage(), "Fehler Drucken", JOptionPane.ERROR_MESSAGE);
		        }
		}
	}
	
	/**
	 * All margins are zero, so the imageable area is the whole paper, taken from getPaperWidth and
	 * getPaperHeight and converted to points.
	 */
	private PageFormat getDIN_A4(){
		  Paper paper = new Paper();
		  paper.setSize(getPaperWidth() * 72.0, getPaperHeight() * 72.0);

		  double margin_left = 0.0;
		  double margin_right = 0.0;
		  double margin_top = 0.0;
		  double margin_bottom = 0.0;
		  paper.setImageableArea(margin_left * 72.0, margin_top * 72.0, (getPaperWidth() - margin_left - margin_right) * 72.0, (getPaperHeight() - margin_top - margin_bottom) 
		    * 72.0);
		 
		  PageFormat pageFormat = new PageFormat();
		  pageFormat.setPaper(paper);
		 
		  return pageFormat;
	}
	
	/**
	 * Drops characters from the end one at a time until the text, measured in g2d's current font,
	 * fits within length points or only the first character is left, so the result may still be
	 * wider than length. Example: if "Muster" is too wide, it tries "Muste", "Must" and so on, and
	 * returns the first prefix that fits. Set the font before calling.
	 */
	public String cropString2Length(Graphics2D g2d, String s, int length){
		String sCopy = s;
		int currentLength = g2d.getFontMetrics().stringWidth(s); // hier bereits in pixel
 		if (currentLength > length){
 			int endIndex = s.length() - 1;
 			while (currentLength > length && endIndex > 0){
 				sCopy = s.substring(0, endIndex);
 				currentLength = g2d.getFontMetrics().stringWidth(sCopy);
 				endIndex--;
 			} 
 		} 
 		return sCopy;
	}
	
	/** 
	 * scales the font sizes according to screen resolution
	 * @param size2scale in points (printer resolution is 72dpi)
	 * @return the new calculated font size according to screen resolution
	 */
	public int scaleFontSizes(int size2scale){
		// Example: at 96 dpi a 12 point size becomes 16; at 72 dpi it stays unchanged.
		int screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
		int newSize = (int)Math.round((double)size2scale*(double)screenRes/72D);
		return newSize;
	}
	
	
	// ------------- Getter und Setter
	public int getLogoOffsetY() {
		return logoOffsetY;
	}

	public void setLogoOffsetY(int logoOffsetY) {
		this.logoOffsetY = logoOffsetY;
	}

	
	public int getLogoOffsetX() {
		return logoOffsetX;
	}

	public void setLogoOffsetX(int logoOffsetX) {
		this.logoOffsetX = logoOffsetX;
	}

	public PrinterJob getPrintJob() {
		return printJob;
	}



	public void setPrintJob(PrinterJob printJob) {
		this.printJob = printJob;
	}



	public int getAdrWidth() {
		return adrWidth;
	}

	public void setAdrWidth(int adrWidth) {
		this.adrWidth = adrWidth;
	}

	public int getAdrLeft() {
		return adrLeft;
	}

	public void setAdrLeft(int adrLeft) {
		this.adrLeft = adrLeft;
	}


	public int getAdrTop() {
		return adrTop;
	}

	public void setAdrTop(int adrTop) {
		this.adrTop = adrTop;
	}

	public int getAdrTopKorr() {
		return adrTopKorr;
	}

	public void setAdrTopKorr(int adrTopKorr) {
		this.adrTopKorr = adrTopKorr;
	}

	public int getFontSizeGross() {
		return Etikette.fontSizeGross;
	}

	/**
	 * Writes the static field, so the new size applies to every label instance.
	 */
	public void setFontSizeGross(int fontSizeGross) {
		Etikette.fontSizeGross = fontSizeGross;
	}

	/**
	 * Overrides Component.getName, so any code asking this frame for its name gets the label's
	 * name text.
	 */
	@Override
	public String getName() {
		return name;
	}
	@Override
	public void setName(String textName) {
		this.name = textName;
	}
	public String getStrasse() {
		return strasse;
	}
	public void setStrasse(String textStrasse) {
		this.strasse = textStrasse;
	}
	public String getOrt() {
		return ort;
	}
	public void setOrt(String textOrt) {
		this.ort = textOrt;
	}
	public String getLos() {
		return los;
	}
	public void setLos(String textLos) {
		this.los = textLos;
	}
	public String getTelefon() {
		return telefon;
	}
	public void setTelefon(String textTelefon) {
		this.telefon = textTelefon;
	}
	public String getHaltbarBis() {
		return haltbarBis;
	}
	public void setHaltbarBis(String textHaltbarBis) {
		this.haltbarBis = textHaltbarBis;
	}
	public String getHonigText() {
		return honig;
	}
	public void setHonig(String textHonig) {
		this.honig = textHonig;
	}
	public String getHonig2() {
		return honig2;
	}
	public void setHonig2(String honig2) {
		this.honig2 = honig2;
	}
	
	/**
	 * Appends a gram unit when it is missing: "500" becomes "500g", "500g" stays as is, and the
	 * marker "(ohne)" is returned unchanged so callers can test for it. gewicht must be set first,
	 * because a null value throws NullPointerException.
	 */
	public String getGewicht() {
		String g;
		if (!gewicht.equals("(ohne)")){
			if (!gewicht.endsWith("g")){
				g = gewicht + "g";
			} else {
				g = gewicht;
			}
		}else{
			g = gewicht;
		}
		return g;
	}
	
	public void setGewicht(String textGewicht) {
		this.gewicht = textGewicht;
	}
	public String getKanton() {
		return kanton;
	}
	public void setKanton(String textKanton) {
		this.kanton = textKanton;
	}
	public String getSchriftArt() {
		return schriftArt;
	}
	public void setSchriftArt(String textSchriftArt) {
		this.schriftArt = textSchriftArt;
	}
	
	public String getSchriftArtPlain() {
		return schriftArtPlain;
	}

	public void setSchriftArtPlain(String textSchriftArtPlain) {
		this.schriftArtPlain = textSchriftArtPlain;
	}

	public String getEtiTyp() {
		return etiTyp;
	}
	public void setEtiTyp(String textEtiTyp) {
		this.etiTyp = textEtiTyp;
	}
	public int getAnzKopien() {
		return AnzKopien;
	}
	/**
	 * Example: "3" gives 3, while "abc" or an empty string gives 1; zero and negative numbers are
	 * kept here and raised to 1 only in layoutEtikette.
	 */
	public void setAnzKopien(String str_anzKopien) {
		try{
			this.AnzKopien = Integer.parseInt(str_anzKopien);
		}catch (NumberFormatException e){
			this.AnzKopien=1;
		} 
		System.out.println("anz. Kopien: " + AnzKopien);		
	}

	/**
	 * @param paperWidth the paperWidth to set
	 */
	public void setPaperWidth(double paperWidth) {
		this.paperWidth = paperWidth;
	}

	/**
	 * @return the paperWidth
	 */
	public double getPaperWidth() {
		return paperWidth;
	}

	/**
	 * @param paperHeight the paperHeight to set
	 */
	public void setPaperHeight(double paperHeight) {
		this.paperHeight = paperHeight;
	}

	/**
	 * @return the paperHeight
	 */
	public double getPaperHeight() {
		return paperHeight;
	}

	/**
	 * @param iconPath the iconPath to set
	 */
	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	/**
	 * @return the iconPath
	 */
	public String getIconPath() {
		return iconPath;
	}

	/**
	 * @return the iconHeight
	 */
	public int getIconHeight() {
		return iconHeight;
	}

	/**
	 * @param iconHeight the iconHeight to set
	 */
	public void setIconHeight(int iconHeight) {
		this.iconHeight = iconHeight;
	}

	/**
	 * @return the iconWidth
	 */
	public int getIconWidth() {
		return iconWidth;
	}

	/**
	 * @param iconWidth the iconWidth to set
	 */
	public void setIconWidth(int iconWidth) {
		this.iconWidth = iconWidth;
	}

	/**
	 * @param anzGalratro the anzGalratro to set
	 */
	public void setAnzGalratro(int anzGalratro) {
		this.anzGalratro = anzGalratro;
	}

	/**
	 * @return the anzGalratro
	 */
	public int getAnzGalratro() {
		return anzGalratro;
	}

	/**
	 * @param galratroInkrement the galratroInkrement to set
	 */
	public void setGalratroInkrement(double galratroInkrement) {
		this.galratroInkrement = galratroInkrement;
	}

	/**
	 * @return the galratroInkrement
	 */
	public double getGalratroInkrement() {
		return galratroInkrement;
	}
	
	/**
	 * Returns the text before the first newline, or the whole text when there is none; textFeld
	 * must be set first.
	 */
	public String getTextFeldLineOne(){
		int i = this.textFeld.indexOf("\n");
		String lineOne;
		if (i < 0)
			lineOne = this.textFeld;
		else{
			lineOne = this.textFeld.substring(0,this.textFeld.indexOf("\n"));
		}
		return lineOne;
		
	}
	/**
	 * The result starts at the newline character itself, so "a\nb" gives "\nb"; text without a
	 * newline gives an empty string.
	 */
	public String getTextFeldLineTwo(){
		int i = this.textFeld.indexOf("\n");
		String lineTwo;
		if (i < 0){
			lineTwo = "";
		}
		else{
			lineTwo = this.textFeld.substring(this.textFeld.indexOf("\n"),this.textFeld.length());
		}
		return lineTwo;
		
	}


	public void setTextFeld(String textFeld) {
		this.textFeld = textFeld;
	}


	public void setHonigOffset(int honigOffset) {
		this.honigOffset = honigOffset;
	}

	public int getHonigOffset() {
		return honigOffset;
	}

	public boolean has2Lines() {
		return has2Lines;
	}

	public void setHas2Lines(boolean has2Lines) {
		this.has2Lines = has2Lines;
	}

	public int getHonig2Offset() {
		return honig2Offset;
	}

	public void setHonig2Offset(int honig2Offset) {
		this.honig2Offset = honig2Offset;
	}

	public void setHonigOffsetX(int honigOffsetX) {
		this.honigOffsetX = honigOffsetX;
	}

	public int getHonigOffsetX() {
		return honigOffsetX;
	}

	public int getBorderCorrTop() {
		return borderCorrTop;
	}

	public void setBorderCorrTop(int borderCorrTop) {
		this.borderCorrTop = borderCorrTop;
	}

	public int getBorderCorrBottom() {
		return borderCorrBottom;
	}

	public void setBorderCorrBottom(int borderCorrBottom) {
		this.borderCorrBottom = borderCorrBottom;
	}

	public int getBorderCorrLeft() {
		return borderCorrLeft;
	}

	public void setBorderCorrLeft(int borderCorrLeft) {
		this.borderCorrLeft = borderCorrLeft;
	}

	public int getBorderCorrRight() {
		return borderCorrRight;
	}

	public void setBorderCorrRight(int borderCorrRight) {
		this.borderCorrRight = borderCorrRight;
	}

	public void setOnlyLogo(boolean onlyLogo) {
		this.onlyLogo = onlyLogo;
	}

	public boolean isOnlyLogo() {
		return onlyLogo;
	}

	public int getGalratroWidthInMM() {
		return GalratroWidthInMM;
	}

	public void setGalratroWidthInMM(int galratroWidthInMM) {
		GalratroWidthInMM = galratroWidthInMM;
	}

	/**
	 * Returns GalratroWidthInPx, which is 939 unless setGalratroWidthInPx changed it.
	 */
	public int getGalratroWidthOnScreen() {
		return GalratroWidthInPx;
	}

	public void setGalratroWidthInPx(int galratroWidthInPx) {
		GalratroWidthInPx = galratroWidthInPx;
	}

	public boolean isKanton() {
		return isKanton;
	}
	
	/**
	 * This overload sets the flag that makes GalratroGross draw the logo at a fixed 36 x 44
	 * points; setKanton(String) sets the logo selection text instead.
	 */
	public void setKanton(boolean isKanton) {
		this.isKanton = isKanton;
	}

	public int getGalratroHintergrundTyp() {
		return GalratroHintergrundTyp;
	}

	public void setGalratroHintergrundTyp(int galratroHintergrundTyp) {
		GalratroHintergrundTyp = galratroHintergrundTyp;
	}

	public int getLogoAlignment() {
		return logoAlignment;
	}

	public void setLogoAlignment(int logoAlignment) {
		this.logoAlignment = logoAlignment;
	}

	public boolean isEvery2ndRotated() {
		return every2ndIsRotated;
	}

	public void setEvery2ndRotated(boolean every2ndIsRotated) {
		this.every2ndIsRotated = every2ndIsRotated;
	}

	public int getEtiketteVDRBorBienenSchweiz() {
		return EtiketteVDRBorBienenSchweiz;
	}

	public void setEtiketteVDRBorBienenSchweiz(int etiketteVDRBorBienenSchweiz) {
		EtiketteVDRBorBienenSchweiz = etiketteVDRBorBienenSchweiz;
	}

	public boolean isSelbstKlebend() {
		return isSelbstKlebend;
	}

	public void setSelbstKlebend(boolean isSelbstKlebend) {
		this.isSelbstKlebend = isSelbstKlebend;
	}

	
}
