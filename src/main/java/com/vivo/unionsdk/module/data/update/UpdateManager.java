/*
 * Starts a remote plugin update check and, when a plugin is offered, decides from the network
 * state whether to install it now. start passes a callback to UpdateRequester.fetch. The callback
 * logs the offer and then installs in one of two cases: on mobile data, gated by a config value
 * and a 24-hour throttle, or on Wi-Fi with no throttle. process and dispatch only forward to
 * PluginInstaller.installPlugin.
 */
package com.vivo.unionsdk.module.data.update;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.module.data.update.plugin.PluginInfo;
import com.vivo.unionsdk.module.data.update.request.PluginInstaller;
import com.vivo.unionsdk.module.data.update.request.UpdateRequester;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.NetworkUnit;

public class UpdateManager {

    public static void start(final Context context) {
        // start returns as soon as the request is handed off; the install decision happens later
        // inside onResult.
        UpdateRequester.fetch(context, new UpdateRequester.ResultCallback() {
            @Override
            public void onResult(PluginInfo pluginInfo) {
                String tag = decrypt_string.decrypt(new int[]{16582, 149, 163, 180, 176, 163, 180, 147, 182, 162, 167, 178, 163, 180});
                if (pluginInfo == null) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{30432, 131, 136, 133, 131, 139, 181, 144, 135, 146, 129, 132, 133, 161, 147, 153, 142, 131, 204, 192, 133, 142, 148, 137, 148, 153, 192, 137, 147, 192, 142, 149, 140, 140, 193}));
                    return;
                }
                LOG.d(tag, decrypt_string.decrypt(new int[]{51361, 199, 200, 207, 197, 129, 212, 209, 198, 211, 192, 197, 196, 129, 215, 196, 211, 210, 200, 206, 207, 129}) + pluginInfo.versionName);
                // For example, a last mobile update at time T and a current time of T plus 23
                // hours fails the 86400000 ms (24-hour) check, so control falls through to the
                // Wi-Fi test.
                long currentTime = System.currentTimeMillis();
                // On mobile data: only when the config value matches and a day has passed since the last mobile update
                if (decrypt_string.decrypt(new int[]{39726, 90, 92, 91, 75}).equals(ConfigManager.getInstance(context).getString(decrypt_string.decrypt(new int[]{42335, 62, 51, 51, 48, 40, 18, 48, 61, 54, 51, 58, 27, 48, 40, 49, 51, 48, 62, 59}), decrypt_string.decrypt(new int[]{39726, 90, 92, 91, 75}))) && currentTime - ConfigManager.getInstance(context).getLastMobileUpdateTime() > 86400000 && NetworkUnit.isMobileNetConnected(context)) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{1412, 233, 235, 230, 237, 232, 225, 164, 224, 235, 243, 234, 232, 235, 229, 224, 164, 235, 234, 231, 225, 168, 164, 240, 237, 233, 225, 185}) + currentTime);
                    UpdateManager.process(context, pluginInfo);
                    // The timestamp is saved only on the mobile path, after process has been
                    // called; Wi-Fi installs never reset the throttle.
                    ConfigManager.getInstance(context).setLastMobileUpdateTime(currentTime);
                } else if (NetworkUnit.isWifiConnected(context)) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{35979, 252, 226, 237, 226, 171, 239, 226, 249, 238, 232, 255, 171, 239, 228, 252, 229, 231, 228, 234, 239}));
                    UpdateManager.process(context, pluginInfo);
                }
            }
        });
    }

    /**
     * Public entry that skips all network and throttle checks, so direct callers install
     * unconditionally.
     */
    public static void process(Context context, PluginInfo pluginInfo) {
        dispatch(context, pluginInfo);
    }

    private static void dispatch(Context context, PluginInfo pluginInfo) {
        PluginInstaller.installPlugin(context, pluginInfo);
    }
}
