/*
 * Binds an AdLoadGate to this handler's context and ad, passes the handler's settings to it and
 * runs its check, then opens a delegate screen for the ad. loadAd may first fetch a response on a
 * background task. doLoad then takes URLs from the response or from the ad, logs render status and
 * builds a JSON payload. It starts either a Ugeno delegate or a plain delegate, depending on
 * DynamicRenderer.canShowUgeno. The Ugeno callbacks clear TTDelegateActivity's callback after one
 * result, and confirm and dismiss are reported through AdLogger. Attach a gate before executeTask
 * or loadAd so both see it.
 */
package com.bytedance.sdk.openadsdk.core.preload.task;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.StoreHolder;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.download.control.AdUrlHelper;
import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.component.cache.api.LoadListener;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRenderer;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoCallback;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告动作处理器
 * 管理广告加载任务的执行
 */
public class AdActionHandler {

    private Context context;
    private AdInfo2 adInfo;
    /**
     * Set by attachTask or attachTaskWithAd. When null, executeTask returns true and
     * buildResultJson reports type 0.
     */
    private AdLoadGate currentTask;
    /**
     * Outer listener told about confirm and dismiss from createAdListener. It may be null.
     */
    private LoadListener listener;
    /**
     * Copied into the gate only when it is attached, so calling setEnabled afterwards does not
     * reach an already attached gate.
     */
    private boolean enabled = true;
    /**
     * forceLoad, loadMode and skipCache are pushed into the gate only inside executeTask, and only
     * when the gate is an OptionLoadGate.
     */
    private boolean forceLoad = false;
    private int loadMode = 0;
    private boolean skipCache = false;

    public AdActionHandler(Context ctx, AdInfo2 info) {
        this.context = ctx;
        this.adInfo = info;
    }

    /**
     * Returns null when StoreHolder has no store. Otherwise it returns the stored string for the
     * key, or a fixed fallback string when the key is absent.
     */
    private String queryConfig(String key) {
        KeyValueStore store = StoreHolder.getStore();
        if (store == null) {
            return null;
        }
        return store.getString(key, decrypt_string.decrypt(new int[]{21652}));
    }

    public void setForceLoad(boolean force) {
        this.forceLoad = force;
    }

    public void setSkipCache(boolean skip) {
        this.skipCache = skip;
    }

    /**
     * Uses the handler's own ad for the gate.
     */
    public void attachTask(AdLoadGate task) {
        attachTaskWithAd(task, adInfo);
    }

    /**
     * The task is stored even when it is null, so passing null detaches the previous gate without
     * touching it.
     */
    public void attachTaskWithAd(AdLoadGate task, AdInfo2 info) {
        this.currentTask = task;
        if (task == null) {
            return;
        }

        // Context, ad and the current enabled flag are copied in now. Later handler setters only
        // affect a gate that is attached again.
        task.setContext(context);
        task.setAdInfo(info);
        task.setEnabled(enabled);
    }

    /**
     * Render callback handed to startUgenoDelegate in sendAdJson. Failure reports status 6 with
     * the error code and message, and success reports status 5. Both paths clear
     * TTDelegateActivity's callback.
     */
    private UgenoCallback createCallback(final String pos) {
        return new UgenoCallback() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                reportStatus(adInfo, pos, 6, errCode, errMsg);
                TTDelegateActivity.setUgenoCallback(null);
            }

            @Override
            public void onSuccess(BaseWidget<View> renderer) {
                reportStatus(adInfo, pos, 5, 0, decrypt_string.decrypt(new int[]{8687}));
                TTDelegateActivity.setUgenoCallback(null);
            }
        };
    }

    /**
     * Returns a fresh object holding only the current gate's type, or 0 with no gate. A put
     * failure is printed and the object is returned as built so far.
     */
    private JSONObject buildResultJson() {
        JSONObject json = new JSONObject();
        try {
            int taskType = currentTask != null ? currentTask.getType() : 0;
            json.put(decrypt_string.decrypt(new int[]{50612, 208, 219, 195, 218, 216, 219, 213, 208, 235, 192, 205, 196, 209}), taskType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void setLoadMode(int mode) {
        this.loadMode = mode;
    }

    /**
     * Returns true when no gate is attached. For an OptionLoadGate, the latest skipCache,
     * forceLoad and loadMode values are pushed in right before the check. The result is the gate's
     * checkAndPrepare.
     */
    public boolean executeTask() {
        if (currentTask == null) {
            return true;
        }

        if (currentTask instanceof OptionLoadGate) {
            OptionLoadGate feedTask = (OptionLoadGate) currentTask;
            feedTask.setSkipCache(skipCache);
            feedTask.setForceLoad(forceLoad);
            feedTask.setLoadMode(loadMode);
        }

        return currentTask.checkAndPrepare();
    }

    /**
     * Zero or negative sizes give a fixed string. Otherwise bytes are divided by 1024 twice, so
     * 5242880 bytes becomes 5.0 before formatting.
     */
    public String formatSize(long bytes) {
        if (bytes <= 0) {
            return decrypt_string.decrypt(new int[]{62683, 246});
        }
        return String.format(decrypt_string.decrypt(new int[]{38266, 95, 84, 75, 28, 55, 56}), bytes / 1024.0 / 1024.0);
    }

    /**
     * Uses integer division, which truncates: 250000 takes the 10000 branch and gives 25, and
     * 150000000 gives 1. Values from 1 to 9999 are returned as plain digits, and zero or negative
     * values give a fixed string.
     */
    public String formatSizeText(long bytes) {
        if (bytes >= 100000000) {
            return String.format(decrypt_string.decrypt(new int[]{771, 38, 103, 85436, 40}), bytes / 100000000);
        }
        if (bytes >= 10000) {
            return String.format(decrypt_string.decrypt(new int[]{1038, 43, 106, 84489, 37}), bytes / 10000);
        }
        if (bytes > 0) {
            return String.valueOf(bytes);
        }
        return decrypt_string.decrypt(new int[]{10613, 88});
    }

    /**
     * Same thresholds as formatSizeText, but it rounds instead of truncating: 15000 gives 2
     * because 1.5 rounds up, while 149999999 gives 1.
     */
    public String formatCount(long count) {
        if (count >= 100000000) {
            return String.format(decrypt_string.decrypt(new int[]{33009, 212, 149, 118350, 218}), Math.round(count / 100000000.0));
        } else if (count >= 10000) {
            return String.format(decrypt_string.decrypt(new int[]{45358, 11, 74, 130857, 5}), Math.round(count / 10000.0));
        } else if (count > 0) {
            return String.valueOf(count);
        }
        return decrypt_string.decrypt(new int[]{11328, 109});
    }

    /**
     * Does nothing without an ad. With no response, getCloseTimeout() equal to 2 and a gate that
     * is not a DirectLoadGate, the response is loaded from AdSdkContext on a background NamedTask
     * and doLoad runs there. In every other case doLoad runs on the caller's thread.
     */
    public void loadAd(AdResponse2 response, final String pos, final String dest, final LoadCallback callback) {
        if (adInfo == null) {
            return;
        }

        // 无响应数据时先在后台线程获取
        if (response == null && 2 == adInfo.getCloseTimeout() && !(currentTask instanceof DirectLoadGate)) {
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{42206, 170, 170, 129, 186, 177, 169, 176, 178, 177, 191, 186, 129, 189, 182, 187, 189, 181})) {
                @Override
                public void run() {
                    AdResponse2 cached = AdSdkContext.getInstance().loadResponse(adInfo, dest);
                    doLoad(cached, pos, callback);
                }
            });
            // Returning here keeps doLoad from also running on this thread with the null response.
            return;
        }

        doLoad(response, pos, callback);
    }

    private void doLoad(AdResponse2 response, String pos, LoadCallback callback) {
        // Built first so both launch paths below share the same listener.
        DelegateLauncher.Callback2 listener = createAdListener(pos, callback);

        try {
            String shareUrl;
            String clickUrl;
            String imageUrl;

            // With a response, the ad's bidding data is copied into it before its URLs are read.
            // Without one, the URLs come from the ad, and a missing main image falls back to a
            // fixed string.
            if (response != null) {
                AdDataDetail info = adInfo.getBiddingInfo();
                if (info != null) {
                    response.setPrimaryData(info.getPrimaryData());
                    response.setSecondaryData(info.getSecondaryData());
                }
                shareUrl = response.getShareUrl();
                clickUrl = response.getClickUrl();
                imageUrl = response.getImageUrl();
            } else {
                shareUrl = adInfo.getShareUrl();
                clickUrl = AdUrlHelper.getClickUrl(adInfo);
                AdMaterial image = adInfo.getMainImage();
                imageUrl = image != null ? image.getUrl() : decrypt_string.decrypt(new int[]{17588});
            }

            // Status is reported only when Ugeno is enabled but cannot be shown. When Ugeno is
            // disabled, a plain event with the gate type is logged instead.
            if (DynamicRenderer.isUgenoEnabled(adInfo)) {
                if (!DynamicRenderer.canShowUgeno(context, adInfo, clickUrl)) {
                    int renderType = DynamicRenderer.getUgenoStatus(context, adInfo, clickUrl);
                    reportStatus(adInfo, pos, renderType, 0, decrypt_string.decrypt(new int[]{3140}));
                }
            } else {
                AdLogger.logEvent(adInfo, pos, decrypt_string.decrypt(new int[]{4823, 167, 184, 167, 136, 162, 167}), buildResultJson());
            }

            // Payload sent to the delegate as a string. It holds the click URL, the image URL and
            // the app name.
            JSONObject adJson = new JSONObject();
            adJson.put(decrypt_string.decrypt(new int[]{40259, 39, 42, 34, 47, 44, 36, 28, 55, 42, 55, 47, 38}), clickUrl);
            adJson.put(decrypt_string.decrypt(new int[]{60095, 219, 214, 222, 211, 208, 216, 224, 214, 220, 208, 209, 224, 202, 205, 211}), imageUrl);
            adJson.put(decrypt_string.decrypt(new int[]{61906, 182, 187, 179, 190, 189, 181, 141, 179, 162, 162, 141, 182, 183, 161, 177, 160, 187, 162, 166, 187, 189, 188}), adInfo.getAppName());

            // buildExtraJson must run before either launch. openLandingPage registers a
            // TTDelegateActivity callback for landing type 4 before any delegate is started.
            String extraUrl = buildExtraJson(shareUrl);
            openLandingPage(pos);

            // canShowUgeno is evaluated again here. True starts the Ugeno delegate with the image
            // URL, and false starts the plain delegate.
            boolean shouldOpen = DynamicRenderer.canShowUgeno(context, adInfo, clickUrl);
            if (shouldOpen) {
                sendAdJson(pos, listener, extraUrl, imageUrl, adJson);
            } else {
                DelegateLauncher.startDelegate(context, adInfo.getUniqueKey(), extraUrl, adJson.toString(), listener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only landing type 4 registers a callback. It logs status 1 with the error message, or status
     * 0 on success, and then unregisters itself.
     */
    private void openLandingPage(String pos) {
        int type = AdConfigUtils.getLandingType(adInfo);
        if (type != 4) {
            return;
        }

        TTDelegateActivity.setUgenoCallback(new UgenoCallback() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                reportResult(pos, 1, errMsg);
                TTDelegateActivity.setUgenoCallback(null);
            }

            @Override
            public void onSuccess(BaseWidget<View> renderer) {
                reportResult(pos, 0, decrypt_string.decrypt(new int[]{27837}));
                TTDelegateActivity.setUgenoCallback(null);
            }
        });
    }

    /**
     * Adds the status and extra text to the gate-type JSON. A put failure is ignored and the event
     * is still logged.
     */
    private void reportResult(String pos, int status, String extra) {
        JSONObject json = buildResultJson();
        try {
            json.put(decrypt_string.decrypt(new int[]{53960, 189, 175, 173, 166, 151, 172, 164, 151, 186, 173, 166, 172, 173, 186, 151, 174, 169, 161, 164, 151, 165, 187, 175}), extra);
            json.put(decrypt_string.decrypt(new int[]{39707, 110, 124, 126, 117, 68, 127, 119, 68, 105, 126, 117, 127, 126, 105, 68, 125, 122, 114, 119}), status);
        } catch (Exception ignored) {
        }
        AdLogger.logEvent(adInfo, pos, decrypt_string.decrypt(new int[]{53387, 251, 228, 251, 212, 254, 251}), json);
    }

    /**
     * For landing type 4, url is parsed as JSON and gets detail and extra values, the formatted
     * start time and, when report info exists, the formatted file size and count. Type 3 adds one
     * fixed string field. Other types, or a url that is not valid JSON, return url unchanged.
     */
    private String buildExtraJson(String url) {
        int renderType = AdConfigUtils.getLandingType(adInfo);
        try {
            JSONObject json;
            if (renderType == 4) {
                json = new JSONObject(url);
                json.put(decrypt_string.decrypt(new int[]{44032, 117, 103, 101, 110, 95, 117, 114, 108}), AdConfigUtils.getDetailValue(adInfo));
                json.put(decrypt_string.decrypt(new int[]{36796, 201, 219, 217, 210, 227, 209, 216, 137}), AdConfigUtils.getExtraValue(adInfo));
                json.put(decrypt_string.decrypt(new int[]{58554, 222, 213, 205, 212, 214, 213, 219, 222, 229, 212, 207, 215}), formatCount(adInfo.getStartTime()));

                AdVideoInfo video = adInfo.getReportInfo();
                if (video != null) {
                    json.put(decrypt_string.decrypt(new int[]{17835, 202, 219, 219, 244, 216, 194, 209, 206}), formatSize(video.getFileSize()));
                    json.put(decrypt_string.decrypt(new int[]{48810, 201, 197, 199, 199, 207, 196, 222, 245, 196, 223, 199}), formatSizeText(video.getCount()));
                }
                return json.toString();
            }

            if (renderType == 3) {
                json = new JSONObject(url);
                json.put(decrypt_string.decrypt(new int[]{50967, 127, 118, 121, 115, 72, 126, 116, 120, 121, 72, 98, 101, 123}),
                        decrypt_string.decrypt(new int[]{55412, 28, 0, 0, 4, 7, 78, 91, 91, 7, 18, 71, 89, 18, 17, 89, 0, 27, 7, 90, 4, 19, 24, 7, 0, 21, 0, 4, 89, 0, 27, 1, 0, 29, 21, 27, 90, 23, 27, 25, 91, 27, 22, 30, 91, 23, 7, 30, 89, 7, 16, 31, 89, 7, 0, 21, 0, 29, 23, 91, 1, 19, 17, 26, 27, 89, 7, 27, 1, 6, 23, 17, 91, 16, 27, 3, 26, 24, 27, 21, 16, 43, 28, 21, 26, 16, 43, 0, 21, 4, 90, 30, 7, 27, 26}));
                return json.toString();
            }

            return url;
        } catch (JSONException ignored) {
            return url;
        }
    }

    /**
     * Sets a true flag in the payload and rewrites the extra URL through buildUgenoUrl, using the
     * fourth argument, which is the image URL from doLoad. It then starts the Ugeno delegate with
     * createCallback for render results.
     */
    private void sendAdJson(String pos, DelegateLauncher.Callback2 listener, String extraUrl, String videoUrl, JSONObject json) throws JSONException {
        json.put(decrypt_string.decrypt(new int[]{5114, 147, 137, 165, 159, 155, 137, 131, 165, 158, 150, 165, 158, 147, 155, 150, 149, 157, 165, 138, 149, 138, 165, 143, 138, 165, 137, 142, 131, 150, 159}), true);
        extraUrl = DynamicRenderer.buildUgenoUrl(context, extraUrl, adInfo, videoUrl);

        DelegateLauncher.startUgenoDelegate(
                context, adInfo.getUniqueKey(), extraUrl, json.toString(), listener,
                createCallback(pos), adInfo
        );
    }

    /**
     * On confirm, it notifies the handler's listener first and then the per-call callback, sets
     * LoadState.confirmed and logs. On dismiss, it logs before notifying only the handler's
     * listener, and the per-call callback is not told. Cancel does nothing.
     */
    private DelegateLauncher.Callback2 createAdListener(final String pos, final LoadCallback callback) {
        return new DelegateLauncher.Callback2() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
                if (callback != null) {
                    callback.onConfirm();
                }
                LoadState.confirmed = true;
                AdLogger.logEvent(adInfo, pos, decrypt_string.decrypt(new int[]{44458, 218, 197, 218, 245, 223, 218, 245, 206, 197, 221, 196, 198, 197, 203, 206}), buildResultJson());
            }

            @Override
            public void onDismiss() {
                AdLogger.logEvent(adInfo, pos, decrypt_string.decrypt(new int[]{43141, 245, 234, 245, 218, 240, 245, 218, 230, 228, 235, 230, 224, 233}), buildResultJson());
                if (listener != null) {
                    listener.onDismiss();
                }
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Only status 6 adds error details: always the error code, plus the message and a stored
     * config value when info is non-null. If adding these throws, the event is logged without the
     * status field and the method returns early. Otherwise the status is added and the same event
     * name is logged.
     */
    private void reportStatus(AdInfo2 info, String pos, int status, int errCode, String errMsg) {
        JSONObject json = buildResultJson();
        try {
            if (6 == status) {
                json.put(decrypt_string.decrypt(new int[]{6268, 25, 29, 15, 5, 35, 24, 16, 35, 14, 25, 18, 24, 25, 14, 35, 26, 29, 21, 16, 35, 31, 19, 24, 25}), errCode);
                if (info != null) {
                    // A NullPointerException from getConfigInfo() or queryConfig, like any failure
                    // in this block, ends in the catch below.
                    String configKey = info.getConfigInfo().getKey();
                    json.put(decrypt_string.decrypt(new int[]{47188, 49, 53, 39, 45, 11, 48, 56, 11, 38, 49, 58, 48, 49, 38, 11, 50, 53, 61, 56, 11, 57, 39, 51}), errMsg);
                    json.put(decrypt_string.decrypt(new int[]{19885, 200, 204, 222, 212, 242, 201, 193, 242, 223, 200, 195, 201, 200, 223, 242, 203, 204, 196, 193, 242, 201, 222, 193}), queryConfig(configKey));
                }
            }
        } catch (Exception e) {
            AdLogger.logEvent(adInfo, pos, decrypt_string.decrypt(new int[]{13685, 5, 26, 5, 42, 0, 5}), json);
            return;
        }
        try {
            json.put(decrypt_string.decrypt(new int[]{35327, 140, 151, 144, 136, 160, 154, 158, 140, 134, 160, 155, 147, 160, 155, 150, 158, 147, 144, 152, 160, 156, 144, 155, 154}), status);
        } catch (Exception ignored) {
        }
        AdLogger.logEvent(adInfo, pos, decrypt_string.decrypt(new int[]{13685, 5, 26, 5, 42, 0, 5}), json);
    }
}
