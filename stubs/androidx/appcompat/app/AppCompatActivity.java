// Stand-in for AndroidX AppCompat's AppCompatActivity (AndroidX is not served here): a plain
// Activity whose getSupportActionBar() gives the window's action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import compat.ActionBarHelper;

public class AppCompatActivity extends Activity {
    private ActionBarHelper actionBarHelper;

    /** The action bar, null when the window has none. */
    public ActionBarHelper getSupportActionBar() {
        ActionBar bar = getActionBar();
        if (actionBarHelper == null && bar != null) {
            actionBarHelper = new ActionBarHelper(bar);
        }
        return actionBarHelper;
    }
}
