/*
 * Walks a WeakReferenceList in list order. next returns the WeakReference entries themselves, not
 * their referents.
 */
package collection;

import java.util.Iterator;

public final class WeakIterator {
    private final Iterator<?> iterator;

    public WeakIterator(WeakReferenceList list) {
        this.iterator = list.iterator();
    }

    public boolean hasNext() {
        return iterator.hasNext();
    }

    public Object next() {
        return iterator.next();
    }
}
