/*
 * Reports this process's package and process names. Null is turned into an empty string, so
 * callers get a non-null result.
 */
package context;

import android.app.ActivityThread;
import android.app.Application;

import framework.Framework;

/** Who this process is. */
public final class AppContext {
    private AppContext() {
    }

    /** The settings app's package when it initialised Framework, else this process's own; "" when unknown. */
    public static String getPackageName() {
        // Once Framework.instance is set, its packageName wins even if that packageName is null,
        // which then yields "".
        String name = Framework.instance != null ? Framework.instance.packageName : ActivityThread.currentPackageName();
        return name == null ? "" : name;
    }

    public static String currentProcessName() {
        // Application.getProcessName is a static call that exists from API 28.
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }
}
