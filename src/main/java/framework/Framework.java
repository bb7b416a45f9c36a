/*
 * Holds a static instance slot plus a context and a package name. initialize only stores the two
 * values, and AppContext reads packageName once instance is set.
 */
package framework;

import android.content.Context;

/** The settings app's own context and package name. */
public final class Framework {
    public static Framework instance;
    public Context context;
    public String packageName;

    public void initialize(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }
}
