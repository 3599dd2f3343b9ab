/*
 * Builds dotted resource bundle names from a root and child names, checking that each child's
 * bundle loads.
 */
package unnamed;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Resource {
  private String name;

  public Resource(String root) {
    name = root;
  }

  // The ResourceBundle of that name below the parent's; throws when none loads.
  public Resource(Resource parent, String name) throws ResourceNotFoundException {
    // An empty parent name avoids a leading dot: "" plus "msgs" gives "msgs", while "app" plus
    // "msgs" gives "app.msgs".
    this.name = parent.name.length() == 0 ? name : parent.name + "." + name;
    try {
      ResourceBundle.getBundle(this.name);
    } catch (MissingResourceException e) {
      throw new ResourceNotFoundException(this.name);
    }
  }

  public static class ResourceNotFoundException extends Exception {

    public ResourceNotFoundException(String name) {
      super(name);
    }
  }
}
