// Stand-in for the vivo ad SDK's ad type checks (app download ads and their privacy entry).
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public class AdTypeUtils {

    public static boolean needPrivacyEntry(AdModel adModel) {
        return adModel != null && adModel.getAppInfo() != null;
    }

    /** An app download ad: one that carries app info. */
    public static boolean isAppAd(AdModel adModel) {
        return adModel != null && adModel.getAppInfo() != null;
    }

    /** Whether the ad carries the app's five elements (name, developer, version, permissions, privacy). */
    public static boolean hasFiveElements(AdModel adModel) {
        return isAppAd(adModel) && adModel.getAppInfo().getAppTitle() != null;
    }

    /** Whether the ad's video plays with sound: a video ad not marked silent. */
    public static boolean supportsSound(AdModel adModel) {
        return adModel != null && adModel.getVideoInfo() != null && !adModel.getJson().optBoolean("silent");
    }

    /** Whether the template shows the ad mark row: app download ads do. */
    public static boolean needAdMark(AdModel adModel) {
        return isAppAd(adModel);
    }

    /** Whether the template shows the app's title row: app download ads do. */
    public static boolean isTitleAd(AdModel adModel) {
        return isAppAd(adModel);
    }

    /** Whether an app ad's card shows its details (developer, downloads, rating). */
    public static boolean isDetailStyle(AdModel adModel) {
        return adModel != null && adModel.getJson().optBoolean("detailStyle");
    }

    /** The ad's material type (4 for a video). */
    public static int getMaterialType(AdModel adModel) {
        return adModel != null ? adModel.getJson().optInt("materialType") : 0;
    }

    public static boolean isDownloadAd(AdModel adModel) {
        return needAdMark(adModel);
    }

    public static boolean needShowSource(AdModel adModel) {
        return needAdMark(adModel);
    }
}
