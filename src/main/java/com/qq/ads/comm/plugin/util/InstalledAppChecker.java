/*
 * Builds a list of the integer ids whose packages are installed on the device, starting from a
 * settings string of id-to-package items. getInstalledAppIds reads the string, parses it with
 * parseIdMap and checks each package with joinInstalledIds. It keeps both the string and the
 * result in two static fields, so an unchanged string returns the stored result without querying
 * packages again. An empty setting, a missing context or any failure yields the fixed default
 * instead.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.HashMap;
import java.util.Map;

public class InstalledAppChecker {

    private static volatile String sOldConfig;
    private static volatile String sResult;

    public static String getInstalledAppIds() {
        String ret = decrypt_string.decrypt(new int[] { 40945 });
        // The whole lookup sits inside this try, so an exception from settings, splitting or the
        // package check falls through to return the default.
        try {
            Context context = ServiceLocator.getInstance().getContext();
            ConfigReader settings = ServiceLocator.getInstance().getSettings();

            String keyConfigApps = decrypt_string.decrypt(new int[] {
                    13318, 107, 103, 116, 109, 99, 114, 117 });

            String config = settings.getString(keyConfigApps);
            if (TextUtils.isEmpty(config)) {
                return ret;
            }
            // The strings are compared by value, so only a setting identical to the last one
            // processed reuses sResult.
            if (sOldConfig != null && sOldConfig.equals(config)) {
                Logger2.logArgs(
                        decrypt_string.decrypt(new int[] { 32192, 131, 161,
                                163, 168, 165, 224, 168, 169, 180 }));
                return sResult;
            }

            if (context == null) {
                return ret;
            }

            if (!TextUtils.isEmpty(config)) {
                String[] arrayBase64 = config.split(decrypt_string
                        .decrypt(new int[] { 13472, 140 }));
                Map<Integer, String> packageMap = parseIdMap(arrayBase64);
                ret = sResult = joinInstalledIds(context, packageMap);
                sOldConfig = config;
            }

        } catch (Throwable e) {

        }

        return ret;
    }

    private static String joinInstalledIds(Context context,
            Map<Integer, String> packageMap) {
        StringBuilder sb = new StringBuilder();
        // Iteration follows HashMap order, so the ids do not appear in config order; each
        // installed package adds a separator followed by its id.
        for (Map.Entry<Integer, String> entry : packageMap.entrySet()) {
            if (ApkUtils.isPackageInstalled(context, entry.getValue())) {
                sb.append(decrypt_string.decrypt(new int[] { 64079, 99 }));
                sb.append(entry.getKey());
            }
        }

        String ret = decrypt_string.decrypt(new int[] { 40597 });
        // Dropping the first character removes the leading separator; when nothing is installed
        // the builder is empty and the fixed default is returned.
        if (sb.length() > 1) {
            ret = sb.substring(1);
        }

        return ret;
    }

    private static Map<Integer, String> parseIdMap(String[] base64IdMap) {
        Map<Integer, String> idMap = new HashMap<Integer, String>();
        // Items that are empty, that do not split into exactly two parts, or whose first part is
        // not an int are skipped; a repeated id keeps the last package name.
        for (String item : base64IdMap) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            String[] idMapItem = item.split(decrypt_string.decrypt(new int[] {
                    59379, 201 }));
            if (idMapItem.length != 2) {
                continue;
            }

            try {
                Integer id = Integer.parseInt(idMapItem[0]);
                idMap.put(id, idMapItem[1]);
            } catch (Throwable e) {

            }
        }

        return idMap;
    }
}
