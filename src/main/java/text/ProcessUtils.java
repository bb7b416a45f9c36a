package text;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
