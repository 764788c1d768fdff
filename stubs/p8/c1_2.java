// Stands in for kotlinx.coroutines.NodeList: the list head a job's state becomes once it holds several nodes.
package p8;

import u8.LockFreeLinkedListNode;

public class c1_2 extends LockFreeLinkedListNode implements n0_2 {

    @Override
    public boolean a() {
        return true;
    }

    @Override
    public c1_2 d() {
        return this;
    }
}
