package pageSetup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Randkorrekturen (mm) einer Etikettengrösse, z.B. "206x45". Die Werte stehen in der ini-Datei
 * unter den Schlüsseln Grösse + ".top", ".bottom", ".left" und ".right".
 */
public class BorderSettings {

	private String name;
	private double top;
	private double bottom;
	private double left;
	private double right;
	private double topDefault;
	private double bottomDefault;
	private double leftDefault;
	private double rightDefault;

	public BorderSettings(String name) {
		this.name = name;
	}

	public double getTop() {
		return top;
	}

	public void setTop(double top) {
		this.top = top;
	}

	public double getBottom() {
		return bottom;
	}

	public void setBottom(double bottom) {
		this.bottom = bottom;
	}

	public double getLeft() {
		return left;
	}

	public void setLeft(double left) {
		this.left = left;
	}

	public double getRight() {
		return right;
	}

	public void setRight(double right) {
		this.right = right;
	}

	public double getTopDefault() {
		return topDefault;
	}

	public void setTopDefault(double topDefault) {
		this.topDefault = topDefault;
	}

	public double getBottomDefault() {
		return bottomDefault;
	}

	public void setBottomDefault(double bottomDefault) {
		this.bottomDefault = bottomDefault;
	}

	public double getLeftDefault() {
		return leftDefault;
	}

	public void setLeftDefault(double leftDefault) {
		this.leftDefault = leftDefault;
	}

	public double getRightDefault() {
		return rightDefault;
	}

	public void setRightDefault(double rightDefault) {
		this.rightDefault = rightDefault;
	}

	// Inhalt der ini-Datei; leer, wenn es sie noch nicht gibt
	private Properties load(String iniFile) throws IOException {
		Properties p = new Properties();
		if (new File(iniFile).exists()) {
			FileInputStream in = new FileInputStream(iniFile);
			p.load(in);
			in.close();
		}
		return p;
	}

	// liest die vier Werte dieser Grösse; fehlt die Datei oder ein Schlüssel, bleibt der aktuelle Wert
	public void readFromFile(String iniFile) {
		try {
			Properties p = load(iniFile);
			top = Double.parseDouble(p.getProperty(name + ".top", Double.toString(top)));
			bottom = Double.parseDouble(p.getProperty(name + ".bottom", Double.toString(bottom)));
			left = Double.parseDouble(p.getProperty(name + ".left", Double.toString(left)));
			right = Double.parseDouble(p.getProperty(name + ".right", Double.toString(right)));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	// schreibt die vier Werte dieser Grösse; die übrigen Schlüssel der Datei (z.B. currentSavePath) bleiben erhalten
	public void saveToFile(String iniFile) {
		try {
			Properties p = load(iniFile);
			p.setProperty(name + ".top", Double.toString(top));
			p.setProperty(name + ".bottom", Double.toString(bottom));
			p.setProperty(name + ".left", Double.toString(left));
			p.setProperty(name + ".right", Double.toString(right));
			FileOutputStream out = new FileOutputStream(iniFile);
			p.store(out, iniFile);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
