/*
 * Brackets a NodeList with begin and end, and supplies a Stage per node.
 */
package unnamed;

public interface StageFactory {

  public void begin(NodeList nodes);

  public void end(NodeList nodes);

  public Stage stageFor(Object node);
}
