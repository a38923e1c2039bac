/*
 * Processes the results of requests sent through RequestSender. onTaskResult moves the task's
 * params into the response's extra map and passes the response to RequestSender.handleResponse.
 * onSuccess and onError then read keys from that same extra map. onSuccess may post a message to
 * FlowLimiter, records result stats, bumps a success counter, raises the remote config version
 * when the response carries a higher one, and writes a debug log. onError does only the logging,
 * stats and version steps. One shared instance serves every request.
 */
package com.efs.sdk.base.core.net;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.stat.StatManager;
import com.efs.sdk.base.core.upload.FlowLimiter;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.Task;
import com.efs.sdk.base.core.util.http.HttpTask;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;

public final class ConfigHttpListener extends AbsHttpListener {
    /**
     * Holder class: INSTANCE is created when this class is first initialized, and JVM class
     * initialization runs once, so concurrent first calls get the same object.
     */
    public static final class ConfigListenerHolder {
        private static final ConfigHttpListener INSTANCE = new ConfigHttpListener();

        public static ConfigHttpListener getInstance() {
            return INSTANCE;
        }
    }

    public static ConfigHttpListener getInstance() {
        return ConfigListenerHolder.getInstance();
    }

    /**
     * Private so that instances come only from the holder.
     */
    private ConfigHttpListener() {
    }

    /**
     * Does nothing unless the global env is in debug mode. The message is a fixed prefix followed
     * by either a fixed marker for a null response or the succ flag and the response's toString.
     */
    private static void handleResponseLog(@Nullable HttpResponse httpResponse) {
        if (ControllerCenter.getGlobalEnvStruct().isDebug()) {
            String message = decrypt_string.decrypt(new int[]{36188, 41, 44, 48, 51, 61, 56, 124, 46, 57, 47, 41, 48, 40, 124, 102, 124});
            if (httpResponse == null) {
                message = message + decrypt_string.decrypt(new int[]{65082, 92, 91, 86, 73, 95});
            } else {
                StringBuilder builder = new StringBuilder().append(message);
                builder.append(httpResponse.succ).append(decrypt_string.decrypt(new int[]{20108, 160, 172, 254, 233, 255, 252, 172, 229, 255, 172})).append(httpResponse.toString());
                message = builder.toString();
            }
            Log.i(decrypt_string.decrypt(new int[]{31906, 199, 196, 209, 140, 210, 218, 140, 195, 210, 203}), message);
        }
    }

    /**
     * Records the HTTP code as text, the biz code and the request URL. The response must be
     * non-null, and both callers check this first.
     */
    private static void reportHttpResult(HttpResponse httpResponse) {
        StatManager.MonitorReporter.getInstance().recordHttpResult(String.valueOf(httpResponse.getHttpCode()), httpResponse.getBizCode(), httpResponse.getReqUrl());
    }

    @Override // com.efs.sdk.base.http.AbsHttpListener
    public final void onSuccess(@NonNull HttpResponse httpResponse) {
        String flagKey = decrypt_string.decrypt(new int[]{8845, 235, 225, 226, 250, 210, 225, 228, 224, 228, 249});
        // Skips the FlowLimiter message only when the flag key is present with the exact text
        // "false"; an absent key or any other value, "true" included, posts it.
        if (!httpResponse.extra.containsKey(flagKey) || !Boolean.FALSE.toString().equals(httpResponse.extra.get(flagKey))) {
            // cp starts as a fixed default and is replaced by the extra value whenever the key
            // exists, even if that value is empty.
            String cp = decrypt_string.decrypt(new int[]{20576});
            String cpKey = decrypt_string.decrypt(new int[]{55327, 107, 102, 111, 122});
            if (httpResponse.extra.containsKey(cpKey)) {
                cp = httpResponse.extra.get(cpKey);
            }
            // size stays 0 when the key is missing or its text is empty. Non-numeric text makes
            // parseInt throw, which leaves onSuccess before any stats are recorded.
            int size = 0;
            String sizeKey = decrypt_string.decrypt(new int[]{4773, 214, 204, 223, 192});
            if (httpResponse.extra.containsKey(sizeKey)) {
                String sizeText = httpResponse.extra.get(sizeKey);
                if (!TextUtils.isEmpty(sizeText)) {
                    size = Integer.parseInt(sizeText);
                }
            }
            Handler limiter = FlowLimiter.getInstance();
            // Message.obtain takes a pooled message, and what=0, obj=cp and arg1=size are read by
            // the limiter's handler on its own looper.
            Message message = Message.obtain();
            message.what = 0;
            message.obj = cp;
            message.arg1 = size;
            limiter.sendMessage(message);
        }
        // Stats are recorded whether or not the limiter message was sent.
        reportHttpResult(httpResponse);
        // This counter is incremented only on success and never in onError.
        StatManager.MonitorReporter.getInstance().counter.count.incrementAndGet();
        handleConfigVersion(httpResponse);
        handleResponseLog(httpResponse);
    }

    @Override // com.efs.sdk.base.http.AbsHttpListener
    public final void onError(@Nullable HttpResponse httpResponse) {
        // Logs before the null check, so a null response is still logged in debug mode, but it
        // skips stats and version handling.
        handleResponseLog(httpResponse);
        if (httpResponse == null) {
            return;
        }
        reportHttpResult(httpResponse);
        handleConfigVersion(httpResponse);
    }

    @Override
    public final void onTaskResult(@NonNull Task task, @Nullable Object result) {
        // The result is cast to HttpResponse. The task's params are copied into extra, where
        // onSuccess, onError and handleConfigVersion look up their keys, and then cleared from the
        // task.
        HttpResponse httpResponse = (HttpResponse) result;
        if (httpResponse != null) {
            HttpTask httpTask = (HttpTask) task;
            httpResponse.extra.putAll(httpTask.params);
            httpTask.params.clear();
            RequestSender.getInstance();
            RequestSender.handleResponse(httpResponse);
        }
    }

    /**
     * Only raises the stored version. For example, extra 5 with current 3 updates it to 5, while
     * extra 3 with current 5 leaves it unchanged. A missing key or empty text does nothing, and
     * non-numeric text throws from parseInt.
     */
    private static void handleConfigVersion(HttpResponse httpResponse) {
        String versionKey = decrypt_string.decrypt(new int[]{15062, 181, 160, 179, 164});
        if (!httpResponse.extra.containsKey(versionKey)) {
            return;
        }
        String versionText = httpResponse.extra.get(versionKey);
        if (!TextUtils.isEmpty(versionText)) {
            int version = Integer.parseInt(versionText);
            int current = RemoteConfigManager.getInstance().config.mConfigVersion;
            if (version > current) {
                RemoteConfigManager.getInstance().updateConfigVersion(version);
            }
        }
    }
}
