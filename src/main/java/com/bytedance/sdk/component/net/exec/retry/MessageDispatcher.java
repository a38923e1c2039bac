/*
 * Runs a background worker thread that takes cache entries from a shared priority queue, sends
 * them through a request sender, and routes the returned entries into batches for a retry
 * dispatcher. Once the looper is ready, a start message runs a polling loop on the thread itself.
 * PendingRequest markers carry a stage that drives a small state machine, and other entries are
 * recorded as failures and then dispatched. The volatile state, result code and message set at
 * each step decide whether a send goes ahead, whether a repeated equivalent response is diverted,
 * and how the resulting batch is routed. Held entries collect in pendingList until a configurable
 * threshold or an idle delay flushes them, and non-priority flushes may then block on a shared
 * lock for up to five seconds.
 */
package com.bytedance.sdk.component.net.exec.retry;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.cache.dedup.CleanupResult;
import com.bytedance.sdk.component.cache.dedup.DedupLoader;
import com.bytedance.sdk.component.cache.dedup.Dispatcher2;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.log.CacheLog;
import com.bytedance.sdk.component.log.ReportMetrics;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.net.exec.model.PendingRequest;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class is its own HandlerThread and its own message callback, so every handled message runs
 * on this one thread, including the whole polling loop started by MSG_START. While runLoop is
 * active the looper handles no other message, so idle and start messages posted meanwhile wait
 * until the loop returns.
 */
public class MessageDispatcher extends HandlerThread implements Handler.Callback {


    private final String TAG = decrypt_string.decrypt(new int[]{47163,90,93,79,94,73,100,78,75,87,84,90,95});
    private final String TAG_FOR_TASK = decrypt_string.decrypt(new int[]{48025,253,240,234,233,248,237,250,241,198,247,252,238,198,252,239,252,247,237});
    private final String TAG_FOR_IDLE = decrypt_string.decrypt(new int[]{35433,7,6,29,0,15,16,54,5,12,8,26,29,54,6,7,10,12});
    private final String TAG_FOR_START = decrypt_string.decrypt(new int[]{54356,36,38,49,36,53,38,49,11,33,36,56,59,53,48});

    /**
     * Both MSG_STOP and MSG_DELAY lead to startUp, and handleIfBusy reads whether a MSG_STOP is
     * pending.
     */
    private static final int MSG_START = 1;
    private static final int MSG_STOP = 2;
    private static final int MSG_DELAY = 3;
    private static final int MSG_IDLE = 11;


    /**
     * These codes serve three roles: the value of the state field, the result code set through
     * setResult, and the stage carried by a PendingRequest queued in sendError. The field starts
     * at 0, which matches none of them.
     */
    private static final int STATE_RUNNING = 1;
    private static final int STATE_BATCH = 2;
    private static final int STATE_BATCH_TASK = 3;
    private static final int STATE_IO_ERROR = 4;
    private static final int STATE_NETWORK_ERROR = 5;
    private static final int STATE_MAX_WAITING = 6;
    private static final int STATE_CANCELED = 7;

    /**
     * Null until onLooperPrepared runs; enqueue and requestStart check for null before using it.
     */
    private volatile Handler handler;

    private final StatsKeys networkState;
    /**
     * Cleared by scheduleIdle, shutdown and handleIfBusy. runLoop keeps polling only while it is
     * true, and requestStart posts MSG_START only while it is false.
     */
    private volatile boolean running = true;
    private volatile int state;

    /**
     * Monitor for the timed wait in waitForIdle; the same object is passed to
     * retryDispatcher.enqueue on every dispatchList call.
     */
    private final Object lock = new Object();

    private final LoaderContext context;
    private final PriorityBlockingQueue<CacheEntry> requestQueue;
    /**
     * Counts consecutive 60 second polls that returned nothing; any real entry resets it through
     * handleResponse or handleFailure.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    private final long timeoutMs = 5000;
    /**
     * 5000 ms × 1,000,000 = 5,000,000,000 ns, compared against System.nanoTime deltas in
     * waitForIdle.
     */
    private final long timeoutNanos = timeoutMs * 1_000_000;//纳秒

    /**
     * Static, so shared by every instance. addBatch overwrites it from the policy config whenever
     * one is present, and the new value then applies to all instances.
     */
    private static int flushThreshold = 10;
    /**
     * Also static; scheduleIdle uses it only when no policy config supplies a delay.
     */
    private static int defaultDelayMs = 200;

    /**
     * Entries held back for batching by addBatch; emptied in one step when the threshold is
     * reached or the MSG_IDLE message fires.
     */
    private final List<CacheEntry> pendingList = new ArrayList();
    private RetryDispatcher retryDispatcher;
    /**
     * Set when dispatch sees a response equivalent to the previous one; passed as it stands to
     * retryDispatcher.enqueue on each later dispatchList call.
     */
    private CleanupResult pendingBatch;

    /**
     * Last result code and message written by setResult; dispatch logs them and joins them into
     * the text handed to queryByKey.
     */
    private volatile int resultCode = 0;
    private volatile String resultMessage = decrypt_string.decrypt(new int[]{61475,103,102,101,98,118,111,119});
    /**
     * Keyed by the describeKind identity of a response and holding the last response seen for it
     * while the state is RUNNING or BATCH. It is cleared whenever a repeat is found, a send fails,
     * or the state is anything else.
     */
    private final HashMap<String,List<CacheEntry>> batchCache = new HashMap();

    public Dispatcher2 requestSender;


    /**
     * Callers share the queue and can also feed it through enqueue. The sender and the retry
     * dispatcher are built from the same context, and the retry dispatcher also receives the same
     * network stats object.
     */
    public MessageDispatcher(PriorityBlockingQueue<CacheEntry> queue, LoaderContext context,StatsKeys networkState) {
        super(context.getName() + decrypt_string.decrypt(new int[]{46363,68,119,116,124}));
        this.requestQueue = queue;
        this.context = context;
        this.networkState = networkState;
        this.requestSender = new DedupLoader(context);
        this.retryDispatcher = new RetryDispatcher(context,networkState);
    }

    /**
     * If the thread has not started, this only binds the context name into the stats object. If
     * the thread is alive but the loop is not running, it queues a MAX_WAITING marker through
     * sendError, which enqueues that code whether or not the send succeeds.
     */
    private void ensureAlive() {
        if (!isAlive()) {
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{60579,215,203,131,199,198,194,199}), context);
            networkState.bindName(context.getName());
            return;
        }

        if (!isRunning()) {
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{17176,117,119,118,113,108,119,106,56,56,117,84,119,127,76,112,106,125,121,124,56}), context);
            sendError(STATE_MAX_WAITING, decrypt_string.decrypt(new int[]{52070,23,19,15,18}));
        }
    }

    /**
     * First flushes or restarts through flushPending, then blocks only when the state is BATCH.
     * The wait ends on a notify or after timeoutMs, and the measured time tells which one
     * happened.
     */
    private void waitForIdle() {
        flushPending(decrypt_string.decrypt(new int[]{18522,59,60,46,63,40,5,47,42,54,53,59,62}));
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{42597,4,3,17,0,23,48,21,9,10,4,1,69,8,0,22,22,4,2,0,95}) + CacheLog.describeCode(state), context);
        if (state != STATE_BATCH) {
            return;
        }
        synchronized (lock) {
            try {
                long start = System.nanoTime();
                // Blocks until notified or the timeout elapses
                lock.wait(timeoutMs);
                long elapsed = System.nanoTime() - start;
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{30597,228,227,241,224,247,208,245,233,234,228,225,165,225,224,233,241,228,191}) + elapsed + decrypt_string.decrypt(new int[]{57574,198,149,146,135,148,146,220}) + start + decrypt_string.decrypt(new int[]{54905,89,26,22,23,29,16,13,16,22,23,67}) + (networkState.connected || networkState.metered), context);
                // The wake-up counts as early only if at least 50 ms of the 5 s remained. For
                // example, an elapsed time of 4,970,000,000 ns leaves 30,000,000 ns, which is
                // under 50,000,000, so it is handled like a full timeout and only logged.
                if (elapsed < timeoutNanos && timeoutNanos - elapsed >= 50_000_000) {
                    // On an early wake-up while neither connected nor metered, this reports the
                    // stall and queues a BATCH marker through sendError, so the loop later sees
                    // stage BATCH again.
                    if (!networkState.connected && !networkState.metered) {
                        TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{34101,84,83,65,80,71,96,69,89,90,84,81,21,88,80,80,65,21,91,90,65,92,83,76,103,64,91,122,91,86,80,21,83,89,64,70,93,21,88,80,88,90,71,76,21,81,87,21,84,82,84,92,91}), context);
                        ReportMetrics.report(StatsKeys.ReportContext.idleStall(), 1, context);
                        sendError(STATE_BATCH, decrypt_string.decrypt(new int[]{28590,205,193,192,218,199,192,219,203}));
                    } else {
                        TaggedLogger.logError(decrypt_string.decrypt(new int[]{38441,72,79,93,76,91,124,89,69,70,72,77,9,94,72,64,93,9,90,76,91,95,76,91,107,92,90,80}), context);
                    }
                } else {
                    TaggedLogger.logError(decrypt_string.decrypt(new int[]{18832,241,246,228,245,226,197,224,252,255,241,244,176,231,241,249,228,176,228,249,253,245,255,229,228}), context);
                }
            } catch (InterruptedException interruptedException) {
                // The interrupt is logged and swallowed; the thread's interrupted status is not
                // restored here.
                TaggedLogger.logError(decrypt_string.decrypt(new int[]{12695,224,246,254,227,183,242,239,244,242,231,227,254,248,249,173}) + interruptedException.getMessage(), context);
                interruptedException.printStackTrace();
            }
        }
    }

    /**
     * True only with a connected network and a state of IO_ERROR, CANCELED, MAX_WAITING,
     * NETWORK_ERROR or BATCH. States 0, RUNNING and BATCH_TASK never count, and a disconnected
     * network never counts.
     */
    private boolean isStalled() {
        return this.networkState.connected && (this.state == STATE_IO_ERROR
                || this.state == STATE_CANCELED
                || this.state == STATE_MAX_WAITING
                || this.state == STATE_NETWORK_ERROR
                || this.state == STATE_BATCH);
    }

    /**
     * Runs for MSG_STOP and MSG_DELAY. After ensureAlive it queues a RUNNING marker if the send
     * succeeds, and queuing that marker also requests a loop start.
     */
    private void startUp() {
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{17518,29,11,0,10,61,11,28,24,11,28,44,27,29,23,33,28,60,1,27,26,7,0,11,43,28,28,1,28,60,11,26,28,23,35,11,29,29,15,9,11}), context);
        ensureAlive();
        sendError(STATE_RUNNING, decrypt_string.decrypt(new int[]{24251,217,206,200,194,228,222,201,201,212,201}));
    }

    /**
     * Acts only when 100 or more entries are queued, and then polls exactly 100, so 130 queued
     * leaves 30. Polled PendingRequest markers are dropped with a log line, and other entries go
     * through handleFailure.
     */
    private void drainQueue() {
        // Handles up to 100 queued entries as failures when the queue is backed up
        if (requestQueue.size() >= 100) {
            for (int i = 0; i < 100; i++) {
                CacheEntry request = requestQueue.poll();
                if (request instanceof PendingRequest) {
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{58265,240,254,247,246,235,252,185,237,244}), context);
                } else if (request != null) {
                    handleFailure(request);
                } else {
                    TaggedLogger.logError(decrypt_string.decrypt(new int[]{46189,8,27,8,3,25,77,80,80,77,3,24,1,1}), context);
                }
            }
        }
    }

    /**
     * Each poll waits up to 60 s. Markers drive the state machine through handleResponse, other
     * entries are recorded as failures and then dispatched, and a timed-out poll counts toward
     * retryCount.
     */
    private void runLoop() {
        while (isRunning()) {
            try {
                CacheEntry request = requestQueue.poll(60_000L, TimeUnit.MILLISECONDS);
                int size = requestQueue.size();
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{57573,149,138,137,137,197,150,140,159,128,223}) + size, context);
                if (request instanceof PendingRequest) {
                    handleResponse(request,size);
                } else if (request != null) {
                    handleFailure(request);
                    this.dispatch(request);
                } else {
                    // On the first three consecutive empty polls, the state is reset to RUNNING
                    // with an IO_ERROR result and a send is attempted with no entry. From the
                    // fourth poll on, the loop exits only if shouldStop holds; otherwise it keeps
                    // polling without dispatching.
                    int retry = retryCount.incrementAndGet();
                    if (shouldStop(retry)) {
                        shutdown();
                        break;
                    } else if (retry < 4) {
                        TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{44243,181,191,166,160,187,243,188,189,176,182,243,177,182,180,186,189,232,243,167,186,190,182,188,166,167,144,188,166,189,167,233}) + retry, context);
                        this.state = STATE_RUNNING;
                        setResult(STATE_IO_ERROR, decrypt_string.decrypt(new int[]{46344,106,105,124,107,96,87,103,102,107,109}));
                        dispatch(null);
                    }
                }
            } catch (Throwable throwable) {
                // Any error is logged and reported, and the loop continues while running stays
                // true.
                throwable.printStackTrace();
                TaggedLogger.logError(decrypt_string.decrypt(new int[]{32974,188,187,160,238,171,182,173,171,190,186,167,161,160,244}) + throwable.getMessage(), context);
                ReportMetrics.report(StatsKeys.ReportContext.errorStatus(),1, context);
            }
        }
    }


    /**
     * With an empty queue, this clears the running flag and drops pending MSG_IDLE and MSG_START
     * messages so that only one idle timer exists. It then schedules MSG_IDLE after the configured
     * delay, or 200 ms if none is configured. With entries still queued it only logs, leaving the
     * running loop to drain them.
     */
    private void scheduleIdle() {
        EventCipher policy = context.getEventCipher();
        int size = requestQueue.size();
        String tag = decrypt_string.decrypt(new int[]{51814,57,2,3,10,7,31});
        if (size == 0) {
            setRunning(false);
            if (handler.hasMessages(MSG_IDLE)) {
                handler.removeMessages(MSG_IDLE);
            }
            if (handler.hasMessages(MSG_START)) {
                handler.removeMessages(MSG_START);
            }
            long delayMs = defaultDelayMs;
            if (policy != null && policy.getConfig() != null) {
                delayMs = policy.getConfig().getDelayMs();
            }
            handler.sendEmptyMessageDelayed(MSG_IDLE, delayMs);
            TaggedLogger.logDebug(tag, decrypt_string.decrypt(new int[]{64783,103,110,97,107,99,106,125,47,124,106,97,107,47,107,106,99,110,118,53}) + delayMs + decrypt_string.decrypt(new int[]{62948,196,151,141,158,129,222}) + pendingList.size(), context);
        } else {
            TaggedLogger.logDebug(tag, decrypt_string.decrypt(new int[]{64420,199,203,202,208,205,202,209,193,132,215,197,210,193,132,193,210,193,202,208,132,209,202,208,205,200,132,215,205,222,193,132,154,153,132,149,148,132,66750}) + running + decrypt_string.decrypt(new int[]{55935,95}) + pendingList.size(), context);
        }
    }

    /**
     * Clears the running flag and resets the network stats; runLoop breaks right after calling it.
     */
    private void shutdown() {
        ReportMetrics.report(StatsKeys.ReportContext.shutdownStatus(), 1, context);
        setRunning(false);
        networkState.reset();
        TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{24843,110,115,98,127,43,103,100,108,43,127,99,121,110,106,111}), context);
    }


    public Handler getHandler() {
        return handler;
    }


    /**
     * Always returns true, so the handler treats every message as consumed. Errors in any branch
     * are logged rather than thrown back into the looper.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case MSG_START:
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{21321,1,8,7,13,5,12,27,22,4,12,26,26,8,14,12,22,0,7,0,29}), context);
                    // Set before entering runLoop, whose while condition would otherwise end the
                    // loop at once.
                    setRunning(true);
                    runLoop();
                    break;
                case MSG_IDLE:
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{56510,225,209,206,202}), decrypt_string.decrypt(new int[]{2511,171,160,239,186,191,163,160,174,171}), context);
                    // Copies and clears pendingList before dispatching, so entries added later
                    // start a new batch instead of being sent again with this one.
                    ArrayList<CacheEntry> pendingRequests = new ArrayList<CacheEntry>(pendingList);
                    pendingList.clear();
                    dispatchList(pendingRequests, false, decrypt_string.decrypt(new int[]{19163,175,178,182,190,180,174,175,132,191,178,168,171,186,175,184,179}));
                    break;
                case MSG_STOP:
                case MSG_DELAY:
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{15923,30,30,30,30,30,30,30,30,30,30,30,30,30,30,30,30,30,64,86,65,69,86,65,19,81,70,64,74,19,91,82,93,87,95,86,126,86,64,64,82,84,86,30,30,30,30,30,30,30,30,30,30,30,30,30,30,30,30,19}), context);
                    startUp();
                    break;
            }
        } catch (Throwable throwable) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{64068,33,54,54,43,54,126}) + throwable.getMessage(), context);
        }
        return true;
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        // The handler is bound to this thread's looper, so MSG_START is handled here and starts
        // the polling loop as soon as the thread is ready.
        handler = new Handler(getLooper(), this);
        networkState.bindHandler(handler);
        handler.sendEmptyMessage(MSG_START);
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{44181,250,251,217,250,250,229,240,231,197,231,240,229,244,231,240,241}), context);
    }

    public Dispatcher2 getRequestSender() {
        return requestSender;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Does not change the state field. Callers set the two separately, and handleFailure and
     * handleResponse sometimes set them to different codes.
     */
    private void setResult(int resultCode, String resultMessage) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }


    /**
     * First skips when handleIfBusy says so, then attempts the send with the current state and
     * routes the entries that queryByKey returns. An empty response or a failed send ends in
     * flushPending instead of a batch.
     */
    private void dispatch(CacheEntry request) {
        if (this.handleIfBusy(request)) {
            return;
        }
        boolean sent = this.sendRequest(state, networkState.connected, decrypt_string.decrypt(new int[]{57274,212,223,223,222,239,202,214,213,219,222,154,217,210,223,217,209}), request);
        String message = decrypt_string.decrypt(new int[]{5256,248,250,237,248,233,250,237,221,248,228,231,233,236,168,235,224,237,235,227,168,237,230,236,168,236,237,234,253,239,197,237,251,251,233,239,237,178}) + this.resultCode + decrypt_string.decrypt(new int[]{23981,141,194,223,196,202,196,195,151}) + this.resultMessage;
        String tag = decrypt_string.decrypt(new int[]{13435,36,20,11,15});
        TaggedLogger.logDebug(tag, message, context);
        String flushReason = decrypt_string.decrypt(new int[]{990,174,172,187,174,191,172,187,129,171,174,178,177,191,186});
        if (sent) {
            List<CacheEntry> response = this.requestSender.queryByKey(state, request, this.resultCode + decrypt_string.decrypt(new int[]{49762,61}) + this.resultMessage);
            // In RUNNING or BATCH state, the response is compared with the previous one of the
            // same identity. An equivalent repeat goes to requestSender.dispatch with -3 instead
            // of being batched again, and the result is kept as pendingBatch.
            if (state == STATE_BATCH || state == STATE_RUNNING) {
                String identity = CacheLog.describeKind(response);
                List<CacheEntry> last = batchCache.get(identity);
                if (CacheLog.areListsEquivalent(response,last,context)) {
                    batchCache.clear();
                    this.pendingBatch = requestSender.dispatch(-3, response);
                    TaggedLogger.logError(decrypt_string.decrypt(new int[]{62864,207,244,245,252,245,228,245}), decrypt_string.decrypt(new int[]{33090,36,46,55,49,42,29,47,39,47,45,48,59,29,38,32,98,45,48,98,32,35,54,33,42,29,45,44,33,39,98,47,39,39,54,98,48,39,50,39,35,54,110,98,49,45,98,36,45,48,33,39,98,38,39,46,39,54,39}), context);
                    flushPending(flushReason);
                    return;
                } else if (!TextUtils.isEmpty(identity)) {
                    batchCache.put(identity, response);
                }
            } else {
                batchCache.clear();
            }
            // A null or empty response also marks the outcome as not sent in the final log.
            if (response != null && response.size() != 0) {
                TaggedLogger.logWarn(tag, decrypt_string.decrypt(new int[]{26870,134,132,147,134,151,132,147,214,131,134,154,153,151,146,214,132,147,133,131,154,130,214,219,200,214,152,147,147,146,214,130,132,131,147,218,214,133,159,140,147,203}) + response.size(), context);
                this.dispatchBatch(response, state);
            } else {
                TaggedLogger.logWarn(tag, decrypt_string.decrypt(new int[]{56725,229,231,240,229,244,231,240,181,224,229,249,250,244,241,181,231,240,230,224,249,225,181,184,171,181,251,240,240,241,181,225,231,224,240,185,181,251,250,181,240,227,240,251,225,181,251,240,240,241,181,224,229,249,250,244,241}), context);
                flushPending(flushReason);
                sent = false;
            }
        } else {
            TaggedLogger.logWarn(tag, decrypt_string.decrypt(new int[]{408,232,234,253,232,249,234,253,184,237,232,244,247,249,252,184,234,253,235,237,244,236,184,181,166,184,246,253,253,252,184,254,249,244,235,253}), context);
            batchCache.clear();
            flushPending(flushReason);
        }
        TaggedLogger.logInfo(tag, decrypt_string.decrypt(new int[]{13764,168,171,171,180,228,228,170,161,161,160,177,180,168,171,165,160,254}) + sent, context);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Returns false without sending when there is no context, no cipher policy, or the policy
     * disallows the current Android context. Otherwise the result comes from
     * requestSender.consume.
     */
    public boolean sendRequest(int states, boolean connected, String message, CacheEntry request) {
        if (context == null) {
            return false;
        }
        EventCipher policy = context.getEventCipher();
        if (policy == null || !policy.isAllowed(context.getContext())) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{65283,66,103,87,107,113,102,98,103,35,77,70,87,35,74,80,35,77,76,87,35,66,85,66,74,79,66,65,79,70,34,34,34}), context);
            return false;
        }
        return this.requestSender.consume(states, connected, message, request);

    }

    /**
     * Returning true tells dispatch to skip the send. A context for which isLocalSource holds and
     * that is enabled always skips. A stalled state also skips, unless the queue is empty, no
     * MSG_STOP is pending and retryDispatcher exists; in that case the retry dispatcher is reset
     * and the send goes ahead.
     */
    private boolean handleIfBusy(CacheEntry request) {
        if (CacheLog.isLocalSource(context)
                && context != null
                && context.isEnabled()) {
            TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{3000,200,202,221,200,217,202,221,220,152,205,200,212,215,217,220,152,219,217,214,219,221,212,152,213,221,221,204,152,220,221,212,217,193,152,218,221,222,215,202,221,152,209,214,209,204,152,203,221,204,80826}) + CacheLog.buildIdentity(request, context), context);
            return true;
        }
        boolean stalled = isStalled();
        if (stalled) {
            TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{51600,224,226,245,224,241,226,245,244,176,229,224,252,255,241,244,176,243,241,254,243,245,252,176,253,245,245,228,176,242,229,227,233,170}) + CacheLog.describeCode(state), context);
            ReportMetrics.report(StatsKeys.ReportContext.dispatchStatus(), 1, context);
            // With entries still queued it returns true without touching the running flag, so the
            // loop moves on to the next entry.
            if (requestQueue.size() == 0) {
                if (handler.hasMessages(MSG_STOP)) {
                    setRunning(false);
                } else {
                    if (retryDispatcher != null) {
                        retryDispatcher.reset();
                        return false;
                    }else {
                        setRunning(false);
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null request is ignored. A priority entry is dispatched at once on the caller's thread as
     * a one-element list, skipping the idle wait, and is dropped with an error log if the handler
     * is not ready yet. Other entries join the queue, and a loop start is requested.
     */
    public void enqueue(CacheEntry request, boolean priority) {
        if (request == null) {
            return;
        }
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{58753,238,245,233,228,243,161,245,233,243,228,224,229,161,232,230,239,238,243,228,161,243,228,242,244,237,245,161,187,161}) + priority + decrypt_string.decrypt(new int[]{37180,28,85,79,110,73,82,6}) + running + decrypt_string.decrypt(new int[]{52330,74,11,14,62,19,26,15,80,74}) + request.getSource(), context);
        if (priority) {
            List<CacheEntry> list ;
            if (handler != null) {
                list = new ArrayList(1);
                list.add(request);
                dispatchList(list, true, decrypt_string.decrypt(new int[]{28773,12,2,11,10,23,0,58,23,0,22,16,9,17,58,1,12,22,21,4,17,6,13}));
            } else {
                TaggedLogger.logError(decrypt_string.decrypt(new int[]{4863,144,139,151,154,141,223,139,151,141,154,158,155,223,151,158,145,155,147,154,141,223,150,140,223,145,138,147,147,126451,150,152,145,144,141,154,223,150,140,223,139,141,138,154}), context);
            }

        } else {
            requestQueue.add(request);
            requestStart(decrypt_string.decrypt(new int[]{28426,110,99,121,122,107,126,105,98,85,100,111,125,85,111,124,111,100,126}));
        }
    }

    /**
     * Holds entries until the threshold is reached. With a threshold of 10, 7 pending plus 4 new
     * gives 11, so the idle timer is cancelled and all 11 go out in one non-priority dispatch.
     * With 7 plus 2, the idle timer is rescheduled instead.
     */
    private void addBatch(List<CacheEntry> list, String tag) {
        pendingList.addAll(list);
        String message = decrypt_string.decrypt(new int[]{46672,37,32,60,63,49,52,18,49,36,51,56,31,32,36,57,61,57,42,53,106}) + tag + decrypt_string.decrypt(new int[]{53802,10,89,67,80,79,16}) + pendingList.size();
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{896,223,239,240,244}), message, context);
        EventCipher policy = context.getEventCipher();
        if (policy != null && policy.getConfig() != null) {
            flushThreshold = policy.getConfig().getFlushThreshold();
        }
        if (pendingList.size() >= flushThreshold) {
            if (handler.hasMessages(MSG_IDLE)) {
                handler.removeMessages(MSG_IDLE);
            }
            ArrayList<CacheEntry> requests = new ArrayList(pendingList);
            pendingList.clear();
            dispatchList(requests, false, decrypt_string.decrypt(new int[]{37,72,68,93,122,86,76,95,64,122,65,76,86,85,68,81,70,77}));
        }else {
            scheduleIdle();
        }
    }

    /**
     * Only markers reach here. With an empty queue, the marker's stage becomes the state and is
     * dispatched unless it is MAX_WAITING. With entries still queued, only RUNNING and BATCH
     * stages act, and any other stage only resets retryCount.
     */
    private void handleResponse(CacheEntry request,int size) {
        retryCount.set(0);
        PendingRequest stageRequests = (PendingRequest) request;
        int stage = stageRequests.getStage();

        if (size == 0) {
            this.setResult(STATE_RUNNING, stageRequests.getMessage());
            this.state = stage;
            if (this.state != STATE_MAX_WAITING) {
                ReportMetrics.report(StatsKeys.ReportContext.responseStatus(),1, context);
                this.dispatch(request);
            }
        } else if (stage == STATE_RUNNING) {
            this.state = STATE_RUNNING;
            this.setResult(STATE_BATCH, stageRequests.getMessage());
            this.dispatch(request);
        } else if (stage == STATE_BATCH) {
            // A BATCH stage first sheds up to 100 entries when the queue is backed up, then
            // dispatches with the result set to BATCH_TASK.
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{1011,145,150,149,156,129,150,211,128,154,137,150,201}) + size, context);
            this.drainQueue();
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{41348,229,226,240,225,246,164,247,237,254,225,164,190}) + size, context);
            this.state = STATE_BATCH;
            this.setResult(STATE_BATCH_TASK, stageRequests.getMessage());
            this.dispatch(request);
        }
    }

    /**
     * Posts MSG_START only when the loop is not running, the handler exists and no start is
     * already queued, so repeated requests collapse into one start.
     */
    private void requestStart(String tag) {

        if (!isRunning()) {
            if (handler == null) {
                return;
            }
            if (!handler.hasMessages(MSG_START)) {
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{13203,224,246,253,247,179,254,246,224,224,242,244,246,179,231,252,179,246,229,246,253,231,179,255,252,252,227,179,250,253,250,231,169}) + tag, context);
                this.handler.sendEmptyMessage(MSG_START);
            } else {
                TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{12632,47,57,49,44,120,48,57,54,60,52,61,42,120,53,61,43,43,57,63,61,120,49,54,49,44,98}) + tag, context);
            }
        } else {
            TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{50459,126,109,126,117,111,59,119,116,116,107,59,122,119,105,126,122,127,98,33}) + tag, context);
        }
    }

    /**
     * Requires four or more consecutive empty polls, no requests in flight in the retry
     * dispatcher, and neither a connected nor a metered network.
     */
    private boolean shouldStop(int retry) {
        return retry >= 4
                && retryDispatcher.inFlightCount.get() == 0
                && !networkState.connected
                && !networkState.metered;
    }

    /**
     * Picks the failure state from the network flags. Connected gives NETWORK_ERROR for both.
     * Metered but not connected gives state CANCELED with result MAX_WAITING. Neither gives state
     * IO_ERROR with result CANCELED. The new state goes to requestSender.handleEvent and is logged
     * before the entry is saved.
     */
    private void handleFailure(CacheEntry request) {
        retryCount.set(0);
        if (networkState.connected) {
            setResult(STATE_NETWORK_ERROR, decrypt_string.decrypt(new int[]{51317,27,16,2,42,23,0,6,12}));
            state = STATE_NETWORK_ERROR;
        }else if (networkState.metered) {
            setResult(STATE_MAX_WAITING, decrypt_string.decrypt(new int[]{3042,140,135,149,189,135,144,144,141,144}));
            state = STATE_CANCELED;
        }
        else {
            setResult(STATE_CANCELED, decrypt_string.decrypt(new int[]{38174,112,123,105,65,123,104,123,112,106}));
            state = STATE_IO_ERROR;
        }
        ReportMetrics.report(StatsKeys.ReportContext.failureStatus(),1, context);
        requestSender.handleEvent(request,state);
        CacheLog.logResultState(state, request, context);
        CacheLog.saveRequestState(request, context);
    }

    /***
     * 发送请求
     */
    private void flushPending(String reason) {
        // If entries are held, this schedules an idle timer through scheduleIdle; if none are
        // held, it restarts the loop if the loop has stopped.
        if (pendingList.size() != 0) {
            scheduleIdle();
        }
        else {
            requestStart(reason);
        }
    }

        /***
     * 批量处理
     */
    private void sendBatch(List<CacheEntry> requests, String reason) {
        this.dispatchList(requests, false, reason);
    }

    /**
     * The retry dispatcher receives the current state, the shared lock and pendingBatch. Priority
     * lists skip the wait. Other lists then run waitForIdle, which may block up to five seconds
     * while the state is BATCH.
     */
    private void dispatchList(List<CacheEntry> requests, boolean priority, String reason) {
        this.retryDispatcher.enqueue(requests, priority, reason,state,lock,pendingBatch);
        if (!priority) {
            waitForIdle();
        }
    }

    /**
     * Routes by the first entry only, and the caller always passes a non-empty list. Multi-entry
     * lists, and contexts for which isOtherSource or isSpecialSource holds, are sent at once. The
     * exception is source 0, kind 2 in IO_ERROR stage without detail 3, which is held through
     * addBatch.
     */
    private void dispatchBatch(List<CacheEntry> requests, int stage) {
        CacheLog.recordBatchOutcome(requests,requestQueue.size(), context);
        CacheEntry firstRequest = requests.get(0);
        if (firstRequest == null) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{24134,25,35,52,52,41,52}), decrypt_string.decrypt(new int[]{24725,244,241,217,250,242,208,227,240,251,225,181,252,230,181,251,224,249,249}), context);
            return;
        }
        String tag = decrypt_string.decrypt(new int[]{58170,106,123,126,118,110});
        if (requests.size() > 1 || CacheLog.isOtherSource(context) || CacheLog.isSpecialSource(context)) {
            TaggedLogger.logInfo(tag, decrypt_string.decrypt(new int[]{42585,27,56,45,58,49,121,43,60,41,54,43,45,88401,121,53,54,58,56,53,121,54,43,121,42,45,56,45,42,121,88400}), context);
            if (firstRequest.getSource() == 0
                    && firstRequest.getKind() == 2
                    && stage == STATE_IO_ERROR) {
                if (firstRequest.getDetail() == 3) {
                    sendBatch(requests, decrypt_string.decrypt(new int[]{64708,178,161,182,183,173,171,170,155,178,247,155,166,165,176,167,172}));
                } else {
                    addBatch(requests, decrypt_string.decrypt(new int[]{12479,221,222,203,220,215,240,207,203,214,210,214,197,218}));
                }
                return;
            } else {
                sendBatch(requests, decrypt_string.decrypt(new int[]{7968,66,65,84,67,72,114,69,65,68}));
                return;
            }
        } else if (firstRequest.getKind() == 1) {
            // A single entry of kind 1 is sent at once.
            sendBatch(requests, decrypt_string.decrypt(new int[]{55615,87,86,88,87,111,77,86,80,77,86,75,70}));
            TaggedLogger.logInfo(tag, decrypt_string.decrypt(new int[]{53308,111,85,82,91,80,89,28,84,85,91,84,28,76,78,85,83,78,85,72,69,28,77620,28,93,76,76,80,83,91,28,77621}), context);
            return;
        } else if (firstRequest.getSource() == 0 && firstRequest.getKind() == 2) {
            if (firstRequest.getDetail() == 3) {
                sendBatch(requests, decrypt_string.decrypt(new int[]{14111,105,122,109,108,118,112,113,64,105,44,64,108,118,113,120,115,122,64,123,118,109,122,124,107,115,102}));
            } else {
                addBatch(requests, decrypt_string.decrypt(new int[]{25131,88,66,69,76,71,78,100,91,95,66,70,66,81,78}));
            }
            return;
        } else if (firstRequest.getSource() == 1) {
            TaggedLogger.logInfo(tag, decrypt_string.decrypt(new int[]{37955,16,55,34,55,48,99,33,34,55,32,43,99,49,38,51,44,49,55,99,93003,99,48,55,34,55,48,99,93002}), context);
            sendBatch(requests, decrypt_string.decrypt(new int[]{40634,201,206,219,206,201,229,222,211,200,223,217,206,214,195}));
            return;
        } else if (firstRequest.getSource() == 3) {
            sendBatch(requests, decrypt_string.decrypt(new int[]{42049,32,37,21,56,49,36,30,55,114,30,37,40,51,36,34,53,45,56}));
            return;
        } else if (firstRequest.getSource() == 2) {
            TaggedLogger.logInfo(tag, decrypt_string.decrypt(new int[]{25335,164,158,153,144,155,146,215,159,158,144,159,215,135,133,158,152,133,158,131,142,215,105983,215,132,131,150,131,132,215,105982}), context);
            sendBatch(requests, decrypt_string.decrypt(new int[]{27032,247,236,240,253,234,199,252,241,234,253,251,236,244,225}));
            return;
        }
        // Reached only by a single entry that matches no branch, for example source 5 with kind 0;
        // it is logged and not dispatched.
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{6143,160,144,143,139}), decrypt_string.decrypt(new int[]{61048,25,28,52,23,31,61,14,29,22,12,88,25,28,44,1,8,29,88,29,10,10,23,10}), context);
    }

    /**
     * Attempts a send with no entry. On success, or always for MAX_WAITING, it queues a marker
     * whose stage is the code, so handleResponse in runLoop acts on it later, and it requests a
     * loop start. Errors are logged, not thrown.
     */
    public void sendError(int resultCode, String resultMsg) {
        try {
            boolean sent = this.sendRequest(resultCode, networkState.connected ,resultMsg + decrypt_string.decrypt(new int[]{29924,196,135,140,129,135,143}) , null);
            TaggedLogger.logWarn(decrypt_string.decrypt(new int[]{6913,111,110,117,104,103,120,33,115,116,111,78,111,98,100,33,98,105,100,98,106,59,33}) + sent + decrypt_string.decrypt(new int[]{62203,219}) + CacheLog.describeCode(resultCode) + decrypt_string.decrypt(new int[]{62608,176,246,226,255,253}) + resultMsg, context);
            if (resultCode == STATE_MAX_WAITING || sent) {
                PendingRequest request = new PendingRequest();
                request.setStage(resultCode);
                request.setMessage(resultMsg);
                this.requestQueue.add(request);
                this.requestStart(decrypt_string.decrypt(new int[]{53527,121,120,99,126,113,110,72,123,114,118,100,99,72,120,121,116,114}));
            }
        } catch (Throwable throwable) {
            TaggedLogger.logError(throwable.getMessage(), context);
        }
    }
}
