/*
 * Hosts an ad's web page and connects it to native code through a JsBridge. loadAd installs a
 * client that records page finish or failure, registers a bridge listener that maps each page
 * request to a native action or stores its callback id, then loads the ad URL. Video player
 * callbacks and visibility changes go back to the page as CALLBACK events that carry those stored
 * ids, always through sendEvent. isReady turns true only once the page has finished and the ad
 * data has been handed over. releaseResources detaches the view and drops the listeners.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.player.AdWebEventListener;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.JsAdReporter;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadUtil;
import com.vivo.mobilead.web.AdWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWebView extends CommonWebView implements S2View, AdWebEventListener {
    /**
     * Set only by the onPageFinished override in loadAd's client; each loadAd resets it to false.
     */
    private boolean pageLoaded;
    /**
     * Set by a load error or by an ad-data JSON failure; the shown code never resets it, not even
     * in loadAd.
     */
    private boolean loadFailed;
    /**
     * Set once getAdsData2 has queued a successful reply with the ad data; loadAd does not reset
     * it.
     */
    private boolean dataLoaded;
    /**
     * Holds the callback id the page registered for visibility updates; while it is null,
     * notifyVisibilityChanged sends nothing. Each loadAd clears it.
     */
    private String initData;
    private JsBridge jsBridge;
    private AdsConvertListener convertListener;
    private JsVideoListener videoBridge;

    /**
     * Null until the page calls registerVideoStateChange; every player callback below checks it
     * and sends nothing while it is null.
     */
    private String trackId; // 回调事件，用来播放时跟踪原webpage汇报一些播放情况
    private String finishEvent; // 播放进度达到 thresholdTime 时回调一次
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so sendEvent's
     * work runs on that thread.
     */
    private Handler mainHandler = new Handler();

    /**
     * Last position from onVideoProgress. It stays -1 until the first progress tick, so a pause or
     * completion before any tick reports -1.
     */
    private long playPosition = -1;
    /**
     * Uses the same units as the position passed to onVideoProgress; zero or less turns the
     * threshold callback off.
     */
    private long thresholdTime;
    /**
     * Makes the threshold callback fire once per request; requestVideoCallback2 sets it back to
     * false.
     */
    private boolean thresholdReported;
    /**
     * Last visibility sent to the page. It starts false, so the first state that computes to true
     * triggers a VISIBLE event.
     */
    private boolean visible;

    public AdWebView(Context context, boolean showProgress) {
        super(context, showProgress);
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    /**
     * Both flags must hold: the page finished loading, and the page asked for and was sent the ad
     * data.
     */
    public boolean isReady() {
        return pageLoaded && dataLoaded;
    }

    /**
     * Clearing the bridge listener makes later calls from the page no-ops, and the nulled
     * listeners stop video and convert actions from reaching the host.
     */
    public void releaseResources() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (jsBridge != null) {
            jsBridge.setListener(null);
        }
        videoBridge = null;
        convertListener = null;
    }

    /**
     * All five visibility overrides compute the same combined condition and notify only when it
     * differs from the stored value. For example, losing window focus while shown turns true into
     * false and sends one HIDDEN event, and a repeated focus loss sends nothing.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        boolean currvisible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (currvisible != visible) {
            visible = currvisible;
            notifyVisibilityChanged(currvisible);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        boolean currvisible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (currvisible != visible) {
            visible = currvisible;
            notifyVisibilityChanged(currvisible);
        }
    }

    /**
     * Uses the visibility argument, not getVisibility(); the argument belongs to changedView,
     * which can be an ancestor of this view.
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean currvisible = visibility == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (currvisible != visible) {
            visible = currvisible;
            notifyVisibilityChanged(currvisible);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        boolean currvisible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (currvisible != visible) {
            visible = currvisible;
            notifyVisibilityChanged(currvisible);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        boolean currvisible = getVisibility() == VISIBLE
                && hasWindowFocus()
                && getWindowVisibility() == VISIBLE
                && isAttachedToWindow();
        if (currvisible != visible) {
            visible = currvisible;
            notifyVisibilityChanged(currvisible);
        }
    }

    public void setJSVideoBridge(JsVideoListener listener) {
        this.videoBridge = listener;
    }

    public void setOnAdsConvertListener(AdsConvertListener convertListener) {
        this.convertListener = convertListener;
    }

    private String bridgeName = decrypt_string.decrypt(new int[]{21747, 194});
    private String playerName = decrypt_string.decrypt(new int[]{40624, 132});
    private String mediaKey = decrypt_string.decrypt(new int[]{63483, 206});

    /**
     * Returns silently if the model or its web info is null. Only pageLoaded and initData are
     * reset here, and a fresh client and bridge replace the earlier ones.
     */
    public void loadAd(final AdModel model, final String other) {
        if (model == null || model.getWebAdInfo() == null) return;
        isCookieAccess = model.getAdConfig().isCookieAccess();
        pageLoaded = false;
        initData = null;
        // A transparent background lets the host's content show until the page draws.
        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(new AdWebViewClient(getContext(), this, this, model.getWebClientExtra(), false) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                pageLoaded = true;
            }

            // Marks the load as failed and reports the failure with the model and the other value.
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                loadFailed = true;
                AdReportUtil.reportEvent(model, other, 4, 2);
            }
        });
        jsBridge = new JsBridge();
        jsBridge.setListener(new JsBridge.JsBridgeListener() {
            // Bridge calls arrive off the main thread, so the work is posted to the main thread
            // before the host listener is called.
            @Override
            public void adsConvert2(JsMessage message) {
                ThreadUtil.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        JSONObject params = message.getParams();
                        int canconvert = JsonParserUtil.getInt(decrypt_string.decrypt(new int[]{50617, 218, 213, 208, 218, 210, 248, 203, 220, 216}), params);
                        // Only a value of 0 for the read field gives canConvert true; any other
                        // value gives false.
                        if (convertListener != null) {
                            convertListener.onAdsConvert(canconvert == 0, new AdConvertInfo().setView(AdWebView.this));
                        }
                    }
                });
            }

            // Reads an int with default -1. A value of 0 pauses and 1 resumes; any other value,
            // including a missing key, does nothing.
            @Override
            public void setVideoState2(JsMessage message) {
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject params = message.getParams();
                        int mode = JsonParserUtil.getInt(decrypt_string.decrypt(new int[]{40792, 43, 44, 57, 44, 61}), params, -1);
                        if (mode == 0) {
                            if (videoBridge != null) {
                                videoBridge.pauseVideo();
                            }
                        } else if (mode == 1) {
                            if (videoBridge != null) {
                                videoBridge.resumeVideo();
                            }
                        }
                    }
                });
            }

            // Runs directly on the bridge thread and is not posted. If the params hold no nested
            // object, the report uses the fallback string instead.
            @Override
            public void sendTrack2(JsMessage message) {
                JSONObject params = message.getParams();
                String eventTag = JsonParserUtil.getString(decrypt_string.decrypt(new int[]{57874, 126, 115, 112, 119, 126}), params);
                JSONObject extParamsObj = message.getParams();
                JSONObject ext1 = JsonParserUtil.getObject(decrypt_string.decrypt(new int[]{6671, 127, 110, 125, 110, 98, 124}), extParamsObj);
                String reportParams = decrypt_string.decrypt(new int[]{65012});
                if (ext1 != null) reportParams = ext1.toString();
                JsAdReporter.reportTrackEvent(model, ((ClickMode.AdExtraInfo) null).reportScene, other, eventTag, reportParams, null, null);
            }

            // Only releases the video listener on the main thread; the web view itself stays in
            // place.
            @Override
            public void closeWebview2(JsMessage message) {
                ThreadUtil.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (videoBridge != null) {
                            videoBridge.release();
                        }
                    }
                });
            }

            // Keeps the latest callback id for player state events; a new registration replaces
            // the old one.
            @Override
            public void registerVideoStateChange2(JsMessage message) {
                trackId = message.getCallbackId();
            }

            // The id is stored in initData and used by notifyVisibilityChanged.
            @Override
            public void registerVisibilityStateChange2(JsMessage message) {
                initData = message.getCallbackId();
            }

            // Wraps the ad data string, parsed as a JSON object, in a response and sends it as a
            // SUCCESS callback. If the string is not a valid JSON object, an ERROR callback goes
            // out and loadFailed is set instead. dataLoaded is set once the event is queued, not
            // when the page handles it.
            @Override
            public void getAdsData2(JsMessage message) {
                try {
                    // Fallback used when the model no longer has web info.
                    String adData = decrypt_string.decrypt(new int[]{27337});
                    if (model.getWebAdInfo() != null) {
                        adData = model.getWebAdInfo().getAdData();
                    }

                    JSONObject response = new JSONObject();
                    response.put(decrypt_string.decrypt(new int[]{30241, 68, 89, 85, 68, 79, 82, 72, 78, 79}), new JSONObject(adData));
                    JsEventBuilder event = new JsEventBuilder()
                            .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, response))
                            .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                            .setCallbackId(message.getCallbackId());

                    sendEvent(event);
                    dataLoaded = true;
                } catch (JSONException e) {
                    JsEventBuilder event = new JsEventBuilder()
                            .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.ERROR, null))
                            .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                            .setCallbackId(message.getCallbackId());
                    sendEvent(event);
                    loadFailed = true;
                }
            }

            // Re-arms the one-shot threshold callback. Example: with a threshold of 5000 and
            // progress ticks at 4800, 5100 and 5400, the callback fires only at 5100.
            @Override
            public void requestVideoCallback2(JsMessage message) {
                thresholdReported = false;
                thresholdTime = JsonParserUtil.getLong(decrypt_string.decrypt(new int[]{51565, 25, 4, 0, 8}), message.getParams());
                finishEvent = message.getCallbackId();
            }
        });
        // An injected interface is visible only after the next page load, so it has to be added
        // before loadUrl.
        addJavascriptInterface(jsBridge, decrypt_string.decrypt(new int[]{20566, 56, 55, 34, 63, 32, 51, 17, 58, 57, 52, 55, 58}));
        loadUrl(model.getWebAdInfo().getUrl());
    }

    @Override
    public void onVideoBufferStart() {
        // do nothing
    }

    /**
     * Stores the position, reports PLAYING with it, then checks the threshold. The check needs a
     * registered finish callback, a positive threshold and a position at or past it.
     */
    @Override
    public void onVideoProgress(int position, int duration) {
        playPosition = position;
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.PLAYING, position).toJson()))
                    .setCallbackId(trackId));
        }
        if (!thresholdReported && finishEvent != null && thresholdTime > 0 && position >= thresholdTime) {
            thresholdReported = true;
            sendEvent(new JsEventBuilder()
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, null))
                    .setCallbackId(finishEvent)
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK));
        }
    }

    /**
     * Reports PREPARED with position 0.
     */
    @Override
    public void onVideoPrepared() {
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.PREPARED, 0).toJson()))
                    .setCallbackId(trackId));
        }
    }

    /**
     * Reports PLAYING from 0, whatever the stored playPosition is.
     */
    @Override
    public void onVideoStart() {
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.PLAYING, 0).toJson()))
                    .setCallbackId(trackId));
        }
    }

    /**
     * Resume and the later state events use the last stored playPosition, not a value from the
     * player.
     */
    @Override
    public void onVideoResume() {
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.PLAYING, playPosition).toJson()))
                    .setCallbackId(trackId));
        }
    }

    @Override
    public void onVideoPause() {
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.PAUSED, playPosition).toJson()))
                    .setCallbackId(trackId));
        }
    }

    @Override
    public void onVideoCompletion() {
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.COMPLETED, playPosition).toJson()))
                    .setCallbackId(trackId));
        }
    }

    /**
     * The error is sent as a SUCCESS payload with the ERROR state; the error codes and the
     * description are not passed to the page.
     */
    @Override
    public void onVideoError(int error, int extra, String desc) {
        if (trackId != null) {
            sendEvent(new JsEventBuilder()
                    .setMethod(JsEventBuilder.JsEventMethod.CALLBACK)
                    .setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsTimeEvent(JsEventBuilder.JsPlayerEvent.ERROR, playPosition).toJson()))
                    .setCallbackId(trackId));
        }
    }

    @Override
    public void onVideoBuffering(int necessaryBuf) {
    }

    /**
     * Sends VISIBLE or HIDDEN to the callback the page registered; nothing goes out before that
     * registration.
     */
    private void notifyVisibilityChanged(boolean visible) {
        if (initData != null) {
            JsEventBuilder event = new JsEventBuilder();
            event.setCallbackId(initData);
            event.setPayload(new JsEventBuilder.JsEventPayload(JsEventBuilder.JsEventKind.SUCCESS, new JsEventBuilder.JsVisibilityPayload(visible ? JsEventBuilder.JsVisibilityState.VISIBLE : JsEventBuilder.JsVisibilityState.HIDDEN).toJson()));
            event.setMethod(JsEventBuilder.JsEventMethod.CALLBACK);
            sendEvent(event);
        }
    }

    /**
     * Null events are ignored. The built event is put inside a JavaScript call and evaluated;
     * posting keeps evaluateJavascript on the handler's thread, and the null result callback drops
     * any return value.
     */
    public void sendEvent(JsEventBuilder event) {
        if (event != null) {
            mainHandler.post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    evaluateJavascript(decrypt_string.decrypt(new int[]{6044, 246, 253, 234, 253, 239, 255, 238, 245, 236, 232, 166, 214, 207, 222, 238, 245, 248, 251, 249, 178, 195, 244, 253, 242, 248, 240, 249, 209, 249, 239, 239, 253, 251, 249, 218, 238, 243, 241, 221, 236, 236, 180}) + event.build() + decrypt_string.decrypt(new int[]{9266, 27, 9}), null);
                }
            });
        }
    }

    /**
     * Called on the main thread. canConvert is true only when the page sent 0.
     */
    public interface AdsConvertListener {
        void onAdsConvert(boolean canConvert, AdConvertInfo adConvertInfo);
    }

    /**
     * Implemented by the host player; AdWebView calls these on the main thread in response to page
     * requests.
     */
    public interface JsVideoListener {
        void resumeVideo();

        void pauseVideo();

        void release();
    }
}
