// Stand-in for the Pangle SDK's LottieAnimationView.
package com.bytedance.adsdk.lottie;

public class LottieAnimationView {
    private com.bytedance.adsdk.lottie.uy textDelegate;

    private f lottieClicklistener;

    private u lottieAnimListener;

    public LottieAnimationView(android.content.Context a0) {
    }

    public LottieAnimationView() {
    }

    public void bindWidget(com.bytedance.adsdk.lottieview.LottieContainer a0) {
    }

    public Object setLottieAnimListener(u a0) {
        this.lottieAnimListener = a0;
        return null;
    }

    public Object setLottieClicklistener(f a0) {
        this.lottieClicklistener = a0;
        return null;
    }

    public Object setTextDelegate(com.bytedance.adsdk.lottie.uy a0) {
        this.textDelegate = a0;
        return null;
    }

    public static class f {
        public void u(String a0) {
        }
    }

    public static class u {
        public void f(java.util.Map<String, Object> a0) {
        }

        public void u(java.util.Map<String, Object> a0) {
        }
    }
}
