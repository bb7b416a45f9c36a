/*
 * Static pass-throughs to EdgeEffect.onPullDistance, which returns the distance it consumed, and
 * to getDistance.
 */
package edge;

import android.widget.EdgeEffect;

/** EdgeEffect calls added in API 31. */
public final class EdgeEffectApi31 {
    public static float onPullDistance(EdgeEffect e, float deltaDistance, float displacement) {
        return e.onPullDistance(deltaDistance, displacement);
    }

    public static float getDistance(EdgeEffect e) {
        return e.getDistance();
    }
}
