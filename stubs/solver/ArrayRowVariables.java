// Stands in for ConstraintLayout's ArrayRow.ArrayRowVariables: the size, the variable at an index and its value.
package solver;

/**
 * Declares only three of the real interface's methods.
 */
public interface ArrayRowVariables {
    int getCurrentSize();

    SolverVariable getVariable(int index);

    float getVariableValue(int index);
}
