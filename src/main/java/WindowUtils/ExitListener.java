package WindowUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Beendet das Programm, wenn das Hauptfenster geschlossen wird.
 */
public class ExitListener extends WindowAdapter {

	@Override
	public void windowClosing(WindowEvent event) {
		System.exit(0);
	}
}
