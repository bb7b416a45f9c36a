/*
 * Default random source that draws each int from the calling thread's ThreadLocalRandom, so it
 * needs no locking.
 */
package random;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider {
    public static final RandomSource DEFAULT = new RandomSource() {
        @Override
        public int nextInt() {
            return ThreadLocalRandom.current().nextInt();
        }
    };
}
