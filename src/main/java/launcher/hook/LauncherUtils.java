/*
 * Helpers for launcher hooks: reading an object's mLauncher field reflectively, and focusing the
 * drawer search before clearing the shared redirect flag.
 */
package launcher.hook;

import framework.HookFramework;
import reflection.HookBuilder;
import spec.FieldSpec;

public final class LauncherUtils {
    private LauncherUtils() {
    }

    /** The object's mLauncher field, superclasses included. */
    public static Object getLauncherInstance(Object owner) {
        HookBuilder builder = new HookBuilder(0, owner.getClass());
        ((FieldSpec) builder.spec).name = "mLauncher";
        builder.setIncludeSuperclass(true);
        return builder.buildField().bind(owner).get();
    }

    /** Focuses the drawer's search field, then ends the redirect. */
    public static void autoFocusSearch(HookFramework framework, Object launcher) {
        ClassLoader classLoader = framework.getClassLoader();
        if (classLoader != null) {
            HookUtils.focusSearchInput(launcher, classLoader);
        }
        // The flag is cleared even when there is no class loader and nothing was focused.
        HookUtils.redirectInProgress = false;
    }
}
