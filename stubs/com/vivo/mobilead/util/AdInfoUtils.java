// Stand-in for the vivo ad SDK's ad info helpers (validity check, icon, title, description, button text and text type of an ad).
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;

public class AdInfoUtils {

    public static boolean isValid(Object info) {
        return info != null;
    }

    public static String getIconUrl(AdModel adModel) {
        return adModel.getJson().optString("iconUrl", null);
    }

    public static String getTitle(AdModel adModel) {
        return adModel.getJson().optString("title", null);
    }

    public static String getButtonText(Context context, AdModel adModel) {
        return adModel.getJson().optString("buttonText", null);
    }
    public Object getLandingUrl() { return null; }

    /** Which text an ad text view shows: 1 title, 2 body, 3 brand, 4 action. */
    public static int getTextType(Context context, AdModel adModel) {
        return adModel.getJson().optInt("textType");
    }

    public static String getDesc(AdModel adModel) {
        return adModel.getJson().optString("desc", null);
    }

    /** The ad's own button colour, null when it has none. */
    public static String getButtonBgColor(AdModel adModel) {
        return adModel.getJson().optString("buttonBgColor", null);
    }

    /** The ad's background colour, white when it has none or an unreadable one. */
    public static int getBackgroundColor(AdModel adModel) {
        String color = adModel == null ? null : adModel.getJson().optString("bgColor", null);
        try {
            return color == null ? android.graphics.Color.WHITE : android.graphics.Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return android.graphics.Color.WHITE;
        }
    }
}
