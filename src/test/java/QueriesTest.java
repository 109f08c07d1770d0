/*
 * Tests three queries the way the installer runs them: each test writes fixture files into a JUnit
 * temporary directory, passes name/value inputs through the query helper, and checks the returned
 * value or the OiilQueryException thrown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QueriesTest {
	@TempDir
	Path dir;

	// As the installer calls a query: a Vector of named inputs, "Name", value, ...
	static Object query(OiilQuery q, String... nameValues) throws OiilQueryException {
		Vector inputs = new Vector();
		// Arguments are read in pairs, so an odd count fails with an index error on the last name;
		// for example ("Path", "x") yields one input element.
		for (int i = 0; i < nameValues.length; i += 2) {
			inputs.addElement(new OiilActionInputElement(nameValues[i], nameValues[i + 1]));
		}
		return q.performQuery(inputs);
	}

	@Test
	void createChildFileCopiesOneSection() throws Exception {
		Path ini = Files.write(dir.resolve("portlist.ini"), Arrays.asList(
			"[system]", "a = 1", "[Ports]", "; comment", "HTTP = 7777", "", "[other]", "b = 2"));
		// The destination directory does not exist yet, so the first query must create it before
		// writing dest.ini.
		Path dest = dir.resolve("new/child");
		assertEquals(Boolean.TRUE, query(new CreateChildFile(), "SourceFile", ini.toString(),
			"DestinationPath", dest.toString(), "DestinationFile", "dest.ini", "SectionName", "ports"));
		assertEquals(Arrays.asList("HTTP = 7777", ""), Files.readAllLines(dest.resolve("dest.ini")));
		assertEquals(Boolean.FALSE, query(new CreateChildFile(), "SourceFile", ini.toString(),
			"DestinationPath", dest.toString(), "DestinationFile", "x.ini", "SectionName", "missing"));
		assertEquals(Boolean.FALSE, query(new CreateChildFile(), "SourceFile", dir.resolve("none.ini").toString(),
			"DestinationPath", dest.toString(), "DestinationFile", "x.ini", "SectionName", "system"));
		assertFalse(Files.exists(dest.resolve("x.ini")));
	}

	@Test
	void getCanonicalPathResolvesDotsAndRejectsMissingPath() throws Exception {
		Files.createDirectory(dir.resolve("a"));
		// The expected value is canonicalised too, so both sides of "a/.." resolve the same way
		// when the temporary directory sits behind a symbolic link.
		assertEquals(dir.toFile().getCanonicalPath(),
			query(new GetCanonicalPath(), "Path", dir + File.separator + "a" + File.separator + ".."));
		assertThrows(OiilQueryException.class,
			() -> query(new GetCanonicalPath(), "Path", dir.resolve("missing").toString()));
	}

	@Test
	void getDBConnectFindsTheNamedSchema() throws Exception {
		// The three entries cover plain text, CDATA and surrounding whitespace; the expected
		// values show that CDATA content is returned as is and padding is trimmed.
		Path xml = Files.writeString(dir.resolve("iasschema.xml"), "<SchemaConfig>"
			+ "<SchemaConfigData><BaseName>orasso</BaseName><DBConnect>host1:1521:sso</DBConnect></SchemaConfigData>"
			+ "<SchemaConfigData><BaseName>dcm</BaseName><DBConnect><![CDATA[(HOST=db2)(PORT=1521)]]></DBConnect></SchemaConfigData>"
			+ "<SchemaConfigData><BaseName>portal</BaseName><DBConnect>\n  host3:1521:portal\n</DBConnect></SchemaConfigData>"
			+ "</SchemaConfig>");
		assertEquals("host3:1521:portal", query(new GetDBConnectFromXMLFile(), "File", xml.toString(), "SchemaName", "portal"));
		assertEquals("(HOST=db2)(PORT=1521)", query(new GetDBConnectFromXMLFile(), "File", xml.toString(), "SchemaName", "dcm"));
		// An unknown schema gives null, while a missing file throws an exception whose message
		// must contain the file path.
		assertNull(query(new GetDBConnectFromXMLFile(), "File", xml.toString(), "SchemaName", "nobody"));
		String missing = dir.resolve("missing.xml").toString();
		OiilQueryException e = assertThrows(OiilQueryException.class,
			() -> query(new GetDBConnectFromXMLFile(), "File", missing, "SchemaName", "portal"));
		assertTrue(e.getMessage().contains(missing), e.getMessage());
	}
}
