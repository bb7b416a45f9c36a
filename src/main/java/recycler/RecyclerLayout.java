/*
 * Minimal layout abstraction. Subclasses report a child count, and getPosition reads the adapter
 * position stored in a child's LayoutParams. Those params must be this nested type, or the cast
 * throws ClassCastException.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerLayout {
    public abstract int getChildCount();

    /** Adapter position kept in the child's layout params. */
    public static int getPosition(View child) {
        return ((LayoutParams) child.getLayoutParams()).position;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int position;

        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
