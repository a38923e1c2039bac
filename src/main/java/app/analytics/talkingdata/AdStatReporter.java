/*
 * Forwards an ad's message to AdStrategyManager.reportAdStatus, tagging it with a fixed label
 * chosen by the config's priority value. When no position is given, it substitutes a fixed default
 * position. reportAdResult handles priorities 6, 7 and 8, and reportAdEvent handles 5 and 4. Any
 * other priority sends nothing.
 */
package app.analytics.talkingdata;

import android.text.TextUtils;

import ads.listener.AdConfig;
import app.ads.strategy.AdStrategyManager;

public class AdStatReporter {

    /**
     * adInfo must be non-null because getPriority is read first. The priority checks exclude each
     * other, so each call makes at most one report, for example one tagged with the priority-7
     * label when the priority is 7.
     */
    public static void reportAdResult(AdConfig adInfo,String message,String pos) {
        //广告事件上报
        if (adInfo.getPriority() == 6) {
            // TextUtils.isEmpty is true for both null and "", and either one is replaced by the
            // same one-character default position.
            if (TextUtils.isEmpty(pos)){
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,com.common.decrypt_string.decrypt(new int[]{34944}), com.common.decrypt_string.decrypt(new int[]{49728,105535,103946,31,82858,109682,107923}));
            }else {
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,pos, com.common.decrypt_string.decrypt(new int[]{49728,105535,103946,31,82858,109682,107923}));
            }
        }
        if (adInfo.getPriority() == 7) {
            if (TextUtils.isEmpty(pos)){
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,com.common.decrypt_string.decrypt(new int[]{34944}), com.common.decrypt_string.decrypt(new int[]{61660,110243,107670,131,105213,98964,106222,104207}));
            }else {
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,pos, com.common.decrypt_string.decrypt(new int[]{61660,110243,107670,131,105213,98964,106222,104207}));
            }
        }
        if (adInfo.getPriority() == 8) {
            if (TextUtils.isEmpty(pos)){
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,com.common.decrypt_string.decrypt(new int[]{34944}), com.common.decrypt_string.decrypt(new int[]{42928,129487,127994,239,249,243,255,254}));
            }else {
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,pos, com.common.decrypt_string.decrypt(new int[]{42928,129487,127994,239,249,243,255,254}));
            }
        }
    }

    /**
     * Uses a different default position and different labels from reportAdResult. Priority 5 is
     * checked before 4, but at most one of the two can match.
     */
    public static void reportAdEvent(AdConfig adInfo,String message,String pos) {
        //广告事件上报
        if (adInfo.getPriority() == 5) {
            if (TextUtils.isEmpty(pos)){
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,com.common.decrypt_string.decrypt(new int[]{9245}),com.common.decrypt_string.decrypt(new int[]{62741,109418,106847,74,107645,108890}));
            }else {
               AdStrategyManager.getInstance().reportAdStatus(adInfo, message,pos,com.common.decrypt_string.decrypt(new int[]{62741,109418,106847,74,107645,108890}));
            }
        }

        if (adInfo.getPriority() == 4) {
            if (TextUtils.isEmpty(pos)){
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,com.common.decrypt_string.decrypt(new int[]{9245}),com.common.decrypt_string.decrypt(new int[]{15100,91267,93878,163,88366,91827}));
            }else {
                AdStrategyManager.getInstance().reportAdStatus(adInfo, message,pos,com.common.decrypt_string.decrypt(new int[]{15100,91267,93878,163,88366,91827}));
            }
        }
    }
}
