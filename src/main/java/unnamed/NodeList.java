/*
 * A raw Vector with nothing added; Stage and StageFactory pass it.
 */
package unnamed;

import java.util.Vector;

public class NodeList extends Vector {
}
