// Stand-in for the Xposed API (the host that loads the module; no registry serves it).
package de.robv.android.xposed.callbacks;

public abstract class XC_LoadPackage {
    /** The package being loaded into a process. */
    public static final class LoadPackageParam {
        public String packageName;
        public String processName;
        public ClassLoader classLoader;
    }
}
