package app.random;

import java.util.Random;

/**
 * Subclasses supply random(); the final helpers below only forward to it.
 */
public abstract class RandomSource extends RandomHolder {

    /** Returns the backing Random for this instance. */
    public abstract Random random();

    /** [java/util/Random.nextInt] full 32-bit range. */
    public final int nextInt() {
        return random().nextInt();
    }

    /** [java/util/Random.nextInt] `[0, bound)`. */
    public final int nextIntBounded(int bound) {
        // As with java.util.Random, a zero or negative bound throws IllegalArgumentException.
        return random().nextInt(bound);
    }
}
