/*
 * Looks up messages by locale, key, length and parameters; holds a locale.
 */
package unnamed;

import java.util.Locale;

public interface MessageSource {

  public String getMessage(Locale locale, int key, int length, Object[] parameters);

  public Locale getLocale();

  public void setLocale(Locale locale);
}
