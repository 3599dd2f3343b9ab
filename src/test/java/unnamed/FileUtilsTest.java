/*
 * Checks FileUtils round trips: a text file written into a missing subdirectory reads back as the
 * same bytes, a plain name lands in the working directory, and a stream copy creates nested
 * directories. Objects are serialized to both stream forms and read back equal. createTempCopy is
 * checked by swapping the class's static working directory for the test folder through reflection
 * and restoring it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilsTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test(timeout = 10000)
  public void filesStreamsObjectsAndTempCopiesRoundTrip() throws Exception {
    File dir = tmp.getRoot();
    byte[] hello = "hello".getBytes();
    // The parent directory "sub" does not exist yet and is created by the write.
    File text = FileUtils.writeTextFile("hello", new File(dir, "sub/a.txt").getPath(), null);
    assertArrayEquals(hello, FileUtils.readFileBytes(text));
    // The result is the parent directory's name joined to the file name by the platform separator.
    assertEquals("sub" + File.separator + "a.txt", FileUtils.getLastDirAndName(text));
    // The nanoTime suffix keeps the name from clashing with an existing file in the working
    // directory.
    String plainName = "FileUtilsTest" + System.nanoTime() + ".txt";
    try {
      FileUtils.writeTextFile("hello", plainName, null);
      assertArrayEquals("a plain name is written in the current directory", hello, FileUtils.readFileBytes(new File(plainName)));
    } finally {
      // Deleted in finally, so a failed assertion leaves no file in the working directory.
      new File(plainName).delete();
    }
    // Both x and y are missing and are created for the copy.
    File copy = FileUtils.writeStreamToFile(new FileInputStream(text), new File(dir, "x/y/b.bin").getPath(), null);
    assertArrayEquals(hello, FileUtils.readStream(new FileInputStream(copy)));

    List list = Arrays.asList("a", "b");
    // serializeToInputStream returns a stream that readObject is called on directly. The
    // byte-stream form must be wrapped first.
    assertEquals(list, FileUtils.serializeToInputStream(list).readObject());
    assertEquals(list, new ObjectInputStream(FileUtils.serializeToByteStream(list)).readObject());

    // The working directory's property name is hidden, so the copy is pointed at a temp dir.
    Field workingDir = FileUtils.class.getDeclaredField("workingDirFile");
    // The field is private and static, so it is read and set with a null target.
    workingDir.setAccessible(true);
    Object blankDir = workingDir.get(null);
    workingDir.set(null, dir);
    try {
      File temp = FileUtils.createTempCopy(new ByteArrayInputStream(hello), "tmp");
      // The temporary copy lands directly in the swapped-in directory.
      assertEquals(dir, temp.getParentFile());
      assertArrayEquals(hello, FileUtils.readFileBytes(temp));
    } finally {
      // Restored in finally so later code sees the original value.
      workingDir.set(null, blankDir);
    }
  }

  // Markers, prefixes and separators are hidden: a blank one marks nothing.
  @Test(timeout = 10000)
  public void pathHelpersAndMainRunOnBlankMarkers() throws Exception {
    assertEquals("a.txt", FileUtils.getExtension("a.txt"));
    assertEquals("a.txt", FileUtils.removeExtension("a.txt"));
    assertEquals("x/y", FileUtils.stripPrefix("x/y"));
    assertEquals("x/y", FileUtils.lastSegment("x/y"));
    // lastTwoSegments still puts File.separator before the input, for example "/x/y" on Unix.
    assertEquals(File.separator + "x/y", FileUtils.lastTwoSegments("x/y"));
    // With no arguments main must return within the timeout.
    FileUtils.main(new String[0]);
  }
}
