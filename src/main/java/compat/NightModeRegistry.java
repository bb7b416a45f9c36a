/*
 * Each subclass instance registers a weak reference to itself at construction, so the shared list
 * never keeps an instance alive.
 */
package compat;

import java.lang.ref.WeakReference;

import collection.WeakReferenceList;

/** Every live instance is told when the night mode changes. */
public abstract class NightModeRegistry implements ReloadListener {
    /** -100 is unspecified, -1 follows the system. */
    public static int nightMode = -100;
    public static final Object lock = new Object();
    public static final WeakReferenceList instances = new WeakReferenceList();

    protected NightModeRegistry() {
        // Anyone reading instances must hold the same lock, because the ArrayList underneath is
        // not synchronized.
        synchronized (lock) {
            instances.add(new WeakReference<Object>(this));
        }
    }
}
