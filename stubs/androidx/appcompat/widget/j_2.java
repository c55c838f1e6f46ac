// Stand-in for an AppCompat-package class holding a dialog host in field u.
package androidx.appcompat.widget;

public final class j_2 {
    public Object u;

    public j_2(Object host) {
        u = host;
    }
}
