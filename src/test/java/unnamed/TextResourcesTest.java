/*
 * Loads the program's text tables and message sources and checks that they answer. The look-up
 * helpers, the constants and the three resource bundles each give the empty string for the empty
 * key. Each message source's getMessage is expected to throw MissingResourceException. Both tests
 * stop after 10 seconds, so a hanging load fails instead of blocking.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.Test;

public class TextResourcesTest {

  // Their text is hidden: every key and value is blank.
  @Test(timeout = 10000)
  public void textTablesLoadAndAnswer() {
    assertEquals("", TextLookup.find(""));
    assertEquals("", TextLookup.findSecondary(""));
    assertEquals("", StringTable.LABEL_H);
    assertEquals("", StringDecoder.str126);
    String[] bundles = { "unnamed.ResourceStrings", "unnamed.ResourceStrings2", "unnamed.TextResourceBundle" };
    for (int i = 0; i < bundles.length; i++) {
      assertEquals("", ResourceBundle.getBundle(bundles[i]).getString(""));
    }
  }

  // The bundle's name is hidden, so the look-up is where getMessage stops.
  @Test(timeout = 10000)
  public void messageSourcesReachTheBundleLookUp() {
    MessageSource[] sources = { new LocalizedMessages(), new MessageCatalog() };
    for (int i = 0; i < sources.length; i++) {
      try {
        sources[i].getMessage(Locale.ROOT, 0, 0, null);
        fail();
      } catch (MissingResourceException expected) {
      }
    }
  }
}
