package WindowUtils;

import javax.swing.UIManager;

public class WindowUtilities {

	// System-Look-and-Feel einstellen; ein Fehler wird nur ausgegeben
	public static void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println("Error setting native LAF: " + e);
		}
	}
}
