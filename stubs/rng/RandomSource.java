// Stands in for kotlin.random.Random as seen through an R8-renamed type: a source of random ints.
package rng;

public interface RandomSource {
    int nextInt(int until);
}
