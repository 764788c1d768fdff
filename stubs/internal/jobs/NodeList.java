// Stands in for kotlinx.coroutines.NodeList: the list head a job's state becomes once it holds several nodes.
package internal.jobs;

import internal.linkedlist.LockFreeLinkedListNode;

public class NodeList extends LockFreeLinkedListNode implements Incomplete {

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getList() {
        return this;
    }
}
