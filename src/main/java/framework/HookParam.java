/*
 * Wraps Xposed's MethodHookParam for the callback that HookHandle runs before a hooked method. It
 * exposes the receiver, the argument array and the result override.
 */
package framework;

import de.robv.android.xposed.XC_MethodHook;

/** The call a before-hook sees. */
public final class HookParam {
    private final XC_MethodHook.MethodHookParam param;

    public HookParam(XC_MethodHook.MethodHookParam param) {
        this.param = param;
    }

    public Object getThisObject() {
        // Xposed sets this to null when the hooked method is static.
        return param.thisObject;
    }

    /** The live arguments: a write changes what the original method receives. */
    public Object[] getArgs() {
        return param.args;
    }

    /** The original method is skipped and this value returned in its place. */
    public void setResult(Object result) {
        param.setResult(result);
    }
}
