/*
 * Runs a Swing form where label data is entered, previewed over a background image, saved as named
 * templates and sent to printing. startApplication first asks for the background type and, for
 * gelb or orange backgrounds, a logo variant; both choices go into fields that initComponents,
 * createPrintObject and many handlers branch on, so they must be set before the form is built.
 * Saving joins the form fields into one semicolon-separated record that fileUtil stores under a
 * template name in currentSavePath, and choosing a name in ComboLaden reads the record back
 * through fillDataInForm. Printing rereads the border settings from the ini file, builds an
 * Etikette subclass for the selected label type in createPrintObject, copies the form into it with
 * setContents and calls layoutEtikette. The crest or logo preview shares iconFullFileName,
 * iconWidth, iconHeight and imageRatio with the mouse-wheel resizing, the saved record and the
 * print object.
 */
package WindowUtils;

import galratro.Etikette;
import galratro.GalratroGross;
import galratro.GalratroKlein;
import galratro.GalratroSchwarzNaturGross;
import galratro.GalratroSchwarzNaturKlein;

import fileUtils.FileCopy;
import fileUtils.FileUtil;
import fileUtils.ImageFileView;
import fileUtils.ImageFilter;
import fileUtils.ImagePreview;

import image.ImageOperator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;
import java.util.Scanner;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.Utilities;

import pageSetup.BorderCorrection;
import pageSetup.BorderDialog;
import pageSetup.BorderSettings;

/*
 * ------------------------------------------
 * Hauptdialog Klasse
 * ------------------------------------------
 */
public class OpenVDRBFrame implements ActionListener {

	/*--------------------------------------------------------------------------------*/
    /*
	 * get + set Methoden für Bildgrösse	
    	 */
    public float getImageRatio() {
    	// The ratio is width divided by height of the unscaled logo, written by updateLabel()
    	// through calculateImageRatio; ResizeHandler divides a new width by it to get the matching
    	// height, and the initial 1 treats the logo as square until one is loaded.
    	return imageRatio;
    }
    /**
     * A ratio of 0 would make ResizeHandler divide by zero; the float result is infinite, its int
     * cast exceeds any maximum height, and the resize step is then rejected.
     */
    public void setImageRatio(float imageRatio) {
    	this.imageRatio = imageRatio;
    }

    /*--------------------------------------------------------------------------------*/


    /*--------------------------------------------------------------------------------*/
    /* Variablen, die in der Klasse gebraucht werden
    	 */
    private static JComboBox<String> ComboLaden;
    /**
     * The BackgroundPanel that initComponents creates and returns; it has a null layout, so every
     * widget and the preview label are placed by setBounds in its pixel coordinates.
     */
    private JPanel glass;
    private String bgImageFilename;
    /**
     * Two-line free-text pane, placed only on schwarz and natur backgrounds; setContents and the
     * Speichern record read it only while it is visible, otherwise TextFeldSimple.
     */
    private JTextPane TextFeld;
    private DocumentSizeFilter TextFeldFilter;
    /**
     * Single-line replacement for TextFeld on natur backgrounds, shown by actionPerformed for the
     * two 180 x 38 label types; its document filter is built with 20 and a maximum width of 140
     * and is handed its font by setTextFieldFont.
     */
    private JTextField TextFeldSimple;
    private DocumentSizeFilter TextFeldSimpleFilter;
    private JTextField TextName;
    private JTextField TextStrasse;
    private JTextField TextOrt;
    private JLabel LabelLos;
    private JTextField TextLos;
    private JTextField TextTelefon;
    private JLabel LabelHaltbarBis1;
    private JLabel LabelHaltbarBis2;
    private JTextField TextHaltbarBis;
    private JTextField TextHonig;
    private JTextField TextHonig2;
    private JComboBox<String> ComboGewicht;
    private JLabel LabelGewicht;
    private JComboBox<String> ComboKanton;
    private JComboBox<String> ComboSchriftArt;
    private JComboBox<String> ComboEtiTyp;
    private JButton ButtonSpeichern;
    private JButton ButtonSpeicherOrt;
    private JLabel LabelSpeicherOrt;
    private JButton ButtonDrucken;
    private JButton ButtonSetupSeite;
    private JButton ButtonLoeschen;
    private JButton buttonLogoLaden;
    private JRadioButton RbZweiZeilen;
    private JRadioButton RbEineZeile;
    private JRadioButton RbNurWappen;
    private JRadioButton RbLogoLinks;		// Logo links
    private JRadioButton RbLogoRechts;		// Logo rechts
    private JRadioButton rbNurLogo;			// nur Logo, kein Text
    private JRadioButton rbLogoUndText;		// Logo und Text
    private JLabel LabelLaden;
    private JLabel LabelAnzKopien;
    private JTextField TextAnzKopien;
    /**
     * Current preview size in pixels, starting at the 62 x 75 of DEFAULT_ICON_WIDTH and
     * DEFAULT_ICON_HEIGHT; updateLabel(ImageIcon) overwrites both with the size actually produced
     * by resizing, and the pair is saved as record fields 13 and 14 and passed to the print
     * object.
     */
    private int iconWidth		= 62;
    private int iconHeight		= 75;
    /**
     * getIconMaxHeight rewrites this before returning it, so the initial 75 is not what the sizing
     * code receives.
     */
    private int iconMaxHeight	= 75;
    private float imageRatio	= 1;
    /**
     * True while a crest or no logo is chosen and false for a custom image logo; updateLabel and
     * the natur branches of createPrintObject use it to pick the preview position and the logo
     * offsets.
     */
    private boolean isKanton;
    /**
     * Starts at 0, and only the natur logo radio buttons set it to Etikette.LOGOLINKS or
     * LOGORECHTS; updateLabel reads it to place a custom logo, and Drucken hands it to natur
     * labels when a custom logo is selected.
     */
    private int logoAlignment	= 0;
    /**
     * Background chosen in GalratroTypeChooser at startup and not changed afterwards; many layout
     * and print decisions branch on it, comparing it against constants of both Etikette and
     * GalratroTypeChooser.
     */
    private int GalratroHintergrundTyp;
    /**
     * Logo variant: taken from the VDRBorBienenschweiz chooser for gelb and orange backgrounds and
     * set to its ETIKETTE_BIENENSCHWEIZ constant for the others; it selects the label type list
     * and the background image.
     */
    private int Galratro_VDRBorBienenSchweiz;
    /**
     * Margin corrections taken from borderDialog; the setBorderCorrection methods read it, so
     * Drucken assigns it right before createPrintObject, and Seite Einrichten refreshes it after
     * the dialog.
     */
    private BorderCorrection borderCorrection;
    /**
     * Focus order built by setTabOrder, replaced each time the visible free-text field changes.
     */
    private VDRBFocusTraversalPolicy newPolicy;
    /**
     * Platform separator used to build every path under user.home and currentSavePath.
     */
    private String fileSeparator;

    /**
     * Size the preview is reset to whenever the ComboKanton listener handles a crest or no-logo
     * selection.
     */
    public static int DEFAULT_ICON_WIDTH	= 62;
    public static int DEFAULT_ICON_HEIGHT	= 75;

    /**
     * Limits handed to resizeImageIcon on natur labels; getIconMaxHeight returns MAX_ICON_HEIGHT
     * (90) except on natur labels, where it returns 70.
     */
    public static int MAX_ICON_WIDTH		= 200;
    public static int MAX_ICON_HEIGHT		= 90;

    /**
     * Values of record field 12, produced by getPrintOption and matched again in fillDataInForm,
     * so changing a string stops existing templates from restoring their print option.
     */
    public static String OPTION_ONELINE		= "oneLine";
    public static String OPTION_TWOLINE		= "twoLines";
    public static String OPTION_ONLYLOGO	= "onlyLogo";

    /*
	 * get & set methoden für Bildbreite und -höhe
    	 */
    public int getIconWidth() {
    	return iconWidth;
    }
    public void setIconWidth(int iconWidth) {
    	this.iconWidth = iconWidth;
    }
    public int getIconHeight() {
    	return iconHeight;
    }
    public void setIconHeight(int iconHeight) {
    	this.iconHeight = iconHeight;
    }
    public int getIconMaxHeight() {
	// Has a side effect: each call rewrites iconMaxHeight, 70 for natur labels and MAX_ICON_HEIGHT
	// for all others, so the value follows GalratroHintergrundTyp.
	if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) 
	    	iconMaxHeight = 70;
	else
	    	iconMaxHeight = MAX_ICON_HEIGHT;
	
    	return iconMaxHeight;
    }

    /*--------------------------------------------------------------------------------*/

    JLabel picture;
    BufferedImage image;
    ImageIcon icon;
    /**
     * Path of the logo image in use, or null for no logo: crests point into
     * images/kantone/orginal, custom logos to a copy in currentSavePath; updateLabel() reloads
     * from it and setContents passes it to the print object.
     */
    private String iconFullFileName;
    private ImageOperator imgOperator;
    /**
     * Folder holding the template file and copied custom logos; read from the ini file in the
     * constructor and written back there whenever the Pfad... button changes it.
     */
    private String currentSavePath;
    /**
     * Honey-text flags set by the gelb/orange radio listeners, the natur logo radios and
     * enable2ndLine, and copied into the print object by setContents.
     */
    private boolean has2Lines;
    private boolean onlyLogo;
    /**
     * Created on the first initBorderSettings call and reused afterwards; later calls only hand it
     * the freshly read settings objects.
     */
    private BorderDialog borderDialog;
    /**
     * One settings object per label size, rebuilt and reread from iniFilename on every
     * initBorderSettings call and written back after the page setup dialog.
     */
    private BorderSettings bs206x45;
    private BorderSettings bs190x42;
    private BorderSettings bs210x45;
    private BorderSettings bs180x38;
    /**
     * Name of the template file inside currentSavePath; the Pfad... handler checks for it to
     * decide whether the new folder has templates to list.
     */
    private String galratroFilename;
    private FileUtil fileUtil;
    /**
     * Ini file under user.home/VDRB; it holds currentSavePath and is also the file the
     * BorderSettings objects read from and save to.
     */
    private String iniFilename;
    /**
     * Index 0 means no logo and indices 1–26 are the cantons. Custom logos are appended from index
     * 27, the length of this array, on (see updateKantonsliste). eingabe and the ComboKanton
     * listener test against that length, and the index table in fillDataInForm depends on the order
     * of this array.
     */
    private String[] kantonListe = { "(kein Logo)", "AG", "AI", "AR", "BE", "BL", "BS", "FR", "GE", "GL", "GR", "JU", "LU", "NE", "NW", "OW", "SG", "SH", "SO", "SZ", "TG",
	    	"TI", "UR", "VD", "VS", "ZG", "ZH"
    };
    
    /**
     * File names of custom logos, found in currentSavePath at startup and added when an image is
     * loaded; updateKantonsliste sorts them and appends them after the crests.
     */
    private ArrayList<String> customLogos;
    /**
     * The frame's glass pane cast to JPanel; updateLabel sets its layout to null and the
     * ComboKanton listener repaints it.
     */
    Container content;

    /*-----------------------------------------------------------
     extra Methode um das Bild zu Updaten
     -----------------------------------------------------------*/
    // lädt das kleine Kantonswappen zum angegebenen Namen
    protected void updateLabel(String name) {

		// A null name removes the preview label; any other name loads the small crest image into
		// the icon field, which updateLabel(ImageIcon) then scales and places.
		if (name == null) {
		    	glass.remove(picture);
		} else {
		    	icon = imgOperator.getIcon("images/kantone/klein/" + name + ".jpg");
		}
		updateLabel(icon);
    }
    
    // lädt das aktuelle Bild neu, z.B. nach einer Grössenänderung über das Mausrad
    protected void updateLabel() {

    	// Reloads the image at its original size from iconFullFileName so each resize starts from
    	// the source pixels, takes the ratio from that unscaled icon, then lets
    	// updateLabel(ImageIcon) scale it to the stored iconWidth and iconHeight; with no path or
    	// an image that fails to load, the preview stays as it is.
    	if (iconFullFileName != null) {
    		icon = imgOperator.getIcon(iconFullFileName);
    	
    		if (icon != null) {
    			this.setImageRatio(calculateImageRatio(icon));
    			updateLabel(icon);
    		}
    	}
    }

    /**
     * Width over height of the icon as given: 124 x 150 pixels gives 0.8267, a null icon gives 1.
     * Float division means a zero height yields an infinite or NaN ratio instead of an exception.
     */
    protected float calculateImageRatio(ImageIcon icon) {
    	float ratio	= 1;
    	
    	if (icon != null) {
    		float widthf	= icon.getIconWidth();
    		float heightf	= icon.getIconHeight();
    		ratio			= widthf / heightf;
    	}
    	
		return ratio;
	}

	protected void updateLabel(ImageIcon icon) {

		// Null means no logo: the preview label is taken off the panel and the stored size is left
		// unchanged.
		if (icon == null) {
		    glass.remove(picture);
		} else {
		    // The requested size is the stored one; natur labels also pass the 200 x 70 limits,
		    // while the other backgrounds use resizeImageIcon without explicit limits.
		    int imageWidth	= getIconWidth();
		    int imageHeight	= getIconHeight();
	
		    System.out.println("update label before: height" + imageHeight);
	
		    if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
				icon = imgOperator.resizeImageIcon(icon, imageWidth, imageHeight, MAX_ICON_WIDTH, getIconMaxHeight());
		    } else {
				icon = imgOperator.resizeImageIcon(icon, imageWidth, imageHeight);
		    }
	
		    // The resized icon's real size is written back, so later reloads, the saved record and
		    // the print object use what resizeImageIcon produced rather than the requested
		    // numbers.
		    imageWidth	= icon.getIconWidth();
		    imageHeight	= icon.getIconHeight();
		    
		    this.setIconHeight(imageHeight);
		    this.setIconWidth(imageWidth);
		    picture.setIcon(icon);
	
		    System.out.println("update label: height" + imageHeight);
		    
		    // Positions are panel pixels. The default puts the left edge at 10 and centres the
		    // image on y 180: a 75 pixel high image gets y 180 - 37 = 143 by integer division.
		    int imageXCoord			= 10;
		    int imageYCoord			= 180 - imageHeight / 2;
	
		    if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
				// On natur labels a crest is centred on y 100 at x 110 (height 75 gives y 63); a
				// custom logo sits at y 66, flush left at x 14 or ending at x 220, so a 62 pixel
				// wide logo on the right starts at x 158.
				if (isKanton) {
				    imageXCoord	= 110;
				    imageYCoord	= 100 - imageHeight / 2;
				} else {
						if (logoAlignment == Etikette.LOGOLINKS) {
							imageXCoord	= 14;
						} else {
							imageXCoord = 220 - imageWidth;
						}
				    imageYCoord		= 66;
				}
		    } else {
				imageXCoord	= 10;
				imageYCoord	= 180 - imageHeight / 2;
		    }
	
		    // Both containers need a null layout for setBounds to hold; glass already got one in
		    // initComponents.
		    content.setLayout(null);
		    picture.setBounds(imageXCoord, imageYCoord, imageWidth, imageHeight);
		    // Adding the label when it is already on the panel keeps it there; the label text is
		    // cleared so only the image shows.
		    glass.add(picture);
		    picture.setText(null);
		}
	}
	
	/*--------------------------------------------------------------------------------*/

    /*-----------------------------------------------------------
     Button Listener
     -----------------------------------------------------------*/
    private void addButtonListener(JButton b) { // Hinzufuegen Buttonlistener
		// A JButton uses its text as action command when none is set, so eingabe receives the
		// visible button label; renaming a button's text without changing the matching string in
		// eingabe stops that button from doing anything.
		b.addActionListener(new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent ae) {
				eingabe(ae.getActionCommand());
		    }
		});
    }
    
    /*-----------------------------------------------------------
     Button pressed
     -----------------------------------------------------------*/

    private ArrayList<String> getExistingTemplates() {
    	
    	// Read from the live combo, so the list includes the placeholder at index 0.
    	ArrayList<String> existingItems	= new ArrayList<String>();
    	
    	for (int i = 0; i < ComboLaden.getItemCount(); ++i) {
    		existingItems.add(ComboLaden.getItemAt(i).toString());
    	}
    	
    	return existingItems;
    }
    
    private String getSuggestionName() {
    	ArrayList<String> existingTemplates	= getExistingTemplates();
    	String suggestion					= "Vorlage ";
    	
    	int index	= 1;
    	
    	// Counts up from 1 to the first unused 'Vorlage n': with 'Vorlage 1' and 'Vorlage 2'
    	// present the suggestion is 'Vorlage 3'. The search stops at 100 even if that name is
    	// taken, so the suggestion can then name an existing template.
    	while (existingTemplates.contains(suggestion + Integer.toString(index)) && index < 100) {
    		++index;
    	}
    	
    	suggestion += Integer.toString(index);
    	
    	return suggestion;
    }
    
    /**
     * Each branch compares the command with one button label; the tests are separate ifs, and a
     * given command matches only one of them.
     */
    private void eingabe(String command) { // button events

		if (command.equals("Speichern")) {
	    	String suggestion =  getSuggestionName();
			// The dialog starts with the suggested name; cancelling returns null.
			final String templateName = (String) JOptionPane.showInputDialog(content, "Bitte geben Sie einen Namen\n für die Vorlage ein!", "Speichern", JOptionPane.QUESTION_MESSAGE, null,
					null, suggestion);
	
		    	// Only cancel aborts. Any other answer, an empty string included, becomes the key
		    	// under which the record is stored.
		    	if (templateName == null) {
		    		return;
		    	}
		    	
		    	// Points fileUtil at the current folder before writing, so the record lands next
		    	// to the logos in currentSavePath.
		    	fileUtil.setPath(currentSavePath);
	
			/*---------------------------------------
			  Eingabe in File schreiben
			---------------------------------------*/
			        String kanton = (String) ComboKanton.getSelectedItem();
			        
				// When the two-line option is off or the second line is empty, the field is
				// cleared and the radio deselected, so record field 7 is saved empty;
				// fillDataInForm reads an empty field 7 as one-line text.
				if (TextHonig2.getText().isEmpty() || !RbZweiZeilen.isSelected()) {
					// wenn Feld leer ist, nix mit Inhalt schreiben!
					TextHonig2.setText("");
					RbZweiZeilen.setSelected(false);
				}
			
				String freeTxt;
			
				// The free text comes from whichever of TextFeld and TextFeldSimple is visible for
				// the current label type, and it becomes the last record field.
				if (TextFeld.isVisible()) {
					freeTxt = TextFeld.getText();
				} else {
				    	freeTxt = TextFeldSimple.getText();
				}
				
			        // Sixteen fields in this fixed order: 0 name, 1 street, 2 place, 3 phone, 4
			        // lot, 5 best-before, 6 honey, 7 second honey line, 8 weight, 9 crest or logo,
			        // 10 font, 11 label type, 12 print option, 13 icon width, 14 icon height, 15
			        // free text. fillDataInForm reads the same positions, so both must change
			        // together. On schwarz labels ComboKanton holds no items and field 9 is
			        // written as the text null, which loading skips for that background.
			        String value = TextName.getText() + ";" + TextStrasse.getText() + ";" + TextOrt.getText() + ";" + TextTelefon.getText() + ";"
					    	+ TextLos.getText() + ";" + TextHaltbarBis.getText() + ";" + TextHonig.getText() + ";" + TextHonig2.getText() + ";"
				    + ComboGewicht.getSelectedItem() + ";" + kanton + ";"
				    + ComboSchriftArt.getSelectedItem() + ";" + ComboEtiTyp.getSelectedItem() + ";" 
					    	+ getPrintOption() + ";" + this.getIconWidth() + ";" + this.getIconHeight() + ";" + freeTxt;
			        
			        fileUtil.writeValue(templateName, value);
	
		        	// A name already in the combo is not added a second time.
		        	if (!getExistingTemplates().contains(templateName)) {
		        		ComboLaden.addItem(templateName);
		        	}
		        	
		        	// Selecting the name fires the ComboLaden action listener, which clears the
		        	// form and reloads the record just stored.
		        	ComboLaden.setSelectedItem(templateName);
		}
	
		if (command.equals("Drucken")) {
	
			// *************************************************************
			// ----- Druck Galratro init --------------------------------
			// *************************************************************
			System.out.println("drucken");
			// *************************************************************
			// ----- BorderSettings -------------------------------------
			// *************************************************************
			System.out.println("init BorderSettings");
	
			// The ini file is reread and borderCorrection refreshed before the print object is
			// built, because createPrintObject applies the corrections while configuring it.
			initBorderSettings();
			borderCorrection = borderDialog.getCorrection();
			
			// *************************************************************
			// ----- Druck Objekt erzeugen ------------------------------
			// *************************************************************
			System.out.println("create Print Object");
			// Returns the Etikette subclass and layout values for the selected label type, or null
			// when the type text matches none of the names createPrintObject tests.
			Etikette etikette = createPrintObject((String) ComboEtiTyp.getSelectedItem());		
	
			// *************************************************************
			// ----- Inhalt der etikette setzen -------------------------------
			// *************************************************************
			System.out.println("setcontents");
			// setContents runs after createPrintObject, so the values it copies from the form are
			// applied on top of what the type-specific configuration already set.
			setContents(etikette);
			
			// Indices below the length of kantonListe (27) are '(kein Logo)' or a crest; on
			// schwarz labels the combo is empty, its index is -1 and this branch is taken as well.
			// Custom logos start at 27, and only natur labels get the chosen left or right
			// alignment.
			if (ComboKanton.getSelectedIndex() < kantonListe.length) { // Index der ersten eigenen Wappen
				isKanton = true;
				etikette.setKanton(true);
			} else {
				if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
					etikette.setLogoAlignment(logoAlignment); 
				}
			}
			
			// *************************************************************
			// ----- Galratro erzeugen ---------------------------------------
			// *************************************************************
			etikette.layoutEtikette();
			
		} // if drucken
	
		if (command.equals("Datensatz löschen")) {
			String key = "";
	
			// Index 0 is the placeholder and -1 an empty list; neither deletes anything.
			int datasetIndex = ComboLaden.getSelectedIndex();
			
			if (datasetIndex <= 0) {
				return;
			}
			
			// The key is read before removal because removing the selected entry moves the
			// selection to another item, which fires the ComboLaden listener and loads that
			// template into the form; the record is then removed from the file.
			key = ComboLaden.getSelectedItem().toString();
			ComboLaden.removeItemAt(datasetIndex);
	
			System.out.println("Dataset deleted: " + key);
			fileUtil.deleteDataSet(key);
		}
	
		/*--------------------------------------------------------------------------------
		   Eigenes Logo auswählen
		--------------------------------------------------------------------------------*/
		if (command.equals("...")) { // Bild laden
			// open dialog to select a image
	
			JFileChooser fc = new JFileChooser();
			// Only files accepted by ImageFilter are offered, and the accessory shows a preview of
			// the highlighted image.
			fc.addChoosableFileFilter(new ImageFilter());
			fc.setAcceptAllFileFilterUsed(false);
			fc.setFileView(new ImageFileView());
			fc.setAccessory(new ImagePreview(fc));
			int returnVal = fc.showDialog(content, "Bilddatei laden");
			
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File selectedFile = fc.getSelectedFile();
				
				if (selectedFile != null) {
					// iconFullFileName first holds the chosen file so copyImage2WorkingDir knows
					// the source; it is then pointed at the copy in currentSavePath, so saved
					// templates and printing refer to the save folder.
					iconFullFileName = selectedFile.getAbsolutePath();
					
					// Bild ins Arbeitsverzeichnis kopieren
					copyImage2WorkingDir();
					
					// Loads the copy, not the original; if a file of the same name already sat in
					// the save folder, that existing file is loaded because the copy step leaves
					// it in place.
					ImageIcon tmpIcon = new ImageIcon(currentSavePath + fileSeparator + selectedFile.getName());
					
						if (tmpIcon != null) {
							iconFullFileName = currentSavePath + fileSeparator + selectedFile.getName();
								
								ImageOperator op = ImageOperator.getInstance();
								ImageIcon thumbnail;
								// The thumbnail is sized from the image's own width and height, on
								// natur labels within 200 x 70.
								if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) 
									thumbnail = op.resizeImageIcon(tmpIcon, tmpIcon.getIconWidth(), tmpIcon.getIconHeight(), MAX_ICON_WIDTH, getIconMaxHeight());
								else
									thumbnail = op.resizeImageIcon(tmpIcon, tmpIcon.getIconWidth(), tmpIcon.getIconHeight());
								
						// Set before updateLabel so the preview uses the custom-logo position
						// rather than the crest one.
						isKanton = false;
						updateLabel(thumbnail);
					}
					
					System.out.println("iconpath: " + iconFullFileName);
					
					// Entries are compared by file name, so loading the same file again adds no
					// second entry.
					if (!customLogos.contains(selectedFile.getName())) {
						customLogos.add(selectedFile.getName());					
					}
					
					// Rebuilding the combo and then selecting the new name run the ComboKanton
					// item listener, which sets iconFullFileName to the copy in the save folder,
					// shows the alignment radios and redraws the preview from that file.
					updateKantonsliste();
									
					// setze die Combobox auf den geladenen Eintrag
					ComboKanton.setSelectedItem(selectedFile.getName());
				}
			}
		}
	
		/*--------------------------------------------------------------------------------
		  Speicherort für Datensätze auswählen
		--------------------------------------------------------------------------------*/
		if (command.equals("Pfad...")) { // Speicherpfad ändern
			// Path chooser to select folder
			JFileChooser dc = new JFileChooser();
			// The chooser starts in the folder shown in LabelSpeicherOrt, falling back to
			// currentSavePath.
			File path = new File(this.LabelSpeicherOrt.getText());
			System.out.println("path: " + path.getPath());
			
			if (path.getAbsolutePath().equals("")) {
				path = new File(currentSavePath);
			
				if (path.getPath().equals(""))
					path = new File("");
			}
		
			dc.setCurrentDirectory(path);
			dc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// The second call replaces the first, so files as well as folders can be picked.
			dc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		
			if (dc.showOpenDialog(content) == JFileChooser.APPROVE_OPTION) {
				// Clearing the template list fires the ComboLaden listener with the placeholder
				// selected, which resets the form before the new folder is read.
				initComboLaden();
				
				this.currentSavePath = dc.getSelectedFile().getPath();
				// A chosen file is replaced by the folder that contains it, so currentSavePath
				// holds a folder in both cases.
				if (dc.getSelectedFile().isFile()) {
		    			this.currentSavePath = dc.getSelectedFile().getParent();
		    		} else {
					this.currentSavePath = dc.getSelectedFile().getPath();
				}
				
				System.out.println("-------------------------");
				System.out.println(currentSavePath);
				System.out.println("-------------------------");
		    		// The new folder is shown, handed to fileUtil and stored in the ini file, so
		    		// the next start opens it.
		    		LabelSpeicherOrt.setText(currentSavePath);				
		    		fileUtil.setPath(currentSavePath);
		    		writeCurrentSavePath(currentSavePath);
		    		
		    		File galratroFile	= new File(currentSavePath + fileSeparator + galratroFilename);
		    		
		    		// The template list was cleared above. It keeps only the placeholder when the
		    		// new folder has no galratroFilename.
		    		if (galratroFile.exists()) {
		    			fillDataInCombo2();
		    		}
			}
		}
	
		if (command.equals("Seite Einrichten")) {
		    	
		    	// etiTyp maps the label type text to a BorderDialog size; both 190 x 42 variants
		    	// share one size and both 180 x 38 variants another. Any other text, for example
		    	// '206 x 45 selbstklebend', keeps etiTyp at 0.
		    	int etiTyp = 0;
		    	
		    	if (ComboEtiTyp.getSelectedItem().toString().equals("206 / 207 x 45 selbstklebend")) {
		    		etiTyp = BorderDialog.ETIKETTE_206x45;
		    	} else if (ComboEtiTyp.getSelectedItem().toString().equals("190 x 42 selbstklebend")) {
		    		etiTyp = BorderDialog.ETIKETTE_190x42;
		    	} else if (ComboEtiTyp.getSelectedItem().toString().equals("190 x 42 gummiert")) {
		    		etiTyp = BorderDialog.ETIKETTE_190x42;
		    	} else if (ComboEtiTyp.getSelectedItem().toString().equals("210 x 45 gummiert")) {
		    		etiTyp = BorderDialog.ETIKETTE_210x45;
		    	} else if ((ComboEtiTyp.getSelectedItem().toString().equals("180 x 38 gummiert")) || (ComboEtiTyp.getSelectedItem().toString().equals("180 x 38 selbstklebend"))) {
		    		etiTyp = BorderDialog.ETIKETTE_180x38;
				}
		    	
		    	// Rereads the ini file first so the dialog shows the stored margins; afterwards
		    	// all four sizes are written back to the ini file and borderCorrection is
		    	// refreshed from the dialog.
		    	initBorderSettings();
		    	borderDialog.showDialog(etiTyp);
		    	
		    	// todo nur die werte speichern, die sich 
		    	// geändert haben
		    	bs206x45.saveToFile(iniFilename);
				bs190x42.saveToFile(iniFilename);
				bs180x38.saveToFile(iniFilename);
				bs210x45.saveToFile(iniFilename);
		    	borderCorrection = borderDialog.getCorrection(); 
		}
    }   
    
	/**
	 * Returns the string stored as record field 12. On natur labels only the 'logo and text' radio
	 * decides, giving twoLines or onlyLogo; on the other backgrounds the two-line radio wins over
	 * 'Nur Wappen', and with neither selected the result is oneLine.
	 */
	private String getPrintOption() {

		String printOption;
		if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
	    	if (rbLogoUndText.isSelected()) {
	    		printOption			= OPTION_TWOLINE;					
	    	} else {
	    		printOption			= OPTION_ONLYLOGO;
	    	}
	    } else {

			if (RbZweiZeilen.isSelected()) {
			    printOption			= OPTION_TWOLINE;					
			} else if (RbNurWappen.isSelected()) {
			    printOption			= OPTION_ONLYLOGO;
			} else
			    	printOption = OPTION_ONELINE;
		}
	    return printOption;
	}
	
    private void initBorderSettings () {
	// Builds fresh settings for each of the four sizes on every call, so margins edited earlier
	// survive only through what was saved to the ini file.
	bs206x45 = new BorderSettings("206x45");
	bs190x42 = new BorderSettings("190x42");
	
	bs210x45 = new BorderSettings("210x45");
	bs180x38 = new BorderSettings("180x38");
	
	// Defaults and current margins start at pix2mm(0) for each side of each size; reading the file
	// comes last so any values it sets replace these presets.
	bs206x45.setBottomDefault(Etikette.pix2mm(0));
	bs206x45.setLeftDefault(Etikette.pix2mm(0));
	bs206x45.setRightDefault(Etikette.pix2mm(0));
	bs206x45.setTopDefault(Etikette.pix2mm(0));

	bs210x45.setBottomDefault(Etikette.pix2mm(0));
	bs210x45.setLeftDefault(Etikette.pix2mm(0));
	bs210x45.setRightDefault(Etikette.pix2mm(0));
	bs210x45.setTopDefault(Etikette.pix2mm(0));
	
	bs180x38.setBottomDefault(Etikette.pix2mm(0));
	bs180x38.setLeftDefault(Etikette.pix2mm(0));
	bs180x38.setRightDefault(Etikette.pix2mm(0));
	bs180x38.setTopDefault(Etikette.pix2mm(0));

	bs190x42.setBottomDefault(Etikette.pix2mm(0));
	bs190x42.setLeftDefault(Etikette.pix2mm(0));
	bs190x42.setTopDefault(Etikette.pix2mm(0));
	bs190x42.setRightDefault(Etikette.pix2mm(0));

	bs206x45.setBottom(Etikette.pix2mm(0));
	bs206x45.setLeft(Etikette.pix2mm(0));
	bs206x45.setRight(Etikette.pix2mm(0));
	bs206x45.setTop(Etikette.pix2mm(0));

	bs180x38.setBottom(Etikette.pix2mm(0));
	bs180x38.setLeft(Etikette.pix2mm(0));
	bs180x38.setRight(Etikette.pix2mm(0));
	bs180x38.setTop(Etikette.pix2mm(0));
	
	bs210x45.setBottom(Etikette.pix2mm(0));
	bs210x45.setLeft(Etikette.pix2mm(0));
	bs210x45.setRight(Etikette.pix2mm(0));
	bs210x45.setTop(Etikette.pix2mm(0));
	
	bs190x42.setBottom(Etikette.pix2mm(0));
	bs190x42.setLeft(Etikette.pix2mm(0));
	bs190x42.setTop(Etikette.pix2mm(0));
	bs190x42.setRight(Etikette.pix2mm(0));

	bs206x45.readFromFile(iniFilename);
	bs190x42.readFromFile(iniFilename);
	bs210x45.readFromFile(iniFilename);
	bs180x38.readFromFile(iniFilename);
	
	// The dialog is created once and afterwards receives the new objects, so it edits exactly the
	// instances that Seite Einrichten saves.
	if (borderDialog == null) {
		    	borderDialog = new BorderDialog(bs206x45, bs190x42, bs210x45, bs180x38);
			} else {
		    	borderDialog.setBorders206x45(bs206x45);
		    	borderDialog.setBorders190x42(bs190x42);
		    	borderDialog.setBorders210x45(bs210x45);
		    	borderDialog.setBorders180x38(bs180x38);
		    }
    }
    
    /**
     * Copies the chosen image into currentSavePath under its own name so templates find logos in
     * the save folder; a missing source or an existing file of that name means no copy is made.
     */
    private void copyImage2WorkingDir() {
    	FileCopy fileCopier = new FileCopy();
    	    	
    	File source = new File(iconFullFileName);
    	
    	if (source.exists()) {
    		System.out.println(source.getName());
    		
    		File destination = new File(currentSavePath + fileSeparator + source.getName());
    		
    		if (!destination.exists()) {
    			fileCopier.copy(source, destination);
    		}
    	}
    }

    /*--------------------------------------------------------------------------------*/
    /* Kopieren der Inhalte in etikettenobjekt
    	 */
    private void setContents(Etikette etikette) {
		System.out.println(ComboEtiTyp.getSelectedItem());
		// The label type text is passed on unchanged; the size-dependent layout values were
		// already set by createPrintObject.
		etikette.setEtiTyp((String) ComboEtiTyp.getSelectedItem());
		etikette.setName(TextName.getText());

		// Free text is passed only for natur and schwarz labels. From the pane, text with an inner
		// line break goes through as typed; otherwise the pane's wrapped rows are turned into two
		// lines joined by a newline.
		if ((GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) || (GalratroHintergrundTyp == Etikette.ETIKETTE_SCHWARZ)) {
		    	if (TextFeld.isVisible()) {
		    		String s = TextFeld.getText();
		    		// A break only at the very end does not count, so text ending in a newline is
		    		// split like unbroken text.
		    		if (s.contains("\n") && !s.endsWith("\n")) {
		    			etikette.setTextFeld(s);
					} else {
						// umgebrochenen Text in zwei Zeilen aufteilen
						try {
							// Utilities.getRowEnd works on the pane's laid-out view, so the split
							// follows where the pane wrapped the text at its current width and
							// font; a BadLocationException is printed and leaves the free text
							// unset.
							int end = Utilities.getRowEnd(TextFeld, 0);
							String lineOne = TextFeld.getText().substring(0, end);
							end = Utilities.getRowEnd(TextFeld, end);
							s = TextFeld.getText();
							String lineTwo = s.substring(end, s.length()).trim();
							etikette.setTextFeld(lineOne + "\n" + lineTwo);
						} catch (BadLocationException ex) {
							ex.printStackTrace();
						}
					}
		    		
				}else
				etikette.setTextFeld(TextFeldSimple.getText());
		}
		etikette.setStrasse(TextStrasse.getText());
		etikette.setOrt(TextOrt.getText());
		etikette.setTelefon(TextTelefon.getText());
		etikette.setLos(TextLos.getText());
		etikette.setGewicht((String) ComboGewicht.getSelectedItem());
		etikette.setHonig(TextHonig.getText());
		etikette.setHonig2(TextHonig2.getText());
		// The flags come from the radio listeners and enable2ndLine, not from reading the radio
		// buttons here.
		etikette.setHas2Lines(has2Lines);
		etikette.setOnlyLogo(onlyLogo);
		etikette.setSchriftArt((String) ComboSchriftArt.getSelectedItem());
		// Passes both the chosen font name and its plain variant, for example 'Arial Bold' and
		// 'Arial'.
		etikette.setSchriftArtPlain(makeFontPlain((String) ComboSchriftArt.getSelectedItem()));
		etikette.setHaltbarBis(TextHaltbarBis.getText());
		// Sends the visible combo text, a crest code, '(kein Logo)' or a logo file name; on
		// schwarz labels the combo is empty and null is passed.
		etikette.setKanton((String) ComboKanton.getSelectedItem());
		
		// Path and size come from the last preview update or the loaded template, so printing uses
		// the size last set with the mouse wheel.
		etikette.setIconPath(iconFullFileName);
		etikette.setIconHeight(iconHeight);
		etikette.setIconWidth(iconWidth);
		            
		// The copy count is passed as the raw text of the field, which starts as '1'.
		etikette.setAnzKopien(TextAnzKopien.getText());
    }

    /**
     * Picks the Etikette subclass from the label type text and then from GalratroHintergrundTyp
     * and the logo variant, and sets size-specific layout values: address width and position,
     * vertical corrections, increment between labels, labels per sheet, logo offsets and font
     * size. Each type applies its own border correction from borderCorrection. A type text
     * matching none of the branches returns null, and the 180 x 38 branches build a label only
     * when the logo variant is ETIKETTE_BIENENSCHWEIZ.
     */
    @SuppressWarnings("static-access")
	private Etikette createPrintObject(String typ) {
	Etikette etikette = null;
	// *************************************************************
	// ----- Galratro Objekt erzeugen --------------------------------
	// *************************************************************
	if (typ.equals("210 x 45 gummiert")) {
		if (GalratroHintergrundTyp == Etikette.ETIKETTE_SCHWARZ) {
		    	etikette = new GalratroSchwarzNaturGross();
		    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_SCHWARZ);
		    	etikette.setKanton("(kein Logo)");
	
		    	etikette.setAdrWidth(102);
		    	etikette.setAdrTopKorr(29);
		    	// Centres the address block on x 528: with a width of 102 the left edge is 528 -
		    	// 51 = 477.
		    	etikette.setAdrLeft((int) (528.0 - etikette.getAdrWidth() / 2.0));
		    	etikette.setGalratroInkrement(127.6);
		    	setBorderCorrection210x45(etikette);
		} else if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
		    	etikette = new GalratroSchwarzNaturGross();
		    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_NATUR);
		    	etikette.setEvery2ndRotated(true);
		    	etikette.setKanton("(kein Logo)");
		    	etikette.setAdrWidth(117);
		    	etikette.setAdrTopKorr(24);
		    	etikette.setGalratroInkrement(127.6);
		    	etikette.setAdrLeft(460);
		    	
		    	if (isKanton) {
		    		etikette.setLogoOffsetX(79);
			    	etikette.setLogoOffsetY(-9);
				} else {
					etikette.setLogoOffsetX(23);
					etikette.setLogoOffsetY(-9);
				}
		    	
		} else if ((GalratroHintergrundTyp == Etikette.ETIKETTE_GELB) || (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE)) {
		    	etikette			= new GalratroGross();
	
		    	// Inside the gelb/orange branch the logo variant decides the offsets; orange
		    	// clears both honey lines and uses its own logo x offset.
		    	if (Galratro_VDRBorBienenSchweiz == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ) {
		    		etikette.setAdrTopKorr(5);
		    		etikette.setAdrWidth(90);
		    		etikette.setLogoOffsetY(50);
		    	
		    		if (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE) {
		    			etikette.setHonig("");
						etikette.setHonig2("");
						etikette.setLogoOffsetX(64);
					} else {
						etikette.setLogoOffsetX(67);
					}
			    	
		    		etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ);
				} else {
				    	etikette.setHonigOffset(107);
						etikette.setAdrTopKorr(35);
						etikette.setAdrWidth(90);
						etikette.setLogoOffsetY(55);
						etikette.setLogoOffsetX(65);

						etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_VDRB);
				}
		} else {
		    	etikette			= new GalratroGross();
		    	etikette.setAdrTopKorr(35);
		    	etikette.setAdrWidth(90);
		    	etikette.setLogoOffsetY(55);
		}
		// These values are set after the background branches, so they apply to every 210 x 45
		// label and replace any increment set inside a branch.
		etikette.setGalratroWidthInMM(210);
		etikette.setGalratroInkrement(127.6);
		etikette.setAnzGalratro(6);
		etikette.setFontSizeGross(12);
		setBorderCorrection210x45(etikette);
	} else if (typ.equals("206 / 207 x 45 selbstklebend")) { 
		// The combined 206 / 207 type appears only in the ETIKETTE_VDRB type list and is
		// configured the same on every background.
		etikette = new GalratroGross();
		etikette.setGalratroWidthInMM(206);
		etikette.setAdrWidth(90);
		etikette.setAdrTopKorr(2);
		etikette.setGalratroInkrement(136.0);
		etikette.setHonigOffset(110);
		etikette.setAnzGalratro(6);
		etikette.setLogoOffsetX(61);
		etikette.setLogoOffsetY(51);
		etikette.setFontSizeGross(12);
		setBorderCorrection206x45(etikette);
		etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_VDRB);
    }
    else if (typ.equals("190 x 42 selbstklebend")) {
		etikette = new GalratroKlein();
		etikette.setGalratroWidthInMM(190);
		etikette.setAdrLeft(456);
		etikette.setAdrWidth(90);
		etikette.setGalratroInkrement(136.3);
		etikette.setHonigOffset(107);
		etikette.setHonigOffsetX(311);
		etikette.setAdrTopKorr(6);
		etikette.setAnzGalratro(6);
		etikette.setLogoOffsetY(50);
		etikette.setLogoOffsetX(86);
		etikette.setFontSizeGross(11);
		setBorderCorrection190x42(etikette);
		etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_VDRB);
    }
    else if (typ.equals("190 x 42 gummiert")) {
    	// The gummed 190 x 42 sheet carries seven labels with a smaller increment than the
    	// self-adhesive one.
    	etikette = new GalratroKlein();
    	etikette.setGalratroWidthInMM(190);
    	etikette.setAdrWidth(90);
		
    	etikette.setGalratroInkrement(119.0);
		etikette.setHonigOffset(98);
		etikette.setAdrTopKorr(-1);
		etikette.setAnzGalratro(7);
		etikette.setLogoOffsetY(48);
		etikette.setFontSizeGross(11);
		setBorderCorrection190x42(etikette);
		etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_VDRB);
		}
    else if (typ.equals("206 x 45 selbstklebend")) {
		// This type appears only in the other variant's list; gelb and orange labels are marked
		// ETIKETTE_BIENENSCHWEIZ here without reading Galratro_VDRBorBienenSchweiz.
		if ((GalratroHintergrundTyp == Etikette.ETIKETTE_GELB) || (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE)) {
		    	etikette = new GalratroGross();
		    	etikette.setGalratroWidthInMM(206);
		    	etikette.setAdrWidth(95);
		    	etikette.setGalratroInkrement(136.0);
				etikette.setHonigOffset(110);
				etikette.setAdrTopKorr(-1);
				etikette.setAnzGalratro(6);
				etikette.setLogoOffsetY(53);
				etikette.setLogoOffsetX(65);
			
				if (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE) {
					etikette.setHonig("");
					etikette.setHonig2("");
				}
			
				etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ);
				
		} else {
			if (GalratroHintergrundTyp == Etikette.ETIKETTE_SCHWARZ) {
		    	etikette = new GalratroSchwarzNaturGross();
		    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_SCHWARZ);
		    	etikette.setKanton("(kein Logo)");
		    	etikette.setAdrWidth(109);
		    	etikette.setAdrTopKorr(32);
				// Centres the address on x 526: width 109 gives 526 - 54.5 = 471.5, truncated to
				// 471.
				etikette.setAdrLeft((int) (526.0 - etikette.getAdrWidth() / 2.0));
	
				etikette.setGalratroInkrement(136.6);
				etikette.setAnzGalratro(6);

			} else if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
			    	etikette = new GalratroSchwarzNaturGross();
			    	etikette.setAdrLeft(449);
			    	etikette.setGalratroWidthInMM(206);
			    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_NATUR);
			    	etikette.setEvery2ndRotated(false);
			    	etikette.setAdrWidth(119);
			    	etikette.setAdrTopKorr(21);
			    	etikette.setGalratroInkrement(136.1);
			    	etikette.setAnzGalratro(6);
			    	
			    	if (isKanton) {
			    		etikette.setLogoOffsetX(79);
				    	etikette.setLogoOffsetY(-7);
					} else {
						etikette.setLogoOffsetX(22);
						etikette.setLogoOffsetY(-7);
					}
			    }
			  else {
	
		    	etikette = new GalratroGross();
		    	etikette.setGalratroWidthInMM(206);
		    	etikette.setAdrWidth(90);
		    	etikette.setGalratroInkrement(119.0);
			    	etikette.setHonigOffset(98);
			    	etikette.setAdrTopKorr(-1);
				etikette.setAnzGalratro(7);
			}
		}
	
		// Applied after all sub-branches, so every 206 x 45 label gets the 206x45 corrections.
		setBorderCorrection206x45(etikette);
	}
    else if (typ.equals("180 x 38 gummiert")) {
		// Only configured when the logo variant is ETIKETTE_BIENENSCHWEIZ.
		if (Galratro_VDRBorBienenSchweiz == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ) {
	
			if ((GalratroHintergrundTyp == Etikette.ETIKETTE_GELB) || (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE)) {
			    	etikette = new GalratroKlein();
			    	etikette.setGalratroWidthInMM(180);
			    	etikette.setAdrLeft(408);
			    	etikette.setAdrWidth(90);
			    	etikette.setAnzGalratro(7);
			    	etikette.setGalratroInkrement(107.7);
			    	etikette.setLogoOffsetY(37);
				if (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE) {
					etikette.setHonig("");
					etikette.setHonig2("");
					etikette.setLogoOffsetX(53);
				} else {
					etikette.setLogoOffsetX(59);
				}
	
			    	etikette.setHonigOffsetX(273);
			    	etikette.setHonigOffset(84);
					etikette.setAdrTopKorr(-6);
					
				} else {
					etikette = new GalratroSchwarzNaturKlein();
					if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ) {
					    	etikette.setEvery2ndRotated(false);
					    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_SCHWARZ);
					    	etikette.setKanton("(kein Logo)");
							etikette.setAdrTopKorr(22);
	
					    	etikette.setAdrWidth(91);
					    	// Centres the address on x 455: width 91 gives 455 - 45.5 = 409.5,
					    	// truncated to 409.
					    	etikette.setAdrLeft((int) (455.0 - etikette.getAdrWidth() / 2.0));
					    	etikette.setGalratroInkrement(107.7);
					    	etikette.setAnzGalratro(7);
					} else {
					    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_NATUR);
					    	etikette.setEvery2ndRotated(true);
					    	etikette.setGalratroWidthInMM(180);
					    	etikette.setAdrWidth(102);
					    	etikette.setAdrLeft(393);
					    	etikette.setGalratroInkrement(108.0);
					    	etikette.setHonigOffset(98);
							etikette.setAdrTopKorr(22);
							etikette.setAnzGalratro(7);
							if (isKanton) { 
								etikette.setLogoOffsetY(16);
								etikette.setLogoOffsetX(75);
							}
						else {
							etikette.setLogoOffsetY(16);   						
							etikette.setLogoOffsetX(21);   						
						}
					    	etikette.setFontSizeGross(11);
					}
				}
			
			    	etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ);
		    	}
		    	setBorderCorrection180x38(etikette);
			}
    else if (typ.equals("180 x 38 selbstklebend")) {
		if (Galratro_VDRBorBienenSchweiz == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ) {
			
			// Natur, schwarz, gelb and orange each get their own class or offsets here; the natur
			// branch applies the 180x38 correction itself, and it is applied again after the
			// variant check with the same values.
			if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_NATUR) {
				    	etikette = new GalratroSchwarzNaturKlein();
				    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_NATUR);
				    	etikette.setEvery2ndRotated(false);
				    	etikette.setGalratroWidthInMM(180);
				    	etikette.setAdrWidth(102);
						etikette.setAdrLeft(421);
						etikette.setGalratroInkrement(118.1);
				    	etikette.setHonigOffset(98);
				    	etikette.setAdrTopKorr(33);
						etikette.setAnzGalratro(7);
					
				    	if (isKanton) { 
							etikette.setLogoOffsetY(27);
							etikette.setLogoOffsetX(105);
						}
					else {
						etikette.setLogoOffsetY(27);   						
						etikette.setLogoOffsetX(42);   						
					}
					etikette.setFontSizeGross(11);
				
					setBorderCorrection180x38(etikette);
				
			} else if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ) {
		    	etikette = new GalratroSchwarzNaturKlein();
			    	etikette.setEvery2ndRotated(false);
			    	etikette.setGalratroHintergrundTyp(Etikette.ETIKETTE_SCHWARZ);
			    	etikette.setKanton("(kein Logo)");
				
			    	etikette.setAdrTopKorr(32);
			    	etikette.setAdrWidth(96);
			    	// Centres the address on x 476: width 96 gives 476 - 48 = 428.
			    	etikette.setAdrLeft((int) (476.0 - etikette.getAdrWidth() / 2.0));
	
				etikette.setGalratroInkrement(118.1);
				etikette.setAnzGalratro(7);
			    } else if ((GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_GELB) || (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_ORANGE)) {
			    	etikette = new GalratroKlein();
			    	etikette.setGalratroWidthInMM(180);
			    	etikette.setAdrLeft(433);
			    	etikette.setAdrWidth(90);
			    	etikette.setAnzGalratro(7);
			    	etikette.setGalratroInkrement(118.1);
			    	etikette.setLogoOffsetY(49);
				if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_ORANGE) {
					etikette.setLogoOffsetX(81);
				} else {
					etikette.setLogoOffsetX(83);
				}
			    	etikette.setHonigOffsetX(298);
			    	etikette.setHonigOffset(98);
					etikette.setAdrTopKorr(5);
			    }
			
				etikette.setEtiketteVDRBorBienenSchweiz(VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ);
			}
		setBorderCorrection180x38(etikette);
		}
	
	return etikette;
    }
    
    
/**
 * Copies the four 190 x 42 margin corrections onto the label; borderCorrection must already be
 * set, which Drucken does before createPrintObject.
 */
protected void setBorderCorrection190x42(Etikette etikette) {
		etikette.setBorderCorrBottom(borderCorrection.getCorr190x42Bottom());
		etikette.setBorderCorrTop(borderCorrection.getCorr190x42Top());
		etikette.setBorderCorrLeft(borderCorrection.getCorr190x42Left());
	    etikette.setBorderCorrRight(borderCorrection.getCorr190x42Right());
	}
    
    /**
     * Same for the 180 x 38 corrections, used by both 180 x 38 types.
     */
    protected void setBorderCorrection180x38(Etikette etikette) {
	etikette.setBorderCorrBottom(borderCorrection.getCorr180x38Bottom());
	etikette.setBorderCorrTop(borderCorrection.getCorr180x38Top());
	etikette.setBorderCorrLeft(borderCorrection.getCorr180x38Left());
	etikette.setBorderCorrRight(borderCorrection.getCorr180x38Right());
    }
    
    /**
     * Same for 210 x 45; the schwarz 210 x 45 path applies it twice with the same values.
     */
    protected void setBorderCorrection210x45(Etikette etikette) {
		etikette.setBorderCorrBottom(borderCorrection.getCorr210x45Bottom());
		etikette.setBorderCorrTop(borderCorrection.getCorr210x45Top());
		etikette.setBorderCorrLeft(borderCorrection.getCorr210x45Left());
		etikette.setBorderCorrRight(borderCorrection.getCorr210x45Right());
	}
    
    /**
     * Same for 206 x 45, used by the 206 / 207 type and by every 206 x 45 branch.
     */
    protected void setBorderCorrection206x45(Etikette etikette) {
		etikette.setBorderCorrBottom(borderCorrection.getCorr206x45Bottom());
		etikette.setBorderCorrTop(borderCorrection.getCorr206x45Top());
		etikette.setBorderCorrLeft(borderCorrection.getCorr206x45Left());
		etikette.setBorderCorrRight(borderCorrection.getCorr206x45Right());
    }
    
    /*--------------------------------------------------------------------------------*/
    /*
     * OpenVDRBFrame constructor
     */
    public OpenVDRBFrame() {
    	
    	// The image helper is a shared instance obtained through getInstance.
    	imgOperator			= ImageOperator.getInstance();
    	fileSeparator		= System.getProperty("file.separator");
    	// The ini path must be set before readCurrentSavePath, which reads it.
    	this.iniFilename	= System.getProperty("user.home") + fileSeparator + "VDRB" + fileSeparator + "vdrb.ini";
   	
    	this.currentSavePath = this.readCurrentSavePath();
    	
    	// Without a stored, still existing folder the default is user.home/VDRB; writing it back
    	// creates that folder and the ini file on the first start.
    	if (this.currentSavePath == null) {
    		this.currentSavePath	= System.getProperty("user.home") + fileSeparator + "VDRB";
    	}
    	this.writeCurrentSavePath(this.currentSavePath);
    	
    	System.out.println(currentSavePath);
    	System.out.println(System.getProperty("os.name"));
    	
    	this.customLogos		= new ArrayList<String>();
    	this.fileUtil			= new FileUtil();
    	// Templates live in this file inside currentSavePath, and fileUtil is told both parts
    	// before any read or write.
    	this.galratroFilename	= "vdrbetiketten.txt";
    	this.fileUtil.setFilename(this.galratroFilename);
    	this.fileUtil.setPath(currentSavePath);
    }
    
    /**
     * Returns null when the ini file is missing, has no currentSavePath entry, or names a folder
     * that no longer exists; read errors are printed and also end in null.
     */
    private String readCurrentSavePath() {
    	Properties p	= new Properties();
    	String savePath	= null;
    	
    	try {
			File f	= new File(iniFilename);
			
			if (f.exists()) {
				FileInputStream in	= new FileInputStream(iniFilename);
				p.load(in);
				in.close();
				savePath	= p.getProperty("currentSavePath");
			}
			
			// wird auf null gesetzt, wenn das Verzeichnis im Filesystem nicht mehr vorhanden ist.
			if (savePath != null) {
				File f2	= new File(savePath);
				
				if (!f2.exists()) {
					savePath	= null;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	return savePath;
    }
    
    /**
     * Loads the existing entries first, so rewriting the file keeps them next to the new
     * currentSavePath; errors are printed, not thrown.
     */
    public void writeCurrentSavePath(String savePath) {
    	
    	Properties p	= new Properties();    	
    		    	
    	try {
			File f	= new File(iniFilename);
			
			if (f.exists()) {
				FileInputStream in	= new FileInputStream(iniFilename);
				p.load(in);
				in.close();
			}
			
	    	p.setProperty("currentSavePath", savePath);
	    	// On the first start the VDRB folder under user.home does not exist yet; it is made
	    	// here so that the path is persisted.
	    	f.getParentFile().mkdirs();
	    	FileOutputStream out	= new FileOutputStream(iniFilename);
	    	// The ini path itself is written as the header comment of the properties file.
	    	p.store(out, this.iniFilename);
	    	out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    public static void main(String[] args) {
    	// Building the object reads the save path; startApplication then runs the choosers and
    	// shows the form.
    	new OpenVDRBFrame().startApplication();
    }

    /*--------------------------------------------------------------------------------*/
    /* start application with FrameDialog and here:
     init dialog Elements
     */
    public void startApplication() {
		// turn on nice look and feel
		WindowUtilities.setNativeLookAndFeel();

		// Etikettenauswahlfenster starten
		GalratroTypeChooser typeChooser = new GalratroTypeChooser();
	
		// Closing the background chooser without a choice ends the program, and so does cancelling
		// the logo chooser below.
		if (!typeChooser.isHasChoosenEtikette()) {
		    System.exit(0);
		}
		
		GalratroHintergrundTyp = typeChooser.getChoosenEtikette();
		
		// Only gelb and orange backgrounds ask for the logo variant; the others get
		// ETIKETTE_BIENENSCHWEIZ.
		if ((typeChooser.getChoosenEtikette() == GalratroTypeChooser.ETIKETTE_GELB)|| (typeChooser.getChoosenEtikette() == GalratroTypeChooser.ETIKETTE_ORANGE)) {
		VDRBorBienenschweiz logoChooser = new VDRBorBienenschweiz(); 
		if (!logoChooser.isHasChoosenLogo()) {
		    System.exit(0);
		}
		Galratro_VDRBorBienenSchweiz = logoChooser.getChoosenLogo();
		} else
		    Galratro_VDRBorBienenSchweiz = VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ;
	
		JFrame frame = new JFrame("BienenSchweiz Galratro - 2.14e");
		frame.setSize(939, 335);
		// content keeps the frame's original glass pane; the form panel is added to it, then made
		// the content pane, and content is set again as the visible glass pane.
		content = (JPanel) frame.getGlassPane();
		frame.addWindowListener(new ExitListener());	    
	
		// Background image path for BackgroundPanel, chosen by variant and background; it must be
		// set before initComponents, which builds the panel from it.
		if (Galratro_VDRBorBienenSchweiz == VDRBorBienenschweiz.ETIKETTE_BIENENSCHWEIZ) {
		    	if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_GELB) 
		    		bgImageFilename = "images/Bienenschweiz_gelb_hintergrund.jpg";
				else if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_ORANGE) 
		    		bgImageFilename = "images/Bienenschweiz_orange_hintergrund.jpg";
				else if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_NATUR) 
		    		bgImageFilename = "images/Bienenschweiz_natur_hintergrund.jpg";
		    	else if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ) 
		    		bgImageFilename = "images/Bienenschweiz_schwarz_hintergrund.jpg";
		} else
		    if (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE) {
		    	bgImageFilename = "images/VDRB_orange_hintergrund.jpg";
		    } else {
				bgImageFilename = "images/EtiHintergrund.jpg";
		}
			
		JPanel glass		= initComponents();
	
		content.add(glass);
	
		glass.setBackground(Color.orange);
		glass.setVisible(true);
	
		frame.setContentPane(glass);
		frame.getRootPane().setGlassPane(content);
		frame.getRootPane().getGlassPane().setVisible(true);
	
		Image frameIcon	= imgOperator.getIcon("images/Icon_s.png").getImage();
		frame.setIconImage(frameIcon);
	
		// Runs after the combos exist and their listeners are attached, so choosing Verdana
		// applies the field fonts. A non-editable combo ignores an item that is not listed, so
		// without Verdana the first font stays, and the other variant keeps its first label type.
		setDefaultValues();		// Standardwerte für Schriftart und Etikettentyp setzen
	
		frame.setResizable(false);
		frame.setVisible(true);
    }
    
    /*--------------------------------------------------------------------------------*/
    /* setzt die Defaults für Schriftart 'Verdana' und Etikettengröße 206 / 207 x 45
     */
    private void setDefaultValues() {
		ComboSchriftArt.setSelectedItem("Verdana");
		ComboEtiTyp.setSelectedItem("206 / 207 x 45 selbstklebend");
    }
    
    /**
     * Case-insensitive match against each font's face name; returns true at the first match and
     * false when none matches.
     */
    private boolean isFontAvailable(String font, Font[] fonts) {
    	
    	boolean found	= false;
    	
    	for (int i = 0; i < fonts.length; i++) {
    		
    		if (font.equalsIgnoreCase(fonts[i].getFontName())) {
    			return true;
    		}
    	}
    	
    	return found;
    }
    
    /*--------------------------------------------------------------------------------*/
    /* Initialieren des Parent Frame, der JPanel und den Buttons
     */
    private JPanel initComponents() {
		// ----------------------------------------------------------------------
		// erzeugen des ToolTipManagers von Java
		// ----------------------------------------------------------------------
		ToolTipManager.sharedInstance().setDismissDelay(12000);
		// Tooltips appear at once and stay for 12 seconds.
		ToolTipManager.sharedInstance().setInitialDelay(0);
	
		GraphicsEnvironment e	= GraphicsEnvironment.getLocalGraphicsEnvironment();
		// The font list is reused below to fill the font combo and to choose between Tahoma and
		// Helvetica for the UI defaults.
		Font[] fonts			= e.getAllFonts(); // Get the fonts
	
		for (int i = 0; i < fonts.length; i++) {
			System.out.println(fonts[i]);
		}
	
		JPanel mainPanel	= new JPanel();
		glass				= new BackgroundPanel(bgImageFilename);
	
		// ----------------------------------------------------------------------
		// - Galratro
		// ----------------------------------------------------------------------
		ComboLaden			= new JComboBox<String>();
	
		ButtonLoeschen		= new javax.swing.JButton();
		LabelLaden			= new javax.swing.JLabel();
		ComboGewicht		= new JComboBox<String>();
		LabelGewicht		= new javax.swing.JLabel();
	
		ButtonDrucken		= new javax.swing.JButton();
		ButtonSetupSeite	= new javax.swing.JButton();
		TextName			= new javax.swing.JTextField();
		TextFeld			= new JTextPane();
		// A JTextPane would insert a tab character; this moves the focus instead, backwards when
		// any modifier key is held, and consumes the event so no tab is typed.
		TextFeld.addKeyListener(new KeyAdapter() {
		    @Override
		    public void keyPressed(KeyEvent e) {
	
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
		
			    	if (e.getModifiers() > 0) {
			    		TextFeld.transferFocusBackward();
					} else {
					    	TextFeld.transferFocus();
					}
		
				    e.consume();
				}
		    }
		});
		TextFeld.getDocument().addDocumentListener(new LimitLinesDocumentListener(2, false));

		Border border	= BorderFactory.createLineBorder(Color.BLACK, 1);
		TextFeld.setBorder(BorderFactory.createCompoundBorder(border, BorderFactory.createEmptyBorder(0, 0, 0, 0)));

		TextFeldSimple		= new javax.swing.JTextField();

		AbstractDocument pDocSimple	= (AbstractDocument) TextFeldSimple.getDocument();

		// The filter is built with 20 and a maximum width of 140; setTextFieldFont gives it the
		// bold font that the field itself uses.
		TextFeldSimpleFilter	= new DocumentSizeFilter(20);
		TextFeldSimpleFilter.setMaxWidth(140);
		pDocSimple.setDocumentFilter(TextFeldSimpleFilter);

		TextStrasse			= new javax.swing.JTextField();
		TextOrt				= new javax.swing.JTextField();
		TextTelefon			= new javax.swing.JTextField();
		LabelLos			= new javax.swing.JLabel();
		TextLos				= new javax.swing.JTextField();
		LabelHaltbarBis1	= new javax.swing.JLabel();
		LabelHaltbarBis2	= new javax.swing.JLabel();
		TextHaltbarBis		= new javax.swing.JTextField();
		TextHonig			= new javax.swing.JTextField();
		TextHonig2			= new javax.swing.JTextField();
		ComboKanton			= new JComboBox<String>();
		buttonLogoLaden		= new javax.swing.JButton();
		ComboSchriftArt		= new JComboBox<String>();
		ComboEtiTyp			= new JComboBox<String>();
		ButtonSpeicherOrt	= new javax.swing.JButton();
		LabelSpeicherOrt	= new javax.swing.JLabel();
		// fuer mehrfach ausdruck gedacht
		TextAnzKopien		= new javax.swing.JTextField();
		LabelAnzKopien		= new javax.swing.JLabel();
	
		ButtonSpeichern		= new javax.swing.JButton();
	
		RbZweiZeilen		= new javax.swing.JRadioButton();
		RbNurWappen			= new javax.swing.JRadioButton();
		RbEineZeile			= new javax.swing.JRadioButton();
	
		RbLogoLinks			= new javax.swing.JRadioButton();
		RbLogoRechts		= new javax.swing.JRadioButton();
	
		rbNurLogo			= new javax.swing.JRadioButton();
		rbLogoUndText		= new javax.swing.JRadioButton();
	
		mainPanel.setAlignmentX(0.0F);
		mainPanel.setAlignmentY(0.0F);
		mainPanel.setMaximumSize(new Dimension(939, 353));
		mainPanel.setMinimumSize(new Dimension(939, 353));
		mainPanel.setName("mainPanel");
		mainPanel.setPreferredSize(new Dimension(939, 353));
	
		glass.setMaximumSize(new Dimension(939, 353));
		glass.setMinimumSize(new Dimension(939, 353));
		glass.setName("frame");
		glass.setLayout(null);
	
		// ComboLaden is static and is created again here, replacing the instance made above; it is
		// filled before its listener is attached, so loading the list does not load a template.
		ComboLaden			= new JComboBox<String>();
	
		/*-----------------------------------
		  Dropdown Speicher Combobox füllen
		-----------------------------------*/
		fillDataInCombo2();
	
		ComboLaden.setMaximumSize(new Dimension(500, 17));
		ComboLaden.setMinimumSize(new Dimension(500, 17));
		ComboLaden.setPreferredSize(new Dimension(500, 17));
		ComboLaden.setToolTipText("Gespeicherte Vorlage wählen");
		ToolTipManager.sharedInstance().registerComponent(ComboLaden);
		glass.add(ComboLaden);
		ComboLaden.setBounds(170, 10, 500, 17);
	
		// lädt die gewählte Vorlage in das Formular
		ComboLaden.addActionListener(new ActionListener() {
		    @Override
		    public void actionPerformed(ActionEvent e) {
				@SuppressWarnings("unchecked")
				JComboBox<String> comboBox	= (JComboBox<String>) e.getSource();
				
				// The form is cleared first so fields that a shorter record leaves out stay empty;
				// for the placeholder or an empty list the form simply stays cleared.
				resetFields();
			
				int selectedIndex	= comboBox.getSelectedIndex();
			
				if (selectedIndex <= 0) {
					resetFields();
				} else {
				    	// The record is looked up by the displayed template name.
				    	String dataSet = fileUtil.readValue(ComboLaden.getSelectedItem().toString());
				    	fillDataInForm(dataSet);			    
				}
		    }
		});
	
		ButtonLoeschen.setText("Datensatz l\u00f6schen");
		ButtonLoeschen.setPreferredSize(new Dimension(140, 17));
		addButtonListener(ButtonLoeschen);
		ButtonLoeschen.setToolTipText("gespeicherte Vorlage löschen");
		ToolTipManager.sharedInstance().registerComponent(ButtonLoeschen);
		glass.add(ButtonLoeschen);
		ButtonLoeschen.setBounds(689, 10, 140, 17);
	
		LabelLaden.setText("gehe zu Produkt:");
		LabelLaden.setMaximumSize(new Dimension(100, 17));
		LabelLaden.setMinimumSize(new Dimension(100, 17));
		LabelLaden.setPreferredSize(new Dimension(100, 17));
		glass.add(LabelLaden);
		LabelLaden.setBounds(10, 10, 100, 17);
	
		ButtonDrucken.setText("Drucken");
		addButtonListener(ButtonDrucken);
		ButtonDrucken.setToolTipText("Druckt die aktuelle Etikette");
		ToolTipManager.sharedInstance().registerComponent(ButtonDrucken);
		glass.add(ButtonDrucken);
		ButtonDrucken.setBounds(790, 280, 110, 17);
	
		ButtonSetupSeite.setText("Seite Einrichten");
		ButtonSetupSeite.setToolTipText("Einstellen der Seitenränder");
		ToolTipManager.sharedInstance().registerComponent(ButtonSetupSeite);
		addButtonListener(ButtonSetupSeite);
		glass.add(ButtonSetupSeite);
		ButtonSetupSeite.setBounds(790, 262, 110, 17);
	
		// lblxpos and lblypos are the left edge and running top of the address column, stepped by
		// lblypos_incr. With the defaults (790, 54, step 20) name, street, place and phone sit at
		// y 54, 74, 94 and 114, and the next block starts at 114 + 1.2 * 20 = 138.
		int lblwidth	= 130;
		int lblxpos;
		int lblypos;
		int lblypos_incr;
	
		// On schwarz labels the free-text pane comes first and pushes the address down by 35:
		// starting at 65, the name field lands at y 100.
		if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ){
			lblxpos = 745;
			lblypos = 65;
			lblypos_incr = 18;
			lblwidth = 150;
			glass.add(TextFeld);
			TextFeld.setBounds(lblxpos + 10, lblypos, lblwidth - 23, 32);
			StyledDocument doc			= TextFeld.getStyledDocument();
			SimpleAttributeSet center	= new SimpleAttributeSet();
			// Centres the pane's paragraphs.
			StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
			doc.setParagraphAttributes(0, doc.getLength(), center, false);
	
			lblypos += 35;
		} else if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_NATUR) {
			lblxpos = 740;
			lblypos = 55;
			lblypos_incr = 18;
			lblwidth = 162;
	
			glass.add(TextFeld);
			TextFeld.setBounds(lblxpos, lblypos, lblwidth, 32);
			// On natur the single-line field is added hidden just inside the pane's area;
			// actionPerformed swaps the two when the label type changes.
			TextFeldSimple.setVisible(false);
			glass.add(TextFeldSimple);
			TextFeldSimple.setBounds(lblxpos, lblypos+lblypos_incr-2, lblwidth, 17);
	
			lblypos += 35;
		} else {
			lblxpos = 790;
			lblypos = 54;
			lblypos_incr = 20;
		}
	
		glass.add(TextName);
		TextName.setBounds(lblxpos, lblypos, lblwidth, 17);
		lblypos += lblypos_incr;
	
		glass.add(TextStrasse);
		TextStrasse.setBounds(lblxpos, lblypos, lblwidth, 17);
		lblypos += lblypos_incr;
	
		glass.add(TextOrt);
		TextOrt.setBounds(lblxpos, lblypos, lblwidth, 17);
		lblypos += lblypos_incr;
	
		glass.add(TextTelefon);
		TextTelefon.setBounds(lblxpos, lblypos, lblwidth, 17);
	
		// The gap is 1.2 steps truncated to an int: on schwarz, with step 18, the phone field at
		// 154 is followed by 154 + 21.6 = 175.
		lblypos = (int) (lblypos + 1.2 * lblypos_incr);
			
		// Schwarze und Natur Galratro: zuerst Mindesthaltbarkeitsdatum, dann Los
		if ((GalratroHintergrundTyp != Etikette.ETIKETTE_SCHWARZ) && (GalratroHintergrundTyp != Etikette.ETIKETTE_NATUR)) {
		// VDRB-Galratro (mit Los und HaltbarBis)
				LabelLos.setText("Los Nr.");
		 	   	// This branch, for backgrounds other than schwarz and natur, shows the lot before
		 	   	// the date; the schwarz and natur branch shows the date first, with both fields
		 	   	// limited by JTextFieldLimit(8) documents, and setTabOrder follows the same order.
		 	   	LabelLos.setMaximumSize(new Dimension(34, 17));
		 	   	LabelLos.setPreferredSize(new Dimension(34, 17));
		 	   	glass.add(LabelLos);
		 	   	LabelLos.setBounds(lblxpos, lblypos, 50, 17);
		 	   	
		 	   	TextLos.setPreferredSize(new Dimension(59, 17));
		 	   	glass.add(TextLos);
		 	   	TextLos.setBounds(lblxpos + 60, lblypos - 2, lblwidth - 60, 17);
		 	   	lblypos = (int) (lblypos + 1.2 * lblypos_incr);
		 	   	
		 	  	LabelHaltbarBis1.setText("mindestens haltbar");
		 	  	LabelHaltbarBis1.setMaximumSize(new Dimension(107, 17));
		 	  	LabelHaltbarBis1.setName("LabelHaltbarBis1");
		 	  	LabelHaltbarBis1.setPreferredSize(new Dimension(107, 17));
		 	  	glass.add(LabelHaltbarBis1);
		 	  	LabelHaltbarBis1.setBounds(lblxpos, lblypos, 120, 17);
		 	  	lblypos += lblypos_incr;
				
				LabelHaltbarBis2.setText("bis Ende");
				LabelHaltbarBis2.setPreferredSize(new Dimension(24, 17));
				glass.add(LabelHaltbarBis2);
				LabelHaltbarBis2.setBounds(lblxpos, lblypos - 2, 50, 17);
				TextHaltbarBis.setMinimumSize(new Dimension(6, 14));
				TextHaltbarBis.setPreferredSize(new Dimension(80, 17));
				glass.add(TextHaltbarBis);
				TextHaltbarBis.setBounds(lblxpos + 60, lblypos - 2, lblwidth - 60, 17);
				lblypos = (int) (lblypos + 1.2 * lblypos_incr);
		
		} else {
	//	schwarze / Natur Galratro
			    	LabelHaltbarBis1.setText("Mindestens haltbar bis");
		 	   	LabelHaltbarBis1.setMaximumSize(new Dimension(107, 17));
		 	   	LabelHaltbarBis1.setName("LabelHaltbarBis1");
		 	    LabelHaltbarBis1.setPreferredSize(new Dimension(107, 17));
		 	   	glass.add(LabelHaltbarBis1);
		 	   	LabelHaltbarBis1.setBounds(lblxpos, lblypos, 130, 17);
		 	    lblypos += lblypos_incr;
	
				LabelHaltbarBis2.setText("Ende");
				LabelHaltbarBis2.setPreferredSize(new Dimension(24, 17));
				glass.add(LabelHaltbarBis2);
				LabelHaltbarBis2.setBounds(lblxpos, lblypos - 2, 50, 17);
		
				TextHaltbarBis.setMinimumSize(new Dimension(6, 14));
				TextHaltbarBis.setPreferredSize(new Dimension(80, 17));
				// setDocument swaps in the limiting document, replacing the field's default one.
				TextHaltbarBis.setDocument(new JTextFieldLimit(8));
				glass.add(TextHaltbarBis);
				TextHaltbarBis.setBounds(lblxpos + 30, lblypos - 2, 60, 17);
		
				LabelLos.setText("L");
		 	   	LabelLos.setMaximumSize(new Dimension(34, 17));
		 	   	LabelLos.setPreferredSize(new Dimension(34, 17));
		 	   	glass.add(LabelLos);
		 	   	LabelLos.setBounds(lblxpos + 100, lblypos, 20, 17);
		 	   	
		 	   	TextLos.setPreferredSize(new Dimension(59, 17));
		 	   	TextLos.setDocument(new JTextFieldLimit(8));
		 	   	glass.add(TextLos);
		 	   	TextLos.setBounds(lblxpos + 110, lblypos - 2, 60, 17);
		 	   	lblypos = (int) (lblypos + 1.2 * lblypos_incr);
		}
		
		// Auswahlfeld Gewicht
		// wenn Etikettentyp schwarz, dann Gewichtinfo neu positionieren...
		ComboGewicht.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "250g", "500g", "1000g", "(ohne)" }));
		ComboGewicht.setEditable(true);
		ComboGewicht.setMaximumSize(new Dimension(70, 17));
		ComboGewicht.setMinimumSize(new Dimension(70, 17));
		ComboGewicht.setPreferredSize(new Dimension(70, 17));
		ComboGewicht.setSelectedItem("500g");
		glass.add(ComboGewicht);
	
		LabelGewicht.setText("netto");
		glass.add(LabelGewicht);
		
		if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ) {
			// On schwarz the weight is right-aligned in the column: x = 745 + 150 - 105 = 790,
			// with its label at 865.
			ComboGewicht.setBounds(lblxpos + lblwidth - 35 - 70, lblypos, 70, 17);
			LabelGewicht.setBounds(lblxpos + lblwidth - 30, lblypos, 30, 17);
		} else {
			ComboGewicht.setBounds(lblxpos, lblypos, 70, 17);
			LabelGewicht.setBounds(lblxpos + 72, lblypos, 30, 17);
		}
	
		// Eingabefelder für den Honigtext (zweite Zeile zunächst unsichtbar)
		if (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_GELB) {
			// TextHonig
			TextHonig.setHorizontalAlignment(SwingConstants.CENTER);
			// The honey fields are placed on the panel only for gelb; on other backgrounds they
			// still exist, are saved in the record and are copied to the print object.
			TextHonig.setPreferredSize(new Dimension(270, 20));
			
			glass.add(TextHonig);
			TextHonig.setBounds(380, 195, 270, 23);
			
			// TextHonig2
			TextHonig2.setHorizontalAlignment(SwingConstants.CENTER);
			TextHonig2.setPreferredSize(new Dimension(6, 23));
			TextHonig2.setVisible(false);
			
			glass.add(TextHonig2);
			TextHonig2.setBounds(380, 219, 270, 23);
		}
	
		// ----------------------------------------------------------------------
		// JLabel picture ---> picture hinzufuegen, Grösse über Mausrad änderbar
		// ----------------------------------------------------------------------
	
		picture = new JLabel(icon);
		picture.addMouseWheelListener(new ResizeHandler());
	
		/*-----------------------------------
		  Auswahlfeld mit Kantonen und eigenen Logos
		-----------------------------------*/
		if (GalratroHintergrundTyp != GalratroTypeChooser.ETIKETTE_SCHWARZ) {
	
			// Schwarz labels get no crest or logo chooser, so ComboKanton stays empty for them.
			// The list is filled before its listener is attached, so building it does not trigger
			// preview updates.
			listImageFiles();
			updateKantonsliste();
			
			ComboKanton.setMaximumRowCount(10);
			ComboKanton.setPreferredSize(new Dimension(160, 17));
			glass.add(ComboKanton);
			ComboKanton.setBounds(10, 228, 160, 17);
		
			// The listener does not check whether the event is a select or a deselect, so each
			// change runs it twice with the new index.
			ComboKanton.addItemListener(new ItemListener() {
			    @Override
			    public void itemStateChanged(ItemEvent e) {
					@SuppressWarnings("unchecked")
					JComboBox<String> selectedChoice	= (JComboBox<String>) e.getSource();
					String SelectedKanton				= (String) selectedChoice.getSelectedItem();
		
					// "(kein Logo)" has no image: the picture is taken off the label.
					if (selectedChoice.getSelectedIndex() == 0) {
					    	iconFullFileName = null;
					    	updateLabel((ImageIcon) null);
					}
		
					// Indices from 27 on are custom logos, loaded from currentSavePath and shown
					// with the alignment radios. Everything else, index 0 included, counts as
					// crest: the size is reset to 62 x 75 and the radios hidden, and only real
					// crests (index above 0) get a path into images/kantone/orginal.
					if (selectedChoice.getSelectedIndex() >= kantonListe.length) { // index der
										    		// ersten eigenen
											// wappen
					    	
					    	iconFullFileName	= currentSavePath + fileSeparator + SelectedKanton;
						   	isKanton	= false;
						   	RbLogoLinks.setVisible(true);
						   	RbLogoRechts.setVisible(true);
		
					} else {
					    	isKanton			= true;
					    	setIconWidth(DEFAULT_ICON_WIDTH);
		   	    		setIconHeight(DEFAULT_ICON_HEIGHT);
					    	if (selectedChoice.getSelectedIndex() > 0) {
					    		iconFullFileName	= "images/kantone/orginal/" + SelectedKanton + ".jpg";
					    	}
					    	RbLogoLinks.setVisible(false);
					    	RbLogoRechts.setVisible(false);
		
					}
		
			            System.out.println("ComboKanton: " + iconFullFileName);
					// Redraws from iconFullFileName; after '(kein Logo)' the path is null, nothing
					// is reloaded and the preview stays removed.
					updateLabel();
		
					content.repaint();
		
			    }
			});
	
			/*-----------------------------------
			  Button hinzufügen fuer Logo laden
			-----------------------------------*/
	
			buttonLogoLaden.setText("...");
			buttonLogoLaden.setMinimumSize(new Dimension(20, 17));
			buttonLogoLaden.setPreferredSize(new Dimension(20, 17));

			addButtonListener(buttonLogoLaden);
			buttonLogoLaden.setToolTipText("Eigenes Logo hinzufügen");
			ToolTipManager.sharedInstance().registerComponent(buttonLogoLaden);
			glass.add(buttonLogoLaden);
			buttonLogoLaden.setBounds(180, 228, 20, 17);
		}
	
		// ========================================================================
		// ----- Eingabe Feld fuer die Suche Schrifttypen -------------------------
		// ========================================================================
	
		/*-----------------------------------
		  Schrift Dropdown Aufbau
		-----------------------------------*/
			    	
		ComboSchriftArt = new JComboBox<String>();
		// find fonts
		ArrayList<String> chosenFonts	= new ArrayList<String>();
		
		// The font combo was just rebuilt, replacing the instance made above. Only these face
		// names are offered, each once: chosenFonts records every name seen, so a face listed
		// twice by getAllFonts is added once, in getAllFonts order.
		for (Font f : fonts) {
		    if (((((f.getFontName().equals("Verdana")) || (f.getFontName().equals("Verdana Bold")) || (f.getFontName().equals("Arial Narrow")) || (f.getFontName().equals("Arial Narrow Bold")))
			    	|| (f.getFontName().equals("Arial")) || (f.getFontName().equals("Arial Bold")))
			    	|| (f.getFontName().equals("Tahoma")) || (f.getFontName().equals("Helvetica")))
			    	&& !chosenFonts.contains(f.getFontName())) {
				ComboSchriftArt.addItem(f.getFontName());
			}
			chosenFonts.add(f.getFontName());
		}
	
		ComboSchriftArt.setMinimumSize(new Dimension(25, 15));
		ComboSchriftArt.setPreferredSize(new Dimension(160, 17));
	
		ComboSchriftArt.setBounds(10, 262, 160, 17);
		ComboSchriftArt.setMaximumRowCount(12);
	
		ComboSchriftArt.setToolTipText("Textschriftart wählen");
		ToolTipManager.sharedInstance().registerComponent(ComboSchriftArt);
		glass.add(ComboSchriftArt);
	
		// Fires for the deselected item and then the selected one, so the fonts end up set from
		// the new choice.
		ComboSchriftArt.addItemListener(new ItemListener() {
		    @Override
		    public void itemStateChanged(ItemEvent e) {
				setTextFieldFont(e.getItem().toString());
		    }
		});
	
		// Applies the first listed font right away so the fields have fonts before
		// setDefaultValues runs.
		setTextFieldFont(ComboSchriftArt.getSelectedItem().toString());
	
		// =======================================================================
		// ----- Eingabe Feld fuer die Suche Etikettentypen -----------------------
		// =======================================================================
	
		String[] etikettentypen	= new String[4];
	
		// Each variant offers four label types; createPrintObject and the Seite Einrichten mapping
		// test these exact texts.
		if (Galratro_VDRBorBienenSchweiz == VDRBorBienenschweiz.ETIKETTE_VDRB) { // VDRB
			etikettentypen[0]	= "206 / 207 x 45 selbstklebend";
		    	etikettentypen[1]	= "190 x 42 selbstklebend";
		    	etikettentypen[2]	= "210 x 45 gummiert";
		    	etikettentypen[3]	= "190 x 42 gummiert";
		} else { // Bienenschweiz
			etikettentypen[0] = "206 x 45 selbstklebend";
		    	etikettentypen[1] = "180 x 38 selbstklebend";
		    	etikettentypen[2] = "210 x 45 gummiert";
		    	etikettentypen[3] = "180 x 38 gummiert";
		}
	
		/*-----------------------------------
		  GalratroTypenauswahl ( Dropdown )
		-----------------------------------*/
	
		ComboEtiTyp = new JComboBox<String>();
	
		for (String s : etikettentypen) {
		    ComboEtiTyp.addItem(s);
		}
	
		ComboEtiTyp.setMinimumSize(new Dimension(55, 15));
		ComboEtiTyp.setPreferredSize(new Dimension(160, 17));
		// The frame itself listens, so actionPerformed swaps the natur free-text fields when the
		// type changes.
		ComboEtiTyp.addActionListener(this);
	
		glass.add(ComboEtiTyp);
		ComboEtiTyp.setBounds(10, 280, 160, 17);
	
		ButtonSpeicherOrt.setText("Pfad...");
		ButtonSpeicherOrt.setMinimumSize(new Dimension(75, 15));
		ButtonSpeicherOrt.setPreferredSize(new Dimension(75, 17));
		addButtonListener(ButtonSpeicherOrt);
		ButtonSpeicherOrt.setToolTipText("Ändern des Speicherortes der Vorlagen");
		ToolTipManager.sharedInstance().registerComponent(ButtonSpeicherOrt);
		glass.add(ButtonSpeicherOrt);
		ButtonSpeicherOrt.setBounds(180, 262, 90, 17);
	
		LabelSpeicherOrt.setText(this.currentSavePath);
		LabelSpeicherOrt.setMaximumSize(new Dimension(500, 500));
		LabelSpeicherOrt.setPreferredSize(new Dimension(300, 17));
		LabelSpeicherOrt.setToolTipText("Aktueller Pfad zum Speicherort der Vorlagen");
		ToolTipManager.sharedInstance().registerComponent(ButtonSpeicherOrt);
		glass.add(LabelSpeicherOrt);
		LabelSpeicherOrt.setBounds(280, 262, 300, 17);
	
		
		int fontSize	= LabelSpeicherOrt.getFont().getSize();
		
		System.out.println("Fontsize " + fontSize);
	
		TextAnzKopien.setHorizontalAlignment(SwingConstants.RIGHT);
		TextAnzKopien.setText("1");
		TextAnzKopien.setMinimumSize(new Dimension(6, 15));
		TextAnzKopien.setPreferredSize(new Dimension(30, 17));
		glass.add(TextAnzKopien);
		TextAnzKopien.setBounds(760, 280, 25, 17);
	
		LabelAnzKopien.setText("Kopien");
		LabelAnzKopien.setMaximumSize(new Dimension(500, 500));
		LabelAnzKopien.setMinimumSize(new Dimension(3, 14));
		LabelAnzKopien.setPreferredSize(new Dimension(30, 17));
		glass.add(LabelAnzKopien);
		LabelAnzKopien.setBounds(720, 280, 80, 17);
	
		/*--------------
		  save button
		--------------*/
	
		ButtonSpeichern.setText("Speichern");
		ButtonSpeichern.setMaximumSize(new Dimension(500, 23));
		ButtonSpeichern.setMinimumSize(new Dimension(10, 10));
		addButtonListener(ButtonSpeichern);
		glass.add(ButtonSpeichern);
		ButtonSpeichern.setToolTipText("Speichern der aktuellen Etikette als Vorlage");
		ToolTipManager.sharedInstance().registerComponent(ButtonSpeichern);
		ButtonSpeichern.setBounds(180, 280, 90, 17);
	
		// Radiobuttons für den Honigtext nur bei gelben und orangen Galratro
		if ((GalratroHintergrundTyp == Etikette.ETIKETTE_GELB) || (GalratroHintergrundTyp == Etikette.ETIKETTE_ORANGE)) {
			// Radio fonts become 11 pt while keeping the name and style of the default font.
			Font rbFont	= new Font(RbEineZeile.getFont().getName(), RbEineZeile.getFont().getStyle(), 11);
	
			// gelb gets three choices; orange gets the combined 'logo and address' option,
			// preselected, plus 'Nur Wappen'.
			if (GalratroHintergrundTyp == Etikette.ETIKETTE_GELB) {
		
			    	RbEineZeile.setBackground(Color.yellow);
				RbEineZeile.setText("1 Zeile");
				RbEineZeile.setToolTipText("Einzeiliger Honigtext");
				ToolTipManager.sharedInstance().registerComponent(RbEineZeile);
				glass.add(RbEineZeile);
				RbEineZeile.setBounds(245, 190, 75, 23);
		
				// These radios are not in a ButtonGroup, so each listener deselects the other two
				// itself. A ChangeListener also fires on rollover and press, so the body acts only
				// while the button is selected.
				RbEineZeile.addChangeListener(new ChangeListener() {
				    @Override
				    public void stateChanged(ChangeEvent e) {
						if (RbEineZeile.isSelected()) {
						    	has2Lines = false;
						    	onlyLogo	= false;
						    	TextHonig2.setVisible(false);
						    	RbZweiZeilen.setSelected(false);
				    		RbNurWappen.setSelected(false);
				    		
				    		enableAllFields(true);
				    	}
				    }
					
				});
		
				// Selected after its listener is attached, so the one-line state is applied at
				// startup.
				RbEineZeile.setSelected(true);
				RbEineZeile.setFont(rbFont);
		
				// second radio button (2 zeilen)
				RbZweiZeilen.setBackground(Color.yellow);
				RbZweiZeilen.setText("2 Zeilen");
				RbZweiZeilen.setToolTipText("Zweizeiliger Honigtext");
				RbZweiZeilen.setBounds(245, 210, 75, 23);
		
			} else {
				RbZweiZeilen.setSelected(true);
				RbZweiZeilen.setBackground(Color.yellow);
				RbZweiZeilen.setText("Wappen / Logo und Adresse");
				RbZweiZeilen.setToolTipText("Wappen- bzw. Logodruck, mit Text");
				RbZweiZeilen.setBounds(245, 210, 180, 23);
	    	}
	    	
			ToolTipManager.sharedInstance().registerComponent(RbZweiZeilen);
			glass.add(RbZweiZeilen);
			RbZweiZeilen.setFont(rbFont);
	
			RbZweiZeilen.addChangeListener(new ChangeListener() {
			    
				@Override
			    public void stateChanged(ChangeEvent e) {
			    	
			    	// Two lines shows the second honey field and clears the other two radios.
			    	if (RbZweiZeilen.isSelected()) {
						has2Lines = true;
						onlyLogo	= false;
			    		TextHonig2.setVisible(true);
			    		RbEineZeile.setSelected(false);
			    		RbNurWappen.setSelected(false);
			    		enableAllFields(true);
			    	}
			    }
			});
	
			// third radio button (nur wappen)
			RbNurWappen.setBackground(Color.yellow);
			RbNurWappen.setText("Nur Wappen / Logo");
			RbNurWappen.setToolTipText("Nur Wappen- bzw. Logodruck, ohne Text");
			ToolTipManager.sharedInstance().registerComponent(RbNurWappen);
			glass.add(RbNurWappen);
			RbNurWappen.setBounds(245, 230, 130, 23);
			RbNurWappen.setFont(rbFont);
	
			RbNurWappen.addChangeListener(new ChangeListener() {
			    @Override
			    public void stateChanged(ChangeEvent e) {
			    	// Logo only disables the text inputs through enableAllFields.
			    	if (RbNurWappen.isSelected()) {
						has2Lines = false;
						
						onlyLogo	= true;
						RbEineZeile.setSelected(false);
						RbZweiZeilen.setSelected(false);
						
						enableAllFields(false);
					}
				    }
			});
	
		    }
		
		if (GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) {
		
	    	// On natur the left/right and logo-only/with-text pairs use ButtonGroups, so the group
	    	// keeps each pair exclusive.
	    	ButtonGroup logoRBGroup = new ButtonGroup();
	    	logoRBGroup.add(RbLogoLinks);
			logoRBGroup.add(RbLogoRechts);
			RbLogoLinks.setSelected(true);
			RbLogoLinks.setText("Logo links");
			RbLogoRechts.setText("Logo rechts");
			
			RbLogoLinks.setBounds(240, 60, 90, 23);
			RbLogoRechts.setBounds(240, 80, 90, 23);
			RbLogoRechts.setBackground(new Color(207,169,122));
			RbLogoLinks.setBackground(new Color(207,169,122));
	
			RbLogoLinks.addActionListener(new ActionListener() {
			    @Override
			    public void actionPerformed(ActionEvent e) {
			    	if (RbLogoLinks.isSelected()) {
			    		logoAlignment = Etikette.LOGOLINKS; 
			    	}
			    	updateLabel();
			    }
			});
	
			RbLogoRechts.addActionListener(new ActionListener() {
		    	@Override
		    	public void actionPerformed(ActionEvent e) {
		    		// An unselected right button falls back to LOGOLINKS; both radios redraw the
		    		// preview at the new side.
		    		if (RbLogoRechts.isSelected()) {
			    		logoAlignment = Etikette.LOGORECHTS; 
			    	} else
			    		logoAlignment = Etikette.LOGOLINKS; 
			    	
			    	updateLabel();
			    }
			});
		    	
			// sind standardmässig nicht sichtbar, nur, wenn ein eigenes logo geladen wurde
			RbLogoLinks.setVisible(false);
			RbLogoRechts.setVisible(false);
			
			glass.add(RbLogoLinks);
			glass.add(RbLogoRechts);
	
			// RB Nur Logo/Wappen
			// RB Logo und Text
		
	    	ButtonGroup nurWappenRBGroup = new ButtonGroup();
		    nurWappenRBGroup.add(rbNurLogo);
			nurWappenRBGroup.add(rbLogoUndText);
			
			rbLogoUndText.setSelected(true);
			
			rbLogoUndText.setText("Wappen / Logo und Text");
			rbNurLogo.setText("nur Wappen / Logo");
	
			rbLogoUndText.setBounds(230, 200, 155, 23);
			rbNurLogo.setBounds(230, 177, 130, 23);
			rbLogoUndText.setBackground(new Color(207,169,122));
			rbNurLogo.setBackground(new Color(207,169,122));
			
		    rbNurLogo.addChangeListener(new ChangeListener() {
		    	
		    	@Override
				    public void stateChanged(ChangeEvent e) {
		    		// Logo only sets onlyLogo and disables the text inputs; rbLogoUndText reverses
		    		// both.
		    		if (rbNurLogo.isSelected()) {
						onlyLogo	= true;
					    enableAllFields(false);
		    		}
				}
		    	
		    });
	
		    rbLogoUndText.addChangeListener(new ChangeListener() {
				    @Override
				    public void stateChanged(ChangeEvent e) {
		    		if (rbLogoUndText.isSelected()) {
						onlyLogo	= false;
						enableAllFields(true);
				    	}
				    }
				});
		
			rbLogoUndText.setVisible(true);
			rbNurLogo.setVisible(true);
	
			glass.add(rbLogoUndText);
			glass.add(rbNurLogo);
			
		}
	
		GroupLayout mainPanelLayout	= new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
			    mainPanelLayout.createSequentialGroup().addComponent(glass, javax.swing.GroupLayout.PREFERRED_SIZE, 939, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
			    mainPanelLayout.createSequentialGroup().addComponent(glass, javax.swing.GroupLayout.PREFERRED_SIZE, 353, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap()));
	
		// Tab Order
		setTabOrder(glass);
		
		// Registers a keyboard-manager listener that selects the whole text of each text field on
		// focus.
		selectAllOnFocus();
	
		/*--------------------------------------------------------------------------------
		  feste Schriftgrösse für Labels, Comboboxen, Buttons und Checkboxen
		--------------------------------------------------------------------------------*/
		int fontSize2 = 11;
		
		// Label, combo, button and checkbox defaults become 11 pt Tahoma, or Helvetica without
		// Tahoma. updateComponentTreeUI reinstalls the look and feel on the panel tree; fonts set
		// explicitly with setFont are not UIResource fonts, so those fields keep their own fonts.
		if(isFontAvailable("Tahoma", fonts)) {
			UIManager.put("Label.font", new Font("Tahoma", java.awt.Font.PLAIN, fontSize2));
		UIManager.put("ComboBox.font", new Font("Tahoma", java.awt.Font.PLAIN, fontSize2));
		UIManager.put("Button.font", new Font("Tahoma", java.awt.Font.PLAIN, fontSize2));
		UIManager.put("CheckBox.font", new Font("Tahoma", java.awt.Font.PLAIN, fontSize2));
		} else {
			UIManager.put("Label.font", new Font("Helvetica", java.awt.Font.PLAIN, fontSize2));
	    	UIManager.put("ComboBox.font", new Font("Helvetica", java.awt.Font.PLAIN, fontSize2));
	    	UIManager.put("Button.font", new Font("Helvetica", java.awt.Font.PLAIN, fontSize2));
	    	UIManager.put("CheckBox.font", new Font("Helvetica", java.awt.Font.PLAIN, fontSize2));
		}
	
		// neue Schriften auf alle Komponenten anwenden
		SwingUtilities.updateComponentTreeUI(glass);
		return glass;
    }
    
    /**
     * Collects .jpg/.JPG and .gif/.GIF files from currentSavePath as custom logos; mixed-case
     * suffixes such as .Jpg are not matched. A missing folder makes list return null, and nothing
     * is added.
     */
    private void listImageFiles() {
    	
		File dir	= new File(currentSavePath);
    	
	    	FilenameFilter filter = new FilenameFilter() {
	    		public boolean accept(File dir, String name) {
					boolean isImage	= ((name.endsWith(".jpg")) || name.endsWith(".JPG")) ;

					if (!isImage) {
						isImage	= name.endsWith(".gif") || name.endsWith(".GIF");
					}
					
					return isImage;
				}
			};
			
			String[] children	= dir.list(filter);
			
			if (children == null) {
				// Either dir does not exist or is not a directory
			} else {
			    for (int i=0; i<children.length; i++) {
			    	customLogos.add(children[i]);
			    }
			}
    }
    
    private void updateKantonsliste() {
    	
    	// Logos are sorted case-insensitively, then the combo is rebuilt with the 27 fixed entries
    	// first so crest indices stay 0 to 26 and logos start at 27.
    	Collections.sort(customLogos, String.CASE_INSENSITIVE_ORDER);
    	
    	// löscht alle items aus der Combobox 
        ComboKanton.removeAllItems();
        
        // trägt die Standardkantone und Logos ein
        for (String s : kantonListe) {
            ComboKanton.addItem(s);
        }
            
		for (int k = 0; k < customLogos.size(); k++) {
			
			System.out.println(customLogos.get(k));
			
			ComboKanton.addItem(customLogos.get(k));
		}
    }
    
    protected void selectAllOnFocus() {
    	 KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner",
    		       new PropertyChangeListener() {

    		      @Override
		    	public void propertyChange(final PropertyChangeEvent e) {
    		         // Only JTextField owners are handled, so the JTextPane free-text field keeps
    		         // its caret. selectAll is deferred with invokeLater so it runs after the
    		         // focus change has been processed.
    		         if (e.getNewValue() instanceof JTextField) {
    		            SwingUtilities.invokeLater(new Runnable() {

    		               @Override
    		               public void run() {
    		                  ((JTextField) e.getNewValue()).selectAll();
    		               }
    		            });
    		         }
    		      }
    		   });
    }

	private void setTabOrder(JPanel glass) {
		// Components in this order form the focus cycle; the free-text entry is whichever of
		// TextFeld and TextFeldSimple is visible now, which is why actionPerformed calls this
		// again after swapping them.
		Vector<Component> tabOrder	= new Vector<Component>(24);
		tabOrder.add(ComboLaden);
		tabOrder.add(ComboKanton);
		tabOrder.add(buttonLogoLaden);
		tabOrder.add(RbEineZeile);
		tabOrder.add(RbZweiZeilen);
		tabOrder.add(RbNurWappen);
		tabOrder.add(TextHonig);
		tabOrder.add(TextHonig2);
		
		if ((GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ) || (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_NATUR)) {
			if (TextFeld.isVisible()) {
			tabOrder.addElement(TextFeld);
			} else 
				tabOrder.addElement(TextFeldSimple);
			}
		tabOrder.add(TextName);
		tabOrder.add(TextStrasse);
		tabOrder.add(TextOrt);
		tabOrder.add(TextTelefon);
		// Date and lot follow the on-screen order for each background.
		if ((GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_SCHWARZ) || (GalratroHintergrundTyp == GalratroTypeChooser.ETIKETTE_NATUR)) {
			tabOrder.add(TextHaltbarBis);
			tabOrder.add(TextLos);
		} else {
		    	tabOrder.add(TextLos);
			tabOrder.add(TextHaltbarBis);
		}
	
		tabOrder.add(ComboGewicht);
		tabOrder.add(ComboSchriftArt);
		tabOrder.add(ComboEtiTyp);
		tabOrder.add(ButtonSpeicherOrt);
		tabOrder.add(ButtonSpeichern);
		tabOrder.add(TextAnzKopien);
		tabOrder.add(ButtonSetupSeite);
		tabOrder.add(ButtonDrucken);
		tabOrder.add(ButtonLoeschen);
	
		newPolicy = new VDRBFocusTraversalPolicy(tabOrder);
		glass.setFocusTraversalPolicy(newPolicy);
		glass.setFocusTraversalPolicyProvider(true);
	}
	
	/*--------------------------------------------------------------------------------*/
    /*
     Daten in Combobox fuellen
     */
    // holt alle Schlüssel der gespeicherten Vorlagen und
    // trägt sie in die Combo ein
    protected void fillDataInCombo2() {
    	// initComboLaden puts the placeholder at index 0; keys are then appended until the first
    	// null entry, so the array from readAllKeys has to end with a null element.
    	String[] keys	= fileUtil.readAllKeys();
    	
    	initComboLaden();
		
    	if (keys != null) {
    		
    		int zeile = 0;
    		
    		while (keys[zeile] != null) {
    			ComboLaden.addItem(keys[zeile]);
    			zeile++;
    		}
		}
    }
    
    
    /*---------------------------------------------
     Daten in Combobox fuellen Alte alte Version
     ---------------------------------------------*/
    protected void fillDataInCombo(String[] dataSet) {
	
		// Older record format: each line holds 12 fields cut at ';', and a display string is built
		// from a subset. zaehler is declared outside the line loop and wraps at 12, so fields line
		// up per line only while every line has exactly 12 fields.
		if (dataSet != null) {
			/*--------------------------------------------------------------------------------*/
			// Deklaration von Hilfsvariablen
			int zaehler						= 0;
	
			int zeile						= 0;
	
			while (dataSet[zeile] != null) {
			    	// Text der combo einlesen
			    	Scanner Scan = new Scanner(dataSet[zeile]).useDelimiter(";");
				String LadePunktTextName		= "";
				String LadePunktTextOrt			= "";
				String LadePunktTextLos			= "";
				String LadePunktTextHaltbarBis	= "";
				String LadePunktTextHonig		= "";	
				String LadePunktTextHonig2		= "";
				String LadePunktTextGewicht		= "";
				String LadePunktTextKanton		= "";
				String LadePunktTextSchriftArt	= "";
				String LadePunktTextEtiTyp		= "";
				while (Scan.hasNext()) {
	
				    if (zaehler == 12)
						zaehler = 0;
		
					if (zaehler == 0) {
					    	LadePunktTextName		= Scan.next();
					} else if (zaehler == 1) {
					    	Scan.next();
					} else if (zaehler == 2) {
					    	LadePunktTextOrt	= Scan.next();
					} else if (zaehler == 3) {
					    	Scan.next();
					} else if (zaehler == 4) {
					    	LadePunktTextLos			= Scan.next();
					} else if (zaehler == 5) {
					    	LadePunktTextHaltbarBis		= Scan.next();
					} else if (zaehler == 6) {
					    	LadePunktTextHonig			= Scan.next();
					} else if (zaehler == 7) {
					    	LadePunktTextHonig2			= Scan.next();
					} else if (zaehler == 8) {
					    	LadePunktTextGewicht		= Scan.next();
					} else if (zaehler == 9) {
					    	LadePunktTextKanton			= Scan.next();
					} else if (zaehler == 10) {
					    	LadePunktTextSchriftArt	= Scan.next();
					} else if (zaehler == 11) {
					    	LadePunktTextEtiTyp		= Scan.next();
					}
	
					zaehler++;
				}
				// alle Lade Daten in LADEN Feld schreiben
				ComboLaden.addItem(LadePunktTextName + ", " + LadePunktTextOrt + ", " + LadePunktTextLos + ", " + LadePunktTextHaltbarBis + ", " + LadePunktTextHonig + ", "
					    	+ LadePunktTextHonig2 + ", " + LadePunktTextGewicht + ", " + LadePunktTextSchriftArt + ", " + LadePunktTextEtiTyp + ", " + LadePunktTextKanton);
				Scan = null;
		
				zeile++;
			}
		}
    }
    
    /**
     * Leaves only the placeholder; once the ComboLaden listener is attached, this clearing fires
     * it and resets the form.
     */
    private void initComboLaden() {
    	
    	ComboLaden.removeAllItems();
    	ComboLaden.addItem("- keine Vorlage gewählt -");
	}

	/*--------------------------------------------------------------------------------*/
    /* Schriftart in Textfelder einstellen
     */
    private void setTextFieldFont(String fontAsString) {
	// Honey lines use the chosen font at 15 pt, the free-text fields use it bold at 11 pt, also
	// handed to the width filter, and the other inputs and labels use its plain variant at 11 pt.
	// For 'Arial Bold' the address fields get plain 'Arial'.
	int fontGross = 15;
	int fontKlein = 11;

			String nonBoldFont = makeFontPlain(fontAsString);

		Font kleinPlain = new Font(nonBoldFont, Font.PLAIN, fontKlein);

		Font kleinBold = new Font(fontAsString, Font.BOLD, fontKlein);
	
		TextHonig.setFont(new Font(fontAsString, Font.PLAIN, fontGross));
		TextHonig2.setFont(new Font(fontAsString, Font.PLAIN, fontGross));

		ComboGewicht.setFont(kleinPlain);

		TextFeldSimple.setFont(kleinBold);
		
		TextFeldSimpleFilter.setCurrentFont(kleinBold);
		
		TextFeld.setFont(kleinBold);
		TextName.setFont(kleinPlain);
		TextStrasse.setFont(kleinPlain);
		TextOrt.setFont(kleinPlain);
		TextTelefon.setFont(kleinPlain);
		
		TextHaltbarBis.setFont(kleinPlain);
		LabelLos.setFont(kleinPlain);
		TextLos.setFont(kleinPlain);
		
		LabelHaltbarBis1.setFont(kleinPlain);
		LabelHaltbarBis2.setFont(kleinPlain);
    }    

    
/**
     * computes the number of characters on a specific line for a given font and the available width
     * of printing 
     * @param widhtInPix the available width in pixels
     * @param fontAsString the fontname
     * @param isBold
     * @param fontSize
     * @return number of characters
     */
    private int getMaxCharInLine(int widhtInPix, String fontAsString, boolean isBold, int fontSize) {
    	
    	// Appends 'x' to a 13-character seed until its bounds reach widhtInPix and returns the
    	// length, so the result is at least 13 even for a narrower width.
    	Font f;
    	
		if (isBold) {
		    	f = new Font(fontAsString, Font.BOLD, fontSize);
		} else {
		    	f = new Font(fontAsString, Font.PLAIN, fontSize);
		}
	
		AffineTransform affinetransform = new AffineTransform();
		// Antialiasing and fractional metrics are both on for the measurement.
		FontRenderContext frc = new FontRenderContext(affinetransform,true,true);
	
		String str = "dasisteinText";
		
		while (((int) f.getStringBounds(str, frc).getWidth()) < widhtInPix) {
		    str += "x";
		}
		int textwidth = str.length();
	
		return textwidth;
    }

    private String makeFontPlain(String fontAsString) {
		/* Entfernt den Zusatz "Bold" aus dem Fontnamen, z.B. "Arial Bold" */
		    String nonBoldFont;
			// Cuts the name before the first 'Bold' and drops the character in front of it,
			// normally a space: 'Arial Narrow Bold' becomes 'Arial Narrow'. A name starting with
			// 'Bold' would give index - 1 = -1, and substring throws.
			if (fontAsString.contains("Bold")) {
		    	    int index = fontAsString.indexOf("Bold");
			    	    nonBoldFont = fontAsString.substring(0, index - 1);
			    	    System.out.println("nonBold: " + nonBoldFont);
		    } else {
		    nonBoldFont = fontAsString;
		    }
		    return nonBoldFont;
    }

    
    /*--------------------------------------------------------------------------------*/
    /* Daten aus Propertie in Formularfelder schreiben
     */
    private void fillDataInForm(String dataSet) {
		// Loads a record written by Speichern: field k goes to the form element that the save code
		// put at position k.
		if (dataSet == null)
			return;
	
		int zaehler	= 0;
		Scanner Scan;

		    Scan = new Scanner(dataSet).useDelimiter(";");
		    // A Scanner with ';' as delimiter skips a leading delimiter instead of returning an
		    // empty first token, so a record with an empty name starts counting at field 1.
		    // Adjacent delimiters yield empty tokens, but a trailing empty field yields none, so
		    // an empty free text at the end is not read.
		    if (dataSet.startsWith(";"))
			zaehler = 1;
	
		    /*--------------------------------------------------------------------------------*/
			// Daten in Formularfelder schreiben
		    String ComboKantonText	= "";
			// Reading stops after 16 fields; records with fewer fields leave the rest at the
			// values resetFields set.
			while (Scan.hasNext() && !(zaehler == 16)) {
	
			    	if (zaehler == 0) {
					TextName.setText(Scan.next());
					} else if (zaehler == 1) {
					TextStrasse.setText(Scan.next());
					} else if (zaehler == 2) {
					TextOrt.setText(Scan.next());
					} else if (zaehler == 3) {
					TextTelefon.setText(Scan.next());
					} else if (zaehler == 4) {
					TextLos.setText(Scan.next());
					} else if (zaehler == 5) {
					TextHaltbarBis.setText(Scan.next());
					} else if (zaehler == 6) {
					TextHonig.setText(Scan.next());
					} else if (zaehler == 7) {
			    	    String honig2	= Scan.next();
					if (!honig2.equals("")) {
					    	TextHonig2.setText(honig2);
					    	enable2ndLine(true);
				    	} else
				    		enable2ndLine(false);
	
			    		} else if (zaehler == 8) 
			    		{
					    	String ComboGewichtText	= Scan.next();
			
					    	// Only the four listed weights are restored, by index; other saved
					    	// text leaves the combo at the reset '500g'.
					    	if (ComboGewichtText.equals("250g")) {
							ComboGewicht.setSelectedIndex(0);
							} else if (ComboGewichtText.equals("500g")) {
							ComboGewicht.setSelectedIndex(1);
							} else if (ComboGewichtText.equals("1000g")) {
								ComboGewicht.setSelectedIndex(2);
							} else if (ComboGewichtText.equals("(ohne)")) {
								ComboGewicht.setSelectedIndex(3);
							}
		
					} else if (zaehler == 9) {
					    	// The crest or logo is held back and applied after the loop.
					    	ComboKantonText	= Scan.next();
					} else if (zaehler == 10) {
					    	String ComboSchriftArtText = Scan.next();
							// Selecting the font fires its listener, which sets the field fonts; a
							// font not in the list is ignored.
							ComboSchriftArt.setSelectedItem(ComboSchriftArtText);
					} else if (zaehler == 11) {
					String ComboEtiTypText	= Scan.next();
					// Selecting the type runs actionPerformed on natur labels before field 15 is
					// read, so the free text goes into the field that fits the loaded type.
					ComboEtiTyp.setSelectedItem(ComboEtiTypText);
			    	} else if (zaehler == 12) {
			    			// Both the gelb/orange radios and the natur radios are set, since only
			    			// one of the sets is on screen.
			    			String printOption	= Scan.next();
			    		
			    			if (printOption.equals(OpenVDRBFrame.OPTION_TWOLINE)) {
								RbZweiZeilen.setSelected(true);
								enable2ndLine(true);
								enableAllFields(true);
			    			rbLogoUndText.setSelected(true);
		
		    			} else if (printOption.equals(OPTION_ONLYLOGO)) {
		    				RbNurWappen.setSelected(true);
		    				rbNurLogo.setSelected(true);
		    				enableAllFields(false);
		
		    			} else {
							RbEineZeile.setSelected(true);
							enable2ndLine(false);
							enableAllFields(true);
		    			}
			    	} else if (zaehler == 13) {
			    		String scanNext	= Scan.next();
			    		// Non-numeric size text throws NumberFormatException, which stops loading
			    		// with the later fields unread.
			    		int width		= Integer.parseInt(scanNext);
				    	System.out.println("height: " + width);
		    			System.out.println("scanNext" + scanNext);
			    		this.setIconWidth(width);
			    	} else if (zaehler == 14) {
			    		int height	= Integer.parseInt(Scan.next());
				    	System.out.println("width: " + height);
			    		this.setIconHeight(height);
			    	} else if (zaehler == 15) {
		    			String textFeld	= Scan.next();
		    			if (TextFeld.isVisible()) {
		    				TextFeld.setText(textFeld);
		    			} else {
		    				TextFeldSimple.setText(textFeld);
	    				}
	    			}
		    	
	    			zaehler++;
		}
		
	    	// Crest codes map to their position in kantonListe. Selecting an index fires the
	    	// ComboKanton listener, which for crests also resets the size to 62 x 75 and redraws.
	    	// Any other non-empty text is tried as a custom logo in currentSavePath;
	    	// setSelectedItem ignores a name that is not listed, but the preview still loads from
	    	// that path.
	    	if (GalratroHintergrundTyp != Etikette.ETIKETTE_SCHWARZ) {
				/* Test auf Logonutzung */
				if (ComboKantonText.equals("(kein Logo)")) {
				    	ComboKanton.setSelectedIndex(0);
				} else if (ComboKantonText.equals("AG")) {
				ComboKanton.setSelectedIndex(1);
				} else if (ComboKantonText.equals("AI")) {
				ComboKanton.setSelectedIndex(2);
				} else if (ComboKantonText.equals("AR")) {
				ComboKanton.setSelectedIndex(3);
				} else if (ComboKantonText.equals("BE")) {
				ComboKanton.setSelectedIndex(4);
				} else if (ComboKantonText.equals("BL")) {
				ComboKanton.setSelectedIndex(5);
				} else if (ComboKantonText.equals("BS")) {
				ComboKanton.setSelectedIndex(6);
				} else if (ComboKantonText.equals("FR")) {
				ComboKanton.setSelectedIndex(7);
				} else if (ComboKantonText.equals("GE")) {
				ComboKanton.setSelectedIndex(8);
				} else if (ComboKantonText.equals("GL")) {
				ComboKanton.setSelectedIndex(9);
				} else if (ComboKantonText.equals("GR")) {
				ComboKanton.setSelectedIndex(10);
				} else if (ComboKantonText.equals("JU")) {
				ComboKanton.setSelectedIndex(11);
				} else if (ComboKantonText.equals("LU")) {
				ComboKanton.setSelectedIndex(12);
				} else if (ComboKantonText.equals("NE")) {
				ComboKanton.setSelectedIndex(13);
				} else if (ComboKantonText.equals("NW")) {
				ComboKanton.setSelectedIndex(14);
				} else if (ComboKantonText.equals("OW")) {
				ComboKanton.setSelectedIndex(15);
				} else if (ComboKantonText.equals("SG")) {
				ComboKanton.setSelectedIndex(16);
				} else if (ComboKantonText.equals("SH")) {
				ComboKanton.setSelectedIndex(17);
				} else if (ComboKantonText.equals("SO")) {
				ComboKanton.setSelectedIndex(18);
				} else if (ComboKantonText.equals("SZ")) {
				ComboKanton.setSelectedIndex(19);
				} else if (ComboKantonText.equals("TG")) {
				ComboKanton.setSelectedIndex(20);
				} else if (ComboKantonText.equals("TI")) {
				ComboKanton.setSelectedIndex(21);
				} else if (ComboKantonText.equals("UR")) {
				ComboKanton.setSelectedIndex(22);
				} else if (ComboKantonText.equals("VD")) {
				ComboKanton.setSelectedIndex(23);
				} else if (ComboKantonText.equals("VS")) {
				ComboKanton.setSelectedIndex(24);
				} else if (ComboKantonText.equals("ZG")) {
				ComboKanton.setSelectedIndex(25);
				} else if (ComboKantonText.equals("ZH")) {
				ComboKanton.setSelectedIndex(26);
				} else if (!ComboKantonText.equals("")){
		
				ComboKanton.setSelectedItem(ComboKantonText);
				
				System.out.println(ComboKantonText);
		
				iconFullFileName	= currentSavePath + fileSeparator + ComboKantonText;
		
				icon	= imgOperator.getIcon(iconFullFileName);
				
				updateLabel(icon);
			}
	    	}
    }
    
    /**
     * Sets has2Lines and the two-line radio together; on gelb and orange, selecting the radio also
     * runs its listener, which shows the second honey field.
     */
    private void enable2ndLine(boolean b) {
    	if (b) {
    		has2Lines = true;
    		RbZweiZeilen.setSelected(true);
    	} else {
    		has2Lines = false;
    		RbZweiZeilen.setSelected(false);
    	}
    }

    /*--------------------------------------------------------------------------------*/
    /* Alle Eingabefelder zurücksetzen
     */
    protected void resetFields() {
		// Clears the address, lot, date and honey fields and puts weight, crest, font and label
		// type back to their default or first entries, which fires their listeners. The free text,
		// copy count and radios are not touched.
		TextName.setText("");
		TextStrasse.setText("");
		TextOrt.setText("");
		TextTelefon.setText("");
		
		TextLos.setText("");
		ComboGewicht.setSelectedItem("500g");
		TextHaltbarBis.setText("");
		TextHonig.setText("");
		TextHonig2.setText("");
		
		if (GalratroHintergrundTyp != Etikette.ETIKETTE_SCHWARZ) {
				ComboKanton.setSelectedIndex(0);
		}
		ComboSchriftArt.setSelectedIndex(0);
		ComboEtiTyp.setSelectedIndex(0);
    }
    
    private void enableAllFields(boolean b) {
		// Turns editing of the text inputs off for logo-only printing and back on otherwise.
		TextFeld.setEnabled(b);
		TextName.setEnabled(b);
		TextStrasse.setEnabled(b);
		TextOrt.setEnabled(b);
		TextTelefon.setEnabled(b);
		TextLos.setEnabled(b);
		ComboGewicht.setEnabled(b);
		TextHaltbarBis.setEnabled(b);
		TextHonig.setEnabled(b);
		TextHonig2.setEnabled(b);
		ComboSchriftArt.setEnabled(b);
	}
    
    class ResizeHandler implements MouseWheelListener {

		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			
			// Only unit scrolling resizes; block scrolling is ignored.
			if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
				
				// Each notch changes the width by 4 pixels and derives the height from the image
				// ratio, rounded up: width 62 with ratio 0.8267 becomes 66 x ceil(79.84) = 66 x
				// 80.
				float amount	= e.getWheelRotation() * 4;
				
				int width = getIconWidth() + (int) amount;
				int height = (int) Math.ceil(width / getImageRatio());
								
				// A step that would exceed the maximum height (90, or 70 on natur labels) or
				// shrink the width to zero is ignored entirely, including the width change.
				if ((height > getIconMaxHeight()) || (width <= 0)) {
					return;
				}
				
				setIconWidth(width);
				setIconHeight(height);
	
				// Reloads and rescales the source image at the new size; without a logo path only
				// the stored size changes.
				updateLabel();
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Only natur labels react, and only to ComboEtiTyp; the 180 x 38 types use the single-line
		// field.
		if ((GalratroHintergrundTyp == Etikette.ETIKETTE_NATUR) && (e.getSource() == ComboEtiTyp)) {
			// The == tests hold because the combo contains these same literal strings, and
			// setSelectedItem on a non-editable combo selects the list's own equal element.
			if ((((JComboBox<?>) e.getSource()).getSelectedItem() == "180 x 38 gummiert") || (((JComboBox<?>) e.getSource()).getSelectedItem() == "180 x 38 selbstklebend")) {
				TextFeld.setVisible(false);
				TextFeldSimple.setVisible(true);
				String txt = TextFeld.getText();
				if (txt.contains("\n")) {
					// Only the first line of the pane is copied to the single-line field.
					TextFeldSimple.setText(txt.substring(0, txt.indexOf("\n")));
				} else {
					TextFeldSimple.setText(txt);
				}
			} else {
				TextFeld.setVisible(true);
				TextFeldSimple.setVisible(false);
			}
			// The focus order is rebuilt so Tab reaches the field that is now visible.
			setTabOrder(glass);
		}
	}
}
