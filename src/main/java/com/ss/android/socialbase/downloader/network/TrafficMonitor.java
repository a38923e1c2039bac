/*
 * Samples received bytes once per second while at least one caller has started it, and passes each
 * interval's byte delta and duration to NetworkQualityMonitor. start and stop are reference
 * counted: the first start begins ticking on the dispatcher looper, and the last stop halts it and
 * clears the baseline. Each sample chooses mobile or total-minus-mobile counters through
 * DownloadNetworkUtils, so the reading follows the current network type. The first reading after a
 * reset only sets the baseline.
 */
package com.ss.android.socialbase.downloader.network;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.looper.MessageDispatcher;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class TrafficMonitor {

    private static final String TAG = "f";

    /**
     * Volatile, so the double-checked lookup in getInstance never sees a partly built monitor.
     */
    private static volatile TrafficMonitor instance;

    /**
     * Recomputed on every sample; true means traffic outside the mobile interface is measured.
     */
    public static volatile boolean useTotalRxBytes;

    // 引用计数（多个下载共用监控）
    private final AtomicInteger refCount;

    // 网络质量监控
    private final NetworkQualityMonitor qualityMonitor;

    // 定时采样 Handler
    private final TickHandler tickHandler;

    // 上次采样时间
    private long lastSampleTime;

    // 上次读取的接收字节数
    private static long lastRxBytes = -1;


    private TrafficMonitor() {
        qualityMonitor = NetworkQualityMonitor .getInstance();
        tickHandler = new TickHandler(MessageDispatcher.getLooper());
        refCount= new AtomicInteger();
    }

    public static void updateTrafficMode() {
        Context appCtx = Downloader2.getAppContext();
        useTotalRxBytes = DownloadNetworkUtils.shouldUseTotalRxBytes(appCtx);
    }

    /**
     * 计算非 mobile 流量
     */
    public static long getNonMobileRxBytes() {
        // For example, 900 bytes total and 300 mobile gives 600 bytes received on other
        // interfaces.
        return TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
    }

    /**
     * 获取单例实例（双重检查锁）
     */
    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 启动监控
     * 引用计数递增，首次启动后开始定时采样
     */
    public void start() {
        try {
            FileLogger.info(TAG, decrypt_string.decrypt(new int[]{13243, 200, 207, 218, 201, 207, 232, 218, 214, 203, 215, 210, 213, 220, 129, 155, 214, 232, 218, 214, 203, 215, 210, 213, 220, 248, 212, 206, 213, 207, 222, 201, 155, 134, 155}) + refCount);
            // getAndIncrement returns the old count, so only the change from 0 to 1 starts
            // ticking; the log line shows the count before this call.
            if (refCount.getAndIncrement() == 0) {
                tickHandler.startTicking();
                lastSampleTime = SystemClock.uptimeMillis();
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * 定时器回调，采样流量
     */
    public void sampleTraffic() {
        try {
            updateTrafficMode();
            long currentRx = useTotalRxBytes
                    ? getNonMobileRxBytes()
                    : TrafficStats.getMobileRxBytes();
            // lastRxBytes is static and -1 until a reading exists; the delta is computed anyway
            // but is reported only once a baseline is present.
            long rxDelta = currentRx - lastRxBytes;
            if (lastRxBytes >= 0) {
                // The interval is read and replaced under this lock so it pairs with the byte
                // delta; for example, 125000 bytes over 1000 ms reaches the quality monitor as a
                // rate of 1000.
                synchronized (this) {
                    final long now = SystemClock.uptimeMillis();
                    qualityMonitor.recordSample(
                            rxDelta, now - this.lastSampleTime
                    );
                    this.lastSampleTime = now;
                }
            }
            lastRxBytes = currentRx;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetSampling() {
        // Takes one last sample so traffic since the previous tick is counted, then clears the
        // baseline so the next start begins fresh.
        sampleTraffic();
        lastRxBytes = -1;
    }

    /**
     * 停止监控
     * 引用计数递减，归零后停止定时采样
     */
    public void stop() {
        try {
            FileLogger.info(TAG, decrypt_string.decrypt(new int[]{65187, 208, 215, 204, 211, 240, 194, 206, 211, 207, 202, 205, 196, 153, 131, 206, 240, 194, 206, 211, 207, 202, 205, 196, 224, 204, 214, 205, 215, 198, 209, 131, 158, 131}) + refCount);
            // Only the call that brings the count to exactly 0 stops ticking; a stop without a
            // matching start takes the count below 0 and stops nothing.
            if (refCount.decrementAndGet() == 0) {
                tickHandler.stopTicking();
                resetSampling();
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Self-rescheduling timer: each TICK samples and then queues the next TICK, so removing the
     * pending TICK messages ends the loop.
     */
    public class TickHandler extends Handler {

        private static final int TICK_DELAY_MS = 1000;

        private static final int TICK = 1;

        public void stopTicking() {
            removeMessages(TICK);
        }

        public TickHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TICK) {
                sampleTraffic();
                // The next tick is queued after sampling, so ticks are spaced a little over one
                // second apart; the quality monitor gets the measured elapsed time, not this
                // constant.
                sendEmptyMessageDelayed(TICK, TICK_DELAY_MS);
            }
        }

        public void startTicking() {
            sendEmptyMessage(TICK);
        }
    }
}
