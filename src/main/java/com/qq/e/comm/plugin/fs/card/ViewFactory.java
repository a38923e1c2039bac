/*
 * Chooses how a full-screen ad page is rendered. Simple landing-page ads get a plain web page
 * view; all others get the full-screen ad view built with the given string, number and strategy.
 * The choice reads a settings switch and the ad's landing data and logs them. Every condition must
 * hold before the web path is taken.
 */
package com.qq.e.comm.plugin.fs.card;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkUtil;

public class ViewFactory {
    /**
     * str, i and adStrategy only reach the full-screen view; the web view needs just the context
     * and the ad.
     */
    public static AdView create(Context context, AdInfo3 adInfo, String str, int i, AdStrategy adStrategy) {
        if (shouldUseWebView(adInfo)) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{11190, 243, 216, 210, 245, 215, 196, 210, 240, 215, 213, 194, 217, 196, 207}), decrypt_string.decrypt(new int[]{37409, 66, 83, 68, 64, 85, 68, 1, 109, 64, 79, 69, 72, 79, 70, 113, 64, 70, 68, 119, 72, 68, 86}));
            return new WebAdView(context, adInfo);
        }
        Logger2.logMessage(decrypt_string.decrypt(new int[]{11190, 243, 216, 210, 245, 215, 196, 210, 240, 215, 213, 194, 217, 196, 207}), decrypt_string.decrypt(new int[]{15368, 107, 122, 109, 105, 124, 109, 40, 77, 102, 108, 75, 105, 122, 108, 94, 97, 109, 127}));
        return new FullScreenAdView(context, adInfo, str, i, adStrategy);
    }

    private static boolean shouldUseWebView(AdInfo3 adInfo3) {
        // Only ads backed by AdDataSource carry the landing data checked below; any other ad gets
        // the full-screen view.
        if (!(adInfo3 instanceof AdDataSource)) {
            return false;
        }
        AdDataSource adDataSource2 = (AdDataSource) adInfo3;
        // The settings switch defaults to 1 when unset; a value of 0 turns the web path off for
        // every ad.
        if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{56480, 210, 197, 215, 193, 210, 196, 229, 206, 196, 227, 193, 210, 196, 236, 193, 206, 196, 201, 206, 199, 240, 193, 199, 197}), 1) == 0) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{28358, 131, 168, 162, 133, 167, 180, 162, 128, 167, 165, 178, 169, 180, 191}), decrypt_string.decrypt(new int[]{9655, 197, 210, 192, 214, 197, 211, 242, 217, 211, 244, 214, 197, 211, 251, 214, 217, 211, 222, 217, 208, 231, 214, 208, 210, 151, 209, 210, 214, 195, 194, 197, 210, 155, 151, 196, 192, 222, 195, 212, 223, 151, 216, 209, 209, 153}));
            return false;
        }
        String url = adDataSource2.getUrl();
        // Without a landing URL there is nothing to load, so the web path is ruled out.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A direct ad takes the web path with no further checks.
        if (adDataSource2.isDirect()) {
            return true;
        }
        String deepLink = adDataSource2.getDeepLink();
        int actionType = adDataSource2.getActionType();
        boolean isDownloaded = adDataSource2.isDownloaded();
        boolean isSupported = NetworkUtil.isSupported(adDataSource2.getAdInfo());
        boolean isTemplate = adDataSource2.getAdInfo() != null && adDataSource2.getAdInfo().isTemplateType();
        Logger2.logMessage(decrypt_string.decrypt(new int[]{28358, 131, 168, 162, 133, 167, 180, 162, 128, 167, 165, 178, 169, 180, 191}), decrypt_string.decrypt(new int[]{53616, 3, 24, 31, 7, 60, 17, 30, 20, 25, 30, 23, 32, 17, 23, 21, 80, 79, 80, 28, 17, 30, 20, 25, 30, 23, 32, 17, 23, 21, 80, 74, 80}) + url + decrypt_string.decrypt(new int[]{28950, 54, 58, 102, 100, 121, 114, 99, 117, 98, 66, 111, 102, 115, 54, 44, 54}) + actionType + decrypt_string.decrypt(new int[]{41727, 223, 211, 155, 147, 170, 141, 147, 223, 197, 223}) + deepLink + decrypt_string.decrypt(new int[]{7810, 162, 174, 230, 231, 239, 237, 197, 227, 239, 231, 162, 184, 162}) + isDownloaded + decrypt_string.decrypt(new int[]{15779, 131, 143, 244, 251, 238, 202, 205, 202, 243, 209, 204, 196, 209, 194, 206, 131, 153, 131}) + isSupported);
        // Action types 12, 1000 and 38 qualify only with no deep link, not downloaded, not
        // supported per the network check, and not a template. For example, type 12 with an empty
        // deep link but isDownloaded true returns false.
        return (actionType == 12 || actionType == 1000 || actionType == 38) && TextUtils.isEmpty(deepLink) && !isDownloaded && !isSupported && !isTemplate;
    }

}
