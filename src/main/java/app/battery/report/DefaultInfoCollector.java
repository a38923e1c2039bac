/*
 * Builds the report for the DEFAULT channel. It runs the base collection, adds two fixed entries
 * and the status fields, then attaches a DeviceInfoCollector section. Finally, it passes the
 * finished report and collector to ExtraInfoReporter.
 */
package app.battery.report;

import android.content.Context;

import com.common.decrypt_string;

import app.crash.ChannelType;
import app.crash.ExtraInfoReporter;
import app.crash.SdkState;
import app.report.CrashReportBuilder;
import app.report.DeviceInfoCollector;

public class DefaultInfoCollector extends BaseInfoCollector {

    public DefaultInfoCollector(Context context, ActivityTracker parentInfo, BatteryLevelTracker batteryTracker) {
        super(ChannelType.DEFAULT, context, parentInfo, batteryTracker);
    }

    @Override
    public CrashReportBuilder collectInfo(CrashReportBuilder report) {
        String key;

        // super creates a builder when given null, so report is non-null from here on.
        report = super.collectInfo(report);

        key = decrypt_string.decrypt(new int[]{
                63395,
                194,
                211,
                211,
                252,
                192,
                204,
                214,
                205,
                215
        });
        // The two fixed entries are written on every default-channel report, after provider data.
        report.put(key, 1);

        key = decrypt_string.decrypt(new int[]{
                51100,
                241,
                253,
                251,
                245,
                255,
                195,
                232,
                253,
                251
        });
        report.put(key, decrypt_string.decrypt(new int[]{
                6694,
                85,
                85,
                121,
                71,
                86,
                86,
                121,
                74,
                73,
                65
        }));


        // Status fields are written after the base fields.
        putStatusInfo(report);

        //收集设备信息
        DeviceInfoCollector collector = DeviceInfoCollector.create(context);
        // The same status map also feeds the device section, besides putStatusInfo.
        collector.mergeExtras(SdkState.getAppInfo().getStatusMap());//合并额外数据
        collector.putCustomValue(SdkState.getReporter().getConfig());
        collector.putTag(sdkConfig.getBuildId());//放入打包标志

        report.putEntry(collector);//将DeviceInfoCollector对象存入report

        //额外的信息调试
        ExtraInfoReporter.reportExtraInfo(report, collector, this.type);
        return report;
    }
}
