/*
 * A deprecated collector for the LEGACY channel. It runs the base collection and adds a
 * DeviceInfoCollector section built the same way as the default one, but without the fixed
 * entries, status fields or extra-info step.
 */
package app.battery.report;

import android.content.Context;

import app.crash.ChannelType;
import app.crash.SdkState;
import app.report.CrashReportBuilder;
import app.report.DeviceInfoCollector;

@Deprecated
public class LegacyInfoCollector extends BaseInfoCollector {

    public LegacyInfoCollector(Context context, ActivityTracker parentInfo, BatteryLevelTracker batteryTracker) {
        super(ChannelType.LEGACY, context, parentInfo, batteryTracker);
    }

    @Override
    public CrashReportBuilder collectInfo(CrashReportBuilder report) {
        // super creates a builder when given null, so report is non-null here.
        report = super.collectInfo(report);
        //DeviceInfoCollector类收集设备信息，运行信息
        DeviceInfoCollector collector = DeviceInfoCollector.create(context);
        collector.mergeExtras(SdkState.getAppInfo().getStatusMap());
        collector.putCustomValue(SdkState.getReporter().getConfig());
        collector.putTag(sdkConfig.getBuildId());

        report.putEntry(collector);
        return report;
    }
}
