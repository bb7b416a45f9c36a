/*
 * A one-argument callback returning an object. HookHandle passes it a HookParam, and MethodFilter
 * answers it with a Boolean.
 */
package callback;

public interface Interceptor {
    Object invoke(Object o);
}
