// Stand-in for AndroidX LinearLayoutManager (orientation only; RecyclerView lays the rows out in a line).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
