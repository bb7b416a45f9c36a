/*
 * Wraps a found method plus a receiver set by bind. call invokes it and lets the method's own
 * exception escape unchanged instead of the reflective wrapper.
 */
package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodResult {
    public final Method method;
    private Object receiver;

    public MethodResult(Method method) {
        this.method = method;
    }

    /** Null for a static method. */
    public MethodResult bind(Object receiver) {
        this.receiver = receiver;
        return this;
    }

    /** Returns what the method returns; an exception it throws is thrown as it is. */
    public Object call(Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            throw MethodResult.<RuntimeException>rethrow(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
