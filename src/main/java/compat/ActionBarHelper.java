/*
 * Wraps one action bar. updateVisibility(true) calls show and false calls hide, and neither
 * touches the public hidden flag.
 */
package compat;

import android.app.ActionBar;

/** Shows or hides a window's action bar. */
public final class ActionBarHelper {
    public final ActionBar actionBar;
    public boolean hidden;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void updateVisibility(boolean visible) {
        if (visible) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }
}
