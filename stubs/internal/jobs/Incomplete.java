// Stands in for kotlinx.coroutines.Incomplete (a job state not yet final): isActive, and the node list or null.
package internal.jobs;

public interface Incomplete {
    boolean isActive();

    NodeList getList();
}
