/*
 * Holds the mutable static log tag, and its private constructor prevents instances.
 */
package config;

public final class HookConfig {
    /** The tag logging.Logger writes under. */
    public static String TAG = "OnePlusPlusLauncher";

    private HookConfig() {
    }
}
