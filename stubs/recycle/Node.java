// Stand-in for Glide GroupedLinkedMap.LinkedEntry (minimal working subset).
package recycle;

import java.util.List;

/** A doubly linked entry holding the values of one key; a new node links to itself. */
public final class Node {
    public final Object key;
    public List values;
    public Node prev;
    public Node next;

    public Node(Object key) {
        this.key = key;
        this.prev = this;
        this.next = this;
    }
}
