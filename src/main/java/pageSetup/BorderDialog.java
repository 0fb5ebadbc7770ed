/*
 * Lets the user edit four-sided margin corrections in millimetres for four label formats, and
 * turns the stored margins into a BorderCorrection. showDialog builds a modal dialog with one tab
 * per format. It fills each tab's four text fields from the matching BorderSettings, formatted to
 * two decimals, and selects the requested tab. OK parses all sixteen fields and writes them back
 * into the same BorderSettings objects only when every field parses, while Cancel and the reset
 * buttons store nothing. getCorrection reads the settings as they stand and passes each value
 * through Etikette.mm2pix. The four settings references, the formatter and the decimal separator
 * are shared by display and parsing, and the components must exist before the fields are filled.
 */
package pageSetup;

import WindowUtils.WindowUtilities;

import galratro.Etikette;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Each showDialog call builds a fresh frame, dialog and set of components and overwrites the
 * previous references, so one instance can open the dialog repeatedly while keeping the same
 * settings objects.
 */
public class BorderDialog {

	/**
	 * Settings objects are held by reference. initTextfields reads them, getCorrection reads them,
	 * and getValues writes into them through their setters, so the objects the caller passed in
	 * receive the stored values when OK succeeds.
	 */
	private BorderSettings borders206x45;
	private BorderSettings borders190x42;
	private BorderSettings borders210x45;
	private BorderSettings borders180x38;
	/**
	 * Uses the "0.00" pattern with the default locale's symbols as of construction. So 3.456 is
	 * shown as 3.46, and 2.5 as 2.50 (or 2,50 under a comma locale). Because OK parses the shown
	 * text rather than the original numbers, an untouched value is stored back rounded: 3.456
	 * becomes 3.46 after OK.
	 */
	private DecimalFormat format;
	/**
	 * Captured once, in the constructor, from the default locale. parseValues uses it to pick the
	 * dot or the comma parser, and it matches the separator that format writes, so the text shown
	 * in the fields can be read back. A later change of the default locale does not switch either
	 * of them.
	 */
	private Character defaultDecimalSeparator;
	/**
	 * Owner of the modal dialog. It is created in showDialog and is not made visible in this code.
	 * closeFrame disposes it together with the dialog.
	 */
	private JFrame frame;
	/**
	 * Modal window that holds mainPanel. getValues also uses it as the parent of its warning
	 * boxes, so it must still exist when getValues runs.
	 */
	private JDialog dialog;

	/**
	 * Each of these four setters only swaps the reference. The text fields are filled only inside
	 * showDialog, so an open dialog keeps showing the values of the old object. getValues and
	 * getCorrection use the new one from then on.
	 */
	public void setBorders206x45(BorderSettings borders206x45) {
		this.borders206x45 = borders206x45;
	}

	public void setBorders190x42(BorderSettings borders190x42) {
		this.borders190x42 = borders190x42;
	}

	public void setBorders210x45(BorderSettings borders210x45) {
		this.borders210x45 = borders210x45;
	}

	public void setBorders180x38(BorderSettings borders180x38) {
		this.borders180x38 = borders180x38;
	}

	public static int GROSS = 0;
	public static int KLEIN = 1;

	/**
	 * Tab indexes for showDialog. The values follow the order in which initComponents adds the
	 * tabs: 206x45, 190x42, 210x45, 180x38. Reordering the addTab calls would make these constants
	 * open the wrong tab.
	 */
	public static int ETIKETTE_206x45 = 0;
	public static int ETIKETTE_190x42 = 1;
	public static int ETIKETTE_210x45 = 2;
	public static int ETIKETTE_180x38 = 3;
	
	/**
	 * All Swing components below are created by initComponents on each showDialog. They are null
	 * before the first call, so initTextfields and the reset methods cannot run earlier.
	 */
	private JButton buttonOK;
	private JButton buttonCancel;
	private JButton buttonReset206x45;
	private JButton buttonReset190x42;
	private JLabel labelLinks206x45;
	private JLabel labelRechts206x45;
	private JLabel labelOben206x45;
	private JLabel labelUnten206x45;
	private JLabel labelOben190x42;
	private JLabel labelUnten190x42;
	private JLabel labelLinks190x42;
	private JLabel labelRechts190x42;
	private JPanel tabPane206x45;
	private JPanel tabPane190x42;
	private JTabbedPane tabPane;
	private JTextField textOben206x45;
	private JTextField textUnten206x45;
	private JTextField textLinks206x45;
	private JTextField textRechts206x45;
	private JTextField textOben190x42;
	private JTextField textUnten190x42;
	private JTextField textLinks190x42;
	private JTextField textRechts190x42;
	private JTextField textOben210x45;
	private JTextField textUnten210x45;
	private JTextField textLinks210x45;
	private JTextField textRechts210x45;
	private JPanel tabPane210x45;
	private JLabel labelOben210x45;
	private JLabel labelUnten210x45;
	private JLabel labelLinks210x45;
	private JLabel labelRechts210x45;
	private JButton buttonReset210x45;
	private JTextField textOben180x38;
	private JTextField textUnten180x38;
	private JTextField textLinks180x38;
	private JTextField textRechts180x38;
	private JPanel tabPane180x38;
	private JLabel labelOben180x38;
	private JLabel labelUnten180x38;
	private JLabel labelLinks180x38;
	private JLabel labelRechts180x38;
	private JButton buttonReset180x38;
	private JPanel mainPanel;

	/**
	 * Stores the four settings as given, with no null checks. showDialog and getCorrection
	 * dereference every one, so all four must be non-null by then. Note that the parameter order
	 * is 206x45, 190x42, 210x45, 180x38.
	 */
	public BorderDialog(BorderSettings borderSettings206x45,
			BorderSettings borderSettings190x42,
			BorderSettings borderSettings210x45,
			BorderSettings borderSettings180x38) {
		this.borders206x45 = borderSettings206x45;
		this.borders190x42 = borderSettings190x42;
		this.borders180x38 = borderSettings180x38;
		this.borders210x45 = borderSettings210x45;
		this.format = new DecimalFormat("0.00");
		this.defaultDecimalSeparator = DecimalFormatSymbols.getInstance()
				.getDecimalSeparator();
	}

	// Textfelder mit den aktuellen Randwerten aller Galratro füllen
	private void initTextfields() {
		// Values go through format, so the text carries the decimal separator that parseValues
		// later expects. For example, a left margin of 1.0 appears as 1.00 (or 1,00).
		textLinks206x45.setText(format.format(borders206x45.getLeft()));
		textRechts206x45.setText(format.format(borders206x45.getRight()));
		textOben206x45.setText(format.format(borders206x45.getTop()));
		textUnten206x45.setText(format.format(borders206x45.getBottom()));
		
		textLinks190x42.setText(format.format(borders190x42.getLeft()));
		textRechts190x42.setText(format.format(borders190x42.getRight()));
		textOben190x42.setText(format.format(borders190x42.getTop()));
		textUnten190x42.setText(format.format(borders190x42.getBottom()));
		
		textLinks210x45.setText(format.format(borders210x45.getLeft()));
		textRechts210x45.setText(format.format(borders210x45.getRight()));
		textOben210x45.setText(format.format(borders210x45.getTop()));
		textUnten210x45.setText(format.format(borders210x45.getBottom()));
		
		textLinks180x38.setText(format.format(borders180x38.getLeft()));
		textRechts180x38.setText(format.format(borders180x38.getRight()));
		textOben180x38.setText(format.format(borders180x38.getTop()));
		textUnten180x38.setText(format.format(borders180x38.getBottom()));

		// Right alignment makes equal-width values such as 1.00 and 2.50 line up at the decimal
		// separator across the four fields of a tab.
		textLinks210x45
				.setHorizontalAlignment(JTextField.RIGHT);
		textRechts210x45
				.setHorizontalAlignment(JTextField.RIGHT);
		textOben210x45
				.setHorizontalAlignment(JTextField.RIGHT);
		textUnten210x45
				.setHorizontalAlignment(JTextField.RIGHT);

		textLinks180x38
				.setHorizontalAlignment(JTextField.RIGHT);
		textRechts180x38
				.setHorizontalAlignment(JTextField.RIGHT);
		textOben180x38
				.setHorizontalAlignment(JTextField.RIGHT);
		textUnten180x38
				.setHorizontalAlignment(JTextField.RIGHT);

		textLinks190x42
				.setHorizontalAlignment(JTextField.RIGHT);
		textRechts190x42
				.setHorizontalAlignment(JTextField.RIGHT);
		textOben190x42
				.setHorizontalAlignment(JTextField.RIGHT);
		textUnten190x42
				.setHorizontalAlignment(JTextField.RIGHT);

		textLinks206x45
				.setHorizontalAlignment(JTextField.RIGHT);
		textRechts206x45
				.setHorizontalAlignment(JTextField.RIGHT);
		textOben206x45
				.setHorizontalAlignment(JTextField.RIGHT);
		textUnten206x45
				.setHorizontalAlignment(JTextField.RIGHT);
	}

	/**
	 * Puts the 206x45 defaults into that tab's four fields only. Nothing is stored here: the
	 * settings change only if OK then succeeds, so pressing Cancel after a reset keeps the old
	 * values.
	 */
	private void resetTextFields206x45() {
		textLinks206x45.setText(format.format(borders206x45
				.getLeftDefault()));
		textRechts206x45.setText(format.format(borders206x45
				.getRightDefault()));
		textOben206x45
				.setText(format.format(borders206x45.getTopDefault()));
		textUnten206x45.setText(format.format(borders206x45
				.getBottomDefault()));
	}

	/**
	 * Same as the 206x45 reset, for the 190x42 tab and its settings' defaults.
	 */
	private void resetTextFields190x42() {
		textLinks190x42.setText(format.format(borders190x42
				.getLeftDefault()));
		textRechts190x42.setText(format.format(borders190x42
				.getRightDefault()));
		textOben190x42
				.setText(format.format(borders190x42.getTopDefault()));
		textUnten190x42.setText(format.format(borders190x42
				.getBottomDefault()));
	}

	/**
	 * Same as the 206x45 reset, for the 180x38 tab and its settings' defaults.
	 */
	private void resetTextFields180x38() {
		textLinks180x38.setText(format.format(borders180x38
				.getLeftDefault()));
		textRechts180x38.setText(format.format(borders180x38
				.getRightDefault()));
		textOben180x38
				.setText(format.format(borders180x38.getTopDefault()));
		textUnten180x38.setText(format.format(borders180x38
				.getBottomDefault()));
	}
	
	/**
	 * Same as the 206x45 reset, for the 210x45 tab and its settings' defaults.
	 */
	private void resetTextFields210x45() {
		textLinks210x45.setText(format.format(borders210x45
				.getLeftDefault()));
		textRechts210x45.setText(format.format(borders210x45
				.getRightDefault()));
		textOben210x45
				.setText(format.format(borders210x45.getTopDefault()));
		textUnten210x45.setText(format.format(borders210x45
				.getBottomDefault()));
	}

	/**
	 * Blocks the caller until the dialog closes. etikette should be one of the ETIKETTE_ indexes.
	 * JTabbedPane.setSelectedIndex throws IndexOutOfBoundsException for any value outside 0..3
	 * other than -1, and -1 leaves no tab selected.
	 */
	public void showDialog(int etikette) {
		WindowUtilities.setNativeLookAndFeel();
		frame = new JFrame("Seite einrichten");
		// The order matters. initComponents must come before initTextfields and setSelectedIndex,
		// because both use the components it creates.
		JPanel glass = initComponents();
		// A closing request on the owner frame disposes the dialog as well as the frame, through
		// closeFrame.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				closeFrame();
			}
		});
		frame.setResizable(false);
		initTextfields();
		tabPane.setSelectedIndex(etikette);
		// Modal, so setVisible(true) blocks the caller until closeFrame disposes the dialog or its
		// close button hides it; both are then disposed. After showDialog returns, the settings
		// already hold whatever OK wrote.
		dialog = new JDialog(frame, "Seite einrichten", true);
		dialog.add(glass);
		// Size, minimum size and preferred size are all 365x335, so pack keeps exactly that size.
		// Resizing is then turned off.
		dialog.setSize(365, 335);
		dialog.setMinimumSize(new Dimension(365, 335));
		dialog.setPreferredSize(new Dimension(365, 335));
		dialog.pack();
		dialog.setResizable(false);
		dialog.setVisible(true);
		closeFrame();
	}

	/**
	 * Converts one field's text to a double using the parser that matches defaultDecimalSeparator.
	 * The dot branch rejects empty text and trailing characters: "" or "1.5cm" throw
	 * NumberFormatException. The comma branch reads the leading number and ignores the rest, so
	 * "1,5cm" gives 1.5. There, only text that does not start with a number, such as "" or "abc",
	 * raises ParseException.
	 */
	private double parseValues(String strValue)
			throws NumberFormatException, ParseException {
		double parsedValue = 0;
		// Punkt als Dezimaltrennzeichen
		if (this.defaultDecimalSeparator.equals('.')) {
			// Double.parseDouble trims surrounding whitespace and also accepts exponent forms, so
			// " 1e1 " gives 10.0.
			parsedValue = Double.parseDouble(strValue);

			// Komma als Dezimaltrennzeichen (deutsche Schreibweise)
		} else if (this.defaultDecimalSeparator.equals(',')) {
			// A new German-locale instance is created on every call. It is used for any default
			// locale whose separator is a comma, not only for German.
			NumberFormat df = NumberFormat.getInstance(new Locale("de", "DE"));
			parsedValue = df.parse(strValue).doubleValue();
		}

		return parsedValue;

	}

	/**
	 * Checks every field first and then stores them in this fixed order, so one invalid field
	 * stores none of them. Failures show a warning parented to the dialog, and the result is also
	 * printed to standard output.
	 * @return true when all values were stored
	 */
	private boolean getValues() {
		// Replaced by the exception text on failure, and printed either way at the end of the
		// method.
		String msg = "successfully parsed";
		// Becomes true only after the last setter has run, so any exception makes the method
		// return false.
		boolean stored = false;
		try {
			// Validation pass. The parsed numbers are discarded; only an exception matters, and it
			// stops the method before any setter below runs. For example, if textOben180x38 is
			// empty, the loop throws at its eleventh entry and all sixteen settings keep their
			// previous values.
			for (JTextField field : new JTextField[] { textUnten206x45, textLinks206x45, textOben206x45, textRechts206x45,
					textUnten190x42, textLinks190x42, textOben190x42, textRechts190x42,
					textUnten180x38, textLinks180x38, textOben180x38, textRechts180x38,
					textUnten210x45, textLinks210x45, textOben210x45, textRechts210x45 }) {
				parseValues(field.getText());
			}
			// Each field is parsed a second time here. The loop and these lines run in the same OK
			// handler on the event thread, so the texts have not changed and these parses give the
			// loop's results. The store order for each format is bottom, left, top, right,
			// matching the loop.
			this.borders206x45.setBottom(parseValues(textUnten206x45.getText()));
			this.borders206x45.setLeft(parseValues(textLinks206x45.getText()));
			this.borders206x45.setTop(parseValues(textOben206x45.getText()));
			this.borders206x45.setRight(parseValues(textRechts206x45.getText()));
				
			this.borders190x42.setBottom(parseValues(textUnten190x42.getText()));
			this.borders190x42.setLeft(parseValues(textLinks190x42.getText()));
			this.borders190x42.setTop(parseValues(textOben190x42.getText()));
			this.borders190x42.setRight(parseValues(textRechts190x42.getText()));
			
			this.borders180x38.setBottom(parseValues(textUnten180x38.getText()));
			this.borders180x38.setLeft(parseValues(textLinks180x38.getText()));
			this.borders180x38.setTop(parseValues(textOben180x38.getText()));
			this.borders180x38.setRight(parseValues(textRechts180x38.getText()));
			
			this.borders210x45.setBottom(parseValues(textUnten210x45.getText()));
			this.borders210x45.setLeft(parseValues(textLinks210x45.getText()));
			this.borders210x45.setTop(parseValues(textOben210x45.getText()));
			this.borders210x45.setRight(parseValues(textRechts210x45.getText()));
			stored = true;
			
		} catch (NumberFormatException e) {       
			// NumberFormatException comes from the dot branch of parseValues. Both failure
			// branches show the same warning and return false, so the OK handler leaves the dialog
			// open.
			msg = "NumberFormatException: " + e.getMessage();
			JOptionPane.showMessageDialog(dialog,
					"Ungültige Werte für die Seitenränder!",
					"Warnung Seitenränder", JOptionPane.WARNING_MESSAGE);
		} catch (ParseException p) {
			// ParseException comes only from the comma branch of parseValues.
			msg = "ParseException: " + p.getMessage();
			JOptionPane.showMessageDialog(dialog,
					"Ungültige Werte für die Seitenränder!",
					"Warnung Seitenränder", JOptionPane.WARNING_MESSAGE);
		}
		System.out.println(msg);
		return stored;
	}

	/**
	 * Disposes the dialog before its owner. Disposing the modal dialog ends the wait in
	 * showDialog, which then calls closeFrame a second time. Both fields are null until showDialog
	 * has run.
	 */
	private void closeFrame() {
		dialog.dispose();
		frame.dispose();
	}

	/**
	 * Builds a new BorderCorrection from the sixteen current setting values, each passed through
	 * Etikette.mm2pix. It reads the settings, not the text fields. So unsaved edits and a
	 * cancelled dialog leave the result unchanged, and it can be called without ever showing the
	 * dialog.
	 */
	public BorderCorrection getCorrection() {
		System.out.println("get Correction");
		BorderCorrection correction = new BorderCorrection();
		correction.setCorr206x45Bottom( Etikette.mm2pix(this.borders206x45.getBottom()) );
		correction.setCorr206x45Top( Etikette.mm2pix( this.borders206x45.getTop()) );
		correction.setCorr206x45Left( Etikette.mm2pix( this.borders206x45.getLeft()) );
		correction.setCorr206x45Right( Etikette.mm2pix( this.borders206x45.getRight()) );
		
		correction.setCorr190x42Bottom( Etikette.mm2pix(this.borders190x42.getBottom()) );
		correction.setCorr190x42Top( Etikette.mm2pix( this.borders190x42.getTop()) );
		correction.setCorr190x42Left( Etikette.mm2pix( this.borders190x42.getLeft()) );
		correction.setCorr190x42Right( Etikette.mm2pix( this.borders190x42.getRight()) );
		
		correction.setCorr210x45Bottom( Etikette.mm2pix(this.borders210x45.getBottom()) );
		correction.setCorr210x45Top( Etikette.mm2pix( this.borders210x45.getTop()) );
		correction.setCorr210x45Left( Etikette.mm2pix( this.borders210x45.getLeft()) );
		correction.setCorr210x45Right( Etikette.mm2pix( this.borders210x45.getRight()) );
		
		correction.setCorr180x38Bottom( Etikette.mm2pix(this.borders180x38.getBottom()) );
		correction.setCorr180x38Top( Etikette.mm2pix( this.borders180x38.getTop()) );
		correction.setCorr180x38Left( Etikette.mm2pix( this.borders180x38.getLeft()) );
		correction.setCorr180x38Right( Etikette.mm2pix( this.borders180x38.getRight()) );
		return correction;
	}

	/**
	 * Creates every component anew, sets texts and layouts, and wires the buttons. Tabs are added
	 * in the order 206x45, 190x42, 210x45, 180x38, which the ETIKETTE_ indexes rely on. It returns
	 * mainPanel, which showDialog places in the dialog.
	 */
	private JPanel initComponents() {

		mainPanel = new JPanel();
		buttonCancel = new JButton();
		tabPane = new JTabbedPane();
		tabPane206x45 = new JPanel();
		labelLinks206x45 = new JLabel();
		labelRechts206x45 = new JLabel();
		labelOben206x45 = new JLabel();
		labelUnten206x45 = new JLabel();
		textOben206x45 = new JTextField();
		textUnten206x45 = new JTextField();
		textLinks206x45 = new JTextField();
		textRechts206x45 = new JTextField();
		buttonReset206x45 = new JButton();
		tabPane190x42 = new JPanel();
		labelUnten190x42 = new JLabel();
		textUnten190x42 = new JTextField();
		labelLinks190x42 = new JLabel();
		textLinks190x42 = new JTextField();
		textOben190x42 = new JTextField();
		labelOben190x42 = new JLabel();
		labelRechts190x42 = new JLabel();
		textRechts190x42 = new JTextField();
		buttonReset190x42 = new JButton();
		tabPane210x45 = new JPanel();
		labelUnten210x45 = new JLabel();
		textUnten210x45 = new JTextField();
		labelLinks210x45 = new JLabel();
		textLinks210x45 = new JTextField();
		textOben210x45 = new JTextField();
		labelOben210x45 = new JLabel();
		labelRechts210x45 = new JLabel();
		textRechts210x45 = new JTextField();
		buttonReset210x45 = new JButton();
		tabPane180x38 = new JPanel();
		labelUnten180x38 = new JLabel();
		textUnten180x38 = new JTextField();
		labelLinks180x38 = new JLabel();
		textLinks180x38 = new JTextField();
		textOben180x38 = new JTextField();
		labelOben180x38 = new JLabel();
		labelRechts180x38 = new JLabel();
		textRechts180x38 = new JTextField();
		buttonReset180x38 = new JButton();
		buttonOK = new JButton();

		mainPanel.setName("mainPanel"); // NOI18N

		buttonCancel.setText("Abbrechen"); // NOI18N
		buttonCancel.setMaximumSize(new java.awt.Dimension(100, 23));
		buttonCancel.setMinimumSize(new java.awt.Dimension(100, 23));
		buttonCancel.setPreferredSize(new java.awt.Dimension(100, 23));
		// Cancel only disposes the windows. The fields are never parsed, so the settings keep the
		// values they had when the dialog opened.
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				closeFrame();
			}
		});

		textLinks206x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textRechts206x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textOben206x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textUnten206x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textLinks190x42
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textRechts190x42
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textOben190x42
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textUnten190x42
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		
		textLinks210x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textRechts210x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textOben210x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textUnten210x45
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
		
		textLinks180x38
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textRechts180x38
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textOben180x38
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		textUnten180x38
				.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

		
		
		// Unlike the other three tabs, this panel gets no fixed preferred size; they are set to
		// 400x198.
		tabPane206x45.setBorder(BorderFactory
				.createTitledBorder("Ränderkorrektur (mm)"));

		labelLinks206x45.setText("Links:"); // NOI18N

		labelRechts206x45.setText("Rechts:"); // NOI18N

		labelOben206x45.setText("Oben:"); // NOI18N

		labelUnten206x45.setText("Unten:"); // NOI18N

		
		
		buttonReset206x45.setText("Zurücksetzen");
		// Rewrites only this tab's fields. Edits in the other tabs stay as typed.
		buttonReset206x45
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						resetTextFields206x45();
					}
				});

		javax.swing.GroupLayout tabPane206x45Layout = new GroupLayout(
				tabPane206x45);
		tabPane206x45.setLayout(tabPane206x45Layout);
		// Horizontal layout, left to right: label column, 30-pixel gap, a non-resizable column of
		// text fields, 18-pixel gap, reset button. Links and Rechts sit in their own sequences
		// with a fixed 10-pixel lead, while Oben and Unten use the container gap. The top field
		// prefers 88 pixels but may grow, since its maximum is Short.MAX_VALUE.
		tabPane206x45Layout
				.setHorizontalGroup(tabPane206x45Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane206x45Layout
										.createSequentialGroup()
										.addGroup(
												tabPane206x45Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																tabPane206x45Layout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				tabPane206x45Layout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								labelOben206x45)
																						.addComponent(
																								labelUnten206x45)))
														.addGroup(
																tabPane206x45Layout
																		.createSequentialGroup()
																		.addGap(10,
																				10,
																				10)
																		.addComponent(
																				labelLinks206x45))
														.addGroup(
																tabPane206x45Layout
																		.createSequentialGroup()
																		.addGap(10,
																				10,
																				10)
																		.addComponent(
																				labelRechts206x45)))
										.addGap(30, 30, 30)
										.addGroup(
												tabPane206x45Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																textRechts206x45)
														.addComponent(
																textLinks206x45)
														.addComponent(
																textUnten206x45)
														.addComponent(
																textOben206x45,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																88,
																Short.MAX_VALUE))
										.addGap(18, 18, 18)
										.addComponent(buttonReset206x45)
										.addContainerGap(34, Short.MAX_VALUE)));
		// Vertical layout: four baseline-aligned rows, in the order Oben, Unten, Links, Rechts,
		// with the reset button on the Oben row. An 11-pixel gap follows the first row, and
		// unrelated-component gaps separate the others.
		tabPane206x45Layout
				.setVerticalGroup(tabPane206x45Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane206x45Layout
										.createSequentialGroup()
										.addGroup(
												tabPane206x45Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelOben206x45)
														.addComponent(
																textOben206x45,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																buttonReset206x45))
										.addGap(11, 11, 11)
										.addGroup(
												tabPane206x45Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelUnten206x45)
														.addComponent(
																textUnten206x45,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane206x45Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelLinks206x45)
														.addComponent(
																textLinks206x45,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane206x45Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelRechts206x45)
														.addComponent(
																textRechts206x45,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(12, Short.MAX_VALUE)));

		// Tab index 0, matching ETIKETTE_206x45.
		tabPane.addTab("206 / 207 x 45", tabPane206x45);

		tabPane190x42.setBorder(BorderFactory
				.createTitledBorder("Ränderkorrektur (mm)"));
		tabPane190x42.setPreferredSize(new java.awt.Dimension(400, 198));

		labelOben190x42.setText("Oben:"); // NOI18N

		labelUnten190x42.setText("Unten:"); // NOI18N

		labelLinks190x42.setText("Links:"); // NOI18N

		labelRechts190x42.setText("Rechts:"); // NOI18N

		buttonReset190x42.setText("Zurücksetzen");
		buttonReset190x42
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						resetTextFields190x42();
					}
				});

		javax.swing.GroupLayout tabPane190x42Layout = new GroupLayout(
				tabPane190x42);
		tabPane190x42.setLayout(tabPane190x42Layout);
		// Same arrangement as the 206x45 tab, except that all four labels share one column after
		// the container gap. The top field is fixed at 88 pixels, because its minimum and maximum
		// both equal its preferred size.
		tabPane190x42Layout
				.setHorizontalGroup(tabPane190x42Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane190x42Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												tabPane190x42Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																labelOben190x42)
														.addComponent(
																labelUnten190x42)
														.addComponent(
																labelLinks190x42)
														.addComponent(
																labelRechts190x42))
										.addGap(30, 30, 30)
										.addGroup(
												tabPane190x42Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																textRechts190x42)
														.addComponent(
																textLinks190x42)
														.addComponent(
																textUnten190x42)
														.addComponent(
																textOben190x42,
																GroupLayout.PREFERRED_SIZE,
																88,
																GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addComponent(buttonReset190x42)
										.addContainerGap(34, Short.MAX_VALUE)));
		// Vertical layout identical to the 206x45 tab: Oben row with the reset button, then Unten,
		// Links and Rechts.
		tabPane190x42Layout
				.setVerticalGroup(tabPane190x42Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane190x42Layout
										.createSequentialGroup()
										.addGroup(
												tabPane190x42Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelOben190x42)
														.addComponent(
																textOben190x42,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																buttonReset190x42))
										.addGap(11, 11, 11)
										.addGroup(
												tabPane190x42Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelUnten190x42)
														.addComponent(
																textUnten190x42,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane190x42Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelLinks190x42)
														.addComponent(
																textLinks190x42,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane190x42Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelRechts190x42)
														.addComponent(
																textRechts190x42,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addContainerGap(12, Short.MAX_VALUE)));

		// Tab index 1, matching ETIKETTE_190x42.
		tabPane.addTab("190 x 42", tabPane190x42);
		
		tabPane210x45.setBorder(BorderFactory
				.createTitledBorder("Ränderkorrektur (mm)"));
		tabPane210x45.setPreferredSize(new java.awt.Dimension(400, 198));

		labelOben210x45.setText("Oben:"); // NOI18N

		labelUnten210x45.setText("Unten:"); // NOI18N

		labelLinks210x45.setText("Links:"); // NOI18N

		labelRechts210x45.setText("Rechts:"); // NOI18N

		buttonReset210x45.setText("Zurücksetzen");
		buttonReset210x45
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						resetTextFields210x45();
					}
				});

		javax.swing.GroupLayout tabPane210x45Layout = new GroupLayout(
				tabPane210x45);
		tabPane210x45.setLayout(tabPane210x45Layout);
		// Same horizontal layout as the 190x42 tab, with the top field fixed at 88 pixels.
		tabPane210x45Layout
				.setHorizontalGroup(tabPane210x45Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane210x45Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												tabPane210x45Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																labelOben210x45)
														.addComponent(
																labelUnten210x45)
														.addComponent(
																labelLinks210x45)
														.addComponent(
																labelRechts210x45))
										.addGap(30, 30, 30)
										.addGroup(
												tabPane210x45Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																textRechts210x45)
														.addComponent(
																textLinks210x45)
														.addComponent(
																textUnten210x45)
														.addComponent(
																textOben210x45,
																GroupLayout.PREFERRED_SIZE,
																88,
																GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addComponent(buttonReset210x45)
										.addContainerGap(34, Short.MAX_VALUE)));
		// Same vertical row order as the other tabs.
		tabPane210x45Layout
				.setVerticalGroup(tabPane210x45Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane210x45Layout
										.createSequentialGroup()
										.addGroup(
												tabPane210x45Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelOben210x45)
														.addComponent(
																textOben210x45,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																buttonReset210x45))
										.addGap(11, 11, 11)
										.addGroup(
												tabPane210x45Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelUnten210x45)
														.addComponent(
																textUnten210x45,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane210x45Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelLinks210x45)
														.addComponent(
																textLinks210x45,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane210x45Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelRechts210x45)
														.addComponent(
																textRechts210x45,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addContainerGap(12, Short.MAX_VALUE)));

		// Tab index 2, matching ETIKETTE_210x45.
		tabPane.addTab("210 x 45", tabPane210x45);
		
		tabPane180x38.setBorder(BorderFactory
				.createTitledBorder("Ränderkorrektur (mm)"));
		tabPane180x38.setPreferredSize(new java.awt.Dimension(400, 198));

		labelOben180x38.setText("Oben:"); // NOI18N

		labelUnten180x38.setText("Unten:"); // NOI18N

		labelLinks180x38.setText("Links:"); // NOI18N

		labelRechts180x38.setText("Rechts:"); // NOI18N

		buttonReset180x38.setText("Zurücksetzen");
		buttonReset180x38
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						resetTextFields180x38();
					}
				});

		javax.swing.GroupLayout tabPane180x38Layout = new GroupLayout(
				tabPane180x38);
		tabPane180x38.setLayout(tabPane180x38Layout);
		// Same horizontal layout as the 190x42 tab.
		tabPane180x38Layout
				.setHorizontalGroup(tabPane180x38Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane180x38Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												tabPane180x38Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																labelOben180x38)
														.addComponent(
																labelUnten180x38)
														.addComponent(
																labelLinks180x38)
														.addComponent(
																labelRechts180x38))
										.addGap(30, 30, 30)
										.addGroup(
												tabPane180x38Layout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																textRechts180x38)
														.addComponent(
																textLinks180x38)
														.addComponent(
																textUnten180x38)
														.addComponent(
																textOben180x38,
																GroupLayout.PREFERRED_SIZE,
																88,
																GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addComponent(buttonReset180x38)
										.addContainerGap(34, Short.MAX_VALUE)));
		// Same vertical row order as the other tabs.
		tabPane180x38Layout
				.setVerticalGroup(tabPane180x38Layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								tabPane180x38Layout
										.createSequentialGroup()
										.addGroup(
												tabPane180x38Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelOben180x38)
														.addComponent(
																textOben180x38,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																buttonReset180x38))
										.addGap(11, 11, 11)
										.addGroup(
												tabPane180x38Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelUnten180x38)
														.addComponent(
																textUnten180x38,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane180x38Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelLinks180x38)
														.addComponent(
																textLinks180x38,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												tabPane180x38Layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																labelRechts180x38)
														.addComponent(
																textRechts180x38,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addContainerGap(12, Short.MAX_VALUE)));

		// Tab index 3, matching ETIKETTE_180x38.
		tabPane.addTab("180 x 38", tabPane180x38);

		buttonOK.setText("OK"); // NOI18N
		// OK and Cancel are both fixed at 100x23, because their minimum, preferred and maximum
		// sizes are equal.
		buttonOK.setMaximumSize(new java.awt.Dimension(100, 23));
		buttonOK.setMinimumSize(new java.awt.Dimension(100, 23));
		buttonOK.setPreferredSize(new java.awt.Dimension(100, 23));
		buttonOK.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// getValues must run before closeFrame, because its warning uses the dialog as
				// parent. After a warning the dialog stays open with the entries as typed.
				if (getValues()) {
					closeFrame();
				}
			}
		});

		javax.swing.GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		// Horizontal: the tab pane is fixed at 331 pixels wide, with OK followed by Cancel in a
		// row below it, both left-aligned. The parallel 0-to-400 gap gives the panel a preferred
		// width of at least 400 pixels.
		mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING)
				.addGap(0, 400, Short.MAX_VALUE)
				.addGroup(
						mainPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										mainPanelLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(tabPane,
														GroupLayout.PREFERRED_SIZE,
														331,
														GroupLayout.PREFERRED_SIZE)
												.addGroup(
														mainPanelLayout
																.createSequentialGroup()
																.addComponent(
																		buttonOK,
																		GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		buttonCancel)))
								.addContainerGap(59, Short.MAX_VALUE)));
		// Vertical: 19-pixel top gap, tab pane fixed at 183 pixels high, 49-pixel gap, then OK and
		// Cancel on one baseline. The parallel 0-to-300 gap gives a preferred height of at least
		// 300 pixels. The dialog itself is pinned at 365x335 in showDialog.
		mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE)
				.addGroup(
						mainPanelLayout
								.createSequentialGroup()
								.addGap(19, 19, 19)
								.addComponent(tabPane,
										GroupLayout.PREFERRED_SIZE, 183,
										GroupLayout.PREFERRED_SIZE)
								.addGap(49, 49, 49)
								.addGroup(
										mainPanelLayout
												.createParallelGroup(
														GroupLayout.Alignment.BASELINE)


												.addComponent(
														buttonOK,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(buttonCancel))
								.addContainerGap(26, Short.MAX_VALUE)));

		return mainPanel;
	}
}
