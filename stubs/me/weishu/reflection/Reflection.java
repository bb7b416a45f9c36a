// Stand-in for the FreeReflection library (not served here): lifts the hidden-API checks through
// VMRuntime's exemption list.
package me.weishu.reflection;

import android.content.Context;
import android.os.Build;

public final class Reflection {
    private Reflection() {
    }

    /** 0 on success, -1 when the checks could not be lifted. */
    public static int unseal(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return 0;
        }
        try {
            Class<?> runtime = Class.forName("dalvik.system.VMRuntime");
            Object vm = runtime.getMethod("getRuntime").invoke(null);
            runtime.getMethod("setHiddenApiExemptions", String[].class).invoke(vm, (Object) new String[] {"L"});
            return 0;
        } catch (Throwable t) {
            return -1;
        }
    }
}
