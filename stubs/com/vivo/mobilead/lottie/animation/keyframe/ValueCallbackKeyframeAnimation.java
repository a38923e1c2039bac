// Stand-in for the vivo ad SDK's Lottie animation whose value comes from a value callback.
package com.vivo.mobilead.lottie.animation.keyframe;

import com.vivo.mobilead.lottie.value.LottieValueCallback;

public class ValueCallbackKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
    public ValueCallbackKeyframeAnimation(LottieValueCallback<A> valueCallback) {
        super(null);
        setValueCallback(valueCallback);
    }
}
