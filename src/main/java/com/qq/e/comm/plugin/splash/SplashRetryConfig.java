/*
 * Static helpers that decide whether a splash container is on screen and tall enough to count as
 * exposed, and that keep per-position counters and timestamps in preferences through PrefsHelper.
 * checkExposure defers its measurement to the view's message queue, reports the visible-height
 * percentage, then answers through ExposureCallback. The preference counters are read-modify-write
 * pairs, so each pair shares a lock: counterLock for getCount and incrementCount, statLock for
 * getAndIncrement and resetCounter, and timeLock for checkAndRecordVisit. The static lastTapTime
 * field is the only in-memory state, used by the tap throttle.
 */
package com.qq.e.comm.plugin.splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PrefsHelper;
import com.qq.e.comm.util.GDTLogger;

public class SplashRetryConfig {
    /**
     * Time in ms of the last tap seen by isQuickRepeat while the throttle is enabled; 0 means no
     * tap yet, so the next tap can never count as a repeat.
     */
    private static volatile long lastTapTime=0;
    /**
     * Each lock serializes one read-then-write on a stored value, so two concurrent callers cannot
     * both read the same old number and lose an update.
     */
    private static final Object counterLock=new Object();
    private static final Object statLock=new Object();
    private static final Object timeLock=new Object();
    /**
     * Receives true with code 0 when the view passes the exposure check, or false with code 4005
     * when it fails.
     */
    public interface ExposureCallback{
        void onExposureResult(boolean z, int i);
    }
    /**
     * Stored int preference, falling back to 5 when nothing has been saved.
     */
    public static int getSavedInt(){
        return PrefsHelper.getIntPref(decrypt_string.decrypt(new int[]{27044,209,215,193,244,214,193,200,203,197,192,240,205,201,193}),5);
    }
    public static void saveInt(int value){
        PrefsHelper.putIntPref(decrypt_string.decrypt(new int[]{60541,8,14,24,45,15,24,17,18,28,25,41,20,16,24}),value);
    }
    /**
     * A null container returns at once, and the callback is never called; otherwise the check is
     * posted so that sizes are read after layout rather than from an unmeasured view.
     */
    public static void checkExposure(final ViewGroup viewGroup,final boolean flag,final ExposureCallback exposureCallback,final ReportInfo reportInfo){
        if(viewGroup == null){
            return;
        }
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                int height=viewGroup.getHeight();
                // Full layout height, converted from pixels to dp.
                height= DensityUtil2.pxToDp(ServiceLocator.getInstance().getContext(),height);
                String str= decrypt_string.decrypt(new int[]{51918,237,237,237,103601,106116,102775,105638,112807,114376,86038,103528,243});
                Object[] objArr=new Object[0];
                Logger2.logArgs(str+height+decrypt_string.decrypt(new int[]{8285,57,45}),objArr);
                Rect rect=new Rect();
                // False when no part of the view is on screen; the rect then holds the visible
                // part, whose height is measured next.
                boolean globalVisibleRect=viewGroup.getGlobalVisibleRect(rect);
                String str2;
                String str3;
                int visibleHeight=DensityUtil2.pxToDp(ServiceLocator.getInstance().getContext(),rect.height());
                str2 = decrypt_string.decrypt(new int[]{36782,141,141,141,118958,119777,119831,121286,120966,119777,119291,115075,129322,121921,67183,126857,147});
                objArr=new Object[0];
                Logger2.logArgs(str2+globalVisibleRect,objArr);
                str3 = decrypt_string.decrypt(new int[]{55314,49,49,49,100114,99421,99243,102010,102202,99421,99911,103999,110230,101373,86483,82634,100020,47});
                str2 = decrypt_string.decrypt(new int[]{8285,57,45});
                Logger2.logArgs(str3+visibleHeight+str2,objArr);
                boolean landscape=ServiceLocator.getInstance().getStats().isLandscape();
                int screenWidth=ServiceLocator.getInstance().getStats().getScreenWidth();
                int screenHeight=ServiceLocator.getInstance().getStats().getScreenHeight();
                // In portrait this takes the longer screen side and in landscape the shorter, so
                // in both cases it is the side that runs vertically.
                int min=landscape ? Math.min(screenHeight,screenWidth) : Math.max(screenHeight,screenWidth);
                int percent;
                // Integer division truncates: a visible height of 600 against 800 gives 75.
                percent=(visibleHeight * 100 / min);
                SplashTrackerUtil.reportVisibleHeightPercent(reportInfo,percent);
                // Required fraction of the screen side, chosen by the flag and the orientation.
                double ratio=SplashConfig.getRateByType(flag,landscape);
                String str4=decrypt_string.decrypt(new int[]{8631,148,148,148,97975,97784,97784,98274,113519,98065,138});
                Logger2.logArgs(str4+min+decrypt_string.decrypt(new int[]{54982,162,182,230,101759,98478,98798,101001,100499,104683,106562,99625,89863,85022,100448,252})+visibleHeight+decrypt_string.decrypt(new int[]{54576,84,64,16,66,81,68,85,10})+percent+decrypt_string.decrypt(new int[]{34169,89,11,28,8,12,16,11,28,89,20,16,23,89,11,24,13,28,67})+(ratio* 100.0),new Object[0]);
                double d=min;
                Double.isNaN(d);
                Double.isNaN(d);
                int minHeight;
                // Truncated threshold: a side of 800 with a ratio of 0.5 gives 400.
                minHeight=(int)(d*ratio);
                // All three conditions must hold: some part on screen, a full height of at least
                // the threshold and a visible height of at least the threshold. A height of 700
                // with 350 visible against 400 fails.
                if(globalVisibleRect && height >= minHeight && visibleHeight >= minHeight){
                    exposureCallback.onExposureResult(true,0);
                    return;
                }
                GDTLogger.e(decrypt_string.decrypt(new int[]{18106,71877,70384,72963,69842,77886,121954,71708,72063,122561,154,132,135,154,74993,74112,77886,121954,71708,154,144,154})+ratio+decrypt_string.decrypt(new int[]{5506,125582,82340,83867,84356,88975,105049,105934,95071,83147,88968,96039,82190,106019,104635,125582,84689,83919,90886,102234,84772,89016,125592})+visibleHeight+decrypt_string.decrypt(new int[]{8285,57,45}));
                // The callback fires before event 9130072, which carries 2 in portrait and 1 in
                // landscape.
                exposureCallback.onExposureResult(false,4005);
                EventReporter.report(9130072,reportInfo,Integer.valueOf(!landscape? 2 : 1));
            }
        });
    }
    public static boolean isViewVisible(View view){
        // All four tests must pass: isShown also checks every ancestor, and the window check fails
        // when the window itself is hidden.
        if(view == null || view.getVisibility() != View.VISIBLE || !view.isShown() || view.getWindowVisibility() != View.VISIBLE){
            return false;
        }
        return true;
    }

    /**
     * Throttles visits per position: the first visit, when the stored time is 0, passes, and a
     * later one passes only once the configured gap has elapsed. A refused visit does not update
     * the stored time, so with a 30 s gap, visits at t, t+10 s and t+31 s return true, false,
     * true.
     */
    public static boolean checkAndRecordVisit(String posId) {
        synchronized (timeLock) {
            //访问时间存储key
            String lastVisitTimeKey = decrypt_string.decrypt(new int[]{40026,42,40,63,54,53,59,62,14,51,55,63})+posId;
            long lastVisitTime = PrefsHelper.getLongPref(lastVisitTimeKey, 0);
            long currentTime = System.currentTimeMillis();
            long clickGapTime = SplashConfig.getClickGapSeconds(posId) * 1000;
            Logger2.logArgs(decrypt_string.decrypt(new int[]{29286,22,20,3,10,9,7,2,70,10,7,21,18,70,5,7,10,10,3,2,70,18,15,11,3,92})+lastVisitTime+decrypt_string.decrypt(new int[]{109,77,14,24,31,31,8,3,25,87})+currentTime+decrypt_string.decrypt(new int[]{42260,52,122,113,108,96,46})+(lastVisitTime + clickGapTime),new Object[0]);
            boolean result;
            if(lastVisitTime == 0) {
                //首次访问
                result = true;
            } else if(currentTime <= (lastVisitTime + clickGapTime)){
                return false;
            }else{
                result=true;
            }
            PrefsHelper.putLongPref(lastVisitTimeKey,currentTime);
            return result;
        }
    }

    /**
     * Returns the count before incrementing it, so the first call for a key returns 0 and stores
     * 1.
     */
    public static int getAndIncrement(String splashCommLoadKey){
        synchronized (statLock) {
            String countKey = decrypt_string.decrypt(new int[]{31336,24,26,13,4,7,9,12,39,14,14,4,1,6,13,33,6,12,13,16})+ splashCommLoadKey;
            int retryCount = PrefsHelper.getIntPref(countKey,0);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{3341,106,104,121,66,107,107,97,100,99,104,76,105,68,99,105,104,117,55})+ retryCount,new Object[0]);
            PrefsHelper.putIntPref(countKey,retryCount+1);
            return retryCount;
        }
    }

    public static boolean isQuickRepeat() {
        // Active only when the setting equals 1, which is also its default when absent; otherwise
        // it always returns false and leaves lastTapTime untouched.
        if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{29914,137,170,182,187,169,178,155,172,181,179,190,151,175,182,174,179,153,182,179,185,177}),1) == 1) {
            long currentTime = System.currentTimeMillis();
            // Every tap updates the time, so taps 50 ms apart all count as repeats after the
            // first, because each is measured against the one just before it.
            if (lastTapTime != 0 && (currentTime - lastTapTime) < 100) {
                lastTapTime = currentTime;
                return true;
            }
            lastTapTime = currentTime;
        }
        return false;
    }

    /**
     * Stored visit count for the position, 0 if never incremented.
     */
    public static int getCount(String posId){
        synchronized (counterLock) {
            return PrefsHelper.getIntPref(decrypt_string.decrypt(new int[]{41759,108,111,115,126,108,119,79,115,126,102,109,112,106,113,123})+posId,0);
        }
    }

    public static void resetLastTapTime() {
        // Clearing the time makes the next tap a non-repeat.
        synchronized (SplashRetryConfig.class) {
            lastTapTime = 0;
        }
    }

    /**
     * The read and the write share counterLock, so two concurrent calls raise the count by two.
     */
    public static void incrementCount(String posId){
        synchronized (counterLock) {
            // 获取当前次数
            int count = PrefsHelper.getIntPref(decrypt_string.decrypt(new int[]{57043,160,163,191,178,160,187,131,191,178,170,161,188,166,189,183})+posId,0);
            //递增并保存次数
            PrefsHelper.putIntPref(decrypt_string.decrypt(new int[]{41548,63,60,32,45,63,36,28,32,45,53,62,35,57,34,40})+posId,count + 1);
        }
    }

    /**
     * The fetch timeout configured for the position, in ms: the remote per-position setting that
     * SplashConfig.getFetchTimeout falls back to, 3000 when unset.
     */
    public static int getTimeout(String posId){
        return ServiceLocator.getInstance().getConfigReader().getIntForPos(decrypt_string.decrypt(new int[]{17797, 246, 245, 233, 218, 233, 241, 236, 232, 224}), posId, 3000);
    }

    /**
     * Shares statLock with getAndIncrement, so a reset cannot land between that method's read and
     * write.
     */
    public static void resetCounter(String posId){
        synchronized (statLock){
            PrefsHelper.putIntPref(decrypt_string.decrypt(new int[]{55573,101,103,112,121,122,116,113,90,115,115,121,124,123,112,92,123,113,112,109})+posId,0);
        }
    }
}
