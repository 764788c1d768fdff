// Stands in for ConstraintLayout's solver LinearSystem: only a parameter type here.
package solver;

/**
 * Empty here, unlike ConstraintLayout's LinearSystem.
 */
public class LinearSystem {
}
