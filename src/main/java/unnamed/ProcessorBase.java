/*
 * Compiles a path into one Entry per alternative, each an array of Steps whose Target holds a kind
 * and a name, for Stage to match against.
 */
package unnamed;

import java.util.StringTokenizer;

public class ProcessorBase {
  protected Entry[] entries;
  private String path;

  // Compiles the path: alternatives split on '|', steps on '/'; a step's kind is 1 for an
  // element and 2 for an '@name' attribute. An alternative without steps is refused.
  public ProcessorBase(String path, Settings settings, Options options) throws ValidationException {
    this.path = path;
    // Limit -1 keeps trailing empty alternatives, so "a|" yields an empty second one that the step
    // check refuses.
    String[] alternatives = path.split("\\|", -1);
    entries = new Entry[alternatives.length];
    for (int i = 0; i < entries.length; i++) {
      // Empty tokens are skipped, so "/a//b/" gives two steps, a and b.
      StringTokenizer names = new StringTokenizer(alternatives[i], "/");
      Step[] steps = new Step[names.countTokens()];
      if (steps.length == 0) {
        throw new ValidationException(path);
      }
      for (int j = 0; j < steps.length; j++) {
        String name = names.nextToken().trim();
        // For example, "a/@id" gives element step a, then attribute step id.
        steps[j] = name.startsWith("@") ? new Step(2, name.substring(1)) : new Step(1, name);
      }
      entries[i] = new Entry(steps);
    }
  }

  public String toString() {
    return path;
  }

  public static class Entry {
    public Step[] steps;

    Entry(Step[] steps) {
      this.steps = steps;
    }
  }

  public static class Step {
    public Target target;

    Step(int kind, String name) {
      target = new Target(kind, name);
    }
  }

  public static class Target {
    public int kind;
    public String name;

    Target(int kind, String name) {
      this.kind = kind;
      this.name = name;
    }
  }
}
