/*
 * Empty class; Stage's enter and exit take one as an argument.
 */
package unnamed;

public class Frame2 {
}
