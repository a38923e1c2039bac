/*
 * Checks whether some activity can handle a URL read from settings, without starting it:
 * tryOpenUrl builds the intent and resolveIntentActivity does the PackageManager lookup, which
 * tryOpenUrl turns into a boolean.
 */
package com.qq.e.comm.plugin.chain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class BrowserIntentHelper {
    /**
     * Returns null for a null context, intent or package manager, so callers only need to check
     * the result for null.
     */
    public static ResolveInfo resolveIntentActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        return packageManager.resolveActivity(intent, 65536);
    }

    /**
     * Only reports whether the URL can be resolved; nothing is started. The URL comes from a
     * settings key with a fixed default.
     */
    public static boolean tryOpenUrl(Context context) {
        boolean result;
        String url = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{21814, 71, 87, 80, 90}),
                decrypt_string.decrypt(new int[]{22191, 199, 206, 223, 149, 128, 128, 206, 223, 223, 128}));
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{23066, 123, 116, 126, 104, 117, 115, 126, 52, 115,
                116, 110, 127, 116, 110, 52, 123, 121, 110, 115, 117, 116, 52, 76, 83, 95, 77}));
        // NEW_TASK is needed because the intent may later be started from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any exception from parsing or lookup falls through to false, as does a null lookup
        // result.
        try {
            intent.setData(Uri.parse(url));
            if (resolveIntentActivity(context, intent) != null) {
                result = true;
                return result;
            }
        } catch (Exception e) {
        }
        result = false;


        return result;
    }
}
