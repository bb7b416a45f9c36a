/*
 * An empty interface with no methods.
 */
package host;

public interface LayoutHost {
}
