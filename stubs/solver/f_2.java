// Stands in for R8's merged Comparator class; kind 0 is PriorityGoalRow's goal order (by variable id).
package solver;

import java.util.Comparator;

public final class f_2 implements Comparator<SolverVariable> {
    public final int kind;
    public final Object row;

    public f_2(int kind, Object row) {
        this.kind = kind;
        this.row = row;
    }

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.id - b.id;
    }
}
