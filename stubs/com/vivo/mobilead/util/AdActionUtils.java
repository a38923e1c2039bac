// Stand-in for the vivo ad SDK's ad actions (installed-app check, opening the ad's page, flag bits).
package com.vivo.mobilead.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.web.VivoADSDKWebView;

public class AdActionUtils {
    /** One bit, counted from 1, of a flag value. */
    public static int getFlag(int value, int bit) {
        return (value >> (bit - 1)) & 1;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && PackageUtils.isInstalled(context, packageName);
    }

    public static void openAdPage(Context context, AdModel adModel, boolean autoClick, boolean fromButton,
                                  BackUrlInfo backUrlInfo, String sourceAppend, int type, int scene, int renderStyle,
                                  boolean fallback, String reason, int position, boolean skip) {
        openAdPage(context, adModel, autoClick, fromButton, backUrlInfo, sourceAppend, type, scene, renderStyle,
                fallback, reason, position, skip, -1);
    }

    /** Opens the ad's end page in the SDK's web activity; an ad without one opens nothing. */
    public static void openAdPage(Context context, AdModel adModel, boolean autoClick, boolean fromButton,
                                  BackUrlInfo backUrlInfo, String sourceAppend, int type, int scene, int renderStyle,
                                  boolean fallback, String reason, int position, boolean skip, int trigger) {
        if (context == null || adModel == null || TextUtils.isEmpty(adModel.getEndPageUrl())) {
            return;
        }
        Intent intent = new Intent(context, VivoADSDKWebView.class);
        intent.setData(Uri.parse(adModel.getEndPageUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
