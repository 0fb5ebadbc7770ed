package WindowUtils;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;

/**
 * Hält ein Dokument bei höchstens maximumLines Zeilen: überzählige Zeilen werden nach einer
 * Eingabe am Anfang (isRemoveFromStart) oder am Ende entfernt.
 */
public class LimitLinesDocumentListener implements DocumentListener {

	private int maximumLines;
	private boolean isRemoveFromStart;

	public LimitLinesDocumentListener(int maximumLines, boolean isRemoveFromStart) {
		this.maximumLines = maximumLines;
		this.isRemoveFromStart = isRemoveFromStart;
	}

	@Override
	public void insertUpdate(final DocumentEvent e) {
		// das Dokument darf während der Benachrichtigung nicht geändert werden
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				removeLines(e.getDocument());
			}
		});
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
	}

	private void removeLines(Document document) {
		Element root = document.getDefaultRootElement();
		try {
			while (root.getElementCount() > maximumLines) {
				if (isRemoveFromStart) {
					document.remove(0, root.getElement(0).getEndOffset());
				} else {
					// letzte Zeile samt dem Zeilenumbruch davor entfernen
					Element line = root.getElement(root.getElementCount() - 1);
					document.remove(line.getStartOffset() - 1, line.getEndOffset() - line.getStartOffset());
				}
			}
		} catch (BadLocationException ex) {
			ex.printStackTrace();
		}
	}
}
