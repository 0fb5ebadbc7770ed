/*
 * Guards a text document by building the full text an edit would produce and letting the edit
 * through only if that text stays within a character count and, once both a pixel width and a font
 * are set, within that rendered width. Otherwise it beeps and the document is left unchanged.
 * Inserts are routed through replace as zero-length replacements, so both paths share one check.
 */
package WindowUtils;

import java.awt.Font;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Begrenzt einen Text auf eine Anzahl Zeichen und, sobald Breite und Schrift gesetzt sind, auf eine
 * Breite in Pixeln. Eine Eingabe, die darüber hinaus ginge, wird mit einem Piepton abgewiesen.
 */
public class DocumentSizeFilter extends DocumentFilter {

	private int maxCharacters;
	/**
	 * Any negative width switches the pixel check off; it stays off until setMaxWidth gives a
	 * value of zero or more.
	 */
	private int maxWidth = -1;
	private Font currentFont;

	public DocumentSizeFilter(int maxCharacters) {
		this.maxCharacters = maxCharacters;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setCurrentFont(Font currentFont) {
		this.currentFont = currentFont;
	}

	private boolean fits(String text) {
		if (text.length() > maxCharacters) {
			return false;
		}
		if ((maxWidth < 0) || (currentFont == null)) {
			return true;
		}
		// The width is measured with an identity transform, antialiasing and fractional metrics,
		// not with the field's own graphics.
		FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
		return currentFont.getStringBounds(text, frc).getWidth() <= maxWidth;
	}

	@Override
	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, string, attr);
	}

	@Override
	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
		String current = fb.getDocument().getText(0, fb.getDocument().getLength());
		// Example: current "abcd", offset 1, length 2, text "X" gives "a" + "X" + "d" = "aXd"; a
		// null text counts as a pure deletion.
		String result = current.substring(0, offset) + (text == null ? "" : text) + current.substring(offset + length);
		if (fits(result)) {
			super.replace(fb, offset, length, text, attrs);
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
