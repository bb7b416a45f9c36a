/*
 * Carries one dispatch's process description and class loader, which HookLoader builds per zygote
 * start or package load. Static helpers give hooks three services: an uninstalled HookHandle for a
 * found method, the module's saved preferences through XSharedPreferences, and class loading that
 * tolerates a missing class.
 */
package framework;

import de.robv.android.xposed.XSharedPreferences;

import hooks.HookHandle;
import launcher.hook.ClassResolver;
import module.ModuleState;
import params.ProcessParam;
import prefs.PreferenceStore;
import reflection.MethodResult;

/** What one dispatch hands to the hooks: the process and its class loader. */
public final class HookFramework {
    public final ProcessParam processParam;
    private final ClassLoader classLoader;

    public HookFramework(ProcessParam processParam, ClassLoader classLoader) {
        this.processParam = processParam;
        this.classLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /** A handle on the method, not yet installed: setEnabled(true) installs it. */
    public static HookHandle hook(HookFramework framework, MethodResult method) {
        return new HookHandle(method.method);
    }

    /** The settings app's saved preferences, read anew on each call. */
    public static PreferenceStore getPrefs() {
        // ModuleState.packageName chooses whose preferences file is opened, under
        // PreferenceStore.FILE_NAME.
        return new PreferenceStore(new XSharedPreferences(ModuleState.packageName, PreferenceStore.FILE_NAME));
    }

    /** The class, or null when the loader does not have it. */
    public static Class<?> findOptionalClass(HookFramework framework, String name, ClassLoader loader) {
        try {
            // Flags 2 leaves the given loader as it is, so a null loader goes to Class.forName
            // unchanged.
            return ClassResolver.find(name, loader, 2);
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
