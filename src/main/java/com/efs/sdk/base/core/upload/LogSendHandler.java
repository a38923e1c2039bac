/*
 * Drives batched log upload on one background Looper as a message loop. Message 0 reads a batch of
 * cached logs and submits one LogTask per log to a worker pool, recording a UUID for each in
 * pendingLogIds. Each task's completion is posted back as message 1 through notifyLogDone, and the
 * completion that clears the last pending id schedules the next round. Messages 10 and 11 run the
 * same cycle for code logs, using codeFilter, codeSender and their own pending list and retry
 * counter. Any message that arrives before ProcessLock reports the cross-process lock as held is
 * dropped.
 */
package com.efs.sdk.base.core.upload;

import android.os.Handler;
import android.os.Message;

import com.common.decrypt_string;
import com.efs.sdk.base.core.cache.CacheManager;
import com.efs.sdk.base.core.cache.IFileFilter;
import com.efs.sdk.base.core.cache.LogFileFilter;
import com.efs.sdk.base.core.config.GlobalInfoManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.model.LogDto;
import com.efs.sdk.base.core.sender.SpecialLogSender;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.concurrent.BackgroundExecutor;
import com.efs.sdk.base.core.util.concurrent.WorkThreadUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 日志发送handler，管控整个日志的发送过程
 */
public final class LogSendHandler extends Handler {

    public static LogSendHandler getInstance() {
        return LogSendHandlerHolder.getInstance();
    }

    /**
     * Ids of submitted LogTasks whose completion has not yet been handled; only changed inside
     * handleMessage, so it is touched from the handler thread alone.
     */
    private List<String> pendingLogIds;
    private List<String> pendingCodeLogIds;
    /**
     * Incremented by each completion that reports a nonzero result; case 1 resets it to 0 only
     * once it reaches 5.
     */
    private AtomicInteger logRetryCount = new AtomicInteger(0);
    private AtomicInteger codeLogRetryCount = new AtomicInteger(0);
    /**
     * Passed to getLogDto as the batch count for each round of message 0.
     */
    public int batchSize = 5;
    public int codeBatchSize = 1000;
    public LogSender sender = new HttpLogSender();
    private LogSender codeSender = new FallbackLogSender();
    private LogSender specialSender = new SpecialLogSender();
    private IFileFilter logFilter = new LogFileFilter();
    /**
     * Public and not initialised here, so it must be assigned before any message 10 or 11 is
     * handled, because those paths call hasTask() and finish() on it.
     */
    public IFileFilter codeFilter;

    private LogSendHandler() {
        // Bound to the background handler thread's looper, so handleMessage and every change to
        // the pending lists run on that one thread.
        super(BackgroundExecutor.handlerThread.getLooper());
        this.pendingLogIds = new ArrayList();
        this.pendingCodeLogIds = new ArrayList();
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // When the lock is not held the message is dropped without rescheduling; isReady() starts
        // a lock attempt if none is running.
        if (ProcessLock.ProcessLockHolder.getInstance().isReady()) {
            int msgType = msg.what;
            List<LogDto> logList;
            String status;
            String noSendStatus = decrypt_string.decrypt(new int[]{62761, 77, 64, 90, 74, 70, 71, 71, 76, 74, 93, 76, 77});
            String noSendStatusAlt =  decrypt_string.decrypt(new int[]{57211, 31, 30, 21, 18, 30, 31});
            String netStatusPrefix = decrypt_string.decrypt(new int[]{39024, 28, 31, 23, 80, 19, 17, 30, 30, 87, 4, 80, 18, 21, 80, 3, 21, 30, 20, 80, 18, 21, 19, 17, 5, 3, 21, 80, 30, 21, 4, 80, 3, 4, 17, 4, 5, 3, 80, 25, 3, 80});
            String tag = decrypt_string.decrypt(new int[]{53739, 142, 141, 152, 197, 152, 142, 133, 143, 180, 135, 132,140});
            String retryLimitMessage = decrypt_string.decrypt(new int[]{51484, 110, 121, 109, 105, 121, 111, 104, 60, 121, 110, 110, 115, 110, 60, 127, 114, 104, 60, 123, 104, 60, 41, 48, 60, 114, 121, 100, 104, 60, 110, 121, 109, 105, 121, 111, 104, 60, 120, 121, 112, 125, 101, 60, 45, 44, 111});
            switch (msgType) {
                case 0:
                    status = GlobalInfoManager.getInstance().getNetStatus();
                    // Sending goes ahead only if the net status matches neither noSendStatus
                    // value, ignoring case; otherwise the status is logged and the round is
                    // retried after getLogSendIntervalMills.
                    if (!noSendStatusAlt.equalsIgnoreCase(status) && !noSendStatus.equalsIgnoreCase(status)) {
                        logList = Collections.emptyList();
                        // A failure while reading the cache leaves logList empty, so the round
                        // falls through to the empty-pending reschedule below.
                        try {
                            logList = CacheManager.getInstance().getLogDto(this.batchSize, this.logFilter);
                        } catch (Throwable th) {
                        }
                        for (LogDto logDto : logList) {
                            // Logs of the type compared here skip FlowLimiter and go to
                            // specialSender. Every other log needs FlowLimiter.canSend for its
                            // type and body size, and a rejected log is skipped this round.
                            if (decrypt_string.decrypt(new int[]{11275, 124, 106}).equals(logDto.getLogType()) || FlowLimiter.getInstance().canSend(logDto.getLogType(), logDto.getBodySize())) {
                                LogSender sender = this.sender;
                                if (decrypt_string.decrypt(new int[]{11275, 124, 106}).equals(logDto.getLogType())) {
                                    sender = this.specialSender;
                                }
                                String randomUUID = UUID.randomUUID().toString();
                                // The id is listed before submit so that the refused-submission
                                // path below can clear it through notifyLogDone.
                                this.pendingLogIds.add(randomUUID);
                                // A null result from submit counts as a refused task and is
                                // reported as a failure (-1), so message 1 removes its id and
                                // counts a retry.
                                if (WorkThreadUtil.submit(new LogTask(logDto, sender, randomUUID)) == null) {
                                    notifyLogDone(randomUUID, -1);
                                }
                            }
                        }
                        // Ids of refused submissions still count here, because their message 1 has
                        // not been handled yet. With nothing pending, the next round waits the
                        // send interval; otherwise message 1 starts it when the list drains.
                        if (this.pendingLogIds.size() <= 0) {
                            sendEmptyMessageDelayed(0, ControllerCenter.getGlobalEnvStruct().getLogSendIntervalMills());
                            return;
                        }
                        return;
                    } else {
                        Log.i(tag, netStatusPrefix + status);
                        sendEmptyMessageDelayed(0, ControllerCenter.getGlobalEnvStruct().getLogSendIntervalMills());
                        return;
                    }
                case 1:
                    Object obj = msg.obj;
                    if (obj != null) {
                        this.pendingLogIds.remove(obj.toString());
                    }
                    // A zero arg1 gives 0 and starts an immediate round. Example: a failure moves
                    // the counter from 4 to 5; if the list is then empty, 5 is not below 5, so the
                    // counter resets and the next round waits getLogSendDelayMills.
                    int incrementAndGet = msg.arg1 != 0 ? this.logRetryCount.incrementAndGet() : 0;
                    // Completions that leave ids pending only remove their own id.
                    if (this.pendingLogIds.isEmpty()) {
                        if (incrementAndGet < 5) {
                            sendEmptyMessage(0);
                            return;
                        } else {
                            this.logRetryCount.set(0);
                            sendEmptyMessageDelayed(0, ControllerCenter.getGlobalEnvStruct().getLogSendDelayMills());
                            Log.i(tag, retryLimitMessage);
                            return;
                        }
                    }
                    return;
                case 10:
                    // No reschedule happens here, so the code-log cycle stops while the filter has
                    // no task.
                    if (!codeFilter.hasTask()) {
                        Log.i(tag, decrypt_string.decrypt(new int[]{14923, 102, 117, 107, 37, 36, 37, 46, 107, 63, 42, 56, 32, 101, 107, 57, 46, 63, 62, 57, 37, 101}));
                        return;
                    }
                    status = GlobalInfoManager.getInstance().getNetStatus();
                    if (noSendStatusAlt.equalsIgnoreCase(status) || noSendStatus.equalsIgnoreCase(status)) {
                        Log.i(tag, netStatusPrefix + status);
                        Log.i(tag,  decrypt_string.decrypt(new int[]{728, 245, 230, 248, 182, 183, 182, 189, 248, 182, 189, 172, 246, 248, 183, 174, 189, 170, 246}));
                        // Waits 300000 ms (five minutes) before checking the network again.
                        sendEmptyMessageDelayed(10, 300000);
                        return;
                    }
                    logList = Collections.emptyList();
                    try {
                        logList = CacheManager.getInstance().getLogDtoCodeLog(this.codeBatchSize, this.codeFilter);
                    } catch (Throwable th2) {
                    }
                    // Unlike regular logs, code logs get no FlowLimiter check and all go through
                    // codeSender.
                    for (LogDto logDto : logList) {
                        LogSender sender = this.codeSender;
                        String randomUUID = UUID.randomUUID().toString();
                        this.pendingCodeLogIds.add(randomUUID);
                        if (WorkThreadUtil.submit(new CodeLogTask(logDto, sender, randomUUID)) == null) {
                            notifyCodeLogDone(randomUUID, -1);
                        }
                    }
                    // With nothing pending, a null or empty code log list waits 300000 ms.
                    // Otherwise, if the filter still has a task, the task is finished and a new
                    // round is scheduled after the send interval; if not, the cycle stops.
                    if (this.pendingCodeLogIds.size() <= 0) {
                        if (CacheManager.getInstance().getCodeLogList() == null || CacheManager.getInstance().getCodeLogList().isEmpty()) {
                            Log.i(tag, decrypt_string.decrypt(new int[]{1425, 188, 175, 177, 245, 244, 240, 253, 177, 245, 254, 255, 244, 177, 240, 255, 245, 177, 255, 254, 255, 244, 177, 253, 254, 246, 191, 177, 227, 244, 229, 228, 227, 255, 191}));
                            sendEmptyMessageDelayed(10, 300000);
                            return;
                        } else if (this.codeFilter.hasTask()) {
                            Log.i(tag, decrypt_string.decrypt(new int[]{38955, 6, 21, 11, 79, 78, 74, 71, 11, 79, 68, 69, 78, 11, 74, 69, 79, 11, 67, 74, 88, 11, 95, 74, 88, 64, 5, 11, 69, 78, 83, 95, 11, 66, 69, 95, 78, 89, 93, 74, 71, 5}));
                            this.codeFilter.finish();
                            sendEmptyMessageDelayed(10, ControllerCenter.getGlobalEnvStruct().getLogSendIntervalMills());
                            return;
                        } else {
                            Log.i(tag, decrypt_string.decrypt(new int[]{46926, 99, 112, 110, 42, 43, 47, 34, 110, 42, 33, 32, 43, 110, 47, 32, 42, 110, 32, 33, 32, 43, 110, 58, 47, 61, 37, 96, 110, 60, 43, 58, 59, 60, 32, 96}));
                            return;
                        }
                    }
                    return;
                case 11:
                    Object obj2 = msg.obj;
                    if (obj2 != null) {
                        this.pendingCodeLogIds.remove(obj2.toString());
                    }
                    // As in message 1, a nonzero arg1 increments codeLogRetryCount, and a zero
                    // arg1 gives 0.
                    int incrementAndGet2 = msg.arg1 != 0 ? this.codeLogRetryCount.incrementAndGet() : 0;
                    if (this.pendingCodeLogIds.isEmpty()) {
                        // If the completion that emptied the list succeeded, the filter's task is
                        // finished before the next round starts.
                        if (incrementAndGet2 == 0) {
                            Log.i(tag, decrypt_string.decrypt(new int[]{43886, 29, 11, 0, 10, 78, 29, 11, 13, 11, 29, 29, 64}));
                            this.codeFilter.finish();
                        }
                        // Counts 0 to 4 restart at once; reaching 5 resets the counter and waits
                        // getLogSendDelayMills.
                        if (incrementAndGet2 < 5) {
                            sendEmptyMessage(10);
                            return;
                        } else {
                            this.codeLogRetryCount.set(0);
                            sendEmptyMessageDelayed(10, ControllerCenter.getGlobalEnvStruct().getLogSendDelayMills());
                            Log.i(tag, retryLimitMessage);
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * A nonzero result reports failure, and -1 is used when submission is refused.
     * Posting the message moves the list update onto the handler thread.
     */
    public final void notifyLogDone(Object taskId, int result) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = taskId;
        message.arg1 = result;
        sendMessage(message);
    }

    /**
     * Works like notifyLogDone but posts message 11, which clears the id from pendingCodeLogIds
     * and counts code-log retries.
     */
    public final void notifyCodeLogDone(Object taskId, int result) {
        Message message = Message.obtain();
        message.what = 11;
        message.obj = taskId;
        message.arg1 = result;
        sendMessage(message);
    }

    public static final class LogSendHandlerHolder {
        /**
         * Built on the first getInstance() call, so BackgroundExecutor.handlerThread must supply a
         * looper by then.
         */
        private static final LogSendHandler INSTANCE = new LogSendHandler();

        public static LogSendHandler getInstance() {
            return INSTANCE;
        }
    }
}
