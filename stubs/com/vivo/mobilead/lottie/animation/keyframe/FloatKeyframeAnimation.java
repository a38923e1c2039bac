// Stand-in for the vivo ad SDK's Lottie float keyframe animation.
package com.vivo.mobilead.lottie.animation.keyframe;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation<Float, Float> {
    public FloatKeyframeAnimation(float value) {
        super(value);
    }

    public float getFloatValue() {
        return getValue();
    }
}
