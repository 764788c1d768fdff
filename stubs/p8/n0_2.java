// Stands in for kotlinx.coroutines.Incomplete (a job state not yet final): a = isActive, d = the node list or null.
package p8;

public interface n0_2 {
    boolean a();

    c1_2 d();
}
