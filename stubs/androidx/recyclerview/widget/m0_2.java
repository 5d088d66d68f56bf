// Stands in for the relative padding (start, top, end, bottom) that the window insets listener copies.
package androidx.recyclerview.widget;

public class m0_2 {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public m0_2(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public m0_2(m0_2 other) {
        this(other.start, other.top, other.end, other.bottom);
    }
}
