// Stand-in for the AndroidX core library class PathInterpolatorCompat (members from its callers).
package androidx.core.view.animation;

public class PathInterpolatorCompat {
    public PathInterpolatorCompat() {
    }
    /**
     * Returns null here; AndroidX returns a working interpolator.
     */
    public static android.view.animation.Interpolator create(float p0, float p1, float p2, float p3) { return null; }
}
