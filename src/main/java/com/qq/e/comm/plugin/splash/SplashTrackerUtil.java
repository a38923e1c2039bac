/*
 * Turns splash ad lifecycle points into analytics calls: most methods take the ReportInfo from a
 * SplashAd, map flags and ad fields to small integer codes, and pass them with fixed event ids to
 * EventReporter, LoadReport or StatTracker. Most methods taking a SplashAd return silently on
 * null; reportEvent1013003, trackStart and trackEnd do not check. Durations are bucketed in 500 ms
 * steps capped at 20, and the cost timers measure from SplashAd.startTime. The class keeps no
 * state of its own.
 */
package com.qq.e.comm.plugin.splash;

import android.text.TextUtils;

import com.qq.e.comm.plugin.splash.model.AdItem;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.StatTracker;

public class SplashTrackerUtil {
    /**
     * A null reportInfo still reports, with a null position id passed to getPosConfig; the payload
     * is the position config as a long, followed by an int 0.
     */
    private static void reportLoadEvent(int eventId, ReportInfo reportInfo){
        String str;
        if(reportInfo == null){
            str = null;
        }else {
            str=reportInfo.getAdPosId();
        }
        LoadReport loadReport=new LoadReport(eventId);
        loadReport.putLong((long) SplashConfig.getPosConfig(str));
        loadReport.putInt(0);
        loadReport.setReportInfo(reportInfo);
        EventReporter.reportLoad(loadReport);
    }
    public static void reportEvent1013007(ReportInfo reportInfo){
        EventReporter.report(1013007,reportInfo);
    }
    /**
     * Carries the percentage that checkExposure computes from the visible height.
     */
    public static void reportVisibleHeightPercent(ReportInfo reportInfo,int percent){
        LoadReport loadReport=new LoadReport(2010020);
        loadReport.setReportInfo(reportInfo);
        loadReport.putInt(percent);
        EventReporter.reportLoad(loadReport);
    }
    public static void reportLoadState(SplashAd splashAd){
        if(splashAd == null){
            return;
        }
        // The ad's raw loadState is translated by SplashConfig before sending.
        EventReporter.report(1012053,splashAd.getReportInfo(),Integer.valueOf(SplashConfig.getLoadStateCode(splashAd.loadState)));
    }
    public static void reportEvent1010062(SplashAd splashAd,int value,boolean flag){
        if(splashAd == null){
            return;
        }
        // Bucket of 500 ms steps: 1200 ms gives 2, and 15000 ms gives 30, which is capped at 20.
        // Both events share this bucket.
        int min=Math.min(splashAd.durationMs / 500, 20);
        ReportInfo reportInfo=splashAd.getReportInfo();
        EventReporter.report(1010062,reportInfo,Integer.valueOf(value),Integer.valueOf(min),null);
        EventReporter.report(1013022,reportInfo,Integer.valueOf(flag? 1 : 2),Integer.valueOf(min),null);
    }
    public static void reportCostSince(SplashAd splashAd,long startTime){
        if(splashAd == null){
            return;
        }
        long currentTimeMillis= System.currentTimeMillis() - startTime;
        StatTracker.trackCost(splashAd.getReportInfo(),currentTimeMillis);
    }
    public static void reportEvent1013004(SplashAd splashAd,AdItem adItem){
        if(adItem == null || splashAd==null) {
            return;
        }
        // Ad type 8 maps to 4 and every other type to 2; the second value is the ad's info code.
        int code= adItem.type == 8 ? 4 : 2;
        EventReporter.report(1013004,splashAd.getReportInfo(),Integer.valueOf(code),Integer.valueOf(adItem.info.code),null);
    }
    public static void reportEvent1401001(SplashAd splashAd,Integer value){
        if(splashAd == null){
            return;
        }
        int type=splashAd.extendedType ? 11 : 10;
        // Builds the ReportInfo from the ad itself rather than from splashAd's own, and copies
        // validState into it only when that state is set.
        ReportInfo reportInfo=ReportInfo.fromAd(splashAd.getAd());
        Boolean bool=splashAd.validState.get();
        if(bool != null){
            reportInfo.setFlag(bool.booleanValue());
        }
        // Without a value the event becomes 1401002 and carries only the type code.
        if(value == null){
            EventReporter.report(1401002,reportInfo,Integer.valueOf(type));
        }else {
            EventReporter.report(1401001,reportInfo,Integer.valueOf(type),value,null);
        }
    }
    public static void reportEvent1012050(SplashAd splashAd, boolean flag){
        if(splashAd == null){
            return;
        }
        EventReporter.report(flag? 1012050 : 1012051,splashAd.getReportInfo());
    }
    public static void reportEvent1013005(SplashAd splashAd, boolean flag, int value){
        if(splashAd == null){
            return;
        }
        // The load event, 2011002 when the flag is set and 2011001 otherwise, goes out before
        // 1013005, which carries the value and 2 or 1 for the flag.
        reportLoadEvent(flag ? 2011002 : 2011001,splashAd.getReportInfo());
        ReportInfo reportInfo=splashAd.getReportInfo();
        int flagCode=flag ? 2 : 1;
        EventReporter.report(1013005,reportInfo,Integer.valueOf(value),Integer.valueOf(flagCode),null);
    }
    public static void reportStatus(SplashAd splashAd, boolean flag,long duration,boolean extraFlag){
        if(splashAd == null){
            return;
        }
        // Primary ads map to 1 and others to 2; extended ads use type 11 and others 10.
        int channel=splashAd.primary ? 1 : 2;
        int type=splashAd.extendedType ? 11 : 10;
        // Uses the EventReporter from the report package, not the storage one imported above.
        com.qq.e.comm.plugin.report.EventReporter.reportVideoStatus(splashAd.getReportInfo(),1,type,channel,flag,duration,extraFlag);
    }
    public static void reportEvent1012052(boolean flag,ReportInfo reportInfo){
        EventReporter.report(1012052,reportInfo,Integer.valueOf(flag ? 1 : 0));
    }
    public static void reportEvent1013009(boolean flag,ReportInfo reportInfo,int durationMs,boolean extraFlag){
        // The preload count is bucketed like the duration: 3000 gives 6, and anything from 10000
        // up gives 20.
        int preloadCount=SplashConfig.sPreloadCount;
        int eventId=flag ? 1013010 : 1013009;
        int min=Math.min(durationMs / 500, 20);
        EventReporter.report(eventId,reportInfo,Integer.valueOf(min),Integer.valueOf(Math.min(preloadCount / 500, 20)),null);
        // The second event repeats the duration bucket with 1 or 2 for extraFlag.
        EventReporter.report(1013021,reportInfo,Integer.valueOf(extraFlag? 1 : 2),Integer.valueOf(min),null);
    }
    public static void reportLoadEvent2011004(ReportInfo reportInfo){
        reportLoadEvent(2011004,reportInfo);
    }
    public static void reportEvent1010406(ReportInfo reportInfo,int value){
        EventReporter.report(1010406,reportInfo,Integer.valueOf(value));
    }
    public static void reportStartCost(SplashAd splashAd){
        if(splashAd == null){
            return;
        }
        // A start time of 0 or less means timing never began, so nothing is tracked.
        if(splashAd.startTime > 0){
            long currentTimeMillis= System.currentTimeMillis() - splashAd.startTime;
            StatTracker.trackStartCost(splashAd.getReportInfo(),currentTimeMillis);
        }
    }
    public static void reportEvent1013008(SplashAd splashAd, boolean flag, int value){
        if(splashAd == null){
            return;
        }
        ReportInfo reportInfo=splashAd.getReportInfo();
        int flagCode=flag ? 2 : 1;
        EventReporter.report(1013008,reportInfo,Integer.valueOf(value),Integer.valueOf(flagCode),null);
    }
    public static void reportEvent1013002(ReportInfo reportInfo){
        EventReporter.report(1013002,reportInfo);
    }
    public static void reportFinishCost(SplashAd splashAd){
        if(splashAd == null){
            return;
        }
        if(splashAd.startTime > 0){
            long currentTimeMillis= System.currentTimeMillis() - splashAd.startTime;
            StatTracker.trackFinishCost(splashAd.getReportInfo(),currentTimeMillis);
        }
    }
    public static void reportEvent1013006(ReportInfo reportInfo){
        EventReporter.report(1013006,reportInfo);
    }
    public static void reportEvent1010027(SplashAd splashAd){
        if(splashAd == null){
            return;
        }
        // The event uses a ReportInfo built from the ad, but the cost goes out under splashAd's
        // own ReportInfo, with type 0 when there is no ad.
        ReportInfo reportInfo=ReportInfo.fromAd(splashAd.getAd());
        Boolean bool=splashAd.validState.get();
        if(bool != null){
            reportInfo.setFlag(bool.booleanValue());
        }
        EventReporter.report(1010027,reportInfo);
        if(splashAd.startTime > 0){
            long currentTimeMillis= System.currentTimeMillis() - splashAd.startTime;
            int type=splashAd.getAd() == null ? 0 : splashAd.getAd().getType();
            StatTracker.trackEventCost(splashAd.getReportInfo(),type,currentTimeMillis);
        }
    }
    public static void reportEvent1401000(SplashAd splashAd){
        if(splashAd == null){
            return;
        }
        int channel=splashAd.primary ? 1 : 2;
        int type=splashAd.extendedType ? 11 : 10;
        EventReporter.report(1401000,splashAd.getReportInfo(),Integer.valueOf(type),Integer.valueOf(channel),null);
    }
    public static void reportEvent1010402(SplashAd splashAd){
        if(splashAd == null){
            return;
        }
        EventReporter.report(1010402,splashAd.getReportInfo());
    }
    public static void reportEvent1013003(SplashAd splashAd){
        // Code 2 is always sent; a second event with code 4 follows only when the ad has non-empty
        // extra data. There is no null check, so callers must pass a splashAd.
        EventReporter.report(1013003,splashAd.getReportInfo(),Integer.valueOf(2));
        if(splashAd.getAd() != null && !TextUtils.isEmpty(splashAd.getAd().getExtraData())){
            EventReporter.report(1013003,splashAd.getReportInfo(),Integer.valueOf(4));
        }
    }
    /**
     * A ready delay of zero goes out as a latency of 0 ms.
     */
    public static void reportZeroDelay(ReportInfo reportInfo){
        StatTracker.trackLatency(reportInfo,0L);
    }
    /**
     * A video left out because the image is shown instead; no event id for it is named here, so nothing goes out.
     */
    public static void reportVideoSkipped(ReportInfo reportInfo){
    }
    /**
     * The splash view's build goes out as a start and an end time.
     */
    public static void trackStart(SplashAd splashAd){
        StatTracker.trackStart(splashAd.getReportInfo(),System.currentTimeMillis());
    }
    /**
     * Counterpart of trackStart, stamping the current time as the end; it also requires a non-null
     * splashAd.
     */
    public static void trackEnd(SplashAd splashAd){
        StatTracker.trackEnd(splashAd.getReportInfo(),System.currentTimeMillis());
    }
}
