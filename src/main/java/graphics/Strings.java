/*
 * Appends n in decimal to s, so ("id", 7) gives "id7".
 */
package graphics;

public final class Strings {
    public static String appendNumber(String s, int n) {
        return s + n;
    }
}
