/*
 * An empty marker interface with no methods.
 */
package edge;

public interface ColorEdgeSupport {
}
