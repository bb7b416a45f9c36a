// Stand-in for the AndroidX helper that measures views along a list's orientation (not served
// here): the sizes HookUtils' scroll maths reads.
package androidx.emoji2.text;

import android.view.View;

public abstract class g {
    /** The end edge of the view, margins included. */
    public abstract int b(View view);

    /** The start edge of the view, margins included. */
    public abstract int e(View view);

    /** The start of the space the list lays out in, after padding. */
    public abstract int k();

    /** The total space the list lays out in. */
    public abstract int l();
}
