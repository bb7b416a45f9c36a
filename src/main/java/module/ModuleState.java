/*
 * Static fields that describe the loaded module; isXposedEnvironment just reports isLoaded, so it
 * stays false until something sets that field.
 */
package module;

/** Set by the entry's initZygote when Xposed loads the module. */
public final class ModuleState {
    public static boolean isLoaded;
    public static String packageName;
    public static String modulePath;

    private ModuleState() {
    }

    public static boolean isXposedEnvironment() {
        return isLoaded;
    }
}
