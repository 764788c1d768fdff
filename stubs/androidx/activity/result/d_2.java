// Stand-in for two bundled classes merged under this name: Play services' Api (name, client
// builder, client key) and ConstraintLayout's PriorityGoalRow.GoalVariableAccessor (w = the
// current variable, y = the row).
package androidx.activity.result;

import com.google.android.gms.internal.ads.e_2;

import telemetry.TelemetryCallbacks;

public final class d_2 {
    public final String name;
    public final TelemetryCallbacks builder;
    public final e_2 key;
    public Object w;
    public Object y;

    public d_2(String name, TelemetryCallbacks builder, e_2 key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public d_2(Object outer, Object row) {
        this(null, null, null);
        this.y = row;
    }

    /** The accessor form: the nine strengths of the current variable, then the variable. */
    @Override
    public String toString() {
        String result = "[";
        for (float strength : ((solver.SolverVariable) w).strengths) {
            result += strength + " ";
        }
        return result + "] " + w;
    }
}
