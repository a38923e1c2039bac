/*
 * Loads one ad placement through three waterfall loaders (R, T and V), enforces a shared timeout,
 * and hands a single winning result to a CacheListener. start() sets the running flag and posts a
 * timeout on the main-thread handler, tagged with a private token; if the timeout fires while
 * loading is still running, each loader is told to time out. Subclasses call evaluate() once their
 * loads are in. evaluate() gathers every candidate and compares V, R and T priorities. It then
 * either selects V, whose outcome later arrives through completeWith, or reports R or T directly
 * through selectSource.
 */
package com.qq.e.comm.plugin.pagecache;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.flow.loader.report.SelectionReporter;
import com.qq.e.comm.plugin.e0.d.waterfall.Picker;
import com.qq.e.comm.plugin.flow.loader.waterfall.RWaterfall;
import com.qq.e.comm.plugin.flow.loader.waterfall.VWaterfall;
import com.qq.e.comm.plugin.flow.loader.waterfall.Waterfall;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.flow.model.AdPlacement;
import com.qq.e.comm.plugin.flow.model.AdResult;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Config;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * CacheLoader 的抽象基类。
 * 负责超时、结果汇总与上报，子类只负责各自的加载时点与优先级更新。
 */
public abstract class BaseCacheLoader<T> implements Picker<T> {

    public final RWaterfall<T> rLoader;
    public final Waterfall<T> tLoader;
    public final VWaterfall<T> vLoader;
    /**
     * Filled by evaluate from all three loaders and passed as the fail list in every reportResult
     * call, whichever source wins.
     */
    public final List<AdItem> candidates;

    /**
     * Set true by start and false by evaluate; the timeout runnable does nothing once it is false.
     */
    private volatile boolean running;

    public int pageSize;
    public int timeoutMs;
    public int minPriority;
    public int maxPriority;
    public int prefetchCount;

    /**
     * Captured in evaluate and read by reportStatus; useV decides whether the V priority or the
     * larger of T and R is reported.
     */
    private boolean useV;
    private int vPriority;
    private int tPriority;
    private int rPriority;

    public boolean hasR;
    public boolean hasV;
    /**
     * Latest R and V priorities kept by the subclasses' updatePriorities to compute the floor for
     * the T loader.
     */
    public int rCurrent;
    public int vCurrent;

    /**
     * The timeout is posted with lock as its token, so removeCallbacksAndMessages(lock) cancels
     * exactly that pending timeout.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();

    public AdItem rEntry;
    public AdItem vEntry;
    public AdItem tEntry;

    public T rItem;
    public T vItem;
    public T tItem;

    public CacheListener<T> listener;

    public List<AdItem> rEntries;
    public List<AdItem> vEntries;
    public List<AdItem> tEntries;

    /**
     * Each loader is built with this object as its Picker, so its loaded entries and notifications
     * come back into this class and its subclasses.
     */
    public BaseCacheLoader(AdPlacement placement, CacheListener<T> listener) {
        this.rEntries = placement.getREntries();
        this.vEntries = placement.getVEntries();
        this.tEntries = placement.getTEntries();
        this.timeoutMs = placement.getTimeout();
        this.pageSize = placement.getPageSize();
        this.prefetchCount = placement.getPrefetchCount();
        this.minPriority = placement.getMinPriority();
        this.maxPriority = placement.getMaxPriority();

        this.listener = listener;
        this.rLoader = new RWaterfall<>(rEntries, pageSize, this);
        this.tLoader = new Waterfall<>(tEntries, minPriority, maxPriority, this);
        this.vLoader = new VWaterfall<>(vEntries, pageSize, prefetchCount, placement.getVSettings(), this);
        this.candidates = new ArrayList<>();
    }

    @Override
    public T resolveItem(AdItem entry) {
        return listener.createItem(entry);
    }

    private void reportResult(T adResult, AdItem success, List<AdItem> fail, AdItem outOfRange) {
        Logger2.log(decrypt_string.decrypt(new int[]{2935, 58, 36, 51, 60, 87, 59, 24, 22, 19, 36, 3, 5, 22, 3, 18, 16,
                14, 87, 17, 30, 25, 30, 4, 31, 87, 22, 19, 22, 7, 3, 18, 5, 77, 87}) + adResult
                + decrypt_string.decrypt(new int[]{3766, 154, 150, 213, 217, 216, 208, 223, 209, 140, 150}) + success
                + decrypt_string.decrypt(new int[]{63457, 205, 193, 135, 136, 147, 146, 149, 173, 142, 146, 132, 162,
                142, 143, 135, 136, 134, 219, 193}) + outOfRange
                + decrypt_string.decrypt(new int[]{15311, 227, 239, 163, 160, 174, 171, 170, 171, 140, 160, 161, 169,
                166, 168, 188, 245, 239}) + fail);
        // The pending timeout is cancelled before the listener is told, so no onTimeout reaches
        // the loaders after a result is delivered.
        handler.removeCallbacksAndMessages(lock);
        listener.onResult(adResult, success, fail, outOfRange);
    }

    /**
     * Subclasses call this first and then start their own loaders, so the timeout clock starts
     * before any load.
     */
    public void start() {
        running = true;
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        // The deadline is the uptime at start plus timeoutMs, or 5000 ms when timeoutMs is zero or
        // negative; with timeoutMs 800 it fires 0.8 s after start.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                if (isRunning()) {
                    Logger2.log(decrypt_string.decrypt(new int[]{7432, 69, 91, 76, 67, 40, 68, 103, 105, 108, 91, 124,
                            122, 105, 124, 109, 111, 113, 40, 100, 103, 105, 108, 73, 108, 40, 124, 97, 101, 109, 103,
                            125, 124}));
                    rLoader.onTimeout();
                    vLoader.onTimeout();
                    tLoader.onTimeout();
                }
            }
        }, lock, SystemClock.uptimeMillis() + (timeoutMs <= 0 ? 5 * 1000 : timeoutMs));
    }

    /**
     * The same AdResult is applied to all three loaders; only its code, status and detail are
     * logged here.
     */
    public void applyConfig(AdResult<T> adResult) {
        Logger2.log(decrypt_string.decrypt(new int[]{24550, 171, 181, 162, 173, 198, 170, 137, 135, 130, 181, 146, 148,
                135, 146, 131, 129, 159, 198, 148, 131, 133, 137, 148, 130, 170, 137, 135, 130, 180, 131, 149, 147, 138,
                146, 198, 135, 130, 135, 150, 146, 131, 148, 220, 198}) + adResult.getCode()
                + decrypt_string.decrypt(new int[]{61518, 98, 110, 34, 33, 47, 42, 29, 58, 47, 58, 43, 116, 110})
                + adResult.getStatus()
                + decrypt_string.decrypt(new int[]{14889, 5, 9, 75, 64, 77, 77, 64, 71, 78, 106, 70, 90, 93, 19, 9})
                + adResult.getDetail());
        rLoader.applyConfig(adResult);
        tLoader.applyConfig(adResult);
        vLoader.applyConfig(adResult);
    }

    @Override
    public void notifySuccess(T item, int index) {
        this.listener.notifySuccess(item, index);
    }

    @Override
    public void notifyError(T item, int adLevel, String errMsg) {
        this.listener.notifyError(item, adLevel, errMsg);
    }

    /**
     * Reports the V outcome after evaluate has selected V. The V entry is marked consumed even
     * when ok is false, and on failure the listener gets null item and entry but still the full
     * candidate list.
     */
    @Override
    public void completeWith(boolean ok) {
        if (vEntry != null) {
            vEntry.setConsumed(true);
        }
        if (ok) {
            reportResult(vItem, vEntry, candidates, null);
        } else {
            reportResult(null, null, candidates, null);
        }
    }

    public final void evaluate() {
        Logger2.log(decrypt_string.decrypt(new int[]{48631, 186, 164, 179, 188, 215, 187, 152, 150, 147, 164, 131, 133,
                150, 131, 146, 144, 142, 215, 146, 143, 146, 148, 130, 131, 146, 177, 158, 153, 158, 132, 159}));
        // Clearing the flag first means a timeout that fires during or after evaluation is
        // ignored.
        running = false;
        candidates.addAll(rLoader.getCandidates());
        candidates.addAll(tLoader.getCandidates());
        candidates.addAll(vLoader.getCandidates());

        // A missing entry counts as -1, and T is ranked by its score rather than its priority.
        rPriority = rEntry != null ? rEntry.getPriority() : -1;
        tPriority = tEntry != null ? tEntry.getScore() : -1;
        vPriority = vEntry != null ? vEntry.getPriority() : -1;

        // V 的优先级不低于 R 与 T 时采用 V，结果由 completeWith 回报
        if (vPriority >= rPriority && vPriority >= tPriority && vEntry != null) {
            // useV must be set before reportStatus, because it decides which priority is reported.
            // Example: V 5, R 5, T 3 selects V, because ties favour V.
            useV = true;
            vLoader.onSelected();
            reportStatus(false);
            // The R loader is given the winning V score and payload, as in the T-wins branch of
            // selectSource.
            rLoader.onWinner(vEntry.getScore(), vEntry.getPayload());
        } else {
            selectSource();
        }
    }

    /**
     * T wins only when its score is strictly above R's priority, so ties go to R. Example: T 7, R
     * 7 reports R, but T 8, R 7 reports T.
     */
    private void selectSource() {
        useV = false;
        reportStatus(false);
        Logger2.log(decrypt_string.decrypt(new int[]{43043, 110, 112, 103, 104, 3, 111, 76, 66, 71, 112, 87, 81, 66,
                87, 70, 68, 90, 3, 84, 66, 87, 70, 81, 69, 66, 79, 79, 115, 81, 74, 64, 70, 25, 3}) + tPriority
                + decrypt_string.decrypt(new int[]{39004, 112, 124, 62, 53, 56, 56, 53, 50, 59, 12, 46, 53, 63, 57,
                102, 124}) + rPriority);
        if (tPriority > rPriority) {
            if (this.tEntry != null) {
                rLoader.onWinner(tEntry.getScore(), tEntry.getPayload());
            }
            // The T result carries no out-of-range entry; only the R branch passes one.
            reportResult(tItem, tEntry, candidates, null);
            EventReporter.report(1231007, null, 2);
        } else {
            // With no R entry, event 1231008 is reported and the listener receives a null item and
            // entry.
            if (rEntry != null) {
                rLoader.onSelected(rEntry);
                Config.apply(rEntry.getSourceId(), rEntry.getPriority());
                EventReporter.report(1231007, null, 1);
            } else {
                EventReporter.report(1231008, null);
            }
            // In the R branch the T loader's out-of-range entry travels with the result, even when
            // the R entry is null.
            reportResult(rItem, rEntry, candidates, tLoader.getOutOfRangeEntry());
        }
    }

    /**
     * Example: with useV false, T 3 and R 6, the reported priority string is "6".
     */
    public void reportStatus(boolean isCache) {
        int priority = useV ? vPriority : Math.max(tPriority, rPriority);
        SelectionReporter.report(vLoader.getReportData(), vEntry, useV, isCache, String.valueOf(priority));
    }

    public boolean isRunning() {
        return running;
    }

}
