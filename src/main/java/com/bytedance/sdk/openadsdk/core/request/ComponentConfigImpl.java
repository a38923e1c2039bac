/*
 * Supplies the log component with the SDK's hooks: string encryption through EncryptUtils,
 * executors from TaskRunner and a network executor wrapping the download manager's client. It also
 * gives device identity and a set of fixed feature toggles. ResponseRegistry receives an instance
 * through AdLogManager.initSdk. Its one non-trivial method, createStatsEvent, turns a stats JSON
 * object into a queued record tagged with the process's session id.
 */
package com.bytedance.sdk.openadsdk.core.request;

import android.content.Context;

import com.bytedance.sdk.component.log.api.CacheEntry;
import com.bytedance.sdk.component.log.api.EventCipher;
import com.bytedance.sdk.component.net.api.NetBody;
import com.bytedance.sdk.component.log.api.net.NetExecutor;
import com.bytedance.sdk.component.log.impl.LogMonitor;
import com.bytedance.sdk.component.log.impl.model.event.EventRecord;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.EncryptUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.stats.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.util.DebugUtils;
import com.common.decrypt_string;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentConfigImpl implements EventCipher {

    @Override
    public String decrypt(String decrypt) {
        return EncryptUtils.decrypt(decrypt);
    }

    @Override
    public String encrypt(String encrypt) {
        return EncryptUtils.encrypt(encrypt);
    }

    @Override
    public boolean isEncryptEnabled() {
        return AdSdkContext.getSettings().isEncryptEnabled();
    }

    /**
     * Changes the passed object in place, then embeds its serialized form as the network-type
     * field of a new EventInfo. A JSON failure is printed and the record is still built, possibly
     * without the added fields. The record gets a fresh random id, encryption type 0, priority 2
     * and ad type 1.
     */
    @Override
    public CacheEntry createStatsEvent(JSONObject jsonObject) {
        // The second field is only added when the first one was written
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{41908, 221, 199, 235, 218, 209, 195}), true);
            jsonObject.put(decrypt_string.decrypt(new int[]{30539, 56, 47, 32, 20, 56, 46, 56, 56, 34, 36, 37, 20, 34, 47}), AdLogManager.sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventInfo eventInfo = EventInfo.create()
                .setType(decrypt_string.decrypt(new int[]{45684, 26, 17, 3, 43, 21, 16, 24, 27, 19, 43, 25, 27, 26, 29, 0, 27, 6}))
                .setNetworkType(jsonObject.toString());

        EventRecord abEventRecord = new EventRecord(UUID.randomUUID().toString(), eventInfo.toJson());
        abEventRecord.setEncryptType((byte) 0);
        abEventRecord.setPriority((byte) 2);
        abEventRecord.setAdType((byte) 1);
        return abEventRecord;
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }

    @Override
    public Executor getIoExecutor() {
        return TaskRunner.getExecutor();
    }

    /**
     * Report work and getWorkExecutorService share the same TaskRunner executor service, separate
     * from the IO executor.
     */
    @Override
    public Executor getReportExecutor() {
        return getWorkExecutorService();
    }

    public ExecutorService getWorkExecutorService() {
        return TaskRunner.getExecutorService();
    }

    @Override
    public boolean isDebug() {
        return DebugUtils.isDebug();
    }

    @Override
    public boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Each call wraps the current net client in a new adapter.
     */
    @Override
    public NetExecutor createNetExecutor() {
        return new NetClientAdapter(DownloadManager2.getInstance().getNetClient());
    }

    @Override
    public void onFlush() {
    }

    /**
     * No monitor is supplied here, and isMonitorEnabled also reports false.
     */
    @Override
    public LogMonitor getLogMonitor() {
        return null;
    }

    @Override
    public int getMaxRetryCount() {
        return 0;
    }

    @Override
    public void onUploadResult(boolean success, int code, String msg, String url, long time) {
    }

    @Override
    public boolean isRetryEnabled() {
        return true;
    }

    @Override
    public String getSdkName() {
        return decrypt_string.decrypt(new int[]{12739, 160, 176, 169, 156});
    }

    @Override
    public String getDeviceId() {
        return DeviceIds.getDeviceId();
    }

    @Override
    public NetBody getNetBody() {
        return DeviceInfo2.INSTANCE;
    }

    /**
     * Batching is reported as always on, while monitoring and debug logging are reported off.
     */
    @Override
    public boolean isBatchEnabled() {
        return true;
    }

    @Override
    public boolean isMonitorEnabled() {
        return false;
    }

    @Override
    public boolean isDebugLogEnabled() {
        return false;
    }
}
