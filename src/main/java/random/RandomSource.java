/*
 * Abstract int generator: subclasses supply nextInt, and nextIntBetween turns it into an unbiased
 * draw from a half-open range by rejection sampling.
 */
package random;

public abstract class RandomSource {
    public abstract int nextInt();

    /** Uniform int in [from, until). */
    public int nextIntBetween(int from, int until) {
        if (until <= from) {
            throw new IllegalArgumentException("Empty random range: from " + from + " until " + until);
        }
        int n = until - from;
        if (n > 0) {
            // Reject the top partial block so every remainder is equally likely
            int bits, v;
            do {
                bits = nextInt() >>> 1;
                v = bits % n;
            } while (bits - v + (n - 1) < 0);
            return from + v;
        }
        // Span exceeds Integer.MAX_VALUE: draw until the value falls in range
        int r;
        do {
            r = nextInt();
        } while (r < from || r >= until);
        return r;
    }
}
