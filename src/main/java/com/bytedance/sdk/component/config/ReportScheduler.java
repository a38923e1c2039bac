/*
 * Fetches remote configuration for one settings index from a list of servers and hands the result
 * to the settings object that ConfigProvider supplies. triggerReport, reportNow and reportWithMode
 * are the entry points. In the process where debug is true, checkInterval decides whether enough
 * time has passed and then calls startReport. In other processes, syncLocation only asks the
 * settings to refresh, at most once an hour. startReport runs on a shared pool and uses the
 * running flag so only one fetch proceeds at a time. stopReport pauses further checks and starts
 * requestUrl, which tries each server in turn until one answer is parsed and saved. Each walk ends
 * with a message to handleMessage, which clears paused and running.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.ComponentLoader;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.net.helper.Logger2;
import com.bytedance.sdk.component.net.helper.NetworkUtils;
import com.bytedance.sdk.component.download.NetRequestBuilder;
import com.bytedance.sdk.component.ci.util.NamedThreadFactory;
import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.bytedance.sdk.component.thread.handler.HandlerManager;
import com.bytedance.sdk.component.utils.Dispatcher2;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Implements Dispatcher2.Listener so that the messages posted on handler come back to
 * handleMessage.
 */
public class ReportScheduler implements Dispatcher2.Listener {

    /**
     * When true, fillParams adds one more fixed query parameter to the request.
     */
    private volatile boolean hasLocationPermission;
    /**
     * Cleared by the first checkInterval call. While it is still true, handleMessage calls
     * reportNow again.
     */
    private boolean firstRun;

    /**
     * Shared by all instances. getExecutor creates it lazily, and setExecutor can replace it.
     */
    private static ThreadPoolExecutor executor;
    /**
     * Static gate for every instance. triggerReport does nothing until setEnabled(true) has been
     * called.
     */
    private static boolean enabled;

    /**
     * Set by stopReport while a server walk is in progress. While it is true, checkInterval
     * returns at once. handleMessage clears it.
     */
    private boolean paused;
    /**
     * Selects which settings ConfigProvider returns for every lookup in this class.
     */
    private int configIndex;
    /**
     * Taken from ProcessUtils.isMainProcess. It chooses between the interval path and the
     * syncLocation path.
     */
    private final boolean debug;
    private final Context context;
    /**
     * Created on first use by buildClient and then reused for every request.
     */
    private ComponentLoader client;
    /**
     * Wall-clock milliseconds. It is loaded from preferences by restoreLastTime, stamped by
     * handleMessage after a successful fetch, and also stamped by syncLocation's hourly throttle.
     */
    private long lastRequestTime;
    /**
     * Stamped each time a fetch task starts on a connected network. checkInterval uses it to space
     * out attempts.
     */
    private long lastFailTime;
    // 互斥运行标志
    private AtomicBoolean running;
    /**
     * Ensures that the body of restoreLastTime runs only once per instance. Until that has
     * happened, checkInterval ignores the fail-time spacing.
     */
    private volatile boolean initialized;
    public final Dispatcher2 handler;

    public ReportScheduler(Context context, int configIndex) {
        this.hasLocationPermission = false;
        this.firstRun = true;
        this.paused = false;
        this.lastRequestTime = 0L;
        this.lastFailTime = 0L;
        this.running = new AtomicBoolean(false);
        this.initialized = false;
        // Gets a handler thread whose messages are delivered back to this object through
        // handleMessage.
        this.handler = HandlerManager.getInstance().obtainThread(this, decrypt_string.decrypt(new int[]{51369, 221, 221, 132, 199, 204, 221}));
        this.context = context;
        this.debug = ProcessUtils.isMainProcess(context);
        this.configIndex = configIndex;
    }
    /**
     * Builds the client lazily with 10-second connect, read and write timeouts. Later calls return
     * the same instance.
     */
    private ComponentLoader buildClient() {
        if (this.client == null) {
            ComponentLoader.Builder builder = new ComponentLoader.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            this.client = builder
                    .connectTimeout(10L, unit)
                    .readTimeout(10L, unit)
                    .writeTimeout(10L, unit)
                    .build();
        }
        return this.client;
    }

    public static AtomicBoolean getRunningFlag(ReportScheduler scheduler) {
        return scheduler.running;
    }

    /**
     * base selects the interval: true (the main-process trigger) uses the shorter one, false
     * (reportNow) the longer one. Example: with base true and the last request 300000 ms ago,
     * 300000 is not above 360000, so no fetch starts.
     */
    private void checkInterval(boolean base) {
        if (this.paused) {
            return;
        }

        long baseInterval;
        // On the first call both timestamps are zeroed, so current minus 0 exceeds either interval
        // and a fetch starts right away unless paused.
        if (this.firstRun) {
            this.firstRun = false;
            this.lastRequestTime = 0L;
            this.lastFailTime = 0L;
        }

        baseInterval = base ? 360000L : 43200000L;
        long current = System.currentTimeMillis();
        // 间隔为6分钟或12小时，2分钟内不重复请求
        if (current - this.lastRequestTime > baseInterval && (current - this.lastFailTime > 120000L || !initialized)) {
            startReport();
        }
    }


    /**
     * Starts the server walk at index 0 only when at least one server is configured. stopReport
     * does not use the returned value.
     */
    private boolean requestFirstUrl() {
        String[] urls = getUrls();
        if (urls != null && urls.length != 0) {
            requestUrl(0);
        }

        return false;
    }
    /**
     * Posted after a response has been parsed and applied. handleMessage then stamps
     * lastRequestTime.
     */
    private static final int SCHEDULE_UPLOAD_RESET_MESSAGE_TYPE = 101;
    /**
     * Posted when the walk runs out of servers, meets an empty address or finds the network down.
     * lastRequestTime is left unchanged, so a later check can retry.
     */
    private static final int SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE = 102;
    /**
     * Uses double-checked locking on the class. The pool has 2 core and 2 maximum threads, an
     * unbounded queue and a 20-second keep-alive. Core threads may time out, so the pool holds no
     * threads when idle.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (ReportScheduler.class) {
                if (executor == null) {
                    executor = new ExecutorPool(
                            2, 2, 20L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory(decrypt_string.decrypt(new int[]{58363, 143, 149, 152, 212, 186, 139, 139, 184, 148, 149, 157, 146, 156}))
                    );
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }
    public void refreshOnResume() {
        // Returns at once on the main thread, so the preferences read and the settings refresh
        // happen only when called from another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            // The debug process restores the saved time and cached config once. Other processes go
            // through the hourly-throttled refresh. Any Throwable is swallowed.
            if (this.debug) {
                this.restoreLastTime();
            } else {
                this.syncLocation();
            }
        } catch (Throwable th) {
            // ignore
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Never returns null. It returns an empty array when there is no config or its server list is
     * null or empty.
     */
    public String[] getUrls() {
        String[] urls = null;
        if (ConfigProvider.getInstance().getSettings(this.configIndex).getConfig() != null) {
            urls = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getServerList();
        }
        if (urls != null) {
            if (urls.length > 0) {
               return urls;
            }
        }
        return new String[0];
    }
    /**
     * Logs the current running state and queues the work on the shared pool. It returns true
     * whether or not a fetch actually proceeds.
     */
    public boolean startReport() {
        String tag = decrypt_string.decrypt(new int[]{29332, 240, 251, 198, 241, 242, 230, 241, 231, 252, 174, 180, 225, 228, 240, 245, 224, 253, 250, 243, 180, 231, 224, 245, 224, 241, 180});
        boolean running = this.running.get();
        Logger2.debug(decrypt_string.decrypt(new int[]{25949, 9, 19, 30, 16, 60, 51, 60, 58, 56, 47}), tag + running);
        ReportScheduler.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isConnected = NetworkUtils.isNetworkConnected(ReportScheduler.this.getContext());
                // When offline, the task returns without touching running or lastFailTime, so
                // nothing is paused and a later check can try again.
                if (!isConnected) {
                    return;
                }
                // The fail time is stamped before the compareAndSet, so an attempt counts toward
                // checkInterval's spacing even when another fetch already holds running.
                ReportScheduler.setLastFailTime(ReportScheduler.this, System.currentTimeMillis());
                // Only the task that flips running from false to true goes on. Any other task logs
                // and exits.
                if (!ReportScheduler.this.running.compareAndSet(false, true)) {
                    Logger2.debug(decrypt_string.decrypt(new int[]{7272, 60, 38, 43, 37, 9, 6, 9, 15, 13, 26}), decrypt_string.decrypt(new int[]{27859, 183, 188, 129, 182, 181, 161, 182, 160, 187, 255, 243, 178, 191, 161, 182, 178, 183, 170, 243, 161, 166, 189, 189, 186, 189, 180}));
                    return;
                }

                // isConnected is always true at this point, because the offline case returned
                // above.
                ReportScheduler.this.stopReport(isConnected);
            }
        });
        return true;
    }

    /**
     * Static setter that returns the time it stored.
     */
    public static long setLastFailTime(ReportScheduler scheduler, long time) {
        scheduler.lastFailTime = time;
        return time;
    }

    /**
     * Lets the network callback post a message through the private helper.
     */
    public static void sendDelayedMessage(ReportScheduler scheduler, int msgType) {
        scheduler.sendEmptyMessageDelayed(msgType);
    }

    public static Context contextOf(ReportScheduler scheduler) {
        return scheduler.context;
    }

    public static void setEnabled(boolean enabled) {
        ReportScheduler.enabled = enabled;
    }

    /**
     * Restores the saved time and cached config (only the first time), then pauses checkInterval
     * until handleMessage runs.
     */
    public void stopReport(boolean isConnected) {
        Logger2.debug(decrypt_string.decrypt(new int[]{18975, 75, 81, 92, 82, 126, 113, 126, 120, 122, 109}), decrypt_string.decrypt(new int[]{22064, 84, 95, 98, 85, 86, 66, 85, 67, 88, 28, 16, 81, 83, 68, 69, 81, 92, 16, 66, 85, 65, 69, 85, 67, 68}));
        this.restoreLastTime();
        this.paused = true;
        // Without a network, posting the exhausted message unpauses the scheduler and releases
        // running.
        if(!isConnected)
        {
            this.handler.sendEmptyMessage(SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE);
            return;
        }
        try {
            this.requestFirstUrl();
        } catch (Exception error) {
            // Releases running so a later task can proceed.
            this.running.set(false);
        }
    }

    /**
     * Static bridge that lets the response callback reach the private parseAndSave. Its exceptions
     * propagate to the caller.
     */
    public static boolean handleResponse(ReportScheduler scheduler, Object response) throws Exception {
        return scheduler.parseAndSave(response);
    }

    /**
     * Synchronized, and throttled to once per 3600000 ms. lastRequestTime is stamped before the
     * refresh, so a failed refresh also waits an hour. Example: calls at t=0 and t=30 minutes run
     * the refresh only once.
     */
    public synchronized void syncLocation() {
        long current = System.currentTimeMillis();
        if (current - this.lastRequestTime > 3600000L) {
            this.lastRequestTime = current;
            try {
                if (ConfigProvider.getInstance().getSettings(this.configIndex).getSettings() != null) {
                    ConfigProvider.getInstance().getSettings(this.configIndex).getSettings().refreshConfig();
                }
            } catch (Exception error) {
            }
        }
    }

    /**
     * Uses the false flag, which gives the longer interval in the debug path.
     */
    public void reportNow() {
        reportWithMode(false);
    }

    /**
     * In the non-debug path the background refresh is queued only while lastRequestTime is still 0
     * or less. Once syncLocation stamps it, later calls here do nothing.
     */
    public synchronized void reportWithMode(boolean needFlush) {
        if (debug) {
            checkInterval(needFlush);
        } else {
            if (lastRequestTime <= 0) {
                try {
                    getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            syncLocation();
                        }
                    });
                } catch (Throwable th) {
                    // ignore
                }
            }
        }
    }

    /**
     * Posts msgType to handler at once, if handler exists.
     */
    private void sendEmptyMessageDelayed(int msgType) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessage(msgType);
        }
    }

    /**
     * restoreLastTime reads the last successful fetch time from the preferences file with this
     * name, under KEY_LAST_TIME.
     */
    private static final String SP_NAME = decrypt_string.decrypt(new int[]{35241, 218, 218, 246, 200, 217, 217, 246, 202, 198, 199, 207, 192, 206});
    private static final String KEY_LAST_TIME = decrypt_string.decrypt(new int[]{954, 214, 219, 201, 206, 229, 200, 223, 220, 200, 223, 201, 210, 229, 206, 211, 215, 223});

    public void restoreLastTime() {
        // The whole restore runs under the object lock, so concurrent callers cannot both pass the
        // initialized check.
        synchronized (this) {
            if (this.initialized) {
                return;
            } else {
                this.initialized = true;
                SharedPreferences sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                long lastRequestTime = sp.getLong(KEY_LAST_TIME, 0);
                long current = System.currentTimeMillis();
                // A stored time in the future is clamped to now. Example: stored 5000 with the
                // clock at 3000 gives 3000. This keeps a clock set backwards from delaying the
                // next fetch beyond one interval.
                if (lastRequestTime > current) {
                    lastRequestTime = current;
                }
                this.lastRequestTime = lastRequestTime;
                try {
                    if (ConfigProvider.getInstance().getSettings(this.configIndex).getSettings() != null) {
                        ConfigProvider.getInstance().getSettings(this.configIndex).getSettings().loadCachedConfig();
                    }
                } catch (Exception error) {
                    // ignore
                }
            }
        }

    }

    /**
     * Static entry point. It uses the shorter interval when the context belongs to the main
     * process and reportNow otherwise.
     */
    public static void triggerReport(Context context, int configIndex) {
        if (!enabled) {
            return;
        }

        // ConfigProvider supplies the instance for this index; a null result is ignored.
        ReportScheduler scheduler = ConfigProvider.getInstance().getScheduler(configIndex, context);
        if (scheduler == null) {
            return;
        }

        if (ProcessUtils.isMainProcess(context)) {
            scheduler.reportWithMode(true);
            return;
        }

        scheduler.reportNow();
    }

    @Override
    public void handleMessage(Message msg){
        // Both cases clear paused and running, which ends the current walk.
        int what = msg.what;
        String tag = decrypt_string.decrypt(new int[]{35830, 162, 184, 181, 187, 151, 152, 151, 145, 147, 132});
        switch (what){
            case SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE:
                this.paused = false;
                // firstRun is still true only when checkInterval has never run, for example in the
                // non-debug path, so this starts another report pass.
                if (this.firstRun) {
                    reportNow();
                }

                Logger2.debug(tag, decrypt_string.decrypt(new int[]{8434, 150, 157, 160, 151, 148, 128, 151, 129, 154, 222, 210, 151, 128, 128, 157, 128}));
                this.running.set(false);
                break;
            case SCHEDULE_UPLOAD_RESET_MESSAGE_TYPE:
                this.paused = false;
                // Stamping the time means the next checkInterval waits a full interval before
                // fetching again.
                this.lastRequestTime = System.currentTimeMillis();
                Logger2.debug(tag, decrypt_string.decrypt(new int[]{54738, 182, 189, 128, 183, 180, 160, 183, 161, 186, 254, 242, 161, 167, 177, 177}));
                if (this.firstRun) {
                    reportNow();
                }

                this.running.set(false);
                break;
            default:
                break;
        }
    }

    /**
     * Calls requestUrl directly, on the thread that invokes it (the network callback).
     */
    public static void sendMessageTo(ReportScheduler scheduler, int index) {
        scheduler.requestUrl(index);
    }

    /**
     * A String must be non-empty JSON whose decoded status field equals a decoded expected value.
     * A JSONObject is used as is, because requestUrl checks that field itself. Any other type
     * returns false. A missing data object throws, and requestUrl treats that as a failure.
     */
    private boolean parseAndSave(Object response) throws Exception {
        JSONObject jsonObject;
        if (response instanceof String) {
            String bodyStr = (String) response;
            if (TextUtils.isEmpty(bodyStr)) {
                return false;
            }

            jsonObject = new JSONObject(bodyStr);
            if (!decrypt_string.decrypt(new int[]{12174, 253, 251, 237, 237, 235, 253, 253}).equals(jsonObject.getString(decrypt_string.decrypt(new int[]{15819, 166, 174, 184, 184, 170, 172, 174})))) {
                return false;
            }
        } else if (response instanceof JSONObject) {
            jsonObject = (JSONObject) response;
        } else {
            jsonObject = null;
        }

        if (jsonObject == null) {
            return false;
        }
        JSONObject dataJson = jsonObject.getJSONObject(decrypt_string.decrypt(new int[]{61865, 205, 200, 221, 200}));

        // The timestamp is written under the object lock. apply saves it asynchronously, and
        // restoreLastTime reads it back in a later instance.
        synchronized (this) {
            SharedPreferences.Editor se = this.context.getSharedPreferences(decrypt_string.decrypt(new int[]{10253, 126, 126, 82, 108, 125, 125, 82, 110, 98, 99, 107, 100, 106}), Context.MODE_PRIVATE).edit();
            long currentTime = System.currentTimeMillis();
            se.putLong(decrypt_string.decrypt(new int[]{15972, 8, 5, 23, 16, 59, 22, 1, 2, 22, 1, 23, 12, 59, 16, 13, 9, 1}), currentTime);
            se.apply();
        }

        // The data object reaches the settings only after the time has been saved. If there are no
        // settings, the call still returns true.
        if (ConfigProvider.getInstance().getSettings(this.configIndex).getSettings() != null) {
            ConfigProvider.getInstance().getSettings(this.configIndex).getSettings().applyConfig(dataJson);
        }

        return true;
    }

    /**
     * Walks the server list one index per call. Example: with two servers where the first fails,
     * the callback calls index 1. If that also fails, index 2 is not less than length 2, so the
     * exhausted message is posted.
     */
    private void requestUrl(int index) {
        String[] urls = this.getUrls();
        if (urls == null) {
            this.sendEmptyMessageDelayed(SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE);
        } else if (urls.length <= index) {
            this.sendEmptyMessageDelayed(SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE);
        } else {
            String url = urls[index];
            // An empty entry ends the walk instead of skipping to the next index.
            if (TextUtils.isEmpty(url)) {
                this.sendEmptyMessageDelayed(SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE);
            } else {
                try {
                    String reportUrl = buildUrl(url);
                    if (TextUtils.isEmpty(reportUrl)) {
                        sendEmptyMessageDelayed(SCHEDULE_UPLOAD_NEXT_MESSAGE_TYPE);
                    } else {
                        NetRequestBuilder builder = this.buildClient().newFetcher();
                        builder.setUrl(reportUrl);
                        fillParams(builder);
                        // The request runs asynchronously. Every outcome in this callback either
                        // moves to index + 1 or posts the success message.
                        builder.applyHeaders(new DownloadCallback() {
                            @Override
                            public void onResponse(NetRequestBuilder request, DownloadResponse response) {
                                if (response != null && response.isSuccessful()) {
                                    JSONObject object = null;
                                    try {
                                        // A body that is not valid JSON leaves object null and
                                        // falls through to the next server.
                                        object = new JSONObject(response.body());
                                    } catch (Exception e) {
                                    }
                                    if (object == null) {
                                        sendMessageTo(ReportScheduler.this, index + 1);
                                        return;
                                    }
                                    String code = null;
                                    try {
                                        code = object.getString(decrypt_string.decrypt(new int[]{6123, 134, 142, 152, 152, 138, 140, 142}));
                                    } catch (Exception e) {
                                    }
                                    // equals is called on the decoded expected value, so a missing
                                    // status field (code null) counts as a mismatch rather than
                                    // throwing.
                                    if (!decrypt_string.decrypt(new int[]{36154, 73, 79, 89, 89, 95, 73, 73}).equals(code)) {
                                        sendMessageTo(ReportScheduler.this, index + 1);
                                        return;
                                    }
                                    try {
                                        // Success posts the reset message. A false result or an
                                        // exception tries the next server.
                                        boolean handled = ReportScheduler.handleResponse(ReportScheduler.this, object);
                                        if (handled) {
                                            ReportScheduler.sendDelayedMessage(ReportScheduler.this, SCHEDULE_UPLOAD_RESET_MESSAGE_TYPE);
                                        } else {
                                            sendMessageTo(ReportScheduler.this, index + 1);
                                        }
                                    } catch (Exception e) {
                                        sendMessageTo(ReportScheduler.this, index + 1);
                                    }
                                } else {
                                    sendMessageTo(ReportScheduler.this, index + 1);
                                }
                            }

                            @Override
                            public void onFailure(NetRequestBuilder request, IOException e) {
                                sendMessageTo(ReportScheduler.this, index + 1);
                            }
                        });
                    }
                } catch (Throwable th) {
                    // Exceptions while building or sending are only logged, and no message is
                    // posted from here.
                    Logger2.debug(decrypt_string.decrypt(new int[]{52204, 173, 156, 156, 175, 131, 130, 138, 133, 139}), decrypt_string.decrypt(new int[]{14913, 53, 51, 56, 97, 32, 49, 49, 97, 34, 46, 47, 39, 40, 38, 97, 36, 57, 34, 36, 49, 53, 40, 46, 47, 123, 97}) + th);
                }
            }
        }
    }

    /**
     * Puts a decoded prefix before the host and a decoded path after it. An empty host returns
     * null, which requestUrl treats as the end of the walk.
     */
    private String buildUrl(String host) {
        String result = null;
        if (TextUtils.isEmpty(host)) {
            return result;
        }
        StringBuilder stringBuilder = new StringBuilder(decrypt_string.decrypt(new int[]{22130, 26, 6, 6, 2, 1, 72, 93, 93}));
        stringBuilder.append(host);
        return stringBuilder.append(decrypt_string.decrypt(new int[]{25222, 169, 225, 227, 242, 217, 226, 233, 235, 231, 239, 232, 245, 169, 240, 178, 169})).toString();
    }
    /**
     * Adds every query parameter to the request. A null request is ignored.
     */
    private void fillParams(NetRequestBuilder request) {
        if (request != null) {
            Address location = null;
            if (ConfigProvider.getInstance().getSettings(this.configIndex).getConfig() != null) {
                location = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getAddress(this.context);
            }

            // Decoded suffix appended to numeric values to turn them into strings for
            // addQueryParam.
            String unit = decrypt_string.decrypt(new int[]{45797});
            double latitude;
            // Coordinates are sent only when the address has both latitude and longitude. The
            // locality is sent only when it is non-empty, URI-encoded with Uri.encode.
            if (location != null && location.hasLatitude() && location.hasLongitude()) {
                latitude = location.getLatitude();
                String locality = latitude + unit;
                request.addQueryParam(decrypt_string.decrypt(new int[]{36325, 137, 132, 145, 140, 145, 144, 129, 128}), locality);
                latitude = location.getLongitude();
                String longitude = latitude + unit;
                request.addQueryParam(decrypt_string.decrypt(new int[]{47313, 189, 190, 191, 182, 184, 165, 164, 181, 180}), longitude);
                locality = location.getLocality();
                if (!TextUtils.isEmpty(locality)) {
                    String encoded = Uri.encode(locality);
                    request.addQueryParam(decrypt_string.decrypt(new int[]{1459, 208, 218, 199, 202}), encoded);
                }
            }

            if (this.hasLocationPermission) {
                request.addQueryParam(decrypt_string.decrypt(new int[]{64523, 109, 100, 121, 104, 110}), decrypt_string.decrypt(new int[]{10160, 129}));
            }

            try {
                // On API 21 and above the first entry of SUPPORTED_ABIS is sent, and before that
                // CPU_ABI. Any Throwable only prints a stack trace, so the remaining parameters
                // are still added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request.addQueryParam(decrypt_string.decrypt(new int[]{36606, 159, 156, 151}), Build.SUPPORTED_ABIS[0]);
                } else {
                    request.addQueryParam(decrypt_string.decrypt(new int[]{36606, 159, 156, 151}), Build.CPU_ABI);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            String brand;
            // App id, device id, channel, SDK version code and extra info are added only when a
            // config exists. The numeric values get the suffix and the string values are passed as
            // is.
            if (ConfigProvider.getInstance().getSettings(this.configIndex).getConfig() != null) {
                brand = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getAppId() + unit;
                request.addQueryParam(decrypt_string.decrypt(new int[]{64989, 188, 180, 185}), brand);
                brand = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getDeviceId();
                request.addQueryParam(decrypt_string.decrypt(new int[]{20810, 46, 47, 60, 35, 41, 47, 21, 58, 38, 43, 62, 44, 37, 56, 39}), brand);
                brand = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getChannel();
                request.addQueryParam(decrypt_string.decrypt(new int[]{5010, 241, 250, 243, 252, 252, 247, 254}), brand);
                brand = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getSdkVersionCode() + unit;
                request.addQueryParam(decrypt_string.decrypt(new int[]{59273, 255, 236, 251, 250, 224, 230, 231, 214, 234, 230, 237, 236}), brand);
                brand = ConfigProvider.getInstance().getSettings(this.configIndex).getConfig().getExtraInfo();
                request.addQueryParam(decrypt_string.decrypt(new int[]{18341, 198, 208, 214, 209, 202, 200, 250, 204, 203, 195, 202, 250, 148}), brand);
            }

        }
    }

    /**
     * Replaces the shared pool for all instances. getExecutor builds a new pool only while the
     * field is null.
     */
    public static void setExecutor(ThreadPoolExecutor tpe) {
        executor = tpe;
    }
}
