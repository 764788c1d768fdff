// Stands in for ConstraintLayout's solver SolverVariable: id, goal flag, nine strengths and the rows it is in.
package solver;

import java.util.ArrayList;
import java.util.List;

public class SolverVariable {
    public final String name;
    public int id;
    public boolean inGoal;
    public float[] strengths = new float[9];
    public final List<ArrayRow> rows = new ArrayList<>();

    public SolverVariable(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public void addToRow(ArrayRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
