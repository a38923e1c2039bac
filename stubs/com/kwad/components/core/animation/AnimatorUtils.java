// Stand-in for the Kuaishou ad SDK class AnimatorUtils (members from its callers).
package com.kwad.components.core.animation;

public class AnimatorUtils {
    public AnimatorUtils() {
    }
    public static android.animation.Animator createIconShakeAnimator(android.widget.ImageView iconView, java.lang.Object p1, long p2, float p3) { return null; }
}
