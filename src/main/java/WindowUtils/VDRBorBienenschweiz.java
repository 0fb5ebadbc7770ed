/*
 * Shows a modal dialog asking which of two logos is printed on the labels, each a radio button
 * beside its picture, with OK and Abbrechen to confirm or leave. The constructor blocks in
 * setVisible until the dialog is disposed, so the caller reads isHasChoosenLogo and getChoosenLogo
 * after new returns. actionPerformed handles all four buttons: radio clicks set the logo code,
 * while OK and Abbrechen set the confirmation flag and close the dialog.
 */
package WindowUtils;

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
 * Popup um Logo zu wählen
 */
public class VDRBorBienenschweiz extends JDialog implements ActionListener {
	/**
	 * Codes kept in choosenLogo; actionPerformed maps each radio button text to one of them.
	 */
	public static int ETIKETTE_BIENENSCHWEIZ = 0;
	public static int ETIKETTE_VDRB = 1;

	private int choosenLogo;
	private boolean hasChoosenLogo;
	
	private ImageOperator imgOperator = ImageOperator.getInstance();

	public boolean isHasChoosenLogo() {
		return hasChoosenLogo;
	}

	public int getChoosenLogo() {
		return choosenLogo;
	}

	public VDRBorBienenschweiz() {
		// Starts on the BienenSchweiz code to match its preselected button, so OK without any
		// radio click reports that logo; hasChoosenLogo stays false unless OK is pressed,
		// including when the window frame is closed.
		this.choosenLogo = ETIKETTE_BIENENSCHWEIZ;
		this.hasChoosenLogo = false;
		setTitle("BienenSchweiz Galratro");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(650, 400);
		setLocation(430, 100);
		setResizable(false);
		BorderLayout layout = new BorderLayout();
		Container pane = getContentPane();
		pane.setLayout(layout);

		JPanel panelTop = new JPanel();
		panelTop.setLayout(new BorderLayout());

		JLabel logo = new JLabel("Welches Logo ist auf den Galratro aufgedruckt?");
		JPanel platzhalterTop = new JPanel();
		platzhalterTop.setPreferredSize(new Dimension(this.getWidth(), 15));
		panelTop.add(platzhalterTop, BorderLayout.NORTH);

		JPanel platzhalterLeft = new JPanel();
		platzhalterLeft.setPreferredSize(new Dimension(21, 5));
		panelTop.add(platzhalterLeft,BorderLayout.WEST);

		panelTop.add(logo, BorderLayout.CENTER);
		pane.add(panelTop, BorderLayout.NORTH);

		final JRadioButton logoBienenschweizButton = new JRadioButton("BienenSchweiz");
		logoBienenschweizButton.setSelected(true);
		logoBienenschweizButton.addActionListener(this);
		final JRadioButton logoVDRBButton= new JRadioButton("VDRB");
		logoVDRBButton.addActionListener(this);
		// Two rows by one column with four components yields (4+2-1)/2 = 2 columns, which puts
		// each logo picture to the right of its radio button.
		JPanel radioPanel = new JPanel(new GridLayout(2,1));
		ButtonGroup ettiBttnGroup = new ButtonGroup();
		ettiBttnGroup.add(logoBienenschweizButton);
		ettiBttnGroup.add(logoVDRBButton);
		radioPanel.add(logoBienenschweizButton);
		final ImageIcon img = imgOperator.getIcon("images/bienenschweiz_logo_klein.jpg");
		radioPanel.add(new JLabel(img));
		radioPanel.add(logoVDRBButton);
		final ImageIcon img2 = imgOperator.getIcon("images/vdrb_logo_klein.jpg");
		radioPanel.add(new JLabel(img2));
		pane.add(radioPanel, BorderLayout.WEST);

		final JPanel controls = new JPanel();
		// OK and Abbrechen sit in the middle two cells of the first row, and the six empty panels
		// fill the rest of the 2 by 4 grid.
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
		// Modal before visible: setVisible then blocks until dispose, so the constructor returns
		// only once the dialog is closed.
		setModal(true);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		System.out.println(e.getActionCommand());
		// Action commands default to the button texts, so these strings must match the labels set
		// in the constructor.
		if (e.getActionCommand().equals("OK")) {
			hasChoosenLogo = true;
			this.dispose();
		}
		else if (e.getActionCommand().equals("Abbrechen")) {
			hasChoosenLogo = false;
			this.dispose();
		}
		// Checked apart from the OK branch, so the last radio clicked before OK decides the logo.
		if (e.getActionCommand().equals("BienenSchweiz")) {
			choosenLogo = ETIKETTE_BIENENSCHWEIZ;
		}
		if (e.getActionCommand().equals("VDRB")) {
			choosenLogo = ETIKETTE_VDRB;
		}
	}
}
