/*
 * Integer ARGB arithmetic: replacing a color's alpha, and blending one color over another.
 */
package graphics;

public final class ColorHelper {
    /** Per-thread scratch buffer for CIE XYZ conversions. */
    public static final ThreadLocal<double[]> tempXyz = new ThreadLocal<>();

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // RGB is kept and the top byte replaced, so withAlpha(0x12345678, 0x80) gives 0x80345678.
        return (color & 0xFFFFFF) | (alpha << 24);
    }

    /** Source-over compositing of foreground onto background. */
    public static int composite(int foreground, int background) {
        int fa = foreground >>> 24, ba = background >>> 24;
        // Combined alpha in 0 to 255 integer form. For example, fa 128 over ba 128 gives 255 -
        // 127*127/255 = 192, and any ba of 255 gives 255.
        int a = 255 - (255 - ba) * (255 - fa) / 255;
        int out = a << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int fc = (foreground >> shift) & 0xFF, bc = (background >> shift) & 0xFF;
            // Each channel is the alpha-weighted mix divided by a, and a of 0 yields 0 instead of
            // dividing by zero. For example, white at fa 128 over opaque black gives
            // 255*128*255/(255*255) = 128.
            int c = a == 0 ? 0 : (fc * fa * 255 + bc * ba * (255 - fa)) / (a * 255);
            out |= c << shift;
        }
        return out;
    }
}
