/*
 * Wraps network calls in small callback interfaces. requestFromModel and postRequest fetch a
 * template from a URL through the shared net client, cache the raw body in TemplateCacheManager,
 * then hand back the parsed JSON or a failure. loadAd builds an EventRecord2 from an ad model,
 * merges extra JSON with caller-supplied slot keys, forwards it to the net API, and turns each
 * outcome into LoadCallback.onResult, reporting error records. fetchJson fetches plain JSON and
 * reports HTTP codes, or 601 for transport errors.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdNetworkCallbacks;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord;
import com.bytedance.sdk.openadsdk.core.adconfig.EventRecord2;
import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCacheManager;
import com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo;
import com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.download.NetRequestBuilder;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Failure carries no detail; used by the template path.
     */
    public interface JsonResultCallback {
        void onSuccess(JSONObject json);
        void onFailure();
    }

    /**
     * Failure carries a code and message; used by fetchJson.
     */
    public interface ErrorJsonCallback {
        void onSuccess(JSONObject json);
        void onError(int code, String message);
    }


    // 请求模板化接口
    public static void requestFromModel(DynamicInfo model, final JsonResultCallback callback) {
        // A null model fails at once, on the caller's thread.
        if (model == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        postRequest(model.getUrl(), model.getTemplateId(), model.getTemplateVersion(), callback);
    }

    public static void postRequest(String url, final String templateId, final String version, final JsonResultCallback callback) {
        // A null or empty URL fails synchronously, before any request is built.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        NetRequestBuilder builder = DownloadManager2.getInstance().getNetClient().newRequestBuilder();
        builder.setUrl(url);
        // The request's outcome arrives only through this callback, in onResponse or onFailure.
        builder.applyHeaders(new DownloadCallback() {
            @Override
            public void onResponse(NetRequestBuilder request, DownloadResponse response) {
                // A null response returns without calling the callback, so the caller hears
                // neither success nor failure.
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    final String responseBody = response.getBody();
                    // The body is cached under templateId and version before parsing, so even a
                    // body that later fails JSON parsing is stored.
                    TemplateCacheManager.getInstance().saveTemplate(templateId, version, responseBody);
                    if (callback != null) {
                        try {
                            JSONObject json = new JSONObject(responseBody);
                            callback.onSuccess(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.onFailure();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(NetRequestBuilder request, IOException exception) {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    public static void loadAd(AdInfo2 model, JSONObject adSlotNew, final LoadCallback callback, AdSlot androidIncompleteSlot) {
        // With no callback there is nobody to tell, so nothing is requested.
        if (callback == null) {
            return;
        }

        try {
            // A missing model or empty JSON body reports onResult(false, null, false)
            // synchronously.
            if (model == null || TextUtils.isEmpty(model.getJsonBody())) {
                callback.onResult(false, null, false);
                return;
            }
			int adType = model.getAdType();
            // The model's own slot wins; androidIncompleteSlot is used only when it is null.
            AdSlot slot = model.getImageInfo();
            if (slot == null) {
                slot = androidIncompleteSlot;
            }

            EventRecord2 eventRecord = new EventRecord2();
            // retryCount is always 2; version is set to 2 only when the model has interact info.
            eventRecord.retryCount = 2;
            if (model.getInteractInfo() != null) {
                eventRecord.version = 2;
            }

            JSONObject extraJson = model.getExtraJson();
            if (extraJson == null){
                extraJson = new JSONObject();
            }
            // Keys from adSlotNew replace same-named keys in the extra object; for example, extra
            // {"a":1} merged with {"a":2,"b":3} gives {"a":2,"b":3}.
            if (adSlotNew != null) {
                Iterator<String> iterator = adSlotNew.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    extraJson.put(key, adSlotNew.opt(key));
                }
            }
            eventRecord.extra = extraJson;

            AdSdkContext.getNetApi().loadAd(slot, eventRecord, adType, new AdNetworkCallbacks.LoadListener() {
                @Override
                public void onError(int code, String message, EventRecord record) {
                    callback.onResult(false, null, false);
                    record.setErrorCode(code);
                    EventRecord.reportEvent(record);
                }

                @Override
                public void onSuccess(AdResponse response, EventRecord record) {
                    // A null or empty ad list counts as failure and is reported with error code
                    // -3.
                    if (response.getAdList() != null && !response.getAdList().isEmpty()) {
                        callback.onResult(true, response.getAdList(), false);
                    } else {
                        callback.onResult(false, null, false);
                        record.setErrorCode(-3);
                        EventRecord.reportEvent(record);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request, such as a JSONException from put, are only
            // logged, and the callback is not called in that case.
            LogUtils.debug(decrypt_string.decrypt(new int[]{47766, 198, 247, 241, 243, 216, 243, 226, 195, 226, 255, 250, 229}), decrypt_string.decrypt(new int[]{27137, 102, 100, 117, 33, 96, 101, 114, 33, 100, 115, 115, 110, 115}), e);
        }
    }


    /**
     * Unlike postRequest, the URL is not checked before the request is built.
     */
    public static void fetchJson(final String url, final ErrorJsonCallback callback) {
        NetRequestBuilder builder = DownloadManager2.getInstance().getNetClient().newRequestBuilder();
        builder.setUrl(url);
        builder.applyHeaders(new DownloadCallback() {
            @Override
            public void onResponse(NetRequestBuilder request, DownloadResponse response) {
                // A non-success response passes its code and message to onError; a null response
                // returns with no callback at all.
                if (response == null || !response.isSuccess()) {
                    if (callback != null && response != null) {
                        callback.onError(response.getCode(), response.getMessage());
                    }
                    return;
                }
                final String responseBody = response.getBody();
                try {
                    JSONObject json = new JSONObject(responseBody);
                    if (callback != null) {
                        callback.onSuccess(json);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(NetRequestBuilder request, IOException exception) {
                if (callback != null) {
                    // Transport failures are reported with the fixed code 601 and the exception's
                    // message.
                    callback.onError(601, exception.getMessage());
                }
            }
        });
    }
}
