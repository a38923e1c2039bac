// Stand-in for the Kuaishou ad SDK class ArgbAnimatorCompat (members from its callers).
package com.kwad.sdk.widget;

public class ArgbAnimatorCompat {
    public ArgbAnimatorCompat() {
    }
    public static android.animation.ValueAnimator ofArgb(int startColor, int endColor) { return null; }
}
