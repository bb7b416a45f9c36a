/*
 * Installs and removes one Xposed before-hook on a member. While installed, every call to that
 * member passes through the callback before the original runs.
 */
package hooks;

import java.lang.reflect.Member;

import callback.Interceptor;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import framework.HookParam;

/** One before-hook on one method; installed while enabled. */
public final class HookHandle {
    public final Member member;
    public Interceptor callback;
    private XC_MethodHook.Unhook unhook;

    public HookHandle(Member member) {
        this.member = member;
    }

    public HookHandle withCallback(Interceptor callback) {
        this.callback = callback;
        return this;
    }

    public void setEnabled(boolean enabled) {
        // A call with the state already in place does nothing, so this handle cannot install the
        // hook twice or unhook a hook that is absent.
        if (enabled == (unhook != null)) {
            return;
        }
        if (enabled) {
            unhook = XposedBridge.hookMethod(member, new XC_MethodHook() {
                @Override
                protected void beforeHookedMethod(MethodHookParam param) {
                    // callback is read on each call, so it must be set before the hooked method
                    // runs. Its return value is ignored.
                    callback.invoke(new HookParam(param));
                }
            });
        } else {
            unhook.unhook();
            unhook = null;
        }
    }
}
