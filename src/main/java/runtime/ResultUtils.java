/*
 * Extracts the throwable from a FailureResult; any other value, null included, gives null.
 */
package runtime;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** The throwable of a FailureResult, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
