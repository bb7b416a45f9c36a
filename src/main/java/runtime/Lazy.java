/*
 * Synchronized once-only holder: the provider is dropped after a successful invoke, while an
 * invoke that throws leaves it in place, so the next getValue tries again.
 */
package runtime;

import provider.ClassProvider;

/** Makes its value on the first getValue call and keeps it. */
public final class Lazy {
    private ClassProvider provider;
    private Object value;

    public Lazy(ClassProvider provider) {
        this.provider = provider;
    }

    public synchronized Object getValue() {
        if (provider != null) {
            value = provider.invoke();
            provider = null;
        }
        return value;
    }
}
