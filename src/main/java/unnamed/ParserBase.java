/*
 * Formats messages for subclasses through a LocalizedMessages source, looking each one up in that
 * source's current locale; the constructor keeps none of its arguments.
 */
package unnamed;

import java.util.Hashtable;

public class ParserBase {
  private MessageSource messages = new LocalizedMessages();

  public ParserBase(ErrorListener listener, Hashtable environment, boolean unix)
          throws ParseException {
  }

  // Looks the message up through LocalizedMessages.
  protected String formatMessage(int key, int length, Object[] args) {
    return messages.getMessage(messages.getLocale(), key, length, args);
  }
}
