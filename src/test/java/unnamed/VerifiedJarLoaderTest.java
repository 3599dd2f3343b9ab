/*
 * Builds an unsigned jar in a temporary folder and checks that VerifiedJarLoader rejects it with
 * VerifyException, both from the file and from its bytes.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VerifiedJarLoaderTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test(timeout = 20000)
  public void unsignedJarIsRefusedWheneverItIsChecked() throws Exception {
    File jar = tmp.newFile("plain.jar");
    // An empty Manifest and one entry written with no signing leave the jar without signatures.
    JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), new Manifest());
    out.putNextEntry(new JarEntry("a.txt"));
    out.write('a');
    out.close();
    try {
      VerifiedJarLoader.verifyFile(jar);
      fail("verifyFile passed an unsigned jar");
    } catch (VerifyException expected) {
    }
    try {
      VerifiedJarLoader.verifyBytes(Files.readAllBytes(jar.toPath()));
      fail("verifyBytes passed an unsigned jar");
    } catch (VerifyException expected) {
    }
    // verifyFileOptional with false and main with no arguments are only expected to return without
    // throwing.
    VerifiedJarLoader.verifyFileOptional(jar, false);
    VerifiedJarLoader.main(new String[0]);
  }
}
