package app.battery.report;

import android.app.Application;
import android.content.Context;

import app.crash.ChannelType;
import app.report.CrashReportBuilder;

/**
 * Owns the activity and battery trackers and fills crash reports with what they collected.
 */
public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();

    private Context context;
    private ActivityTracker activityTracker;
    private BatteryLevelTracker batteryTracker;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Only the first call takes effect, and later contexts are ignored.
        if (this.context != null) {
            return;
        }
        // Keeping the application context avoids holding on to an activity.
        this.context = context.getApplicationContext();
        // Activity tracking needs an Application. With any other context, activityTracker stays
        // null and the collectors get null.
        if (this.context instanceof Application) {
            activityTracker = new ActivityTracker((Application) this.context);
        }
        batteryTracker = new BatteryLevelTracker(this.context);
    }

    /**
     * Before init the report is returned as given.
     */
    public synchronized CrashReportBuilder applyHandler(ChannelType type, CrashReportBuilder report) {
        if (context == null) {
            return report;
        }
        // LEGACY gets its own collector, and every other type, null included, gets the default
        // one.
        BaseInfoCollector collector = type == ChannelType.LEGACY
                ? new LegacyInfoCollector(context, activityTracker, batteryTracker)
                : new DefaultInfoCollector(context, activityTracker, batteryTracker);
        return collector.collectInfo(report);
    }
}
