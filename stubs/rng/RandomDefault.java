// Stands in for kotlin.random.Random.Default (R8-renamed): hands on to it.
package rng;

import kotlin.random.Random;

public final class RandomDefault implements RandomSource {
    public static final RandomDefault DEFAULT = new RandomDefault();

    @Override
    public int nextInt(int until) {
        return Random.Default.nextInt(until);
    }
}
