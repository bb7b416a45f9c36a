/*
 * An Interceptor that answers Boolean true for a static method and false otherwise. kind is stored
 * but not read here.
 */
package filter;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import callback.Interceptor;

/** Accepts static methods only; kind tells the look-ups apart. */
public final class MethodFilter implements Interceptor {
    public final int kind;

    public MethodFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object method) {
        // The argument must be a Method, or the cast throws.
        return Modifier.isStatic(((Method) method).getModifiers());
    }
}
