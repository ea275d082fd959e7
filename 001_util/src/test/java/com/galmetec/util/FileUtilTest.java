/*
 * Exercises FileUtil's folder creation and file moves inside a JUnit temporary folder, so every
 * path a test makes is removed afterwards. The move tests fix the renaming rule. When the target
 * name is taken, a "0" is put in front of the file name, again and again, until a free name turns
 * up. The absolute path actually used is returned, or null when the rename fails. moveAllFiles is
 * expected to move each child of a source folder and to throw when either path is missing or is
 * not a folder.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

	/**
	 * The rule gives each test a fresh folder and deletes it afterwards, so no test sees files
	 * left by another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createsFoldersWithParents() throws Exception {
		File dir = new File(tmp.getRoot(), "a/b");
		assertFalse(FileUtil.isExistFile(dir.getPath()));
		assertEquals(dir.getAbsolutePath(), FileUtil.createDirectory(dir.getPath()));
		assertTrue(FileUtil.isExistFile(dir.getPath()));
		// A second call on a folder that already exists must succeed and return the same absolute
		// path rather than fail.
		assertEquals(dir.getAbsolutePath(), FileUtil.createDirectory(dir.getPath()));
		FileUtil.mkdirs(tmp.getRoot() + "/c/d");
		assertTrue(new File(tmp.getRoot(), "c/d").isDirectory());
	}

	@Test
	public void moveAddsZeroUntilTheNameIsFree() throws Exception {
		File target = tmp.newFile("x.log");
		// With x.log and 0x.log both taken, the trace runs x.log, then 0x.log, then 00x.log, which
		// is free and becomes the result.
		tmp.newFile("0x.log");
		File source = tmp.newFile("source.log");
		String used = FileUtil.move(source.getPath(), target.getPath());
		assertEquals(new File(tmp.getRoot(), "00x.log").getAbsolutePath(), used);
		assertTrue(new File(used).exists());
		assertFalse(source.exists());
		// The source is gone after the first move, so moving it again must give null.
		assertNull(FileUtil.move(source.getPath(), target.getPath()));
	}

	@Test
	public void moveTakesABareTargetNameAndReportsAFailedRename() throws Exception {
		// A target with no folder part resolves against the working directory, outside the
		// temporary folder, so both that file and its renamed copy are deleted in finally.
		File bare = new File("FileUtilTest.tmp");
		File used = new File("0FileUtilTest.tmp").getAbsoluteFile();
		bare.createNewFile();
		try {
			assertEquals(used.getPath(), FileUtil.move(tmp.newFile("source.log").getPath(), bare.getName()));
		} finally {
			bare.delete();
			used.delete();
		}
		File source = tmp.newFile("other.log");
		// The target's folder does not exist, so the rename fails, null comes back and the source
		// stays where it was.
		assertNull(FileUtil.move(source.getPath(), tmp.getRoot() + "/missing/other.log"));
		assertTrue(source.exists());
	}

	@Test
	public void moveAllFilesMovesEachChild() throws Exception {
		File source = tmp.newFolder("src");
		File target = tmp.newFolder("dst");
		new File(source, "a.txt").createNewFile();
		new File(source, "sub").mkdir();
		new File(source, "sub/inner.txt").createNewFile();
		new File(target, "a.txt").createNewFile();
		FileUtil.moveAllFiles(source.getPath(), target.getPath());
		assertEquals(0, source.list().length);
		// a.txt already exists in the target, so the moved one becomes 0a.txt, while sub moves
		// whole with its inner file.
		assertTrue(new File(target, "0a.txt").exists());
		assertTrue(new File(target, "sub/inner.txt").exists());
	}

	@Test
	public void moveAllFilesRefusesMissingOrFilePaths() throws Exception {
		String folder = tmp.newFolder("dir").getPath();
		String file = tmp.newFile("file").getPath();
		String missing = tmp.getRoot() + "/missing";
		// Each pair has a source or target that is missing or is a plain file, and each pair must
		// throw.
		String[][] bad = { { missing, folder }, { file, folder }, { folder, missing }, { folder, file } };
		for (String[] pair : bad) {
			try {
				FileUtil.moveAllFiles(pair[0], pair[1]);
				fail("no exception for " + pair[0] + " -> " + pair[1]);
			} catch (Exception expected) {
			}
		}
		// sub is the target and also a child of the source dir, so moving it into itself cannot
		// succeed; an exception is expected and sub must survive as a folder.
		File sub = tmp.newFolder("dir", "sub");
		try {
			FileUtil.moveAllFiles(folder, sub.getPath());
			fail("no exception when a child cannot be moved");
		} catch (Exception expected) {
		}
		assertTrue(sub.isDirectory());
	}
}
