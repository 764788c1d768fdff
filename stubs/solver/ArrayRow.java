// Stands in for ConstraintLayout's solver ArrayRow: a row "variable = constant + sum of value * variable", its
// terms kept in a list. Only the goal row's own forms of d/updateFromRow are used in this app.
package solver;

import java.util.ArrayList;
import java.util.List;

public class ArrayRow {
    public SolverVariable variable;
    public float constant;
    public b_2 variables;

    private final List<SolverVariable> terms = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    public ArrayRow(e2.h_2 cache) {
        variables = new b_2() {
            @Override
            public int d() {
                return terms.size();
            }

            @Override
            public SolverVariable h(int index) {
                return terms.get(index);
            }

            @Override
            public float a(int index) {
                return values.get(index);
            }
        };
    }

    public void put(SolverVariable term, float value) {
        terms.add(term);
        values.add(value);
    }

    public SolverVariable d(boolean[] avoid) {
        throw new UnsupportedOperationException();
    }

    public void updateFromRow(d_2 system, ArrayRow row, boolean remove) {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        return variable == null && constant == 0 && terms.isEmpty();
    }
}
