// Stand-in for the AndroidX core library class PathInterpolatorCompat (members from its callers).
package androidx.core.view.animation;

public class PathInterpolatorCompat {
    public PathInterpolatorCompat() {
    }
    public static android.view.animation.Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) { return null; }
}
