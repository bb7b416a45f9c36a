// Stand-in for AndroidX RecyclerView's OrientationHelper (not served here): the sizes along a
// list's orientation that HookUtils' scroll maths reads.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class OrientationHelper {
    /** The end edge of the view, margins included. */
    public abstract int getDecoratedEnd(View view);

    /** The start edge of the view, margins included. */
    public abstract int getDecoratedStart(View view);

    /** The start of the space the list lays out in, after padding. */
    public abstract int getStartAfterPadding();

    /** The total space the list lays out in. */
    public abstract int getTotalSpace();
}
