/*
 * Holds one int correction per edge (left, right, top, bottom) for each of four label formats,
 * sixteen values in all, exposed through plain getters and setters. No method computes anything or
 * checks ranges, so any int, including a negative value, is stored as given.
 */
package pageSetup;

public class BorderCorrection {
	/**
	 * Corrections for the 206x45 format; like every field here they stay 0 until a setter is
	 * called.
	 */
	private int corr206x45Left;
	private int corr206x45Right;
	private int corr206x45Top;
	private int corr206x45Bottom;
	/**
	 * The 190x42 group follows the same left, right, top, bottom layout as the group above.
	 */
	private int corr190x42Left;
	private int corr190x42Right;
	private int corr190x42Top;
	private int corr190x42Bottom;
	/**
	 * Third group of four edge values, each read and written independently of the others.
	 */
	private int corr180x38Left;
	private int corr180x38Right;
	private int corr180x38Top;
	private int corr180x38Bottom;
	/**
	 * Last group; its bottom getter comes after its setter in the class, which changes nothing in
	 * use.
	 */
	private int corr210x45Left;
	private int corr210x45Right;
	private int corr210x45Top;
	private int corr210x45Bottom;

	public int getCorr206x45Left() {
		return this.corr206x45Left;
	}

	/**
	 * Setters overwrite without validation, so a wrong value stays in place until another set call
	 * replaces it.
	 */
	public void setCorr206x45Left(int corr206x45Left) {
		this.corr206x45Left = corr206x45Left;
	}

	public int getCorr206x45Right() {
		return this.corr206x45Right;
	}

	public void setCorr206x45Right(int corr206x45Right) {
		this.corr206x45Right = corr206x45Right;
	}

	public int getCorr206x45Top() {
		return this.corr206x45Top;
	}

	public void setCorr206x45Top(int corr206x45Top) {
		this.corr206x45Top = corr206x45Top;
	}

	public int getCorr206x45Bottom() {
		return this.corr206x45Bottom;
	}

	public void setCorr206x45Bottom(int corr206x45Bottom) {
		this.corr206x45Bottom = corr206x45Bottom;
	}

	public int getCorr190x42Left() {
		return this.corr190x42Left;
	}

	public void setCorr190x42Left(int corr190x42Left) {
		this.corr190x42Left = corr190x42Left;
	}

	public int getCorr190x42Right() {
		return this.corr190x42Right;
	}

	public void setCorr190x42Right(int corr190x42Right) {
		this.corr190x42Right = corr190x42Right;
	}

	public int getCorr190x42Top() {
		return this.corr190x42Top;
	}

	public void setCorr190x42Top(int corr190x42Top) {
		this.corr190x42Top = corr190x42Top;
	}

	public int getCorr190x42Bottom() {
		return this.corr190x42Bottom;
	}

	public void setCorr190x42Bottom(int corr190x42Bottom) {
		this.corr190x42Bottom = corr190x42Bottom;
	}

	public int getCorr180x38Left() {
		return this.corr180x38Left;
	}

	public void setCorr180x38Left(int corr180x38Left) {
		this.corr180x38Left = corr180x38Left;
	}

	public int getCorr180x38Right() {
		return this.corr180x38Right;
	}

	public void setCorr180x38Right(int corr180x38Right) {
		this.corr180x38Right = corr180x38Right;
	}

	public int getCorr180x38Top() {
		return this.corr180x38Top;
	}

	public void setCorr180x38Top(int corr180x38Top) {
		this.corr180x38Top = corr180x38Top;
	}

	public int getCorr180x38Bottom() {
		return this.corr180x38Bottom;
	}

	public void setCorr180x38Bottom(int corr180x38Bottom) {
		this.corr180x38Bottom = corr180x38Bottom;
	}

	public int getCorr210x45Left() {
		return this.corr210x45Left;
	}

	public void setCorr210x45Left(int corr210x45Left) {
		this.corr210x45Left = corr210x45Left;
	}

	public int getCorr210x45Right() {
		return this.corr210x45Right;
	}

	public void setCorr210x45Right(int corr210x45Right) {
		this.corr210x45Right = corr210x45Right;
	}

	public int getCorr210x45Top() {
		return this.corr210x45Top;
	}

	public void setCorr210x45Top(int corr210x45Top) {
		this.corr210x45Top = corr210x45Top;
	}

	public void setCorr210x45Bottom(int corr210x45Bottom) {
		this.corr210x45Bottom = corr210x45Bottom;
	}

	public int getCorr210x45Bottom() {
		return corr210x45Bottom;
	}

}
