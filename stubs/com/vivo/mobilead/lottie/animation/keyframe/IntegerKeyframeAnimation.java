// Stand-in for the vivo ad SDK's Lottie integer keyframe animation.
package com.vivo.mobilead.lottie.animation.keyframe;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(int value) {
        super(value);
    }

    public int getIntValue() {
        return getValue();
    }
}
