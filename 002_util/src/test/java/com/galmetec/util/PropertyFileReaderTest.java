/*
 * Tests PropertyFileReader on a properties file in a temporary folder. It expects trimmed values,
 * -1 or false from the typed getters for absent keys, and one shared instance per path. Saved
 * changes must match a fresh Properties load of the file. Unlike a reader that throws for a
 * missing file, this one must create the file and its folders and start with no properties.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertyFileReaderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Properties.load reads a byte stream as ISO-8859-1, so the text is written in that encoding;
	 * the path is returned for getInstance.
	 */
	private String write(String text) throws Exception {
		File file = tmp.newFile("app.properties");
		FileOutputStream out = new FileOutputStream(file);
		out.write(text.getBytes("ISO-8859-1"));
		out.close();
		return file.getPath();
	}

	@Test
	public void readsTrimmedAndTypedValues() throws Exception {
		// Trailing spaces survive Properties.load, so a trimmed name proves the reader trims. size
		// needs a long, and "yes" must read as false.
		String path = write("name =  galmetec  \nport=8080\nsize=9999999999\non=TRUE\noff=yes\n");
		PropertyFileReader reader = PropertyFileReader.getInstance(path);
		assertTrue(reader == PropertyFileReader.getInstance(path));
		assertEquals("galmetec", reader.getPropertyValues("name"));
		assertEquals(8080, reader.getPropertyIntValues("port"));
		assertEquals(9999999999L, reader.getPropertyLongValues("size"));
		assertTrue(reader.getPropertyBooleanValues("on"));
		assertFalse(reader.getPropertyBooleanValues("off"));
		assertNull(reader.getPropertyValues("missing"));
		assertEquals(-1, reader.getPropertyIntValues("missing"));
		assertEquals(-1L, reader.getPropertyLongValues("missing"));
		assertFalse(reader.getPropertyBooleanValues("missing"));
	}

	@Test
	public void missingFileIsCreatedEmptyWithItsFolders() throws Exception {
		// Neither new nor new/dir exists, so getInstance has to create both folders and an empty
		// file.
		File file = new File(tmp.getRoot(), "new/dir/missing.properties");
		PropertyFileReader reader = PropertyFileReader.getInstance(file.getPath());
		assertTrue(file.isFile());
		assertTrue(reader.getProperties().isEmpty());
		// A name with no folder part is created in the working directory, outside the temporary
		// folder, hence the delete in finally.
		File bare = new File("PropertyFileReaderTest.properties");
		try {
			assertTrue(PropertyFileReader.getInstance(bare.getName()).getProperties().isEmpty());
			assertTrue(bare.isFile());
		} finally {
			bare.delete();
		}
	}

	@Test
	public void savesChangesToTheFile() throws Exception {
		String path = write("a=1\nb=2\n");
		PropertyFileReader reader = PropertyFileReader.getInstance(path);
		// The previous value comes back on replace, null for a key that was absent.
		assertEquals("1", reader.setPropertyValues("a", "10"));
		assertNull(reader.setPropertyValues("c", "3"));
		reader.clearProperty("b");
		reader.saveProperty();
		Properties saved = new Properties();
		FileInputStream in = new FileInputStream(path);
		saved.load(in);
		in.close();
		// Equality with the reloaded file shows the save wrote each change, the removal of b
		// included.
		assertEquals(saved, reader.getProperties());
		assertEquals("10", saved.getProperty("a"));
		assertFalse(saved.containsKey("b"));
	}
}
