// Stand-in for the Pangle event log's in-process engine: queues entries for the MessageDispatcher, holds the network flags and the report counters.
package com.bytedance.sdk.component.eventlog.core.config;

import android.os.Handler;

import com.bytedance.sdk.component.cache.api.LoadListener;
import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.net.exec.retry.MessageDispatcher;
import com.bytedance.sdk.component.net.exec.retry.PackageNameProbe;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class StatsKeys implements LoadListener {
    public static final Metric SAVE_ERROR = new Metric("save_error");

    public static Object reportExtra;

    public static Object reportValue;

    public volatile boolean connected;

    public volatile boolean metered;

    public volatile boolean retryPending;

    public volatile boolean throttled;

    private final LoaderContext context;
    private final PriorityBlockingQueue<CacheEntry> queue = new PriorityBlockingQueue<>(16,
            (a, b) -> a.getPriority() != b.getPriority() ? b.getPriority() - a.getPriority()
                    : Long.compare(a.getCreateTime(), b.getCreateTime()));
    private final PackageNameProbe probe = new PackageNameProbe();
    private MessageDispatcher dispatcher;

    public StatsKeys(LoaderContext context) {
        this.context = context;
    }

    public StatsKeys() {
        this(null);
    }

    private synchronized MessageDispatcher dispatcher() {
        if (dispatcher == null) {
            dispatcher = new MessageDispatcher(queue, context, this);
        }
        return dispatcher;
    }

    @Override
    public void handleEntry(CacheEntry entry) {
        MessageDispatcher d = dispatcher();
        d.enqueue(entry, false);
        load();
    }

    @Override
    public synchronized void load() {
        MessageDispatcher d = dispatcher();
        if (!d.isAlive()) {
            d.start();
        }
    }

    @Override
    public synchronized void loadAsync() {
        if (dispatcher != null) {
            dispatcher.setRunning(false);
            dispatcher.quitSafely();
            dispatcher = null;
        }
    }

    public void bindHandler(Handler handler) {
        probe.setHandler(handler);
    }

    public void bindName(String name) {
        probe.setName(name);
    }

    public PackageNameProbe getProbe() {
        return probe;
    }

    public PriorityBlockingQueue<CacheEntry> getQueue() {
        return queue;
    }

    public void reset() {
        connected = false;
        metered = false;
        retryPending = false;
        throttled = false;
    }

    public static final class Metric {
        private final String name;

        Metric(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    // The process-wide counters of the event log and the names its metrics are reported under.
    public static final class ReportContext {
        private static final AtomicLong SAVE_DELAY = new AtomicLong();
        private static final AtomicLong UPLOAD_WAIT_COUNT = new AtomicLong();
        private static final AtomicLong UPLOAD_WAIT_TIME = new AtomicLong();
        private static final AtomicLong QUEUED_ITEMS = new AtomicLong();
        private static final AtomicLong SUCCESS_TIME = new AtomicLong();
        private static final AtomicLong SUCCESS_REQUESTS = new AtomicLong();
        private static final AtomicLong SUCCESS_ITEMS = new AtomicLong();
        private static final AtomicLong SENT_ITEMS = new AtomicLong();
        private static final AtomicLong UNSENT_ITEMS = new AtomicLong();
        private static final AtomicLong FAILED_ITEMS = new AtomicLong();
        private static final AtomicLong FAIL_TIME = new AtomicLong();
        private static final AtomicLong FAIL_REQUESTS = new AtomicLong();

        public static void addSaveDelay(long delay) {
            SAVE_DELAY.addAndGet(delay);
        }

        public static AtomicLong getUploadWaitCount() {
            return UPLOAD_WAIT_COUNT;
        }

        public static AtomicLong getUploadWaitTime() {
            return UPLOAD_WAIT_TIME;
        }

        public static AtomicLong getQueuedItemCount() {
            return QUEUED_ITEMS;
        }

        public static AtomicLong getSuccessTime() {
            return SUCCESS_TIME;
        }

        public static AtomicLong getSuccessRequestCount() {
            return SUCCESS_REQUESTS;
        }

        public static AtomicLong getSuccessItemCount() {
            return SUCCESS_ITEMS;
        }

        public static AtomicLong getSentItemCount() {
            return SENT_ITEMS;
        }

        public static AtomicLong getUnsentItemCount() {
            return UNSENT_ITEMS;
        }

        public static AtomicLong getFailedItemCount() {
            return FAILED_ITEMS;
        }

        public static AtomicLong getFailTime() {
            return FAIL_TIME;
        }

        public static AtomicLong getFailRequestCount() {
            return FAIL_REQUESTS;
        }

        public static String getIdEventCount() {
            return "id_event_count";
        }

        public static String idleStall() {
            return "idle_stall";
        }

        public static String errorStatus() {
            return "error_status";
        }

        public static String shutdownStatus() {
            return "shutdown_status";
        }

        public static String dispatchStatus() {
            return "dispatch_status";
        }

        public static String responseStatus() {
            return "response_status";
        }

        public static String failureStatus() {
            return "failure_status";
        }

        public static String uploadStart() {
            return "upload_start";
        }

        public static String uploadError() {
            return "upload_error";
        }

        public static String retryRecovered() {
            return "retry_recovered";
        }

        public static String metricKey() {
            return "deleted_count";
        }

        public static String emptyRecordsKey() {
            return "empty_records";
        }
    }
}
