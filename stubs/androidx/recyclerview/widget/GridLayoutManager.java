// Stand-in for AndroidX GridLayoutManager (the callers give no span count: one vertical column).
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager() {
        super(VERTICAL);
    }
}
