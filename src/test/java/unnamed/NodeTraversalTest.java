/*
 * Checks the wrapper stage that NodeTraversal builds from a path of |-separated alternatives.
 * wrapperFor wires a factory whose begin, end and per-node stages all append to the shared log,
 * and stream turns a token string into enter and exit calls, so each assertion reads the whole
 * order of callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.StringTokenizer;

import org.junit.Test;

public class NodeTraversalTest {
  private StringBuffer log = new StringBuffer();

  private Stage wrapperFor(String path) throws Exception {
    final NodeList nodes = new NodeList();
    nodes.addElement("n1");
    nodes.addElement("n2");
    final NodeTraversal.CheckedRoot root = new NodeTraversal.CheckedRoot(path, null, null);
    Stage wrapper = new NodeTraversal(root, nodes).createWrapper(new StageFactory() {
      public void begin(NodeList list) {
        log.append("begin" + list.size() + " ");
      }

      public void end(NodeList list) {
        log.append("end ");
      }

      public Stage stageFor(final Object node) {
        return new Stage(root, false, nodes) {
          public void enter(Frame2 frame, Event event, int byteCount, int count, Sink sink) {
            log.append(node + ":" + event.getName() + " ");
          }
        };
      }
    });
    wrapper.reset(null);
    return wrapper;
  }

  // "name" enters an element, "/" leaves the innermost one.
  private void stream(Stage stage, String events) throws Exception {
    for (StringTokenizer t = new StringTokenizer(events); t.hasMoreTokens();) {
      String token = t.nextToken();
      if (token.equals("/")) {
        stage.exit(null, 0, null);
      } else {
        stage.enter(null, new Event(token), 0, 0, null);
      }
    }
  }

  @Test
  public void wrapperBeginsEntersAndEndsOnMatchingElements() throws Exception {
    Stage wrapper = wrapperFor("/doc/item|doc/other");
    stream(wrapper, "doc item sub / / skip item / / other /");
    // Trace: doc then item matches /doc/item, so begin reports both nodes and each node's stage
    // sees item. The enter of sub is not logged, and the second / closes item and gives end.
    // doc/skip/item matches no alternative.
    assertEquals("begin2 n1:item n2:item end begin2 n1:other n2:other end ", log.toString());

    log.setLength(0);
    // The leading / closes the doc still open from the first stream. other then begins a match
    // that the reset drops without any end.
    stream(wrapper, "/ doc other sub");
    wrapper.reset(null);
    stream(wrapper, "doc item / /");
    assertEquals("begin2 n1:other n2:other begin2 n1:item n2:item end ", log.toString());
  }

  @Test
  public void pathsEndingInAnAttributeOrWithAnEmptyAlternativeAreRefused() throws Exception {
    String[] paths = { "doc|doc/@id", "doc|/" };
    for (int i = 0; i < paths.length; i++) {
      try {
        new NodeTraversal.CheckedRoot(paths[i], null, null);
        fail(paths[i]);
      } catch (ValidationException expected) {
      }
    }
  }
}
