// Stands in for PriorityGoalRow's comparator in ConstraintLayout's solver: the goal order, by variable id.
package solver;

import java.util.Comparator;

public final class GoalVariableComparator implements Comparator<SolverVariable> {
    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.id - b.id;
    }
}
