/*
 * Shows a modal dialog in which the user picks one of four honey-jar label styles, each a radio
 * button beside its picture, and confirms with OK or leaves with Abbrechen. The constructor builds
 * the window and then blocks in setVisible until the dialog is disposed, so the caller reads
 * isHasChoosenEtikette and getChoosenEtikette only after new has returned. actionPerformed is the
 * single listener for all six buttons: radio clicks update the chosen code, while OK and Abbrechen
 * set the confirmation flag and close the dialog.
 */
package WindowUtils;

import galratro.Etikette;

import image.ImageOperator;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.WindowConstants;

/**
 * Popup um Etiktte zu wählen
 */
public class GalratroTypeChooser extends JDialog implements ActionListener {
	/**
	 * Codes stored in choosenEtikette, one per radio button; actionPerformed maps each button text
	 * to one of them.
	 */
	public static int ETIKETTE_GELB = 0;
	public static int ETIKETTE_ORANGE = 1;
	public static int ETIKETTE_SCHWARZ = 2;
	public static int ETIKETTE_NATUR = 3;

	/**
	 * Stays false when the window is closed by its frame button, since only OK sets it true.
	 */
	private boolean hasChoosenEtikette = false;
	private ImageOperator imgOperator;
	private int choosenEtikette = 0;

	public boolean isHasChoosenEtikette() {
		return hasChoosenEtikette;
	}

	public int getChoosenEtikette() {
		return choosenEtikette;
	}

	public GalratroTypeChooser() {
		imgOperator = ImageOperator.getInstance();
		setTitle("BienenSchweiz Galratro");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(650, 550);
		setLocation(430, 100);
		setResizable(false);
		BorderLayout layout = new BorderLayout();
		Container pane = getContentPane();
		pane.setLayout(layout);

		JPanel panelTop = new JPanel();
		panelTop.setLayout(new BorderLayout());

		JLabel typ = new JLabel("Welchen Etikettentyp haben Sie?");
		JPanel platzhalterTop = new JPanel();
		// getWidth already returns 650 from setSize here, so this spacer is 650 by 15 pixels above
		// the question.
		platzhalterTop.setPreferredSize(new Dimension(this.getWidth(), 15));
		panelTop.add(platzhalterTop, BorderLayout.NORTH);

		JPanel platzhalterLeft = new JPanel();
		platzhalterLeft.setPreferredSize(new Dimension(21, 5));
		panelTop.add(platzhalterLeft, BorderLayout.WEST);

		panelTop.add(typ, BorderLayout.CENTER);
		pane.add(panelTop, BorderLayout.NORTH);

		final JRadioButton galratroGelbButton = new JRadioButton("Honigglasetiketten gelb mit Apfelblüte");
		galratroGelbButton.addActionListener(this);
		galratroGelbButton.setSelected(true);
		// The starting code is read from Etikette.ETIKETTE_GELB while the yellow button is
		// preselected; it remains the result if OK is pressed without any radio click.
		choosenEtikette = Etikette.ETIKETTE_GELB;
		final JRadioButton galratroOrangeButton = new JRadioButton("Honigglasetiketten orange / Retro");
		galratroOrangeButton.addActionListener(this);
		final JRadioButton galratroSchwarzButton = new JRadioButton("Honigglasetiketten schwarz / gold");
		galratroSchwarzButton.addActionListener(this);
		final JRadioButton galratroNaturButton = new JRadioButton("Honigglasetiketten natur / schwarz");
		galratroNaturButton.addActionListener(this);
		// A GridLayout with 4 rows and 1 column that receives the 8 components below computes
		// (8+4-1)/4 = 2 columns, so each row shows a radio button with its label picture to the
		// right.
		JPanel radioPanel = new JPanel(new GridLayout(4, 1));
		// The group lets at most one label style be selected; with yellow preselected, exactly one
		// is.
		ButtonGroup ettiBttnGroup = new ButtonGroup();
		ettiBttnGroup.add(galratroGelbButton);
		ettiBttnGroup.add(galratroOrangeButton);
		ettiBttnGroup.add(galratroSchwarzButton);
		ettiBttnGroup.add(galratroNaturButton);
		
		radioPanel.add(galratroGelbButton);
		final ImageIcon img = imgOperator.getIcon("images/etikette_gelb.jpg");
		radioPanel.add(new JLabel(img));
		radioPanel.add(galratroOrangeButton);
		final ImageIcon img2 = imgOperator.getIcon("images/etikette_orange.jpg");
		radioPanel.add(new JLabel(img2));
		radioPanel.add(galratroSchwarzButton);
		final ImageIcon img3 = imgOperator.getIcon("images/etikette_schwarz.jpg");
		radioPanel.add(new JLabel(img3));
		radioPanel.add(galratroNaturButton);
		final ImageIcon img4 = imgOperator.getIcon("images/etikette_natur.jpg");
		radioPanel.add(new JLabel(img4));

		pane.add(radioPanel, BorderLayout.WEST);

		final JPanel controls = new JPanel();
		// Eight cells in 2 rows of 4: an empty panel, OK, Abbrechen and an empty panel form the
		// first row and four empty panels the second, which places the two buttons in the middle
		// columns at half the strip height.
		controls.setLayout(new GridLayout(2, 4));
		controls.add(new JPanel());
		final JButton okButton = new JButton("OK");
		okButton.addActionListener(this);
		final JButton cancelButton = new JButton("Abbrechen");
		cancelButton.addActionListener(this);
		controls.add(okButton);
		controls.add(cancelButton);
		controls.add(new JPanel());
		controls.add(new JPanel());
		controls.add(new JPanel());
		controls.add(new JPanel());

		pane.add(controls, BorderLayout.SOUTH);

		final Image frameIcon = imgOperator.getIcon("images/Icon_s.png").getImage();
		this.setIconImage(frameIcon);
		// Modality has to be set before setVisible: setVisible then blocks until dispose, so the
		// constructor returns only after the user has closed the dialog.
		setModal(true);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		// Prints the action command of every button event to standard output.
		System.out.println(e.getActionCommand());
		// Buttons are told apart by their action command, which defaults to the button text, so
		// changing a text in only one place, here or in the constructor, breaks the match.
		if (e.getActionCommand().equals("OK")) {
			hasChoosenEtikette = true;
			this.dispose();
		}
		else if (e.getActionCommand().equals("Abbrechen")) {
			hasChoosenEtikette = false;
			this.dispose();
		}
		// Independent of the OK/Abbrechen branch: a radio click lands here and replaces the code,
		// so the last radio clicked before OK decides the result.
		if (e.getActionCommand().equals("Honigglasetiketten gelb mit Apfelblüte")) {
			choosenEtikette = ETIKETTE_GELB;
		}
		if (e.getActionCommand().equals("Honigglasetiketten schwarz / gold")) {
			choosenEtikette = ETIKETTE_SCHWARZ;
		}
		if (e.getActionCommand().equals("Honigglasetiketten natur / schwarz")) {
			choosenEtikette = ETIKETTE_NATUR;
		}
		if (e.getActionCommand().equals("Honigglasetiketten orange / Retro")) {
			choosenEtikette = ETIKETTE_ORANGE;
		}
	}
}
