// Stand-in for the GDT ad SDK class NativeExpressAD (members from its callers).
package com.qq.e.ads.nativ;

public class NativeExpressAD {
    public NativeExpressAD() {
    }

    private android.content.Context context;
    private NativeExpressADListener listener;
    private com.qq.e.ads.cfg.VideoOption videoOption;

    public NativeExpressAD(android.content.Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public NativeExpressAD(android.content.Context context, ADSize adSize, String posId, NativeExpressADListener listener,
                           String bidResponse) {
        this(context, adSize, posId, listener);
    }

    public void setVideoOption(com.qq.e.ads.cfg.VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /** Answers the load with the asked number of ads, on the main thread. */
    public void loadAD(int count) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            java.util.List<NativeExpressADView> ads = new java.util.ArrayList<>();
            for (int i = 0; i < count; i++) {
                NativeExpressADView view = new NativeExpressADView(context);
                view.adListener = listener;
                ads.add(view);
            }
            if (listener != null) {
                listener.onADLoaded(ads);
            }
        });
    }
    public interface NativeExpressADListener {
        default void onADClicked(com.qq.e.ads.nativ.NativeExpressADView adView) {}
        default void onADClosed(com.qq.e.ads.nativ.NativeExpressADView adView) {}
        default void onADExposure(com.qq.e.ads.nativ.NativeExpressADView adView) {}
        default void onADLeftApplication(com.qq.e.ads.nativ.NativeExpressADView adView) {}
        default void onADLoaded(java.util.List<com.qq.e.ads.nativ.NativeExpressADView> adList) {}
        default void onNoAD(com.qq.e.comm.util.AdError adError) {}
        default void onRenderFail(com.qq.e.ads.nativ.NativeExpressADView adView) {}
        default void onRenderSuccess(com.qq.e.ads.nativ.NativeExpressADView adView) {}
        public static class S0 {
            public S0() {
            }
        }
    }

    /** Holds the host's media and negative feedback listeners of an express ad view. */
    public static class ADListenerAdapter implements com.qq.e.comm.adevent.ADListener {
        private NativeExpressMediaListener mediaListener;
        private com.qq.e.comm.listeners.NegativeFeedbackListener negativeFeedbackListener;

        public ADListenerAdapter(NativeExpressMediaListener mediaListener) {
            this.mediaListener = mediaListener;
        }

        public void setMediaListener(NativeExpressMediaListener mediaListener) {
            this.mediaListener = mediaListener;
        }

        public void setNegativeFeedbackListener(com.qq.e.comm.listeners.NegativeFeedbackListener listener) {
            this.negativeFeedbackListener = listener;
        }

        @Override
        public void onADEvent(com.qq.e.comm.adevent.ADEvent event) {
        }
    }
}
