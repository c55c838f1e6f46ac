// Stand-in for Material ViewUtils.RelativePadding (start, top, end, bottom).
package androidx.recyclerview.widget;

public final class n0_2 {
    public int a;
    public int b;
    public int c;
    public int d;

    public n0_2(int start, int top, int end, int bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
    }
}
