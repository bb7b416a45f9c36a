/*
 * Kind-keyed factory. invoke builds a new PreferenceStore on every call, while Lazy calls it once
 * and caches the result. A non-Context owner fails the cast, and any kind other than 6 throws
 * IllegalArgumentException.
 */
package provider;

import android.content.Context;

import prefs.PreferenceStore;

/** Makes a value on demand; kind 6 is the owner's PreferenceStore. */
public final class ClassProvider {
    public final int kind;
    public final Object owner;

    public ClassProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object invoke() {
        switch (kind) {
            case 6:
                return new PreferenceStore(((Context) owner).getSharedPreferences(PreferenceStore.FILE_NAME, Context.MODE_PRIVATE));
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
