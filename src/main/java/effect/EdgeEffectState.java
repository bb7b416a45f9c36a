/*
 * An empty class with no members.
 */
package effect;

public class EdgeEffectState {
}
