/*
 * Processes the results of stat requests through one shared instance. onTaskResult passes the
 * response to RequestSender.handleResponse without copying task params into extra, unlike
 * ConfigHttpListener. onSuccess records the result stats and, when extra holds a numeric value
 * under a fixed key, sends a stat record with that value. onError records stats only for non-null
 * responses.
 */
package com.efs.sdk.base.core.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.stat.StatLogRecord;
import com.efs.sdk.base.core.stat.StatManager;
import com.efs.sdk.base.core.util.concurrent.Task;
import com.efs.sdk.base.http.AbsHttpListener;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.protocol.record.AbsRecordLog;

public final class StatHttpListener extends AbsHttpListener {
    private static void reportHttpResult(@NonNull HttpResponse httpResponse) {
        StatManager.MonitorReporter.getInstance().recordHttpResult(String.valueOf(httpResponse.getHttpCode()), httpResponse.getBizCode(), httpResponse.getReqUrl());
    }

    public static final class ListenerHolder {
        private static final StatHttpListener INSTANCE = new StatHttpListener();

        public static StatHttpListener getInstance() {
            return INSTANCE;
        }
    }

    public static StatHttpListener getInstance() {
        return ListenerHolder.getInstance();
    }

    private StatHttpListener() {
    }

    @Override // com.efs.sdk.base.http.AbsHttpListener
    public final void onSuccess(@NonNull HttpResponse httpResponse) {
        reportHttpResult(httpResponse);
        // Empty text is skipped, and non-numeric text makes parseInt throw after the stats were
        // already recorded.
        String key = decrypt_string.decrypt(new int[]{55991, 212, 193, 210, 197});
        if (httpResponse.extra.containsKey(key)) {
            String text = httpResponse.extra.get(key);
            if (!TextUtils.isEmpty(text)) {
                int value = Integer.parseInt(text);
                StatManager statManager = StatManager.MonitorReporter.getInstance();
                // The record is sent only when a reporter exists and stat reporting is enabled in
                // the global env. The value is stored under the same key it was read from.
                if (statManager.reporter != null && ControllerCenter.getGlobalEnvStruct().isEnableWaStat()) {
                    AbsRecordLog statLogRecord = new StatLogRecord(decrypt_string.decrypt(new int[]{33863, 34, 33, 52, 24, 36, 40, 53, 34}), decrypt_string.decrypt(new int[]{27105, 130, 142, 143, 135, 136, 134, 190, 130, 142, 151, 132, 147, 128, 134, 132}), statManager.config.bizId);
                    statLogRecord.put(key, value);
                    statManager.reporter.send(statLogRecord);
                }
            }
        }
    }

    @Override // com.efs.sdk.base.http.AbsHttpListener
    public final void onError(@Nullable HttpResponse httpResponse) {
        // A null response is ignored entirely, with no stats recorded.
        if (httpResponse == null) {
            return;
        }
        reportHttpResult(httpResponse);
    }

    @Override
    public final void onTaskResult(@NonNull Task task, @Nullable Object result) {
        HttpResponse httpResponse = (HttpResponse) result;
        if (httpResponse != null) {
            RequestSender.getInstance();
            RequestSender.handleResponse(httpResponse);
        }
    }
}
