// Stand-in for the vivo ad SDK's material helpers (material type, image, icon and description of an ad).
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.MaterialInfo;

import java.util.List;

public class MaterialUtils {
    /** The ad's material type; 4 is video. */
    public static int getMaterialType(AdModel adModel) {
        if (adModel == null) {
            return 0;
        }
        return adModel.getVideoInfo() != null ? 4 : adModel.getJson().optInt("materialType");
    }

    /** The first image of the ad's material, null when it has none. */
    public static String getImageUrl(AdModel adModel) {
        MaterialInfo material = adModel == null ? null : adModel.getMaterial();
        List<String> urls = material == null ? null : material.getImageUrls();
        return urls == null || urls.isEmpty() ? null : urls.get(0);
    }

    public static String getIconUrl(AdModel adModel) {
        return adModel == null ? null : AdInfoUtils.getIconUrl(adModel);
    }

    public static String getDescription(AdModel adModel) {
        return adModel == null ? null : AdInfoUtils.getDesc(adModel);
    }

    public static int getDisplayType(AdModel adModel) {
        return adModel == null || adModel.getDetail() == null ? 0 : adModel.getDetail().getDisplayType();
    }

    public static String getTitle(AdModel adModel) {
        return adModel == null ? null : AdInfoUtils.getTitle(adModel);
    }

    /** The ad's source line, null when it has none. */
    public static String getSourceText(AdModel adModel) {
        return adModel == null || adModel.getSourceInfo() == null ? null : adModel.getSourceInfo().getText();
    }
}
