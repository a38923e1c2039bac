/*
 * Opens a URL in an external activity, but first asks the package manager whether any activity can
 * handle the intent, so startActivity runs only when a handler exists.
 */
package com.kwad.sdk.core.download.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;

import java.util.List;

public final class UrlLauncher {

    // Returns 1 if an activity was started, 0 if none can handle the URL, -1 on error.
    public static int launchUrl(Context context, String str) {
        if (TextUtils.isEmpty(str) || context == null) {
            return 0;
        }
        try {
            Logger2.d(decrypt_string.decrypt(new int[]{9724, 190, 157, 143, 153, 184, 153, 153, 140, 176, 149, 146, 151, 180, 153, 144, 140, 153, 142}), decrypt_string.decrypt(new int[]{40193, 105, 96, 111, 101, 109, 100, 69, 100, 100, 113, 77, 104, 111, 106, 59, 33}) + str);
            Uri parse = Uri.parse(str);
            Intent intent = new Intent();
            intent.setAction(decrypt_string.decrypt(new int[]{44522, 139, 132, 142, 152, 133, 131, 142, 196, 131, 132, 158, 143, 132, 158, 196, 139, 137, 158, 131, 133, 132, 196, 188, 163, 175, 189}));
            intent.setData(parse);
            intent.setFlags(268435456);
            // An empty or null list returns 0 without starting anything.
            List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 65536);
            if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
                return 0;
            }
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return -1;
        }
    }

}
