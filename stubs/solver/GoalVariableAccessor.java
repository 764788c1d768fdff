// Stands in for ConstraintLayout's PriorityGoalRow.GoalVariableAccessor: the current variable and the row it works on.
package solver;

/**
 * Lacks the real accessor's strength-comparing and updating methods.
 */
public final class GoalVariableAccessor {
    public SolverVariable variable;
    public PriorityGoalRow row;

    public GoalVariableAccessor(PriorityGoalRow row) {
        this.row = row;
    }

    /** The nine strengths of the current variable, then the variable. */
    @Override
    public String toString() {
        String result = "[";
        for (float strength : variable.strengths) {
            result += strength + " ";
        }
        return result + "] " + variable;
    }
}
