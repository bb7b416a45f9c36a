/*
 * One listener per settings switch, called whenever that switch's checked state changes, including
 * changes made by performClick. It writes the new value to the preferences under its key.
 */
package listener;

import android.widget.CompoundButton;

import com.welmeria.onepluspluslauncher.ui.activity.MainActivity;

import prefs.PreferenceStore;

/** Saves a switch's new state under its key. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final String key;

    public CheckedChangeListener(MainActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        ((PreferenceStore) activity.preferences.getValue()).putBoolean(key, checked);
    }
}
