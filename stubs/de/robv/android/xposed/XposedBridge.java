// Stand-in for the Xposed API (the host that loads the module; no registry serves it). It keeps
// the hooks per method; callHooked is the host's own part: running a hooked method as Xposed does.
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class XposedBridge {
    private static final Map<Member, List<XC_MethodHook>> HOOKS = new HashMap<>();

    private XposedBridge() {
    }

    public static synchronized XC_MethodHook.Unhook hookMethod(Member method, XC_MethodHook callback) {
        HOOKS.computeIfAbsent(method, m -> new ArrayList<>()).add(callback);
        return callback.new Unhook(method);
    }

    static synchronized void unhook(Member method, XC_MethodHook callback) {
        List<XC_MethodHook> hooks = HOOKS.get(method);
        if (hooks != null) {
            hooks.remove(callback);
        }
    }

    /** Forgets every hook, as a new process would (tests start each case so). */
    public static synchronized void clearHooks() {
        HOOKS.clear();
    }

    public static synchronized List<XC_MethodHook> hooksOf(Member method) {
        return new ArrayList<>(HOOKS.getOrDefault(method, new ArrayList<>()));
    }

    /**
     * Calls a method as the hooked process would: its before-hooks run first (one that throws is
     * logged and skipped), then the original with the arguments as they left them, unless one set
     * a result.
     */
    public static Object callHooked(Method method, Object thisObject, Object... args) throws Throwable {
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        for (XC_MethodHook hook : hooksOf(method)) {
            try {
                hook.beforeHookedMethod(param);
            } catch (Throwable t) {
                Log.e("Xposed", "before-hook of " + method + " failed", t);
            }
            if (param.returnEarly) {
                return param.result;
            }
        }
        method.setAccessible(true);
        try {
            return method.invoke(thisObject, param.args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
