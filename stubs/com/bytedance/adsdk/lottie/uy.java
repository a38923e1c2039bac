// Stand-in for the Pangle SDK's uy.
package com.bytedance.adsdk.lottie;

public class uy {
    public uy(com.bytedance.adsdk.lottie.LottieAnimationView animationView) {
    }

    public uy() {
    }

    public String u(String text) {
        return null;
    }
}
