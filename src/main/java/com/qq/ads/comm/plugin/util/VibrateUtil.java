/*
 * Vibrates the device for 200 ms, using the context from ServiceLocator.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class VibrateUtil {
    public static void vibrate() {
        Context context = ServiceLocator.getInstance().getContext();
        // checkSelfPermission exists only from API 23; below that the check is skipped. If the
        // runtime-decoded permission is not granted, the method returns without vibrating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(decrypt_string.decrypt(new int[]{2496, 161, 174, 164, 178, 175, 169, 164, 238, 176, 165, 178, 173, 169, 179, 179, 169, 175, 174, 238, 150, 137, 130, 146, 129, 148, 133})) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        Vibrator vibrator = (Vibrator)context.getSystemService(decrypt_string.decrypt(new int[]{5626, 140, 147, 152, 136, 155, 142, 149, 136}));
        if (vibrator == null) return;

        // Any error from the vibrator is caught and ignored, so the method never throws from this
        // call.
        try {
            vibrator.vibrate(200);
        } catch (Throwable e) {
        }
    }
}
