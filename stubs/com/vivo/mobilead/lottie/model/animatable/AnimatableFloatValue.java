// Stand-in for the vivo ad SDK's Lottie animatable float (one value here).
package com.vivo.mobilead.lottie.model.animatable;

import com.vivo.mobilead.lottie.animation.keyframe.FloatKeyframeAnimation;

public class AnimatableFloatValue {
    private final float value;

    public AnimatableFloatValue(float value) {
        this.value = value;
    }

    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(value);
    }
}
