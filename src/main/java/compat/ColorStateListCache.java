/*
 * Process-wide statics: a map, weakly keyed by ResourcesKey, to int-keyed SparseArrays of entries,
 * and a per-thread TypedValue for scratch use.
 */
package compat;

import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

/** Shared state of the ColorStateList cache; guard cache with lock. */
public final class ColorStateListCache {
    public static final Object lock = new Object();
    public static final WeakHashMap<ResourcesKey, SparseArray<ColorCacheEntry>> cache = new WeakHashMap<>();
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();
}
