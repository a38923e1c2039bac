// Stand-in for the vivo ad SDK's Lottie value callback: gives a fixed value for a property.
package com.vivo.mobilead.lottie.value;

public class LottieValueCallback<T> {
    private final T value;

    public LottieValueCallback(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
