/*
 * Reacts to broadcasts by checking the network type through MiscUtil and, the first time it is
 * non-zero, reloading and starting ParamReplacer. Once that has happened, later broadcasts to the
 * same instance only log a warning.
 */
package com.vivo.mobilead.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.ParamReplacer;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.MiscUtil;

public class NetworkReceiver extends BroadcastReceiver {
    /**
     * An instance field, so the once-only rule holds per receiver object, not per process.
     */
    private boolean hasTriggered = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = decrypt_string.decrypt(new int[]{52515, 113, 70, 83, 76, 81, 87, 70, 81, 109, 70, 87, 96, 75, 66, 77, 68, 70, 81, 113, 70, 64, 70, 74, 85, 70, 81});
        Logger2.info(tag, decrypt_string.decrypt(new int[]{16933, 74, 75, 119, 64, 70, 64, 76, 83, 64, 5, 75, 64, 81, 5, 70, 77, 68, 75, 66, 64}));
        if (hasTriggered) {
            Logger2.warn(tag, decrypt_string.decrypt(new int[]{43486, 182, 191, 173, 254, 186, 187, 191, 178, 242, 254, 172, 187, 170, 171, 172, 176}));
            return;
        }
        // Uses the context stored in AdManager rather than the context passed to onReceive.
        Context applicationContext = AdManager.getInstance().getContext();
        int networkType = MiscUtil.getNetworkType(applicationContext);
        // A network type of 0 leaves hasTriggered false, so a later broadcast can still trigger
        // the reload.
        if (networkType != 0) {
            Logger2.info(tag, decrypt_string.decrypt(new int[]{32284, 114, 121, 104, 107, 115, 110, 119, 60, 127, 115, 114, 114, 121, 127, 104, 121, 120}));
            hasTriggered = true;
            ParamReplacer.getInstance().reload();
            ParamReplacer.getInstance().start();
        }

    }
}
