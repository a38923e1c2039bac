/*
 * Throttles log uploads by the number of bytes sent within three time windows of 5 minutes, 1 hour
 * and 24 hours. Byte totals and each window's start time are kept in SharedPreferences named after
 * the app id. canSend builds up to four counter keys per window (the window alone, plus cp, plus
 * network, plus cp and network). It refuses the send when any counter plus the new size would
 * exceed that key's limit, which comes from remote flow-limit config or from built-in defaults. As
 * a Handler on the background worker's looper, it adds sent sizes to every key on message 0. On
 * message 1, which checkWindow posts when a window has aged past its length, it zeroes that
 * window's counters and restarts its clock. Each refusal is reported and counted per key, and all
 * counts are cleared whenever a window resets.
 */
package com.efs.sdk.base.core.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.efs.sdk.base.core.config.GlobalInfoManager;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.util.CacheFileUtil;
import com.efs.sdk.base.core.util.FileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.BackgroundExecutor;
import com.efs.sdk.base.newsharedpreferences.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FlowLimiter extends Handler {

    /**
     * Maps each window key to its length in milliseconds. The same keys look up SIZE_LIMITS in
     * resolveLimit and start every counter key. HashMap order is unspecified, so the order in
     * which canSend checks windows is unspecified too; that order only decides which key is
     * reported when a send is refused.
     */
    private static final Map<String, Long> TIME_WINDOWS = new HashMap<String, Long>(3) {
        {
            put(decrypt_string.decrypt(new int[]{17327, 201, 195, 192, 216, 240, 154, 194, 198, 193}), 1000L * 60 * 5); // 5分钟
            put(decrypt_string.decrypt(new int[]{64144, 246, 252, 255, 231, 207, 248, 255, 229, 226}), 1000L * 60 * 60); // 1小时
            put(decrypt_string.decrypt(new int[]{8888, 222, 212, 215, 207, 231, 220, 217, 193}), 1000L * 60 * 60 * 24); // 24小时
        }
    };

    /**
     * Default byte cap per window key (1,048,576, 1,048,576 and 2,097,152 bytes). It is used
     * whenever remote config has no usable value for a counter key.
     */
    private static final Map<String, Long> SIZE_LIMITS = new HashMap<String, Long>(3) {
        {
            put(decrypt_string.decrypt(new int[]{416, 198, 204, 207, 215, 255, 149, 205, 201, 206}), 1 * 1024L * 1024L); // 1M
            put(decrypt_string.decrypt(new int[]{55541, 147, 153, 154, 130, 170, 157, 154, 128, 135}), 1 * 1024L * 1024L); // 1M
            put(decrypt_string.decrypt(new int[]{24376, 94, 84, 87, 79, 103, 92, 89, 65}), 2 * 1024L * 1024L); // 2M
        }
    };

    // 各 key 的超限上报次数
    private Map<String, AtomicInteger> retryCounts = new ConcurrentHashMap<>(5);
    private Context appContext;
    private String appId;
    /**
     * Both fields are filled lazily and may stay null if opening the preferences fails. Every
     * reader checks them first and refuses or skips in that case.
     */
    private volatile SharedPreferences prefs;
    private volatile SharedPreferences.Editor prefsEditor;

    /**
     * The holder class builds the single FlowLimiter when it is first loaded. Construction
     * therefore happens on the first getInstance call, and JVM class initialization keeps it to
     * one instance.
     */
    public static final class InstanceHolder {
        private static final FlowLimiter INSTANCE = new FlowLimiter();

        public static FlowLimiter getInstance() {
            return INSTANCE;
        }
    }

    public static FlowLimiter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Binding to BackgroundExecutor.worker's looper makes every handleMessage run on that one
     * thread. ControllerCenter's global environment must already hold the context and app id
     * before the first getInstance call.
     */
    private FlowLimiter() {
        super(BackgroundExecutor.worker.getLooper());
        appContext = ControllerCenter.getGlobalEnvStruct().mAppContext;
        appId = ControllerCenter.getGlobalEnvStruct().getAppid();
        initSafely();
        File oldCacheFile = CacheFileUtil.getCacheFile(ControllerCenter.getGlobalEnvStruct().mAppContext,
                ControllerCenter.getGlobalEnvStruct().getAppid());
        if (oldCacheFile.exists()) {
            FileUtil.delete(oldCacheFile);
        }
    }

    /**
     * Any Throwable from opening the preferences is logged and swallowed, so construction and
     * later checks keep going with the fields still null.
     */
    private void initSafely() {
        try {
            initPreferences();
        } catch (Throwable throwable) {
            Log.e(decrypt_string.decrypt(new int[]{38400, 101, 102, 115, 46, 102, 108, 111, 119}), decrypt_string.decrypt(new int[]{59738, 51, 52, 51, 46, 122, 41, 50, 59, 40, 63, 62, 42, 40, 63, 60, 63, 40, 63, 52, 57, 63, 41, 122, 63, 40, 40, 53, 40}), throwable);
        }
    }

    /**
     * Each field is double-checked. The outer null test skips the lock once the field is set, and
     * the inner test stops two threads from both assigning it. The editor comes from prefs, so
     * prefs must be set first. A null appId throws here, and initSafely catches the exception.
     */
    private void initPreferences() {
        if (prefs == null) {
            synchronized (FlowLimiter.class) {
                if (prefs == null) {
                    prefs = SharedPreferencesUtils.getSharedPreferences(appContext,
                            appId.toLowerCase() + decrypt_string.decrypt(new int[]{33884, 3, 58, 48, 51, 43}));
                }
            }
        }

        if (prefsEditor == null) {
            synchronized (FlowLimiter.class) {
                if (prefsEditor == null) {
                    prefsEditor = prefs.edit();
                }
            }
        }
    }

    /**
     * 流量限制：
     * A. 存储起始时间
     * B. 总大小
     * <p>
     * 限制纬度：
     * 1. 通用规则
     * 2. network 维度
     * 3. cp 维度
     * 4. network + cp
     */
    public boolean canSend(@NonNull String logDto, long sendSize) {
        // 1. 检查当前 logDto 是不是可以过限制
        boolean result = true;
        // The network status is read once, so every window is checked against the same value. The
        // parameter named logDto is used as the cp part of the counter keys.
        String netStatus = GlobalInfoManager.getInstance().getNetStatus();
        // The loop stops at the first window that refuses. A send of size 0 can still be refused
        // if a counter is already above its limit.
        for (Map.Entry<String, Long> windowEntry : TIME_WINDOWS.entrySet()) {
            result = checkWindow(windowEntry.getKey(), windowEntry.getValue(), logDto, netStatus, sendSize);
            if (!result) {
                break;
            }
        }
        return result;
    }


    /**
     * @param windowKey 时间范围的 key
     * @param startTime 时间范围的长度（毫秒）
     * @param cp        限流 key 可以为 cp
     * @param sendSize  本次发送的大小
     * @return canSend
     */
    private boolean checkWindow(@NonNull String windowKey, long startTime,
                                @NonNull String cp, @NonNull String netStatus, final long sendSize) {
        // Opening the preferences is retried on every check. Without them the send is refused
        // rather than allowed.
        initSafely();
        if (prefs == null) {
            Log.w(decrypt_string.decrypt(new int[]{18800, 21, 22, 3, 94, 22, 28, 31, 7}), decrypt_string.decrypt(new int[]{57607, 116, 111, 102, 117, 98, 99, 119, 117, 98, 97, 98, 117, 98, 105, 100, 98, 116, 39, 110, 116, 39, 105, 114, 107, 107, 43, 39, 100, 102, 105, 105, 32, 115, 39, 96, 98, 115, 39, 107, 102, 116, 115, 39, 97, 107, 104, 112, 39, 116, 115, 102, 115}));
            return false;
        }

        List<String> keys = buildKeys(windowKey, cp, netStatus);
        Map<String, String> netTimeConfigMap = RemoteConfigManager.getInstance().getFlowLimitConfig();
        for (String key : keys) {
            // The start time is looked up by window key, not counter key, so it is the same for
            // every key in this loop. A missing entry defaults to now and therefore never looks
            // expired.
            long windowStartMills = prefs.getLong(decrypt_string.decrypt(new int[]{7249, 50, 36, 35, 35, 14, 37, 56, 60, 52, 14}).concat(String.valueOf(windowKey)), System.currentTimeMillis());
            // Math.abs also treats a clock moved back by more than the window length as expiry.
            // The reset only runs later on the worker thread, so this check still uses the old
            // totals. Because a message is posted once per key, up to four resets can be queued
            // for one window.
            if (Math.abs(System.currentTimeMillis() - windowStartMills) > startTime) {
                // 时间窗口已过期，通知重置
                Message message = Message.obtain();
                message.what = 1;
                message.obj = windowKey;
                // The window length fits in arg1: the longest, 86,400,000 ms, is below
                // Integer.MAX_VALUE (2,147,483,647).
                message.arg1 = Long.valueOf(startTime).intValue();
                sendMessage(message);
            }

            // 规则1：总流量限制
            long windowSizeLimit = resolveLimit(netTimeConfigMap, windowKey, key);
            long currentSize = prefs.getLong(key, 0L);
            // Example: with a limit of 1,048,576 and 1,000,000 already counted, a 60,000-byte send
            // totals 1,060,000 and is refused. A total exactly equal to the limit is allowed.
            if (currentSize + sendSize > windowSizeLimit) {
                Log.i(decrypt_string.decrypt(new int[]{18800, 21, 22, 3, 94, 22, 28, 31, 7}), new StringBuilder(decrypt_string.decrypt(new int[]{45128, 46, 36, 39, 63, 104, 36, 33, 37, 33, 60, 100, 104, 35, 45, 49, 114, 104}))
                        .append(key)
                        .append(decrypt_string.decrypt(new int[]{36939, 103, 107, 38, 42, 51, 113, 107}))
                        .append(windowSizeLimit)
                        .append(decrypt_string.decrypt(new int[]{10704, 252, 240, 190, 191, 167, 234, 240}))
                        .append(currentSize)
                        .append(decrypt_string.decrypt(new int[]{32957, 145, 157, 206, 212, 199, 216, 135, 157}))
                        .append(sendSize).toString());
                recordDrop(key);
                return false;
            }
        }
        return true;
    }

    /**
     * A key stops being reported once its count is above 10, which is after 11 reports. Reporting
     * resumes only after message 1 clears retryCounts.
     */
    private void recordDrop(String key) {
        // 上报超限
        if (retryCounts.containsKey(key)
                && retryCounts.get(key) != null
                && retryCounts.get(key).get() > 10) {
            return;
        }
        ((com.efs.sdk.base.core.stat.StatManager.MonitorReporter) null).getStatReporter().reportFlowLimit(RemoteConfigManager.getInstance().remoteConfig.mConfigVersion, key);

        // One fixed key also triggers reportKeyFlowLimit in addition to the general report.
        if (key.equals(decrypt_string.decrypt(new int[]{31812, 34, 40, 43, 51, 27, 32, 37, 61}))) {
            ((com.efs.sdk.base.core.stat.StatManager.MonitorReporter) null).getStatReporter().reportKeyFlowLimit(RemoteConfigManager.getInstance().remoteConfig.mConfigVersion);
        }

        // 统计次数，超过 10 次后不再上报
        if (!retryCounts.containsKey(key)) {
            // A key's first refusal creates its counter at zero, and the increment below brings it
            // to 1.
            retryCounts.put(key, new AtomicInteger());
        }
        retryCounts.get(key).incrementAndGet();
    }

    /**
     * Remote config is looked up by the full counter key, so each dimension can have its own cap.
     * A missing, empty or non-numeric value falls back to the window's default from SIZE_LIMITS.
     */
    private static long resolveLimit(Map<String, String> netTimeConfigMap, @NonNull String windowKey, @NonNull String key) {
        long windowSizeLimit = SIZE_LIMITS.get(windowKey);
        if (netTimeConfigMap != null && netTimeConfigMap.containsKey(key) && !TextUtils.isEmpty(netTimeConfigMap.get(key))) {
            try {
                windowSizeLimit = Long.parseLong(netTimeConfigMap.get(key));
            } catch (Throwable throwable) {
                Log.w(decrypt_string.decrypt(new int[]{62154, 175, 172, 185, 228, 172, 166, 165, 189}), decrypt_string.decrypt(new int[]{3111, 64, 66, 83, 7, 74, 70, 95, 7, 65, 75, 72, 80, 7, 66, 85, 85, 72, 85}), throwable);
            }
        }
        return windowSizeLimit;
    }

    /**
     * Returns between one and four keys, all starting with windowKey, so that message 1 can zero
     * them by prefix.
     */
    private static List<String> buildKeys(String windowKey, String cp, String netStatus) {
        // 组织成四个纬度
        List<String> keys = new ArrayList<>();
        // 1. 通用规则
        keys.add(windowKey);

        String separator = decrypt_string.decrypt(new int[]{22099, 12});
        // 2. cp 维度
        if (!TextUtils.isEmpty(cp)) {
            // Example: a non-empty cp gives windowKey, then the separator, then the cp.
            keys.add(windowKey + separator + cp);
        }

        // 3. network 维度
        if (!TextUtils.isEmpty(netStatus) && !decrypt_string.decrypt(new int[]{40094, 235, 240, 245, 240, 241, 233, 240}).equalsIgnoreCase(netStatus)) {
            // Only the network-only key skips one fixed status value, compared without case. The
            // cp-plus-network key below just needs a non-empty status.
            keys.add(windowKey + separator + netStatus);
        }

        // 4. network + cp
        if (!TextUtils.isEmpty(cp) && !TextUtils.isEmpty(netStatus)) {
            keys.add(windowKey + separator + cp + separator + netStatus);
        }
        return keys;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        // This prefix must match the one checkWindow uses to read each window's start time.
        String windowStartPrefix = decrypt_string.decrypt(new int[]{7213, 78, 88, 95, 95, 114, 89, 68, 64, 72, 114});
        String tag = decrypt_string.decrypt(new int[]{36261, 192, 195, 214, 139, 195, 201, 202, 210});
        switch (msg.what) {
            case 0: {
                // 累加发送量
                // 这一段是在同一个子线程执行的，不会出现并发的情况
                initSafely();
                if (prefs == null) {
                    Log.w(tag, decrypt_string.decrypt(new int[]{17490, 33, 58, 51, 32, 55, 54, 34, 32, 55, 52, 55, 32, 55, 60, 49, 55, 33, 114, 59, 33, 114, 60, 39, 62, 62, 126, 114, 49, 51, 60, 60, 117, 38, 114, 53, 55, 38, 114, 62, 51, 33, 38, 114, 52, 62, 61, 37, 114, 33, 38, 51, 38}));
                    return;
                }

                if (prefsEditor == null) {
                    Log.w(tag, decrypt_string.decrypt(new int[]{6236, 47, 52, 61, 46, 57, 56, 44, 46, 57, 58, 57, 46, 57, 50, 63, 57, 47, 124, 57, 56, 53, 40, 51, 46, 124, 53, 47, 124, 50, 41, 48, 48, 112, 124, 63, 61, 50, 50, 123, 40, 124, 46, 57, 58, 46, 57, 47, 52, 124, 58, 48, 51, 43, 124, 47, 40, 61, 40}));
                    return;
                }

                // msg.obj carries the cp and arg1 the byte count. Since arg1 is an int, one
                // recorded size cannot exceed 2,147,483,647.
                String cp = String.valueOf(msg.obj);
                long sendSize = msg.arg1;
                // The status is read when the size is recorded, not when canSend ran, so the bytes
                // count under the network state current at that moment.
                String netStatus = GlobalInfoManager.getInstance().getNetStatus();

                // 1. 更新时间
                for (String windowKey : TIME_WINDOWS.keySet()) {
                    String windowStartKey = windowStartPrefix.concat(String.valueOf(windowKey));
                    // The start time is written only when absent, so the first recorded send
                    // starts a window's clock and later sends leave it alone.
                    if (!prefs.contains(windowStartKey)) {
                        prefsEditor.putLong(windowStartKey, System.currentTimeMillis());
                    }


                    List<String> keys = buildKeys(windowKey, cp, netStatus);
                    for (String key : keys) {
                        // 存储流量限制
                        long currentWriteSize = prefs.getLong(key, 0L);
                        // getLong returns values already applied, not the puts pending in this
                        // editor.
                        prefsEditor.putLong(key, currentWriteSize + sendSize);
                    }

                }

                // One apply writes all windows' updates at once and persists them asynchronously.
                prefsEditor.apply();
                break;
            }
            case 1: {
                // 重置过期的时间窗口
                String win = String.valueOf(msg.obj);
                long startTime = msg.arg1;
                initSafely();
                if (prefs == null) {
                    Log.w(tag, decrypt_string.decrypt(new int[]{9645, 222, 197, 204, 223, 200, 201, 221, 223, 200, 203, 200, 223, 200, 195, 206, 200, 222, 141, 196, 222, 141, 195, 216, 193, 193, 129, 141, 206, 204, 195, 195, 138, 217, 141, 202, 200, 217, 141, 193, 204, 222, 217, 141, 223, 200, 203, 223, 200, 222, 197, 141, 217, 196, 192, 200, 222, 217, 204, 192, 221}));
                    return;
                }

                if (prefsEditor == null) {
                    Log.w(tag, decrypt_string.decrypt(new int[]{77, 62, 37, 44, 63, 40, 41, 61, 63, 40, 43, 40, 63, 40, 35, 46, 40, 62, 109, 40, 41, 36, 57, 34, 63, 109, 36, 62, 109, 35, 56, 33, 33, 97, 109, 46, 44, 35, 35, 106, 57, 109, 63, 40, 43, 63, 40, 62, 37, 109, 57, 36, 32, 40, 62, 57, 44, 32, 61}));
                    return;
                }

                String windowStartKey = windowStartPrefix.concat(win);
                long winStartTime = prefs.getLong(windowStartKey, System.currentTimeMillis());
                // 对应时间已过，清零当前记录的流量，重新设定起始时间
                if (Math.abs(System.currentTimeMillis() - winStartTime) >= startTime) {
                    // getAll lists every stored entry, and each name starting with the window key
                    // is set to zero. The start-time entry begins with the prefix instead and is
                    // renewed just after.
                    for (String k : prefs.getAll().keySet()) {
                        if (k.startsWith(win)) {
                            prefsEditor.putLong(k, 0L);
                        }
                    }

                    prefsEditor.putLong(windowStartKey, System.currentTimeMillis());
                    prefsEditor.apply();
                    // Clearing the map lets every key be reported again, including keys of windows
                    // that did not reset.
                    retryCounts.clear();
                }
                break;
            }
            default:
                // Only message codes 0 and 1 are handled; anything else is logged and ignored.
                Log.w(tag, new StringBuilder(decrypt_string.decrypt(new int[]{10621, 27, 17, 18, 10, 93, 14, 9, 28, 9, 93, 17, 20, 14, 9, 24, 19, 24, 15, 93, 19, 18, 9, 93, 14, 8, 13, 13, 18, 15, 9, 93, 28, 30, 9, 20, 18, 19, 93, 90}))
                        .append(msg.what)
                        .append(decrypt_string.decrypt(new int[]{15587, 196}))
                        .toString());
                break;
        }
    }


}
