/*
 * Holds a name fixed at construction; Stage.enter pushes it.
 */
package unnamed;

public class Event {
  private String name;

  public Event(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
