// Stands in for ConstraintLayout's ArrayRow.ArrayRowVariables as R8 named it: d = size, h = variable at, a = value at.
package solver;

public interface b_2 {
    int d();

    SolverVariable h(int index);

    float a(int index);
}
