/*
 * Keeps the stack of element names entered so far and tests it against a ProcessorBase's compiled
 * path; enter pushes, exit pops and reset clears.
 */
package unnamed;

import java.util.Vector;

public class Stage {
  protected ProcessorBase processor;
  protected NodeList nodes;
  private Vector entered = new Vector();

  public Stage(ProcessorBase processor, boolean flag, NodeList nodes) {
    this.processor = processor;
    this.nodes = nodes;
  }

  public void enter(Frame2 frame, Event event, int byteCount, int count, Sink sink) throws Exception {
    entered.addElement(event.getName());
  }

  public void exit(Frame2 frame, int level, Sink sink) throws Exception {
    // Must pair with an earlier enter; on an empty stack this throws
    // ArrayIndexOutOfBoundsException.
    entered.removeElementAt(entered.size() - 1);
  }

  public void reset(Settings settings) throws Exception {
    entered.removeAllElements();
  }

  // True while the elements entered so far match one of the path's alternatives.
  public boolean isMatched() {
    for (int i = 0; i < processor.entries.length; i++) {
      ProcessorBase.Step[] steps = processor.entries[i].steps;
      // Depth must match exactly: path a/b matches [a, b] but neither [a] nor [a, b, c].
      boolean matched = steps.length == entered.size();
      for (int j = 0; matched && j < steps.length; j++) {
        // Attribute steps, kind 2, never match here.
        matched = steps[j].target.kind == 1 && steps[j].target.name.equals(entered.elementAt(j));
      }
      if (matched) {
        return true;
      }
    }
    return false;
  }
}
