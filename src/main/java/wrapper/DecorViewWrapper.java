/*
 * Holds one View in a public final field, with no behavior.
 */
package wrapper;

import android.view.View;

public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
