// Stands in for ConstraintLayout's solver Cache (androidx.constraintlayout.core.Cache): only handed to a row's constructor.
package e2;

public class h_2 {
}
