// Stand-in for the Xposed API (the host that loads the module; no registry serves it).
package de.robv.android.xposed;

import java.lang.reflect.Member;

public abstract class XC_MethodHook {
    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
    }

    /** One call of a hooked method. */
    public static final class MethodHookParam {
        public Member method;
        public Object thisObject;
        public Object[] args;
        Object result;
        boolean returnEarly;

        public Object getResult() {
            return result;
        }

        /** The original is skipped and this is returned. */
        public void setResult(Object result) {
            this.result = result;
            this.returnEarly = true;
        }
    }

    /** Removes the hook it was returned for. */
    public final class Unhook {
        final Member member;

        Unhook(Member member) {
            this.member = member;
        }

        public void unhook() {
            XposedBridge.unhook(member, XC_MethodHook.this);
        }
    }
}
