/*
 * Blank check; trim strips only characters up to U+0020, not other Unicode spaces.
 */
package text;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or whitespace only. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
