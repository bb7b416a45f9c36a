/*
 * Matches the current process name against a package name: for name com.a it matches com.a and
 * com.a:remote but not com.ab, because the colon is required.
 */
package platform;

import context.AppContext;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** Whether this process is name or one of its name:suffix processes. */
    public static boolean isTargetProcess(String name) {
        String current = AppContext.currentProcessName();
        return current.equals(name) || current.startsWith(name + ":");
    }
}
