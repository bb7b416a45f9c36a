/*
 * Carries a throwable as a value; ResultUtils.exceptionOrNull unwraps it.
 */
package runtime;

/** A result that stands for a thrown exception. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
