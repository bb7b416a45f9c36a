/*
 * An ArrayList of WeakReference entries. Entries whose referent has been collected stay in the
 * list until removed.
 */
package collection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakReferenceList extends ArrayList<WeakReference<Object>> {
}
