/*
 * A single shared instance; the private constructor stops others being made.
 */
package runtime;

/** The result of a call that returns nothing. */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
