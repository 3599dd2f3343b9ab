/*
 * Checks that this machine's identity survives toText and parse unchanged, and that parsing null
 * gives null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JarIdentityTest {

  @Test(timeout = 10000)
  public void identityOfThisMachineParsesBack() {
    JarIdentity identity = new JarIdentity();
    assertEquals(identity.toText(), JarIdentity.parse(identity.toText()).toText());
    assertNull(JarIdentity.parse(null));
  }
}
