/*
 * Static report queue whose shared state sits in static fields: a concurrent item queue, two
 * counters, a fair lock, three atomic flags, a last-flush timestamp, and a size limit and flush
 * interval read from ServiceLocator config. Each method forwards its arguments to gdtadv with a
 * fixed index from 526 to 543 and a second argument of 1. Void methods use getVresult, boolean
 * ones use getZresult, and object results come from getobjresult with a cast. FlushTask uses
 * getUrl as its log tag and calls flush.
 */
package com.qq.e.comm.plugin.report.queue;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import yaq.gdtadv;

// Method bodies run inside gdtadv, selected by index.
public class ReportQueue {
    private static final String TAG = "b";
    /**
     * The second argument, 50, is the fallback passed to getInt alongside the config key.
     */
    private static final int MAX_COUNT = ServiceLocator.getInstance().getConfig()
            .getInt(decrypt_string.decrypt(new int[]{62039, 36, 60, 52, 52, 50, 37, 39, 52, 50}), 50);
    private static final AtomicInteger REPORT_COUNT = new AtomicInteger();
    private static final ConcurrentLinkedQueue<ReportItem> QUEUE = new ConcurrentLinkedQueue<>();
    private static final AtomicInteger PENDING_COUNT = new AtomicInteger();
    /**
     * A fair ReentrantLock grants the lock to waiting threads roughly in arrival order.
     */
    private static final Lock LOCK = new ReentrantLock(true);
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);
    private static final AtomicBoolean FLUSHING = new AtomicBoolean(false);
    private static final AtomicBoolean SCHEDULED = new AtomicBoolean(false);
    /**
     * The config value is in minutes and is converted to milliseconds; the default of 10 gives
     * 600000 ms.
     */
    private static final long FLUSH_INTERVAL = ServiceLocator.getInstance().getConfig()
            .getInt(decrypt_string.decrypt(new int[]{43144, 248, 252, 248, 250, 248}), 10) * 60 * 1000L;
    private static long lastFlushTime = 0L;

    /**
     * A result that is not a String would throw ClassCastException at this cast.
     */
    private static String getStringResult(Map<String, String> params) {
        return (String) gdtadv.getobjresult(526, 1, params);
    }

    /**
     * The raw Map cast is unchecked, so mismatched entry types surface only when entries are read.
     */
    private static Map<String, String> getMapResult(String text) {
        return (Map) gdtadv.getobjresult(527, 1, text);
    }

    public static void init() {
        gdtadv.getVresult(528, 1);
    }

    private static void dispatch(int code, String content, Map<String, String> params, int count, int priority) {
        gdtadv.getVresult(529, 1, code, content, params, count, priority);
    }

    public static void addReport(AdInfo3 adInfo, String content, Map<String, String> params, int code) {
        gdtadv.getVresult(530, 1, adInfo, content, params, code);
    }

    private static boolean isReady(AdInfo3 adInfo) {
        return gdtadv.getZresult(531, 1, adInfo);
    }

    public static void stop() {
        gdtadv.getVresult(532, 1);
    }

    public static void sendBatch(AdInfo3 adInfo, String content, Map<String, String> params, int code) {
        gdtadv.getVresult(533, 1, adInfo, content, params, code);
    }

    private static boolean canReport(AdInfo3 adInfo) {
        return gdtadv.getZresult(534, 1, adInfo);
    }

    /**
     * FlushTask passes this value as the tag for both of its log calls.
     */
    public static String getUrl() {
        return (String) gdtadv.getobjresult(535, 1);
    }

    /**
     * FlushTask invokes this only when connected over Wi-Fi or 4G.
     */
    public static void flush() {
        gdtadv.getVresult(536, 1);
    }

    private static void pause() {
        gdtadv.getVresult(537, 1);
    }

    private static void resume() {
        gdtadv.getVresult(538, 1);
    }

    private static void clear() {
        gdtadv.getVresult(539, 1);
    }

    public static void save() {
        gdtadv.getVresult(540, 1);
    }

    public static void load() {
        gdtadv.getVresult(541, 1);
    }

    public static void upload() {
        gdtadv.getVresult(542, 1);
    }

    private static void release() {
        gdtadv.getVresult(543, 1);
    }
}
