/*
 * Checked exception carrying only a message, with no other state.
 */
package unnamed;

public class VerifyException extends Exception {

  public VerifyException(String message) {
    super(message);
  }
}
