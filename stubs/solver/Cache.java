// Stands in for ConstraintLayout's solver Cache (androidx.constraintlayout.solver.Cache): only handed to a row's constructor.
package solver;

/**
 * Empty here, unlike ConstraintLayout's pooling Cache.
 */
public class Cache {
}
