/*
 * Sends batches of cached entries for upload and turns each upload outcome into retry scheduling.
 * enqueue either hands a batch to a configured custom uploader or runs it on an executor taken
 * from the event cipher. On that executor, processBatch uploads through the component loader,
 * handleResult normalizes the response code, and handleStatus acts on it. handleStatus, holding a
 * lock on the caller's context object, updates the shared throttled and retryPending flags on the
 * state and posts or removes delayed handler messages 2 and 3, whose spacing comes from
 * sendDelayedMessage. inFlightCount is raised before each upload starts and lowered when it
 * finishes or throws.
 */
package com.bytedance.sdk.component.net.exec.retry;

import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.net.api.NetBody;
import com.bytedance.sdk.component.net.api.UploadCallback;
import com.bytedance.sdk.component.net.exec.ResponseRegistry;
import com.bytedance.sdk.component.cache.ComponentLoader;
import com.bytedance.sdk.component.net.exec.retry.result.UploadResult;
import com.bytedance.sdk.component.cache.dedup.CleanupResult;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.log.ReportMetrics;
import com.bytedance.sdk.component.log.TaggedLogger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 重试分发器 - 处理网络请求结果和重试逻辑
 *
 */
public class RetryDispatcher {

    /**
     * Supplies the custom uploader, the event cipher with its executors, and the target for every
     * log and metric call.
     */
    private final LoaderContext config;
    /**
     * Shared with other code: holds the throttled and retryPending flags, the probe and the queue
     * whose size is logged.
     */
    private final StatsKeys state;
    /**
     * Replaced from state on every enqueue, so handleStatus works with whichever probe was current
     * when the latest batch was enqueued.
     */
    private PackageNameProbe callbackHolder;

    /**
     * Time of the last 509-driven schedule, used for the 30000 ms gate; 0 lets the next 509
     * schedule at once.
     */
    private volatile long lastBurstTime = 0;
    /**
     * Time of the last 0/-2-driven schedule, used for the 15000 ms gate; 0 lets the next one
     * through.
     */
    private volatile long lastRetryTime = 0;
    /**
     * Counts sends of message 2 and picks its delay multiplier in sendDelayedMessage.
     */
    private final AtomicInteger delayedRetryCount = new AtomicInteger(0);
    /**
     * Counts sends of message 3, picking its multiplier the same way.
     */
    private final AtomicInteger secondaryRetryCount = new AtomicInteger(0);

    /**
     * Raised only on the two dispatch paths and lowered in processBatch or when the custom
     * uploader throws; the current value appears in the result log.
     */
    public final AtomicInteger inFlightCount = new AtomicInteger(0);

    public RetryDispatcher(LoaderContext config, StatsKeys state) {
        this.config = config;
        this.state = state;
    }

    /**
     * startTime is taken here and passed down to recordSendResult, so the measured time includes
     * executor queueing. Only the default path marks the batch as sent before uploading.
     */
    public void enqueue(List<CacheEntry> batch, boolean isParallel, String source, int size, Object context, CleanupResult result) {
        this.callbackHolder = state.getProbe();
        long startTime = System.currentTimeMillis();

        CacheLog.logBatchSummary(batch, size, source, config);

        if (config.getCustomUploader() != null) {
            dispatchToListener(batch, isParallel, startTime, context, size);
        } else {
            CacheLog.markBatchSent(batch, source, result);
            dispatchRequest(batch, isParallel, startTime, size, context);
        }
    }

    /**
     * Precondition: batch is non-empty, since the first entry is read. A missing cipher or
     * executor returns before the counter is raised, so the batch is not uploaded and no status is
     * handled. A first entry with priority 1 routes the whole batch to the priority executor.
     */
    private void dispatchRequest(List<CacheEntry> batch, boolean isParallel, long startTime, int batchSize, Object context) {
        EventCipher eventCipher = config.getEventCipher();
        if (eventCipher == null) return;

        Executor exec = eventCipher.getDefaultExecutor();
        if (batch.get(0).getPriority() == 1) {
            exec = eventCipher.getPriorityExecutor();
        }

        if (exec == null) return;

        // Raised before execute so the count also covers time the task waits in the executor.
        inFlightCount.incrementAndGet();

        exec.execute(new com.bytedance.sdk.component.net.exec.response.NamedRunnable(com.common.decrypt_string.decrypt(new int[]{1092, 39, 55, 46, 27, 40, 43, 35, 27, 49, 52, 40, 43, 37, 32})) {
            @Override
            public void run() {
                processBatch(batch, isParallel, startTime, batchSize, context);
            }
        });
    }

    /**
     * The first entry's upload type picks the path. Type 0 uploads the entry list and notifies
     * success listeners. Any other type wraps each entry's JSON in an array under one key of a
     * body object. If building that body throws, the error is logged and the body is still
     * uploaded, possibly without the array.
     */
    private void processBatch(List<CacheEntry> batch, boolean isParallel, long startTime, int size, Object callback) {
        try {
            CacheEntry firstItem = batch.get(0);
            ReportMetrics.record(StatsKeys.ReportContext.uploadStart(), 1, config);

            UploadResult result;
            if (firstItem.getUploadType() == 0) {
                result = ComponentLoader.getInstance().upload(batch);
                reportToCallbacks(result, batch);
                if (result != null) {
                    CacheLog.processFlowNotes(batch, result.body, config);
                }
            } else {
                JSONObject body = new JSONObject();
                try {
                    JSONArray arr = new JSONArray();
                    for (CacheEntry item : batch) {
                        arr.put(item.toJson());
                    }
                    body.put(com.common.decrypt_string.decrypt(new int[]{52170, 185, 190, 171, 190, 185, 149, 166, 163, 185, 190}), arr);
                } catch (Exception e) {
                    TaggedLogger.logError(com.common.decrypt_string.decrypt(new int[]{65445, 207, 214, 202, 203, 133, 192, 221, 198, 192, 213, 209, 204, 202, 203, 159}) + e.getMessage(), config);
                }
                result = ComponentLoader.getInstance().upload(body);
            }

            // Lowered before handleResult, so the count it logs excludes this batch.
            inFlightCount.decrementAndGet();
            handleResult(isParallel, result, batch, startTime, callback, size);

        } catch (Throwable t) {
            // A throwable skips handleResult, so this batch triggers no status handling or retry
            // scheduling.
            TaggedLogger.logError(com.common.decrypt_string.decrypt(new int[]{6962, 91, 92, 92, 87, 64, 18, 87, 74, 81, 87, 66, 70, 91, 93, 92, 8}) + t.getMessage(), config);
            ReportMetrics.record(StatsKeys.ReportContext.uploadError(), 1, config);
            inFlightCount.decrementAndGet();
        }
    }

    /**
     * If the custom uploader throws synchronously, the error is counted and the counter lowered.
     * Nothing on this path calls handleResult.
     */
    private void dispatchToListener(List<CacheEntry> batch, boolean isParallel, long startTime, Object callback, int size) {
        inFlightCount.incrementAndGet();
        ReportMetrics.record(StatsKeys.ReportContext.uploadStart(), 1, config);

        try {
            config.getCustomUploader().upload(batch, new UploadCallback() {
            });
        } catch (Exception e) {
            TaggedLogger.logError(com.common.decrypt_string.decrypt(new int[]{454, 169, 179, 178, 163, 180, 230, 163, 190, 165, 163, 182, 178, 175, 169, 168, 130780}) + e.getMessage(), config);
            ReportMetrics.record(StatsKeys.ReportContext.uploadError(), 1, config);
            inFlightCount.decrementAndGet();
        }
    }

    /**
     * Parallel uploads skip status handling entirely. A null result is treated as -1 and a
     * discarded one becomes -1. A negative code, 510 or 511 becomes -2. A failed result with
     * 500–508 or above 513 also becomes -2. For example, a failed 503 becomes -2 and is retried, a
     * failed 509 stays 509, a failed 512 stays 512 and hits the default case, and 200 passes
     * unchanged.
     */
    private void handleResult(boolean isParallel, UploadResult result, List<CacheEntry> batch, long startTime, Object callback, int size) {
        if (isParallel) return;

        if (result != null) {
            int effectiveCode = result.discarded ? -1 : (result.code < 0 ? -2 : result.code);
            if (effectiveCode == 510 || effectiveCode == 511) effectiveCode = -2;
            if (!result.success && ((effectiveCode >= 500 && effectiveCode < 509) || effectiveCode > 513)) effectiveCode = -2;

            if (batch != null) {
                String msg = com.common.decrypt_string.decrypt(new int[]{65440, 208, 210, 197, 208, 210, 207, 195, 197, 211, 211, 242, 197, 211, 213, 204, 212, 128, 195, 207, 196, 197, 128, 201, 211, 128}) + effectiveCode + com.common.decrypt_string.decrypt(new int[]{17711, 15, 92, 85, 21}) + batch.size() + com.common.decrypt_string.decrypt(new int[]{25707, 75, 75, 8, 4, 30, 5, 31, 81}) + inFlightCount.get();
                TaggedLogger.logDebug(msg, config);
            }

            handleStatus(effectiveCode, batch, startTime, callback, size);
        } else {
            handleStatus(-1, batch, startTime, callback, size);
        }
    }

    /**
     * Runs only for a successful result. Each priority-1 entry produces one call per non-null
     * listener, so 3 such entries and 2 listeners make 6 onSuccess calls.
     */
    private void reportToCallbacks(UploadResult result, List<CacheEntry> items) {
        if (result == null || !result.success) return;

        List<com.bytedance.sdk.component.net.api.SuccessListener> cbs = ResponseRegistry.getCallbacks();
        if (items == null || cbs == null || cbs.size() == 0) return;

        for (CacheEntry item : items) {
            if (item.getPriority() == 1) {
                String key = CacheLog.buildIdentity(item, config);
                String trace = CacheLog.extractNestedValue(item, config);
                for (com.bytedance.sdk.component.net.api.SuccessListener cb : cbs) {
                    if (cb != null) {
                        cb.onSuccess(key, trace);
                    }
                }
            }
        }
    }

    /**
     * 处理重试逻辑 - 核心决策引擎
     *
     *  0/-2 → 延迟重试
     *  200/-1 → 清除重试状态
     *  509 → 按 30 秒间隔退避重试
     *  其他状态码 → 不重试
     */
    private void handleStatus(int errorCode, List<CacheEntry> batch, long startTime, Object callback, int size) {
        // Read once into a local, since a concurrent enqueue may replace the field.
        PackageNameProbe holder = callbackHolder;

        // Serializes status handling for uploads sharing this context object and holds its
        // monitor, which the notify below requires.
        synchronized (callback) {
            if (batch == null || holder == null) {
                return;
            }

            Handler handler = holder.getHandler();
            // The result record, the monitor and the net body all see every code, whichever branch
            // the switch then takes.
            CacheLog.recordSendResult(errorCode, batch, startTime, config);

            holder.getMonitor().onResult(errorCode, batch);

            EventCipher eventCipher = config.getEventCipher();
            if (eventCipher != null) {
                NetBody netBody = eventCipher.getNetBody();
                if (netBody != null) {
                    netBody.onResult(errorCode, batch);
                }
            }

            switch (errorCode) {
                case 0:
                case -2:
                    //  0/-2 → 启用重试

                    state.throttled = false;
                    // retryPending is set even when scheduling is skipped below. The early returns
                    // leave the method, so neither the size check nor the closing warning runs.
                    state.retryPending = true;
                    if (handler.hasMessages(3)) {
                        TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{45157, 4, 9, 23, 0, 4, 1, 28, 69, 23, 10, 16, 17, 12, 11, 0, 69, 0, 23, 23, 10, 23, 69, 8, 0, 22, 22, 4, 2, 0}), config);
                        return;
                    }
                    // A second 0/-2 within 15000 ms of the last schedule returns without
                    // scheduling again.
                    if (System.currentTimeMillis() - lastRetryTime < 15000) {
                        TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{40473, 120, 117, 107, 124, 120, 125, 96, 57, 107, 118, 108, 109, 112, 119, 124, 57, 124, 107, 107, 118, 107, 53, 109, 118, 118, 57, 106, 113, 118, 107, 109}), config);
                        return;
                    }
                    lastRetryTime = System.currentTimeMillis();
                    // Drops any pending 509 backoff so only the shorter retry remains queued.
                    if (handler.hasMessages(2)) handler.removeMessages(2);
                    // With base 15000, successive sends wait 15, 30, 45 and 60 s, then the cycle
                    // starts again at 15 s.
                    sendDelayedMessage(3, 15000, handler);
                    break;

                case 200:
                case -1:
                    // 清除重试标记
                    if (state.throttled || state.retryPending) {
                        // Runs only when some retry state is set, so a success with nothing
                        // pending changes nothing. Clearing both timestamps and both counters
                        // makes the next backoff start at its first step.
                        state.throttled = false;
                        state.retryPending = false;
                        if (handler.hasMessages(2)) handler.removeMessages(2);
                        if (handler.hasMessages(3)) handler.removeMessages(3);
                        lastRetryTime = 0;
                        lastBurstTime = 0;
                        delayedRetryCount.set(0);
                        secondaryRetryCount.set(0);
                        TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{48692, 25, 25, 80, 93, 71, 68, 85, 64, 87, 92, 102, 81, 71, 65, 88, 64, 20, 82, 88, 65, 71, 92, 25, 25}), config);
                        ReportMetrics.record(StatsKeys.ReportContext.retryRecovered(), 1, config);
                        holder.post(2, com.common.decrypt_string.decrypt(new int[]{7219, 91, 82, 93, 87, 95, 86, 108, 65, 86, 64, 70, 95, 71}));
                    }
                    break;

                case 509:
                    // 进入退避状态，按 30 秒间隔延迟重试
                    state.throttled = true;
                    state.retryPending = false;
                    TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{48591, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 239, 239, 188, 170, 189, 185, 170, 189, 239, 173, 186, 188, 182, 239, 188, 187, 174, 189, 187, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 226, 239}), config);

                    if (handler.hasMessages(2)) {
                        TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{43794, 115, 126, 96, 119, 115, 118, 107, 50, 97, 119, 96, 100, 119, 96, 50, 112, 103, 97, 107, 50, 127, 119, 97, 97, 115, 117, 119}), config);
                        return;
                    }
                    // A repeated 509 within 30000 ms of the last schedule returns without
                    // scheduling again.
                    if (System.currentTimeMillis() - lastBurstTime < 30000) {
                        TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{43385, 24, 21, 11, 28, 24, 29, 0, 89, 10, 28, 11, 15, 28, 11, 89, 27, 12, 10, 0, 87669, 13, 22, 22, 89, 10, 17, 22, 11, 13}), config);
                        return;
                    }
                    lastBurstTime = System.currentTimeMillis();
                    TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{49726, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 30, 30, 77, 91, 76, 72, 91, 76, 30, 92, 75, 77, 71, 30, 77, 91, 80, 90, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 30}), config);

                    // Removes the pending ordinary retry so the 509 backoff replaces it.
                    if (handler.hasMessages(3)) handler.removeMessages(3);
                    // With base 30000, successive sends wait 30, 60, 90 and 120 s, then repeat.
                    sendDelayedMessage(2, 30000, handler);
                    break;

                default:
                    break;
            }

            // Reached only when the switch breaks. It wakes one thread waiting on the context
            // object's monitor.
            if (size == 2) {
                TaggedLogger.logDebug(com.common.decrypt_string.decrypt(new int[]{52949, 166, 176, 187, 177, 245, 187, 186, 161, 188, 179, 172}), config);
                callback.notify();
            }
        }

        if (state != null) {
            TaggedLogger.logWarn(com.common.decrypt_string.decrypt(new int[]{46210, 247, 242, 238, 237, 227, 230, 162, 246, 234, 240, 231, 227, 230, 162, 240, 231, 247, 241, 231, 162, 237, 240, 162, 225, 238, 237, 241, 231, 162, 175, 175, 188, 162, 240, 247, 236, 184}) + holder.getTag() + com.common.decrypt_string.decrypt(new int[]{47176, 104, 57, 61, 45, 61, 45, 27, 33, 50, 45, 114}) + state.getQueue().size() + com.common.decrypt_string.decrypt(new int[]{44811, 43, 102, 110, 120, 120, 106, 108, 110, 49}) + CacheLog.describeCode(size), config);
        }
    }

    /**
     * Messages 2 and 3 each have their own counter, and delay = ((cnt − 1) % 4 + 1) × interval
     * gives a multiplier cycling 1 to 4. For example, the sixth send of message 2 with 30000 gives
     * (5 % 4 + 1) × 30000 = 60000 ms. Any other code, or a null handler, is only logged and no
     * message is sent.
     */
    public void sendDelayedMessage(int what, long interval, Handler handler) {
        if (handler == null) {
            TaggedLogger.logError(com.common.decrypt_string.decrypt(new int[]{56158, 51, 22, 63, 48, 58, 50, 59, 44, 126, 99, 99, 126, 48, 43, 50, 50}), config);
            return;
        }

        Message msg = Message.obtain();
        msg.what = what;
        String tag = com.common.decrypt_string.decrypt(new int[]{60690, 97, 119, 124, 118, 95, 125, 124, 123, 102, 125, 96, 95, 119, 97, 97, 115, 117, 119, 40});

        if (what == 2) {
            int cnt = delayedRetryCount.incrementAndGet();
            long delay = ((cnt - 1) % 4 + 1) * interval;
            TaggedLogger.logDebug(tag + what + com.common.decrypt_string.decrypt(new int[]{49240, 120, 120, 58, 45, 43, 33, 98}) + cnt + com.common.decrypt_string.decrypt(new int[]{19957, 213, 213, 153, 207}) + delay, config);
            handler.sendMessageDelayed(msg, delay);
        } else if (what == 3) {
            int cnt = secondaryRetryCount.incrementAndGet();
            long delay = ((cnt - 1) % 4 + 1) * interval;
            TaggedLogger.logDebug(tag + what + com.common.decrypt_string.decrypt(new int[]{13058, 34, 34, 103, 112, 112, 109, 112, 56}) + cnt, config);
            handler.sendMessageDelayed(msg, delay);
        } else {
            TaggedLogger.logError(com.common.decrypt_string.decrypt(new int[]{46311, 148, 130, 137, 131, 170, 136, 137, 142, 147, 136, 149, 170, 130, 148, 148, 134, 128, 130, 199, 130, 149, 149, 136, 149, 199, 148, 147, 134, 147, 130}), config);
        }
    }

    /**
     * Clears throttled, both timestamps and both counters, but leaves retryPending and any queued
     * handler messages as they are.
     */
    public void reset() {
        state.throttled = false;
        lastRetryTime = 0;
        lastBurstTime = 0;
        delayedRetryCount.set(0);
        secondaryRetryCount.set(0);
    }
}
