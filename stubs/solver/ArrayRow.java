// Stands in for ConstraintLayout's solver ArrayRow: a row "variable = constant + sum of value * variable", its
// terms kept in a list. Only the goal row's own forms of getPivotCandidate/updateFromRow are used in this app.
package solver;

import java.util.ArrayList;
import java.util.List;

public class ArrayRow {
    public SolverVariable variable;
    public float constant;
    public ArrayRowVariables variables;

    private final List<SolverVariable> terms = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    public ArrayRow(Cache cache) {
        variables = new ArrayRowVariables() {
            @Override
            public int getCurrentSize() {
                return terms.size();
            }

            @Override
            public SolverVariable getVariable(int index) {
                return terms.get(index);
            }

            @Override
            public float getVariableValue(int index) {
                return values.get(index);
            }
        };
    }

    public void put(SolverVariable term, float value) {
        terms.add(term);
        values.add(value);
    }

    /**
     * Always throws in this stub, unlike ConstraintLayout's ArrayRow, which returns a pivot
     * candidate; updateFromRow below also throws instead of substituting the row.
     */
    public SolverVariable getPivotCandidate(boolean[] avoid) {
        throw new UnsupportedOperationException();
    }

    public void updateFromRow(LinearSystem system, ArrayRow row, boolean remove) {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && terms.isEmpty();
    }
}
