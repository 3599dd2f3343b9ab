/*
 * Checks that validateName accepts a bundle name that loads and an empty name, and rejects one
 * that doesn't with ValidationException. Also checks compareValues: 0 for equal strings and -1
 * when the first sorts earlier.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class NameValidatorTest {

  @Test
  public void validateNameAcceptsOnlyBundlesThatLoad() throws Exception {
    NameValidator validator = new NameValidator();
    validator.validateName("unnamed.TextResourceBundle");
    validator.validateName("");
    try {
      validator.validateName("unnamed.NoSuchBundle");
      fail("a bundle that does not load was accepted");
    } catch (ValidationException expected) {
    }
    assertEquals(0, validator.compareValues("a", "a"));
    assertEquals(-1, validator.compareValues("a", "b"));
  }
}
