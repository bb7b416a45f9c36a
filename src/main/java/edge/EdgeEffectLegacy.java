/*
 * A static pass-through to the two-argument EdgeEffect.onPull.
 */
package edge;

import android.widget.EdgeEffect;

public final class EdgeEffectLegacy {
    public static void onPull(EdgeEffect e, float deltaDistance, float displacement) {
        e.onPull(deltaDistance, displacement);
    }
}
