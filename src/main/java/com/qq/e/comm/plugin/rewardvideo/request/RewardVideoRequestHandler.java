/*
 * Connects web-page requests to native ad objects built on RewardVideoController. process reads a
 * handler name, callback id and JSON params from a RouteRequest and, depending on which of three
 * handler names matches, either creates and registers an ad under a caller-supplied key, loads a
 * registered ad, or shows one. The listeners map ties each key to a RewardVideoEventListener,
 * which owns its RewardVideoAdImpl. Ad events reach the listener's onADEvent and go back to the
 * page as CALLBACK events on the JsBridge, each carrying JSON from buildResultJson. A key must be
 * registered by the creating branch before the load or show branches can find it.
 */
package com.qq.e.comm.plugin.rewardvideo.request;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.plugin.config4.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.pagecache2.PageCache;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoController;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.deeplink.RouteRequest;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdErrorConvertor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own registry, so keys registered through one handler instance are not
 * visible to another.
 */
public class RewardVideoRequestHandler extends BaseActionHandler {

    /**
     * Maps the page's key to its listener, in insertion order. Nothing in this class removes
     * entries, so the size cap below counts every ad ever registered through this instance.
     */
    private final LinkedHashMap<String, RewardVideoEventListener> listeners = new LinkedHashMap<>();

    /**
     * Decrypts a fixed table on every call, so the returned value never depends on state.
     */
    public String getAdType() {
        return decrypt_string.decrypt(new int[]{45561, 145, 204, 171, 156, 142, 152, 139, 157, 175, 144, 157, 156, 150});
    }

    /**
     * Answers the page mainly through jsBridge events rather than through the return value. Every
     * path returns an empty Result2 except an unrecognized handler name, which returns code 1000
     * with a message.
     */
    @Override
    public Result2<String> process(AdWebView webView, RouteRequest request) {
        String handler = request.getHandler();
        JSONObject params = request.getParams();
        String callbackId = request.getCallbackId();
        JsBridge jsBridge = webView.getJsBridge();
        // These two fields are checked before params are read, so a request missing either gets an
        // ERROR event and no branch runs.
        if (TextUtils.isEmpty(handler) || TextUtils.isEmpty(callbackId)) {
            jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.ERROR, decrypt_string.decrypt(new int[]{441, 233, 216, 203, 216, 212, 202, 153, 252, 212, 201, 205, 192, 153, 152}), 1));
            Logger2.log(handler + decrypt_string.decrypt(new int[]{39256, 98, 120, 8, 57, 42, 57, 53, 43, 120, 29, 53, 40, 44, 33, 120, 121}));
            // The report passes null because no ReportInfo exists yet. Each early exit reports
            // 21072 with a different third argument (1 to 6), so the failure points can be told
            // apart.
            EventReporter.report(21072, null, 1);
            return new Result2<>(null);
        }
        // Null params get a FAILURE event, not the ERROR event used above.
        if (params == null) {
            jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.FAILURE, decrypt_string.decrypt(new int[]{42150, 236, 213, 201, 200, 134, 77125, 115510, 121461, 115514, 125596, 122588, 134, 135}), 1));
            Logger2.log(handler + decrypt_string.decrypt(new int[]{31735, 205, 215, 189, 132, 152, 153, 215, 127508, 72807, 66852, 72811, 79309, 65933, 215, 214}));
            EventReporter.report(21072, null, 4);
            return new Result2<>(null);
        }
        // optString gives an empty string for an absent field, so the isEmpty checks below also
        // catch fields that are missing.
        String key = params.optString(decrypt_string.decrypt(new int[]{33362, 59, 60, 33, 38, 51, 60, 49, 55, 13, 59, 54}));
        String traceId = params.optString(decrypt_string.decrypt(new int[]{56201, 249, 229, 232, 234, 236, 228, 236, 231, 253, 214, 224, 237}));
        String adId = params.optString(decrypt_string.decrypt(new int[]{1734, 163, 190, 178, 153, 179, 180, 170}));
        String adPosId = params.optString(decrypt_string.decrypt(new int[]{7509, 45, 51, 57, 58, 34, 10, 37, 58, 38, 10, 60, 49}));
        // This single ReportInfo, carrying the trace id, is reused by every report in the three
        // branches.
        ReportInfo rp = new ReportInfo().setOrientation(AdItem2.REWARDVIDEOAD).setTraceId(traceId);
        if (decrypt_string.decrypt(new int[]{29077, 231, 240, 242, 252, 230, 225, 240, 231, 199, 240, 226, 244, 231, 241, 195, 252, 241, 240, 250, 212, 209}).equals(handler)) {
            EventReporter.report(21012, rp);
            // Key, trace id and ad id are required. The ad position id is never checked and may be
            // empty.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(traceId) || TextUtils.isEmpty(adId)) {
                jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{49624, 183, 182, 157, 170, 170, 183, 170}), 4001, decrypt_string.decrypt(new int[]{29026, 81474, 73735, 67558, 74400, 70674, 71275, 124027, 129677}), 0), 1));
                EventReporter.report(21072, rp, 6);
                return new Result2<>(null);
            }
            // The listener is built first because the ad's constructor takes it as its ADListener.
            // setAd then closes the loop so the listener can read the ad's expiry later.
            RewardVideoEventListener rewardVideoEventListener = new RewardVideoEventListener(jsBridge, request);
            rewardVideoEventListener.setAd(new RewardVideoAdImpl(ServiceLocator.getInstance().getContext(), ServiceLocator.getInstance().getLoader().getAppId(), traceId, rewardVideoEventListener, adId, adPosId));
            // Keep the ad only while the number of registered ads is below the configured cap
            if (listeners.size() < ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{18725, 72, 68, 93, 119, 64, 82, 68, 87, 65, 115, 76, 65, 64, 74, 100, 65, 86, 117, 64, 87, 114, 64, 71, 83, 76, 64, 82}), 100)) {
                // put replaces any listener already stored under the same key, but the size check
                // runs first, so even a reused key is rejected at the cap. With the fallback cap
                // of 100 and 100 keys stored, a request for any key, new or old, gets the 4001
                // error callback.
                listeners.put(key, rewardVideoEventListener);
                jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{9152, 175, 174, 146, 165, 167, 169, 179, 180, 165, 178, 147, 181, 163, 163, 165, 179, 179}), 0, null, 0), 1));
            } else {
                // The ad built above is simply dropped here; it is never stored, so later requests
                // with this key find nothing.
                jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{3174, 9, 8, 35, 20, 20, 9, 20}), 4001, decrypt_string.decrypt(new int[]{25044, 77556, 78001, 71504, 78358, 66724, 67293, 128205, 125499}), 0), 1));
                EventReporter.report(21002, rp);
            }
            return new Result2<>(null);
        } else if (decrypt_string.decrypt(new int[]{21390, 226, 225, 239, 234, 220, 235, 249, 239, 252, 234, 216, 231, 234, 235, 225, 207, 202}).equals(handler)) {
            EventReporter.report(21022, rp);
            if (TextUtils.isEmpty(key)) {
                EventReporter.report(21072, rp, 2);
                Logger2.log(decrypt_string.decrypt(new int[]{40675, 143, 140, 130, 135, 177, 134, 148, 130, 145, 135, 181, 138, 135, 134, 140, 162, 167, 195, 217, 195, 138, 141, 144, 151, 130, 141, 128, 134, 170, 167, 195, 138, 144, 195, 134, 142, 147, 151, 154, 195, 194}));
                return new Result2<>(null);
            }
            RewardVideoEventListener listener = listeners.get(key);
            RewardVideoController ad = listener != null ? listener.getAd() : null;
            if (ad == null) {
                jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{13177, 22, 23, 60, 11, 11, 22, 11}), 4017, decrypt_string.decrypt(new int[]{9162, 97717, 96128, 96340, 93249, 98256, 83168, 94732, 96973, 96951}), 0), 1));

            } else {
                // The outcome of the load reaches the page later, through the listener's
                // onADEvent, not here.
                ad.loadAD();
            }
            return new Result2<>(null);
        } else if (decrypt_string.decrypt(new int[]{13614, 93, 70, 65, 89, 124, 75, 89, 79, 92, 74, 120, 71, 74, 75, 65, 111, 106}).equals(handler)) {
            EventReporter.report(21032, rp);
            if (TextUtils.isEmpty(key)) {
                EventReporter.report(21072, rp, 3);
                Logger2.log(decrypt_string.decrypt(new int[]{33227, 184, 163, 164, 188, 153, 174, 188, 170, 185, 175, 157, 162, 175, 174, 164, 138, 143, 235, 241, 235, 162, 165, 184, 191, 170, 165, 168, 174, 130, 143, 235, 162, 184, 235, 174, 166, 187, 191, 178, 235, 234}));
                return new Result2<>(null);
            }
            RewardVideoEventListener listener = listeners.get(key);
            RewardVideoController ad = listener != null ? listener.getAd() : null;
            if (ad == null) {
                jsBridge.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{17695, 112, 113, 90, 109, 109, 112, 109}), 4017, decrypt_string.decrypt(new int[]{12940, 93427, 91846, 92434, 97543, 93846, 87462, 90954, 93067, 93169}), 0), 1));
            } else {
                ad.showAD();
            }
            return new Result2<>(null);
        } else {
            // An unknown handler sends no jsBridge event; the caller learns of it only from the
            // returned code 1000.
            EventReporter.report(21072, rp, 5);
            return new Result2<>(1000, decrypt_string.decrypt(new int[]{31897, 204, 247, 234, 236, 233, 233, 246, 235, 237, 252, 253, 185, 248, 250, 237, 240, 246, 247}));
        }
    }

    /**
     * Builds a JSON object holding the code and a nested data object with the event name. The
     * message is added only when non-empty and the timestamp only when positive, so passing null
     * and 0 leaves both fields out.
     */
    private String buildResultJson(String event, int ret_code, String message, long exposureTimestamp) {
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put(decrypt_string.decrypt(new int[]{57342, 157, 145, 154, 155}), ret_code);
            JSONObject dataObj = new JSONObject();
            resultObj.put(decrypt_string.decrypt(new int[]{31829, 49, 52, 33, 52}), dataObj);
            dataObj.put(decrypt_string.decrypt(new int[]{53175, 214, 212, 195, 222, 216, 217}), event);
            if (!TextUtils.isEmpty(message)) {
                dataObj.put(decrypt_string.decrypt(new int[]{18677, 152, 144, 134, 134, 148, 146, 144}), message);
            }
            if (exposureTimestamp > 0) {
                dataObj.put(decrypt_string.decrypt(new int[]{899, 230, 251, 243, 234, 241, 230, 231, 215, 234, 238, 230, 240, 247, 226, 238, 243}), exposureTimestamp);
            }
        } catch (JSONException e) {
            // On a JSONException the fields put so far are still returned, so the page may receive
            // a partial object.
            e.printStackTrace();
        }
        return resultObj.toString();
    }

    /**
     * A non-static inner class, so it can call the outer buildResultJson. Every event is sent with
     * the request that created the ad. Events caused by later load or show requests therefore
     * answer the creating request's callback id.
     */
    public class RewardVideoEventListener implements ADListener {
        private final JsBridge responder;
        private final RouteRequest request;
        private RewardVideoAdImpl ad;

        public RewardVideoEventListener(JsBridge responder, RouteRequest request) {
            this.responder = responder;
            this.request = request;
        }

        @Override
        public void onADEvent(ADEvent adEvent) {
            // Maps each known event type to one callback. Any other type is ignored without
            // notifying the page.
            switch (adEvent.getType()) {
                case 100:
                    onExpireTimeSet();
                    break;
                case 102:
                    onAdClicked();
                    break;
                case 103:
                    onAdShowed();
                    break;
                case 105:
                    onAdLoaded();
                    break;
                case 106:
                    onAdClosed();
                    break;
                case 107: {
                    // If the event carries no Integer parameter, nothing is sent to the page for
                    // this error.
                    Integer errorCode = adEvent.getParam(Integer.class);
                    if (errorCode != null) {
                        // The converted code and message go into the JSON; every other callback in
                        // this listener sends code 0 and no message.
                        AdError error = AdErrorConvertor.formatErrorCode(errorCode.intValue());
                        onAdError(error);
                    }
                }
                break;
                case 104: {
                    // As with errors, a missing String parameter means no event reaches the page.
                    String msg = adEvent.getParam(String.class);
                    if (msg != null) {
                        Map<String, Object> customData = new HashMap<String, Object>();
                        customData.put(decrypt_string.decrypt(new int[]{56290, 150, 144, 131, 140, 145, 171, 134}), msg);
                        onCustomEvent(customData);
                    }
                }
                break;
                case 201:
                    onVideoComplete();
                    break;
                case 206:
                    onVideoError();
                    break;
                default:
                    break;
            }
        }

        private void onVideoError() {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{5083, 180, 181, 141, 178, 191, 190, 180, 152, 180, 182, 171, 183, 190, 175, 190}), 0, null, 0), 1));

        }

        private void onVideoComplete() {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{51912, 167, 166, 158, 161, 172, 173, 167, 139, 169, 171, 160, 173, 172}), 0, null, 0), 1));
        }

        private void onAdClicked() {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{39133, 178, 179, 156, 153, 142, 181, 178, 170}), 0, null, 0), 1));
        }

        private void onExpireTimeSet() {
            // With no ad attached the value is 0, which buildResultJson leaves out of the JSON.
            long exposureTimestamp = ad == null ? 0 : ad.getExpireTimestamp() - SystemClock.elapsedRealtime() + System.currentTimeMillis() / 1000;
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{38165, 122, 123, 84, 81, 89, 122, 116, 113}), 0, null, exposureTimestamp), 1));
        }

        private void onAdShowed() {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{48933, 74, 75, 100, 97, 96, 93, 85, 74, 86, 64}), 0, null, 0), 1));
        }

        private void onAdLoaded() {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{58351, 128, 129, 174, 171, 172, 131, 134, 140, 132}), 0, null, 0), 1));
        }

        private void onAdClosed() {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{57858, 109, 108, 67, 70, 65, 110, 109, 113, 103}), 0, null, 0), 1));
        }

        private void onCustomEvent(Map<String, Object> customData) {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{53023, 112, 113, 77, 122, 104, 126, 109, 123}), 0, null, 0), 1));
        }

        private void onAdError(AdError error) {
            responder.dispatchEvent(new ActionEvent(request, ActionEvent.ActionEventType.CALLBACK, buildResultJson(decrypt_string.decrypt(new int[]{44505, 182, 183, 156, 171, 171, 182, 171}), error.getErrorCode(), error.getErrorMsg(), 0), 1));

        }

        public RewardVideoAdImpl getAd() {
            return ad;
        }

        /**
         * Called right after construction in process, because the ad cannot exist before the
         * listener it is given.
         */
        public void setAd(RewardVideoAdImpl ad) {
            this.ad = ad;
        }

    }

    /**
     * Adds the page's ad id and position id to the request parameters built by
     * RewardVideoController, and passes the owning listener to the base class so ad events reach
     * onADEvent.
     */
    public class RewardVideoAdImpl extends RewardVideoController {
        private final String adId;
        private final String adPosId;

        public RewardVideoAdImpl(Context context, String appId, String traceId, ADListener adListener,String adId,String adPosId) {
            super(context, appId, traceId, decrypt_string.decrypt(new int[]{33412}), adListener);
            this.adId = adId;
            this.adPosId = adPosId;
        }

        @Override
        public AdItem createParams() {
            // Starts from the base class's parameters and overwrites the type with 1, then sets
            // the two ids stored by the constructor.
            AdItem item = super.createParams();
            item.setType(1);
            item.setAdId(adId);
            item.setAdPosId(adPosId);
            return item;
        }

        @Override
        public boolean onKeyDown(int keyCode) {
            // Logs a message and returns false for every key code.
            Logger2.logMessage(PageCache.TAG, decrypt_string.decrypt(new int[]{1212, 217, 210, 221, 222, 208, 217, 236, 206, 217, 208, 211, 221, 216, 144, 156, 244, 137, 156, 93052, 87565, 101754, 105517, 84657, 84931, 94612, 105528, 87580, 101313, 87587, 99393}));
            return false;
        }
    }
}
