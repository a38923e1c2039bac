// Stand-in for the Pangle SDK's uy.
package com.bytedance.adsdk.lottie;

public class uy {
    public uy(com.bytedance.adsdk.lottie.LottieAnimationView a0) {
    }

    public uy() {
    }

    public String u(String a0) {
        return null;
    }
}
