/*
 * Stores label data and key-value settings in one file located at path plus filename. writeFile
 * appends label records as semicolon-separated lines and readFile reads them back line by line.
 * writeValue, readValue, readAllKeys and deleteValue treat the same file as a Properties file:
 * they load it fully, change it in memory and rewrite it. Every method builds the file location
 * from the shared path and filename fields, so setPath and setFilename must be called first to
 * target another file.
 */
package fileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

public class FileUtil {
	/**
	 * Upper bound on the lines returned by readFile and the keys returned by readAllKeys; both
	 * return arrays of exactly this length, with unused slots left null.
	 */
	private static int MAX_ENTRIES = 200;
	private String path;
	private String filename;
	private String fileSeparator = System.getProperty("file.separator");

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public FileUtil() {
		// The default path is the separator alone, so with the default filename the file sits at
		// the file system root.
		this.path = this.fileSeparator;
		this.filename = "vdrbetiketten.txt";
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(String path) {
		// The separator is appended to the stored path, but the directory check below uses the
		// argument without it. mkdir creates only the last directory level, so when a parent is
		// missing no directory is made and no message appears.
		this.path = path + this.fileSeparator;
		File f = new File(path);
		if (f.isDirectory() == false) {
			try {
				f.mkdir();
			} catch (java.lang.SecurityException se) {
				System.out.println("can't create directory");
			}
		}
	}

	public void writeFile(String TextName, String TextStrasse, String TextOrt, String TextLos, String TextTelefon, String TextHaltbarBis, String TextHonig, String TextHonig2, String TextGewicht, String TextKanton,
		String TextSchriftArt, String TextEtiTyp) throws IOException {
		BufferedWriter out;
		try {
			// The second FileWriter argument opens the file in append mode, so each call adds one
			// line after the existing records.
			out = new BufferedWriter(new FileWriter(this.path + this.filename, true));
			// The field order in the line differs from the parameter order: the telephone value is
			// written before the lot value.
			out.write(TextName + ";" + TextStrasse + ";" + TextOrt + ";" + TextTelefon
					+ ";" +
					TextLos + ";" + TextHaltbarBis + ";" + TextHonig + ";" + TextHonig2 + ";" + TextGewicht + ";" + TextKanton + ";" + TextSchriftArt + ";" + TextEtiTyp + "\n");
			out.close();
		} catch (IOException e) {
			// The caller must know that the record was not saved.
			throw e;
		}
	}

	public String[] readFile() {
		BufferedReader in;
		String[] str = new String[FileUtil.MAX_ENTRIES];
		try {
			in = new BufferedReader(new FileReader(this.path + this.filename));
			String s;
			// Stops after MAX_ENTRIES lines, so a 250-line file yields only its first 200 lines; a
			// 3-line file fills indices 0 to 2 and leaves the rest null.
			for (int i = 0; (i < FileUtil.MAX_ENTRIES) && ((s = in.readLine()) != null); i++) {
				str[i] = s;
			}
			in.close();
		} catch (IOException e) {
			// A missing or unreadable file gives null rather than an empty array.
			str = null;
		}
		return str;
	}

	public void writeValue(String key, String value) {
		Properties p = new Properties();
		File f = null;
		try {
			// If the file does not exist yet, the store below creates it with just this one entry.
			f = new File(this.path + this.filename);
			if (f.exists()) {
				FileInputStream in = new FileInputStream(this.path + this.filename);
				p.load(in);
				in.close();
			}
			p.setProperty(key, value);
			FileOutputStream out = new FileOutputStream(this.path + this.filename);
			// The whole property set is rewritten, so existing entries survive only because they
			// were loaded first; the header comment is the file's own location.
			p.store(out, this.path + this.filename);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String[] readAllKeys() {
		Properties p = new Properties();
		File f = null;
		String[] keys = new String[FileUtil.MAX_ENTRIES];

		try {
			f = new File(this.path + this.filename);
			if (!f.exists()) {
				// No file means null, whereas read errors after this point return the partly
				// filled array.
				return null;
			}
			FileInputStream in = new FileInputStream(this.path + this.filename);
			p.load(in);
			in.close();
			// Properties yields its keys in no defined order, not in file order.
			Enumeration<Object> e = p.keys();
			for (int i = 0; (e.hasMoreElements()) && (i < FileUtil.MAX_ENTRIES); i++) {
				keys[i] = (String) e.nextElement();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return keys;
	}

	public String readValue(String key) {
		String value = "";
		Properties p = new Properties();
		File file = null;
		try {
			file = new File(this.path + this.filename);
			if (file.exists()) {
				FileInputStream in = new FileInputStream(this.path + this.filename);
				p.load(in);
				in.close();
				// getProperty gives null for an absent key, so null means either no file or no
				// entry; an IOException while loading leaves the initial empty string.
				value = p.getProperty(key);
			} else {
				value = null;
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return value;
	}

	public void deleteValue(String key) {
		Properties p = new Properties();
		try {
			// Unlike writeValue there is no existence check: a missing file is reported through
			// FileNotFoundException and nothing is created.
			FileInputStream in = new FileInputStream(this.path + this.filename);
			p.load(in);
			in.close();
			p.remove(key);
			FileOutputStream out = new FileOutputStream(this.path + this.filename);
			p.store(out, this.path + this.filename);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void deleteDataSet(String key) {
		// Delegates to deleteValue, so a data set is removed as a single property key.
		deleteValue(key);
	}
}
