/*
 * HookBuilder requires all set conditions at once; a paramCount below zero counts as unset, and
 * paramTypes must equal the declared types exactly.
 */
package spec;

import callback.Interceptor;

/** Conditions a method must meet; unset ones match anything. */
public final class MethodSpec {
    public String name;
    public int paramCount = -1;
    public Class<?> returnType;
    /** Given the Method, returns Boolean.TRUE to accept it. */
    public Interceptor filter;
    public Class<?>[] paramTypes;
}
