/*
 * An empty class with no members, so any use of it is by type alone.
 */
package concurrent;

public class WaiterNode {
}
