/*
 * Receives the outcome of one config request for an ad item and turns it into callback calls,
 * event reports and log lines. A transport failure or any status other than 200 becomes onError
 * with an SdkException. A 200 reply is parsed as JSON, pushed into SettingsManager, turned into a
 * config by ConfigLoader.loadConfig and handed to onSuccess. The retry count, elapsed counter and
 * loading flag come from the creator and are only read here. Both handlers finish by calling
 * ConfigLoader.start for the item.
 */
package com.qq.e.comm.plugin.report;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.report.queue.ReportQueue;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.settings.SettingsManager;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ResponseHandler;
import com.qq.ads.comm.plugin.util.StringEncoder;
import com.qq.ads.comm.plugin.util.TrackingUtil;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadListener extends RequestErrorHandler {
    private final ReportContext context;
    private final AdItem item;
    private final ConfigLoader.LoadCallback callback;
    private final int retryCount;
    /**
     * Shared counter that this class only reads. Its value at response time is passed to
     * reportLoad.
     */
    private final AtomicLong elapsed;
    private final long timestamp;
    /**
     * Shared with the creator. Its current value is read each time a report is sent, not captured
     * at construction.
     */
    private final AtomicBoolean loading;

    public LoadListener(ReportContext context, AdItem item, AtomicBoolean loading, int retryCount, AtomicLong elapsed, ConfigLoader.LoadCallback callback, long timestamp) {
        this.context = context;
        this.item = item;
        this.loading = loading;
        this.retryCount = retryCount;
        this.elapsed = elapsed;
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public void onFailure(RequestParams params, int status, Exception exception) {
        System.currentTimeMillis();
        // The status is carried inside the SdkException, so the callback sees the same code that
        // reportExposure records just after.
        this.callback.onError(new SdkException(exception, status));
        EventReporter.reportExposure(this.context, this.item, status, this.loading.get(), this.retryCount);
        Logger2.log(decrypt_string.decrypt(new int[]{59077, 230, 169, 170, 164, 161, 132, 129, 151, 160, 182, 230}), exception, new Object[0]);
        ConfigLoader.start(this.item);
    }

    @Override
    public void onResponse(RequestParams params, QuicResponse response) {
        // Only exactly 200 counts as success here. For example, 204 takes the else branch and the
        // callback gets code 3001.
        int statusCode = response.getStatusCode();
        String tag = decrypt_string.decrypt(new int[]{64034, 1, 78, 77, 67, 70, 99, 102, 112, 71, 81, 1});
        if (statusCode == 200) {
            ConfigLoader.init();
            EventReporter.reportInitState(this.context, this.item, this.loading.get(), this.retryCount);
            // Declared before the try so the JSONException handler can report and Base64-encode
            // the raw text.
            String body = null;
            try {
                body = response.getBody();
                Logger2.log(tag, body);
                // Runs before parsing, so the load is recorded even when the body then turns out
                // not to be JSON.
                ConfigLoader.reportLoad(this.context, this.elapsed.get(), params.isLoaded(), this.retryCount);
                JSONObject json = new JSONObject(body);
                // Settings are updated from the parsed object before loadConfig runs and before
                // onSuccess is called.
                SettingsManager.getInstance().updateConfig(json);
                String url = params.getUrl();
                TrackingUtil.handleJsonUrl(this.item, json);
                JSONObject config = ConfigLoader.loadConfig(this.item, json, this.context, url);
                // If onSuccess, reset or ResponseHandler.handle throws anything other than
                // JSONException, the Throwable handler still calls onError. One response can
                // therefore produce both callbacks.
                this.callback.onSuccess(config);
                ConfigLoader.reset();
                ResponseHandler.handle(json, ServiceLocator.getInstance().getContext());
            } catch (JSONException e) {
                // For malformed JSON, the raw body is reported, then Base64-encoded into a
                // one-field object whose text becomes the exception message, with code 5001.
                EventReporter.reportMessage(this.context, this.item, body);
                JSONObject errorJson = new JSONObject();
                String str = decrypt_string.decrypt(new int[]{27140, 97, 110});
                // A failure to add the field is ignored. The message is then the empty object text
                // "{}", and onError is still called.
                try {
                    errorJson.putOpt(str, StringEncoder.encodeBase64(body));
                } catch (JSONException e1) {
                }
                this.callback.onError(new SdkException(errorJson.toString(), e, 5001));
            } catch (Throwable th) {
                // Every other failure in the block, including Errors, maps to code 3000.
                EventReporter.reportException(this.context, this.item, th);
                this.callback.onError(new SdkException(th, 3000));
            }
            // Runs after the try on every 200 path, whether parsing succeeded or failed, but never
            // on the non-200 branch.
            ReportQueue.load();
        } else {
            // The real status goes to reportExposure and the logs, while the SdkException carries
            // the fixed code 3001. For example, a 404 reaches the callback as 3001.
            EventReporter.reportExposure(this.context, this.item, statusCode, this.loading.get(), this.retryCount);
            GDTLogger.e(decrypt_string.decrypt(new int[]{8080, 90305, 90444, 82066, 82344, 123036, 216, 228, 228, 224, 93478, 98193, 92049, 100558, 162, 160, 160, 123036, 93478, 98193, 92049, 86442, 170}) + statusCode);
            this.callback.onError(new SdkException(decrypt_string.decrypt(new int[]{8666, 146, 174, 174, 170, 137, 174, 187, 174, 175, 169, 250, 191, 168, 168, 181, 168}), 3001));
            Logger2.log(tag, decrypt_string.decrypt(new int[]{53459, 110466, 110095, 102353, 102123, 77791, 155, 167, 167, 163, 107109, 110802, 108754, 83853, 225, 227, 227, 77791, 107109, 110802, 108754, 106217, 233, 246, 160}), new Object[]{Integer.valueOf(statusCode)});
        }
        ConfigLoader.start(this.item);
    }
}
