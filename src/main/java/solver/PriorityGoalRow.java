package solver;

import java.util.Arrays;

/**
 * Goal row whose goal variables live in f[0..h). Each variable carries nine strengths, 0 to 8, and
 * every comparison reads them from index 8 down, so index 8 ranks highest.
 */
public final class PriorityGoalRow extends ArrayRow {
    /**
     * Both arrays start at 128 slots and only grow, in j. g is scratch space for sorting f.
     */
    public SolverVariable[] f = new SolverVariable[128];
    public SolverVariable[] g = new SolverVariable[128];
    public int h = 0;
    public final GoalVariableAccessor i;

    /**
     * Shifts later goals left so their order is kept. Example: removing b from [a, b, c] gives [a,
     * c] and h drops from 3 to 2. An entry that is not present is a no-op and keeps its inGoal
     * flag.
     */
    public final void removeGoal(SolverVariable entry) {
        for (int i = 0; i < this.h; ++i) {
            if (this.f[i] == entry) {
                for (int j = i; j < this.h - 1; ++j) {
                    SolverVariable[] goals = this.f;
                    goals[j] = goals[j + 1];
                }
                --this.h;
                entry.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final SolverVariable d(final boolean[] avoid) {
        int i = -1;
        for (int j = 0; j < this.h; ++j) {
            final SolverVariable solverVariable = this.f[j];
            final int id = solverVariable.id;
            boolean b = false;
            // avoid is indexed by variable id, so it must be longer than the largest goal id.
            if (!(avoid[id])) {
                this.i.variable = solverVariable;
                if (i == -1) {
                    // The first candidate needs a negative value at its highest non-zero strength
                    for (int k = 8; k >= 0; --k) {
                        final float strength = this.i.variable.strengths[k];
                        if (strength > 0.0f) {
                            break;
                        }
                        if (strength < 0.0f) {
                            b = true;
                            break;
                        }
                    }
                }
                else {
                    // Later candidates must be smaller than the best one at the highest differing strength
                    final SolverVariable variable = this.f[i];
                    for (int k = 8; k >= 0; --k) {
                        final float bestStrength = variable.strengths[k];
                        final float strength = this.i.variable.strengths[k];
                        if (strength != bestStrength) {
                            if (strength < bestStrength) {
                                b = true;
                            }
                            break;
                        }
                    }
                }
                if (b) {
                    i = j;
                }
            }
        }
        if (i == -1) {
            return null;
        }
        return this.f[i];
    }

    @Override
    public final void updateFromRow(final LinearSystem system, ArrayRow arrayRow, boolean remove) {
        final SolverVariable variable = arrayRow.variable;
        if (variable == null) {
            return;
        }
        ArrayRowVariables variables = arrayRow.variables;
        final int count = variables.getCurrentSize();
        SolverVariable entry;
        float value;
        for (int i = 0; i < count; ++i) {
            entry = variables.getVariable(i);
            value = variables.getVariableValue(i);
            this.i.variable = entry;
            boolean add;
            if (entry.inGoal) {
                boolean allZero = true;
                for (int j = 0; j < 9; ++j) {
                    this.i.variable.strengths[j] += value * variable.strengths[j];
                    // A magnitude under 1e-4 snaps to zero, so float residue such as 1.0 +
                    // -1.0000001 cannot keep a variable alive as a goal.
                    if (Math.abs(this.i.variable.strengths[j]) < 1.0E-4f) {
                        this.i.variable.strengths[j] = 0.0f;
                    }
                    else {
                        allZero = false;
                    }
                }
                // An entry whose strengths all cancel is dropped from the goals.
                if (allZero) {
                    this.i.row.removeGoal(this.i.variable);
                }
                add = false;
            }
            else {
                // A variable not yet in the goal gets its strengths overwritten, not added to.
                for (int k = 0; k < 9; ++k) {
                    final float strength = variable.strengths[k];
                    if (strength != 0.0f) {
                        float scaled = strength * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        this.i.variable.strengths[k] = scaled;
                    }
                    else {
                        this.i.variable.strengths[k] = 0.0f;
                    }
                }
                add = true;
            }
            if (add) {
                this.j(entry);
            }
            this.constant += arrayRow.constant * value;
        }
        this.removeGoal(variable);
    }

    /**
     * Appends entry, marks it inGoal and registers this row with it.
     */
    public final void j(SolverVariable entry) {
        final int size = this.h + 1;
        SolverVariable[] rows = this.f;
        // Capacity doubles when full, so the 129th goal grows f from 128 to 256 slots.
        if (size > rows.length) {
            SolverVariable[] grown = Arrays.copyOf(rows, rows.length * 2);
            this.f = grown;
            g = Arrays.copyOf(grown, grown.length * 2);
        }
        rows = this.f;
        final int count = this.h;
        rows[count] = entry;
        this.h = count + 1;
        if (count > 0 && rows[count - 1].id > entry.id) {
            for (int i = 0; i < this.h; ++i) {
                g[i] = this.f[i];
            }
            Arrays.sort(g, 0, this.h, new GoalVariableComparator());
            for (int k = 0; k < this.h; ++k) {
                this.f[k] = g[k];
            }
        }
        entry.inGoal = true;
        entry.addToRow(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.h == 0;
    }

    @Override
    public final String toString() {
        String s = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.h; ++i) {
            this.i.variable = this.f[i];
            s = s + this.i + " ";
        }
        return s;
    }

    public PriorityGoalRow(Cache cache) {
        super(cache);
        i = new GoalVariableAccessor(this);
    }
}
