/*
 * A goal row for a linear solver, holding goal variables that each carry a strength vector.
 * getPivotCandidate picks the non-avoided goal whose strengths are most negative when read from
 * index 8 down. updateFromRow substitutes a solved row into the goal: it folds the row's
 * variables' scaled strengths in, drops goals that fall to all zero, then removes the row's own
 * variable. addToGoal appends and re-sorts with GoalVariableComparator when order is broken. All
 * methods share one accessor whose variable field each call overwrites, so none of them is
 * reentrant.
 */
package solver;

import java.util.Arrays;

/**
 * Goal row whose goal variables live in arrayGoals[0..numGoals). Each variable carries nine strengths, 0 to 8, and
 * every comparison reads them from index 8 down, so index 8 ranks highest.
 */
public final class PriorityGoalRow extends ArrayRow {
    /**
     * Both arrays start at 128 slots and only grow, in addToGoal. sortArray is scratch space for sorting arrayGoals.
     */
    public SolverVariable[] arrayGoals = new SolverVariable[128];
    public SolverVariable[] sortArray = new SolverVariable[128];
    public int numGoals = 0;
    /**
     * A single cursor: each method sets accessor.variable before reading through it, so its value
     * does not survive another call on this row.
     */
    public final GoalVariableAccessor accessor;

    /**
     * Shifts later goals left so their order is kept. Example: removing b from [a, b, c] gives [a,
     * c] and numGoals drops from 3 to 2. An entry that is not present is a no-op and keeps its inGoal
     * flag.
     */
    public final void removeGoal(SolverVariable entry) {
        for (int i = 0; i < this.numGoals; ++i) {
            if (this.arrayGoals[i] == entry) {
                for (int j = i; j < this.numGoals - 1; ++j) {
                    SolverVariable[] goals = this.arrayGoals;
                    goals[j] = goals[j + 1];
                }
                --this.numGoals;
                entry.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final SolverVariable getPivotCandidate(final boolean[] avoid) {
        int best = -1;
        for (int j = 0; j < this.numGoals; ++j) {
            final SolverVariable solverVariable = this.arrayGoals[j];
            final int id = solverVariable.id;
            boolean pick = false;
            if (!(avoid[id])) {
                this.accessor.variable = solverVariable;
                if (best == -1) {
                    // The first candidate needs a negative value at its highest non-zero strength
                    for (int k = 8; k >= 0; --k) {
                        final float strength = this.accessor.variable.strengths[k];
                        if (strength > 0.0f) {
                            break;
                        }
                        if (strength < 0.0f) {
                            pick = true;
                            break;
                        }
                    }
                }
                else {
                    // Later candidates must be smaller than the best one at the highest differing strength
                    final SolverVariable variable = this.arrayGoals[best];
                    for (int k = 8; k >= 0; --k) {
                        final float bestStrength = variable.strengths[k];
                        final float strength = this.accessor.variable.strengths[k];
                        if (strength != bestStrength) {
                            if (strength < bestStrength) {
                                pick = true;
                            }
                            break;
                        }
                    }
                }
                if (pick) {
                    best = j;
                }
            }
        }
        if (best == -1) {
            return null;
        }
        return this.arrayGoals[best];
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
            this.accessor.variable = entry;
            boolean add;
            if (entry.inGoal) {
                boolean allZero = true;
                for (int j = 0; j < 9; ++j) {
                    this.accessor.variable.strengths[j] += value * variable.strengths[j];
                    // Values within 1e-4 of zero are snapped to zero, so a cancellation that
                    // leaves only rounding noise still counts as all zero.
                    if (Math.abs(this.accessor.variable.strengths[j]) < 1.0E-4f) {
                        this.accessor.variable.strengths[j] = 0.0f;
                    }
                    else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    this.accessor.row.removeGoal(this.accessor.variable);
                }
                add = false;
            }
            else {
                for (int k = 0; k < 9; ++k) {
                    final float strength = variable.strengths[k];
                    if (strength != 0.0f) {
                        float scaled = strength * value;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        this.accessor.variable.strengths[k] = scaled;
                    }
                    else {
                        this.accessor.variable.strengths[k] = 0.0f;
                    }
                }
                add = true;
            }
            if (add) {
                this.addToGoal(entry);
            }
            this.constant += arrayRow.constant * value;
        }
        // The substituted row's variable leaves the goal. If it was absent, removeGoal leaves
        // everything unchanged.
        this.removeGoal(variable);
    }

    /**
     * Does not check whether the entry is already present. updateFromRow calls it only for entries
     * whose inGoal is false. The sort runs only when the new id is smaller than the previous last
     * id, so appending in increasing id order costs no sort.
     */
    public final void addToGoal(SolverVariable entry) {
        final int size = this.numGoals + 1;
        SolverVariable[] goals = this.arrayGoals;
        // Capacity doubles when full, so the 129th goal grows arrayGoals from 128 to 256 slots.
        if (size > goals.length) {
            SolverVariable[] grown = Arrays.copyOf(goals, goals.length * 2);
            this.arrayGoals = grown;
            sortArray = Arrays.copyOf(grown, grown.length * 2);
        }
        goals = this.arrayGoals;
        final int count = this.numGoals;
        goals[count] = entry;
        this.numGoals = count + 1;
        if (count > 0 && goals[count - 1].id > entry.id) {
            for (int i = 0; i < this.numGoals; ++i) {
                sortArray[i] = this.arrayGoals[i];
            }
            Arrays.sort(sortArray, 0, this.numGoals, new GoalVariableComparator());
            for (int k = 0; k < this.numGoals; ++k) {
                this.arrayGoals[k] = sortArray[k];
            }
        }
        entry.inGoal = true;
        entry.addToRow(this);
    }

    @Override
    public final boolean isEmpty() {
        return this.numGoals == 0;
    }

    @Override
    public final String toString() {
        // Builds the text through the shared accessor, so calling it overwrites accessor.variable.
        String s = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.numGoals; ++i) {
            this.accessor.variable = this.arrayGoals[i];
            s = s + this.accessor + " ";
        }
        return s;
    }

    public PriorityGoalRow(Cache cache) {
        super(cache);
        accessor = new GoalVariableAccessor(this);
    }
}
