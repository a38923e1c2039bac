/*
 * Fills a CrashReportBuilder with device, process, SDK and status data for one ChannelType.
 * collectInfo is the entry point: it runs putDeviceInfo and then putCachedData, so provider data
 * is written after the fixed fields. Subclasses override collectInfo, call super first, and then
 * add their own entries such as putStatusInfo. Most values are read from the static SdkState at
 * call time, while the constructor reads the report config once into sdkConfig.
 * shouldIncludeAppInfo and shouldAttachParent are hooks that subclasses can override to drop
 * sections; here both return true.
 */
package app.battery.report;

import android.content.Context;
import android.os.Process;

import com.common.decrypt_string;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.crash.ChannelType;
import app.crash.ExtraDataProvider;
import app.crash.ProcessMemoryCollector;
import app.crash.ReportConfig;
import app.crash.SdkState;
import app.crash.StorageUtil;
import app.sdk.crash.core.collect.AppInfoHelper;
import app.report.CrashReportBuilder;

import org.json.JSONObject;

public abstract class BaseInfoCollector {

    /**
     * Used for the background check and storage info, but not for putAppInfo, which takes its
     * context from SdkState's config.
     */
    public Context context;//应用上下文
    /**
     * May be null; putDeviceInfo checks it before adding the parent section and before asking
     * whether it is resumed.
     */
    public ActivityTracker parentInfo;//父亲信息相关类
    /**
     * Set once in the constructor and reused by putDeviceInfo and subclasses for counters, log
     * lines, install id and build id.
     */
    public ReportConfig sdkConfig;//报告的配置
    /**
     * Selects which ExtraDataProvider list putCachedData reads, and is passed to each provider.
     */
    public ChannelType type;//通道类型
    /**
     * Must be non-null, because putDeviceInfo reads the level without a check.
     */
    public BatteryLevelTracker batteryTracker;//电池等级追踪

    /**
     * SdkState.getAppInfo() must return non-null here, or construction throws before the collector
     * exists.
     */
    public BaseInfoCollector(ChannelType type, Context context, ActivityTracker parentInfo, BatteryLevelTracker batteryTracker) {
        this.type = type;
        this.context = context;
        this.parentInfo = parentInfo;
        this.batteryTracker = batteryTracker;

        //更新报告配置
        sdkConfig = SdkState.getAppInfo().getReportConfig();
    }

    /**
     * 放入各数据提供者的额外数据
     */
    private void putCachedData(CrashReportBuilder report) {
        // A null list skips the section entirely, while an empty list still writes an empty JSON
        // object under the decoded key.
        List<ExtraDataProvider> cached = SdkState.getCallbackRegistry().getProviders(type);
        if (cached == null)
            return;

        JSONObject contents = new JSONObject();
        // Providers are merged into one flat object in list order, so a later provider overwrites
        // an earlier one's key; for example, {a:1} followed by {a:2} leaves a=2.
        for (ExtraDataProvider provider : cached) {
            Map<String, Object> data = provider.getExtraData(type);
            // A provider with nothing to add returns null and is skipped without affecting the
            // others.
            if (data == null) continue;
            // A failing put, such as JSONObject rejecting a NaN double or a null key, is
            // swallowed. Keys already copied from that provider stay, the rest of its map is
            // dropped, and later providers still run.
            try {
                for (String key : data.keySet()) {
                    contents.put(key, data.get(key));
                }
            } catch (Throwable ex) {
            }
        }
        // Written once, after every provider has been merged.
        report.put(decrypt_string.decrypt(new int[]{
                14813,
                190,
                168,
                174,
                169,
                178,
                176
        }), contents);
    }

    //放入报告app信息
    public void putAppInfo(CrashReportBuilder report) {
        // Builds the app section from SdkState's config context and extra params, not from this
        // collector's context field.
        report.putAppEntry(AppInfoHelper.buildAppInfo(SdkState.getConfig().getContext(), SdkState.getConfig().getExtraParams()));
    }

    /**
     * 格式化写入数据
     */
    public void putDeviceInfo(CrashReportBuilder report) {
        String key;

        // The parent section is added only when the hook allows it and a tracker was supplied.
        if (shouldAttachParent() && null != parentInfo) {
            report.putSection(parentInfo);
        }

        // The time written is the SDK init time, not the moment this report is collected.
        report.putTime(SdkState.getInitTime());//放入时间
        //当前APP是否在后台
        key = decrypt_string.decrypt(new int[]{
                60247,
                62,
                36,
                8,
                53,
                54,
                52,
                60,
                48,
                37,
                56,
                34,
                57,
                51
        });
        // True only when no tracker reports a resumed state and the process check also says not in
        // foreground. A resumed tracker short-circuits to false without running the process check.
        Boolean isBackground = (parentInfo == null || !parentInfo.isResumed())
                && !ProcessMemoryCollector.isAppInForeground(context);
        report.put(key, isBackground);

        key = decrypt_string.decrypt(new int[]{
                3894,
                70,
                95,
                82
        });

        // The id of the process building the report, which may differ from the process that failed
        // if reports are built elsewhere.
        Integer pid = Process.myPid();
        report.put(key, pid);//放入当前进程的pid

        key = decrypt_string.decrypt(new int[]{
                15244,
                238,
                237,
                248,
                248,
                233,
                254,
                245
        });

        // The last percentage the broadcast receiver stored; this is 0 if no broadcast has arrived
        // yet or the receiver failed to register.
        Integer battery = batteryTracker.getBatteryLevel();
        report.put(key, battery);//获取并放入电池电量信息

        // Counters come from the config snapshot taken in the constructor.
        report.putCountMap(sdkConfig.getCounterMap());

        report.putIntMap(SdkState.getCustomParams());//放入自定义数据值

        //放入Sdk版本信息
        report.putCodeAndMessage(SdkState.getRunState(), SdkState.getAppVersion());

        //放入日志文件
        report.putStringList(sdkConfig.getLogLines());

        //获取Rom和ram信息
        report.putObject(StorageUtil.getStorageInfo(context));

        // Subclasses that return false from the hook leave the app section out.
        if (shouldIncludeAppInfo()) {
            //放入应用信息
            putAppInfo(report);
        }

        report.putString(sdkConfig.getInstallId());//放入安装id

        key = decrypt_string.decrypt(new int[]{
                56989,
                255,
                232,
                238,
                244,
                243,
                248,
                238,
                238
        });
        String tag;
        // When SdkState has no tag, the key is left out rather than written as null.
        if ((tag = SdkState.getTag()) != null) report.put(key, tag);//放入tag
        key = decrypt_string.decrypt(new int[]{
                12472,
                209,
                203,
                231,
                213,
                200
        });
        // Written only in debug mode, with the value 1; otherwise the key is absent rather than 0.
        if (SdkState.isDebug()) report.put(key, 1);//放入是否调试

        //放入运行数据
        report.putMap(SdkState.getCallbackRegistry().getDebugMap());

        //放入标志
        key = decrypt_string.decrypt(new int[] {
                26388,
                119,
                102,
                117,
                103,
                124,
                75,
                97,
                97,
                125,
                112
        });
        // A fresh random UUID on each call, so two reports built from identical state still differ
        // in this field.
        report.put(key, UUID.randomUUID().toString());
    }

    /**
     * 放入状态相关的数据
     */
    public void putStatusInfo(CrashReportBuilder report) {
        // Both integer output keys are decoded up front because each is used in the try branch and
        // again in the catch branch.
        String secondIntKey = decrypt_string.decrypt(new int[]{
                2209,
                194,
                211,
                192,
                210,
                201,
                254,
                212,
                209,
                197,
                192,
                213,
                196,
                254,
                215,
                196,
                211,
                210,
                200,
                206,
                207,
                254,
                194,
                206,
                197,
                196
        });
        String firstIntKey = decrypt_string.decrypt(new int[]{
                466,
                177,
                160,
                179,
                161,
                186,
                141,
                164,
                183,
                160,
                161,
                187,
                189,
                188,
                141,
                177,
                189,
                182,
                183
        });
        String key;
        //获取状态数据
        Map<String, Object> statusMap = SdkState.getAppInfo().getStatusMap();

        // With no status map, this method writes nothing at all.
        if (statusMap == null) {
            return;
        }

        key = decrypt_string.decrypt(new int[]{
                2858,
                75,
                90,
                90,
                117,
                92,
                79,
                88,
                89,
                67,
                69,
                68
        });
        // Copies the value under a different output key; a null stored in the map is copied as
        // null.
        if (statusMap.containsKey(key)) {
            Object value = statusMap.get(key);
            key = decrypt_string.decrypt(new int[]{
                    28992,
                    35,
                    50,
                    33,
                    51,
                    40,
                    31,
                    54,
                    37,
                    50,
                    51,
                    41,
                    47,
                    46
            });
            report.put(key, value);
        }

        key = decrypt_string.decrypt(new int[]{
                41781,
                67,
                80,
                71,
                70,
                92,
                90,
                91,
                106,
                91,
                84,
                88,
                80
        });
        // The output key here is built from the same array as the lookup key of the previous
        // block, so the map's value for this lookup is written under that name.
        if (statusMap.containsKey(key)) {
            key = decrypt_string.decrypt(new int[]{
                    2858,
                    75,
                    90,
                    90,
                    117,
                    92,
                    79,
                    88,
                    89,
                    67,
                    69,
                    68
            });
            report.put(key, statusMap.get(decrypt_string.decrypt(new int[]{
                    41781,
                    67,
                    80,
                    71,
                    70,
                    92,
                    90,
                    91,
                    106,
                    91,
                    84,
                    88,
                    80
            })));
        }

        key = decrypt_string.decrypt(new int[]{
                16125,
                139,
                152,
                143,
                142,
                148,
                146,
                147,
                162,
                158,
                146,
                153,
                152
        });
        // 能解析为整数时放入整数，否则放入原值
        if (statusMap.containsKey(key)) {
            // Parses the value's string form: "42" is written as Integer 42. "4.2" or "abc" throw,
            // and the raw object is written instead. A null value makes toString throw, so the
            // catch writes null.
            try {
                report.put(firstIntKey, Integer.parseInt(statusMap.get(decrypt_string.decrypt(new int[]{
                        16125,
                        139,
                        152,
                        143,
                        142,
                        148,
                        146,
                        147,
                        162,
                        158,
                        146,
                        153,
                        152
                })).toString()));
            } catch (Exception e) {
                report.put(firstIntKey, statusMap.get(decrypt_string.decrypt(new int[]{
                        16125,
                        139,
                        152,
                        143,
                        142,
                        148,
                        146,
                        147,
                        162,
                        158,
                        146,
                        153,
                        152
                })));
            }
        }

        key = decrypt_string.decrypt(new int[]{
                24896,
                53,
                48,
                36,
                33,
                52,
                37,
                31,
                54,
                37,
                50,
                51,
                41,
                47,
                46,
                31,
                35,
                47,
                36,
                37
        });
        // Same parse-or-raw rule as the block above, written under secondIntKey.
        if (statusMap.containsKey(key)) {
            try {
                report.put(secondIntKey, Integer.parseInt(statusMap.get(decrypt_string.decrypt(new int[]{
                        24896,
                        53,
                        48,
                        36,
                        33,
                        52,
                        37,
                        31,
                        54,
                        37,
                        50,
                        51,
                        41,
                        47,
                        46,
                        31,
                        35,
                        47,
                        36,
                        37
                })).toString()));
            } catch (Exception e) {
                report.put(secondIntKey, statusMap.get(decrypt_string.decrypt(new int[]{
                        24896,
                        53,
                        48,
                        36,
                        33,
                        52,
                        37,
                        31,
                        54,
                        37,
                        50,
                        51,
                        41,
                        47,
                        46,
                        31,
                        35,
                        47,
                        36,
                        37
                })));
            }
        }
    }

    /**
     * 填充数据到需要格式化的类中
     *
     * @return 填充完成的类
     */
    public CrashReportBuilder collectInfo(CrashReportBuilder report) {
        // A null builder is replaced, so callers may pass null and must use the returned instance.
        if (report == null) {
            report = new CrashReportBuilder();
        }
        // Fixed fields go first and provider data last. Status fields are not written here; only
        // subclasses that call putStatusInfo add them.
        putDeviceInfo(report);
        putCachedData(report);
        return report;
    }

    /**
     * 是否要放入app版本信息
     */
    public boolean shouldIncludeAppInfo() {
        // Subclasses return false to omit the app info section from putDeviceInfo.
        return true;
    }

    /**
     * 是否需要附加父类的一些信息
     */
    public boolean shouldAttachParent() {
        // Subclasses return false to skip the parent section even when parentInfo is set.
        return true;
    }
}
