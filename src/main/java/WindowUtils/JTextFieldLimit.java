/*
 * Document that silently drops any insert that would make the content longer than the limit; the
 * whole string is refused rather than cut to fit, and a null string is ignored.
 */
package WindowUtils;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dokument für Textfelder, das höchstens limit Zeichen aufnimmt.
 */
public class JTextFieldLimit extends PlainDocument {

	private int limit;

	public JTextFieldLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
		if ((str != null) && (getLength() + str.length() <= limit)) {
			super.insertString(offset, str, attr);
		}
	}
}
