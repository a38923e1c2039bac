// Stand-in for the vivo ad SDK's Lottie animatable integer (one value here).
package com.vivo.mobilead.lottie.model.animatable;

import com.vivo.mobilead.lottie.animation.keyframe.IntegerKeyframeAnimation;

public class AnimatableIntegerValue {
    private final int value;

    public AnimatableIntegerValue(int value) {
        this.value = value;
    }

    public IntegerKeyframeAnimation createAnimation() {
        return new IntegerKeyframeAnimation(value);
    }
}
