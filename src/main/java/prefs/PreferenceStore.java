/*
 * Wraps a SharedPreferences file with boolean get and put; reads default to false, and each write
 * is committed synchronously before putBoolean returns.
 */
package prefs;

import android.content.SharedPreferences;

/** The switches' saved states; the launcher side reads the same file. */
public final class PreferenceStore {
    /**
     * ClassProvider opens this file name with MODE_PRIVATE, so the value must stay identical for
     * the stored switches to be found.
     */
    public static final String FILE_NAME = "settings";
    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** False when unset. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Written to the file at once, so the launcher reads it at its next call. */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
