/*
 * Wraps a java.util.Random so that draws come from either a shared default or an injected
 * instance.
 */
package app.core;

import java.util.Random;

public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource(new Random());
    public final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }

    /**
     * Uniform in the range from 0.0 inclusive to 1.0 exclusive.
     */
    public double nextDouble() {
        return random.nextDouble();
    }
}
