/*
 * Writes two records through FileUtil into a temporary folder, reads them back, then makes a write
 * fail. The file keeps telephone before lot, even though writeFile takes the lot first.
 */
package fileUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The older one-line-per-record template file. */
public class FileUtilTest {

	@Test
	void writeThenReadGivesTelefonBeforeLos() throws Exception {
		FileUtil util = new FileUtil();
		util.setPath(Files.createTempDirectory("vdrb").toString());
		// Here the lot L7 is the fourth argument and the telephone 031 000 the fifth.
		util.writeFile("Hans", "Weg 1", "Bern", "L7", "031 000", "2027", "Honig", "", "500g", "BE", "Arial", "210 x 45 gummiert");
		util.writeFile("Anna", "Gasse 2", "Thun", "L8", "033 000", "2028", "Waldhonig", "", "250g", "(kein Logo)", "Arial", "210 x 45 gummiert");
		String[] lines = util.readFile();
		assertEquals("Hans;Weg 1;Bern;031 000;L7;2027;Honig;;500g;BE;Arial;210 x 45 gummiert", lines[0]);
		assertEquals("Anna", lines[1].split(";")[0]);
		// readFile returns an array longer than the record count, and the slot after the last
		// record is null.
		assertNull(lines[2]);

		// a record that cannot be written is not reported as saved
		new File(util.getPath() + "blocked").mkdir();
		util.setFilename("blocked");
		assertThrows(IOException.class, () -> util.writeFile("Hans", "", "", "", "", "", "", "", "", "", "", ""));
	}
}
