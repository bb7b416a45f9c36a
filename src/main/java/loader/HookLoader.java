/*
 * The entry point from Xposed into the hooks. Each zygote start or package load gets a fresh
 * HookFramework, and a new LauncherHook then runs with it.
 */
package loader;

import de.robv.android.xposed.callbacks.XC_LoadPackage;

import framework.HookFramework;
import hook.launcher.LauncherHook;
import params.ProcessParam;
import process.ProcessType;

public final class HookLoader {
    /** Set once initZygote has finished without throwing. */
    public static boolean initialized;

    private HookLoader() {
    }

    /** Mode 6 is the zygote start (param null), 5 a package load. */
    public static void dispatch(XC_LoadPackage.LoadPackageParam param, int mode) {
        // Any mode other than 6 takes the package branch, which reads param, so param must not be
        // null there. The zygote branch uses a fixed process name and this module's own loader.
        HookFramework framework = mode == 6
                ? new HookFramework(new ProcessParam(ProcessType.ZYGOTE, "zygote"), HookLoader.class.getClassLoader())
                : new HookFramework(new ProcessParam(ProcessType.APP, param.processName), param.classLoader);
        new LauncherHook(0).invoke(framework);
    }
}
