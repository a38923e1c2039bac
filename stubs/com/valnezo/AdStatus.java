// Stand-in for the mediation SDK's core loading data (AdStatus): reload kind and its timings.
package com.valnezo;

public class AdStatus {
    public enum AdStatusKind {
        DEFAULT, INITIAL, MANUAL, ENABLED, DISABLED, BANNER, NOT_AVAILABLE, FIXED_DELAY, OPTIONAL_DELAY, LIFECYCLE_AWARE, Standard
    }

    private final AdStatusKind kind;
    private final long duration;
    private final long timerDelay;
    private final long schedulerInterval;

    public AdStatus(AdStatusKind kind, long duration, long timerDelay, long schedulerInterval) {
        this.kind = kind;
        this.duration = duration;
        this.timerDelay = timerDelay;
        this.schedulerInterval = schedulerInterval;
    }

    // Load-while-show form: without it the reload waits timeToWaitBeforeLoad after the show.
    public AdStatus(AdStatusKind kind, boolean loadWhileShow, long timeToWaitBeforeLoad, long schedulerInterval) {
        this(kind, 0L, loadWhileShow ? 0L : timeToWaitBeforeLoad, schedulerInterval);
    }

    public AdStatusKind getKind() { return kind; }
    public long getDuration() { return duration; }
    public long getTimerDelay() { return timerDelay; }
    public long getSchedulerInterval() { return schedulerInterval; }

    public boolean isTimerEnabled() {
        return kind != AdStatusKind.DISABLED && kind != AdStatusKind.MANUAL && duration > 0;
    }
}
