/*
 * Stands in as the public native express ad view while the real ad object is built on the main
 * thread. The constructor posts that creation to the main looper. Calls made before it runs are
 * dropped, answered with defaults, or saved in pending flags and listener fields. runPendingState
 * replays them once nativeAd exists. Listener wiring goes through a
 * NativeExpressAD.ADListenerAdapter that wraps the media and negative-feedback listeners. Window
 * attach and detach events are forwarded to a bind-status listener. The bound ad data is read from
 * the extra map at construction and does not depend on the delegate.
 */
package com.qq.e.comm.plugin.gdtnativead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.pi.NEADVI;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.e.comm.plugin.video.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdViewProxy extends NativeExpressADView {
    // 防止接口还没初始化完成就直接preloadVideo
    private volatile boolean preloadPending = false;
    // 防止接口还没初始化完成就直接render
    private volatile boolean renderPending = false;
    // 防止接口还没初始化完成就直接negativeFeedback
    private volatile boolean feedbackPending = false;

    /**
     * Null until the posted creation task has run. Every forwarding method checks it first and
     * falls back when it is null.
     */
    private NEADVI nativeAd;
    private NativeExpressMediaListener mediaListener;
    private NativeExpressAD.ADListenerAdapter listenerAdapter;
    private DownloadConfirmListener confirmListener;
    private AdData boundData;
    private NativeExpressADView.ViewBindStatusListener bindStatusListener;
    private NegativeFeedbackListener feedbackListener;

    public ExpressAdViewProxy(final NEADI neadi, final VideoPlayer videoPlayer, final Context context, final ADSize adSize,
                              final String pos_id, final String trace_info, final String mAdVersion, final JSONObject traceInfoObj, final HashMap<String, Object> extraMap) {
        super(context);
        // Handler.post always queues, even on the main thread, so creation runs after the
        // constructor returns. Listeners and pending calls set right after construction are
        // therefore seen by runPendingState.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                nativeAd = createAdView(neadi, videoPlayer, context, ExpressAdViewProxy.this, adSize, pos_id, trace_info, traceInfoObj, extraMap);
                runPendingState();
            }
        });
        // These lines run before the posted task, so listenerAdapter is never null when the
        // setters below use it. mediaListener is still null at this point, so this first adapter
        // wraps no media listener.
        boundData = parseAdData(extraMap);
        listenerAdapter = new NativeExpressAD.ADListenerAdapter(mediaListener);
    }

    /**
     * Uses the same key twice: first to fetch a JSONObject from the extra map, then to read a
     * value inside that object. Returns null when the map is null, the entry is absent,
     * JSONObject.get throws because the key is missing, or the value is not an AdData.
     */
    private AdData parseAdData(HashMap<String, Object> extraMap) {
        String key = decrypt_string.decrypt(new int[]{30404, 165, 160, 173, 170, 162, 171});
        Object obj = null;
        try {
            JSONObject bodyParams = extraMap != null ? (JSONObject) extraMap.get(key) : null;
            if (bodyParams != null) {
                obj = bodyParams.get(key);
            }
        } catch (JSONException e) {
            // 解析失败时不绑定数据
        }
        return obj instanceof AdData ? (AdData)obj : null;
    }

    private NEADVI createAdView(NEADI neadi, VideoPlayer videoPlayer, Context context,
                                ViewGroup container, ADSize size, String posId, String traceInfo,
                                JSONObject traceInfoObj, HashMap<String, Object> extraMap) {
        // buildAdViews in the loader always supplies a player, so its proxies get the video
        // implementation.
        if (videoPlayer != null) {
            return new VideoExpressAdImpl(neadi, videoPlayer, container, extraMap);
        }
        return new ExpressAdImpl(neadi, context, container, size, posId, traceInfo, traceInfoObj, extraMap);
    }

    public void setAdListener(ADListener adListener) {
        if (nativeAd != null) {
            nativeAd.setAdListener(adListener);
        }
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public String getApkInfoUrl() {
        if (nativeAd != null) {
            return nativeAd.getApkInfoUrl();
        }
        return decrypt_string.decrypt(new int[]{30560});
    }

    @Override
    public AdData getBoundData() {
        return boundData;
    }

    @Override
    public int getECPM() {
        if (nativeAd != null) {
            return nativeAd.getECPM();
        }
        // Returns -1 until the delegate exists.
        return -1;
    }

    @Override
    public String getECPMLevel() {
        if (nativeAd != null) {
            return nativeAd.getECPMLevel();
        }
        return null;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        if (boundData != null) {
            return boundData.getExtraInfo();
        }
        return null;
    }

    @Override
    public boolean isValid() {
        if (nativeAd != null) {
            return nativeAd.isValid();
        }
        return false;
    }

    @Override
    public void negativeFeedback() {
        // Recorded so that runPendingState can call this method again once the delegate is built.
        if (nativeAd == null) {
            feedbackPending = true;
        } else {
            nativeAd.reportAdNegative();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forwarded after super, so the listener sees the view already in its new attach state.
        if (bindStatusListener != null) {
            bindStatusListener.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bindStatusListener != null) {
            bindStatusListener.onDetachedFromWindow();
        }
    }

    @Override
    public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack callback) {
        // The proxy registers itself as the delegate's download-confirm listener, so confirmations
        // pass through here to the caller's listener. If no listener is set, the callback is not
        // invoked here.
        if (confirmListener != null) {
            confirmListener.onDownloadConfirm(activity, i, s, callback);
        }
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        if (bindStatusListener != null) {
            bindStatusListener.onFinishTemporaryDetach();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (bindStatusListener != null) {
            bindStatusListener.onStartTemporaryDetach();
        }
    }

    @Override
    public void preloadVideo() {
        if (nativeAd == null) {
            preloadPending = true;
        } else {
            nativeAd.preloadVideo();
        }
    }

    @Override
    public void render() {
        if (nativeAd == null) {
            renderPending = true;
        } else {
            nativeAd.render();
        }
    }

    @Override
    public void sendLossNotification(int winPrice, int adnId, String secPrice) {
        if (nativeAd != null) {
            nativeAd.sendLossNotification(winPrice, adnId, secPrice);
        }
    }

    @Override
    public void sendLossNotification(Map<String, Object> loseReason) {
        if (nativeAd != null) {
            nativeAd.sendLossNotification(loseReason);
        }
    }

    @Override
    public void sendWinNotification(int secPirce) {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(secPirce);
        }
    }

    @Override
    public void sendWinNotification(Map<String, Object> winInfo) {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(winInfo);
        }
    }

    @Override
    @Deprecated
    public void setAdSize(ADSize adSize) {
        if (nativeAd != null) {
            nativeAd.setAdSize(adSize);
        }
    }

    @Override
    public void setBidECPM(int bidPrice) {
        if (nativeAd != null) {
            nativeAd.setBidECPM(bidPrice);
        }
    }

    @Override
    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        // Stored before the null check, so runPendingState can register the proxy later if the
        // delegate is not built yet.
        confirmListener = listener;
        if (nativeAd != null) {
            nativeAd.setDownloadConfirmListener(ExpressAdViewProxy.this);
        }
    }

    @Override
    public void setMediaListener(NativeExpressMediaListener listener) {
        if (listener == null) {
            return;
        }
        // From SDK version 450, the existing adapter is updated in place. Older versions rebuild
        // the adapter and re-attach any feedback listener. Before the delegate exists they only
        // store the listener. For example, at version 440 before creation, mediaListener is saved
        // and runPendingState builds the adapter from it.
        if (SdkVersion.getVersion() >= 450) {
            listenerAdapter.setMediaListener(listener);
        } else {
            if (nativeAd != null) {
                listenerAdapter = new NativeExpressAD.ADListenerAdapter(listener);
                if (feedbackListener != null) {
                    listenerAdapter.setNegativeFeedbackListener(feedbackListener);
                }
                nativeAd.setAdListener(listenerAdapter);
            } else {
                mediaListener = listener;
            }
        }
    }

    @Override
    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
        if (negativeFeedbackListener != null) {
            // Kept in a field so that adapters rebuilt later, in setMediaListener or
            // runPendingState, can re-attach it. A null listener is ignored.
            feedbackListener = negativeFeedbackListener;
            listenerAdapter.setNegativeFeedbackListener(negativeFeedbackListener);
        }
    }

    /**
     * 设置视图绑定的监听器
     */
    @Override
    public void setViewBindStatusListener(NativeExpressADView.ViewBindStatusListener listener) {
        bindStatusListener = listener;
    }

    /**
     * Runs once, on the main thread, right after nativeAd is assigned. Because nativeAd is now
     * non-null, the public methods it calls forward to the delegate instead of setting flags
     * again. The adapter is installed even when no media listener was ever set.
     */
    private void runPendingState() {
        if (mediaListener != null) {
            listenerAdapter = new NativeExpressAD.ADListenerAdapter(mediaListener);
            if (feedbackListener != null) {
                listenerAdapter.setNegativeFeedbackListener(feedbackListener);
            }
        }
        nativeAd.setAdListener(listenerAdapter);
        // Replays in a fixed order: preload, then render, then negative feedback, and last the
        // download-confirm registration.
        if (preloadPending) {
            preloadVideo();
        }
        if (renderPending) {
            render();
        }
        if (feedbackPending) {
            negativeFeedback();
        }
        if (confirmListener != null) {
            nativeAd.setDownloadConfirmListener(ExpressAdViewProxy.this);
        }
    }
}
