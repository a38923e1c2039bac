// Stand-in for the vivo ad SDK's Lottie keyframe animation: holds its current value; a value callback overrides it.
package com.vivo.mobilead.lottie.animation.keyframe;

import com.vivo.mobilead.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

public class BaseKeyframeAnimation<K, A> {
    public interface AnimationListener {
        void onValueChanged();
    }

    private final List<AnimationListener> listeners = new ArrayList<>();
    private A value;
    private LottieValueCallback<A> valueCallback;

    public BaseKeyframeAnimation(A value) {
        this.value = value;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Moves the animation to a new value and tells the listeners. */
    public void setValue(A value) {
        this.value = value;
        notifyListeners();
    }

    public A getValue() {
        return valueCallback != null ? valueCallback.getValue() : value;
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        notifyListeners();
    }

    public void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }
}
