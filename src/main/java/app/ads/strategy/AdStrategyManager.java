package app.ads.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.soldevel.bx.AdStrategyData;
import com.soldevel.nebula.NebulaReports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import ad.network.info.RequestRecord;
import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdResult;
import ads.listener.AdResult2;
import ads.listener.AdType2;
import ads.listener.NativeAd;
import app.analytics.report.PendingQueue;

/**
 * The game's ad strategy: when an ad may be shown (the show window of an ad on screen, the
 * cooldown between ads, the pause needed before an app-resume ad, the daily cap), the strategy
 * data from the server, and the reports of ad events.
 *
 * Rules from the strategy data: tsp = seconds away before a resume ad, cpr = cooldown seconds
 * between ads, nad = ads a day (0 = no cap), ne = seconds an ad counts as on screen when it never
 * reports closed, bbun = bid type, nas/fn = show and load counts of bid type 0; the first slt
 * item's itm/mtm are the intervals of the timed interstitial and click ads.
 */
public class AdStrategyManager {
    private static final String PREFS = "uniad_strategy";
    private static final String KEY_DAY = "day";
    private static final String KEY_DAY_COUNT = "day_count";
    /**
     * Reports are kept as a ring of the 200 most recent lines, and the oldest is dropped first.
     */
    private static final int MAX_REPORTS = 200;

    private static AdStrategyManager instance;

    private AdStrategyData strategyData;
    /**
     * Keyed by activity class name, so two instances of one class share an entry.
     */
    private final Map<String, Long> pauseTimes = new HashMap<>();
    /**
     * report may be called from several threads. getReports copies the list under its lock.
     */
    private final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    private final AdStateMachine stateMachine = new AdStateMachine();
    /** When the last ad showed (elapsed realtime), -1 before the first. */
    private long lastShowTime = -1;
    private boolean adOnScreen;
    private boolean showState = true;
    private boolean clickState = true;
    private boolean activeStatus;
    private boolean uploadReports;
    private int floatTopPercent = 30;
    private int floatLeftPercent = 0;
    private int floatPosition = 0;

    public static synchronized AdStrategyManager getInstance() {
        if (instance == null) {
            instance = new AdStrategyManager();
        }
        return instance;
    }

    // region strategy data

    public AdStrategyData getStrategyData() {
        return strategyData;
    }

    public void setStrategyData(AdStrategyData strategyData) {
        this.strategyData = strategyData;
        // Clearing the data with null also clears the active status and sets every gate below to
        // 0, which means no gate.
        this.activeStatus = strategyData != null;
    }

    /** Without strategy data, the bid type a fresh AdStrategyData holds. */
    public int getBidType() {
        // A fresh AdStrategyData is built on each call while there is no data.
        return strategyData == null ? new AdStrategyData().getBbun() : strategyData.getBbun();
    }

    public int getShowCount() {
        return strategyData == null ? 0 : strategyData.getNas();
    }

    public int getLoadCount() {
        return strategyData == null ? 0 : strategyData.getFn();
    }

    public int getSltCount() {
        return strategyData == null || strategyData.getSlt() == null ? 0 : strategyData.getSlt().size();
    }

    /** A user strategy is one the server sent for this user (bu). */
    public boolean isUserStrategy() {
        return strategyData != null && strategyData.isBu();
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    /** Without strategy data there is no gate (0). */
    int getMinAwaySeconds() {
        return strategyData == null ? 0 : strategyData.getTsp();
    }

    int getCooldownSeconds() {
        return strategyData == null ? 0 : strategyData.getCpr();
    }

    int getShowWindowSeconds() {
        return strategyData == null ? 0 : strategyData.getNe();
    }

    public int getShowIntervalSeconds() {
        // Only the first slt item is read; any further items are ignored.
        return getSltCount() == 0 ? 0 : strategyData.getSlt().get(0).getItm();
    }

    public int getClickIntervalSeconds() {
        return getSltCount() == 0 ? 0 : strategyData.getSlt().get(0).getMtm();
    }

    int getDailyCap() {
        return strategyData == null ? 0 : strategyData.getNad();
    }

    // endregion

    // region floating button placement

    /** Top offset of the floating ad button, in percent of the screen height. */
    public int getRetryTimes() {
        return floatTopPercent;
    }

    public int getWidthPercent() {
        return floatLeftPercent;
    }

    public int getPosition() {
        return floatPosition;
    }

    // endregion

    // region show window, cooldown and app resume

    /**
     * True while an ad is on screen (until it closes, at most the show window) or the cooldown
     * after the last ad has not run out: no new ad is shown then.
     */
    public boolean isWithinShowWindow() {
        // Before the first show there is neither a window nor a cooldown.
        if (lastShowTime < 0) {
            return false;
        }
        // Elapsed realtime is used so that wall-clock changes cannot shorten or extend the gates.
        long since = SystemClock.elapsedRealtime() - lastShowTime;
        // Cooldown runs from the show, not the close, so this check adds time only when ne exceeds
        // cpr. With ne=120 and cpr=60, an ad still open at 90 s blocks, and once closed it does
        // not.
        if (adOnScreen && since < getShowWindowSeconds() * 1000L) {
            return true;
        }
        return since < getCooldownSeconds() * 1000L;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    /** Records when the activity went to the background. */
    public void recordLastShowTime(Activity activity) {
        // Stores the pause time, not a show time. A second pause before the resume overwrites the
        // first.
        pauseTimes.put(activity.getClass().getName(), SystemClock.elapsedRealtime());
    }

    /**
     * Back from the background: shows an ad when the app was away long enough, no ad is in its
     * window or cooldown and the daily cap is not reached. A first resume (no pause) shows none.
     */
    public void onAppResumed(Activity activity) {
        // The activity is attached first, so AdManager tracks it even when no ad follows.
        AdManager.getInstance().onActivityAttached(activity);
        // The entry is removed, so each pause can trigger at most one resume ad.
        Long pausedAt = pauseTimes.remove(activity.getClass().getName());
        if (pausedAt == null) {
            return;
        }
        long away = SystemClock.elapsedRealtime() - pausedAt;
        // With tsp 0, any pause is long enough.
        if (away < getMinAwaySeconds() * 1000L) {
            DebugLogger.getInstance().debug("resume ad skipped, away " + away + " ms");
            return;
        }
        loadAd(activity, AdType2.TYPE_DEFAULT.name(), new StrategyListener());
    }

    /**
     * Shows an ad of the type through AdManager unless the show window, cooldown or daily cap
     * stops it; the listener then gets onFailed.
     */
    public void loadAd(Activity activity, String type, final AdEventListener2 listener) {
        // Codes -1, -2 and -3 tell the caller which gate stopped the ad.
        if (activity == null) {
            listener.onFailed(-1, "no activity");
            return;
        }
        if (isWithinShowWindow()) {
            listener.onFailed(-2, "ad window or cooldown");
            return;
        }
        if (isDailyCapReached(activity)) {
            listener.onFailed(-3, "daily cap reached");
            return;
        }
        // The wrapper makes only a real onShow count toward the window and the daily cap.
        AdManager.getInstance().showAd(activity, type, new CountingListener(activity, type, listener));
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getTodayShowCount(Context context) {
        SharedPreferences prefs = prefs(context);
        // The stored count applies only when the stored day equals formatNow(); otherwise it reads
        // 0, so the count resets on a new day without a separate reset.
        return EnvironmentChecker.formatNow().equals(prefs.getString(KEY_DAY, "")) ? prefs.getInt(KEY_DAY_COUNT, 0) : 0;
    }

    boolean isDailyCapReached(Context context) {
        int cap = getDailyCap();
        // A cap of 0 or less means no cap. With nad=5 and 5 shows today, the cap is reached.
        return cap > 0 && getTodayShowCount(context) >= cap;
    }

    private void onAdShown(Context context) {
        lastShowTime = SystemClock.elapsedRealtime();
        adOnScreen = true;
        // On a new day the stored count is ignored and the count starts again at 1.
        int count = getTodayShowCount(context) + 1;
        // The day and the count are written together, so the count is always paired with its day.
        prefs(context).edit().putString(KEY_DAY, EnvironmentChecker.formatNow()).putInt(KEY_DAY_COUNT, count).apply();
    }

    private void onAdClosed() {
        adOnScreen = false;
    }

    /** Counts a shown ad, then passes every event on. */
    private class CountingListener implements AdEventListener2 {
        private final Context context;
        private final String type;
        private final AdEventListener2 target;

        CountingListener(Context context, String type, AdEventListener2 target) {
            // The application context is kept so that the listener does not retain the activity.
            this.context = context.getApplicationContext();
            this.type = type;
            this.target = target;
        }

        @Override public void onLoaded() { target.onLoaded(); }

        @Override
        public void onShow(AdResult info) {
            // The show is counted and reported before the caller hears of it.
            onAdShown(context);
            RequestRecord record = new RequestRecord();
            record.setStatus(1);
            record.setAdType(type);
            record.setAdId(info == null ? null : info.getAdKey());
            record.setEventTime(System.currentTimeMillis());
            NebulaReports.reportResult(context, record);
            target.onShow(info);
        }

        @Override public void onClicked() { target.onClicked(); }

        @Override
        public void onClosed() {
            onAdClosed();
            target.onClosed();
        }

        @Override public void onSkip() { target.onSkip(); }

        @Override
        public void onFailed(int code, String msg) {
            // A failure also ends the on-screen state, so a failed ad never holds the show window
            // open.
            onAdClosed();
            target.onFailed(code, msg);
        }

        @Override public void onNativeAdLoaded(NativeAd nativeAd) { target.onNativeAdLoaded(nativeAd); }
        @Override public void onReward(String rewardType, int count) { target.onReward(rewardType, count); }
        @Override public void onEvent(String eventType, int count) { target.onEvent(eventType, count); }
        @Override public void onResult(AdResult2 adResult2) { target.onResult(adResult2); }
    }

    /** Listener of the strategy's own resume ads: only logs. */
    private static class StrategyListener extends ads.listener.ListenerAdapter {
        @Override
        public void onFailed(int code, String msg) {
            DebugLogger.getInstance().debug("resume ad not shown: " + code + " " + msg);
        }
    }

    // endregion

    // region preload state

    /** State of the strategy's native (priority 8) preload: waiting, done, or resumed. */
    public static class AdStateMachine {
        public static final int WAITING = 0;
        public static final int DONE = 1;
        public static final int RESUMED = 2;
        private int state = WAITING;

        public void reset() {
            state = WAITING;
        }

        /**
         * Only the strategy itself moves the state, to DONE or to RESUMED.
         */
        void set(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    public AdStateMachine getAdStateMachine() {
        return stateMachine;
    }

    /** The preload finished (also when it failed: the flow goes on without it). */
    public void onSuccess2() {
        stateMachine.set(AdStateMachine.DONE);
    }

    /** After the preload is done, the ads waiting on it may run again. */
    public void resumeAdIfReady() {
        // This moves only from DONE, so in WAITING or RESUMED it does nothing, and repeated calls
        // advance the state once.
        if (stateMachine.getState() == AdStateMachine.DONE) {
            stateMachine.set(AdStateMachine.RESUMED);
        }
    }

    // endregion

    // region reports

    /** From now on the reports also queue for the periodic upload of StatsReporter. */
    public void setUploadReports(boolean uploadReports) {
        this.uploadReports = uploadReports;
    }

    private void report(String line) {
        DebugLogger.getInstance().debug(line);
        // Lines are queued for upload only after setUploadReports(true), but they are kept in
        // memory either way.
        if (uploadReports) {
            PendingQueue.enqueue(line);
        }
        if (reports.size() >= MAX_REPORTS) {
            reports.remove(0);
        }
        reports.add(line);
    }

    /** The latest reports, oldest first. */
    public List<String> getReports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public void reportExtra(String event, String value, String extra) {
        // Fields are joined with '|', so a value containing '|' shifts the fields after it.
        report("extra|" + event + "|" + value + "|" + extra);
    }

    public void reportEvent(AdConfig config, String event, String message, String stage) {
        report("event|" + (config == null ? "" : config.getPlacementKey()) + "|" + event + "|" + message + "|" + stage);
    }

    public void reportAdEvent(int adType, String event, String message) {
        report("ad|" + adType + "|" + event + "|" + message);
    }

    public void reportAdStatus(AdConfig config, String message, String pos, String status) {
        // A null config gives an empty priority field.
        report("status|" + (config == null ? "" : config.getPriority()) + "|" + message + "|" + pos + "|" + status);
    }

    public void reportLoadDuration(AdConfig config, long start, long end) {
        // A negative span is clamped: start 500 and end 300 report 0.
        report("load_duration|" + (config == null ? "" : config.getPlacementKey()) + "|" + Math.max(0, end - start));
    }

    public void reportShowDuration(AdConfig config, long start, long end) {
        report("show_duration|" + (config == null ? "" : config.getPlacementKey()) + "|" + Math.max(0, end - start));
    }

    // endregion
}
