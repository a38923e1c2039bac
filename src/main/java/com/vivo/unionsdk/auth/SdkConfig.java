/*
 * Stores the app id, config info and app context given to init, and decides whether the SDK path
 * is enabled. checkEnabled reads a boolean from ConfigManager: one key on vivo devices, and the
 * negation of another key elsewhere. It forces false when o2Way is 2 and passes the result to
 * resolveEnabled. That method falls back to whether start has run since the last reset only on
 * non-vivo devices when the flag is false. start initialises ClientRegistry with the stored values
 * and reports an event.
 */
package com.vivo.unionsdk.auth;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.client.loader.ClientRegistry;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

public class SdkConfig {
    private String appId;
    private VivoConfigInfo configInfo;

    private Context appContext;
    /**
     * Read only by resolveEnabled, and only on non-vivo devices when the incoming flag is false.
     */
    private boolean started = false;

    private SdkConfig() {
    }

    public static SdkConfig getInstance() {
        return Holder.instance;
    }

    /**
     * init must have run first, because appContext is dereferenced below and passed to
     * ClientRegistry.
     */
    public void start() {
        started = true;

        String tag = decrypt_string.decrypt(new int[]{12460, 239, 195, 194, 194, 201, 207, 216, 232, 201, 203, 222, 205, 200,
                201, 225, 205, 194, 205, 203, 201, 222});
        String msg = decrypt_string.decrypt(new int[]{63900, 248, 243, 216, 249, 251, 238, 253, 248, 249, 221, 255, 232, 245,
                243, 242, 178, 178});
        LOG.d(tag, msg);
        ClientRegistry.getInstance().init(appContext, appId, configInfo);
        HashMap<String, String> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{54331, 80, 94, 66}),
                decrypt_string.decrypt(new int[]{31945, 240, 249, 252, 249}));
        EventReporter.reportInfo(params, appContext, 1, appContext.getPackageName(), null);
    }

    /** Forgets the start, so resolveEnabled falls back again until the next start. */
    public void reset() {
        started = false;
    }

    /**
     * On vivo devices the flag is returned unchanged; elsewhere true stays true and false becomes
     * started. For example, non-vivo with false after start gives true, and vivo with false gives
     * false even after start.
     */
    public boolean resolveEnabled(boolean origin) {
        if (!Helpers.isVivoMobile()) {
            if (origin) {
                return true;
            }
        } else {
            return origin;
        }
        return started;
    }

    public void init(Context appContext, String appId, VivoConfigInfo configInfo) {
        // Only the application context is kept, so passing an Activity does not retain it.
        this.appContext = appContext.getApplicationContext();
        this.appId = appId;
        this.configInfo = configInfo;
    }

    public boolean checkEnabled(Context context, int o2Way) {
        boolean origin;
        if (Helpers.isVivoMobile()) {
            origin = ConfigManager.getInstance(context)
                    .getBoolean(decrypt_string.decrypt(new int[]{12899, 43, 86, 46, 12, 7, 6, 15, 47, 10, 16, 23}));
        } else {
            origin = !ConfigManager.getInstance(context)
                    .getBoolean(decrypt_string.decrypt(new int[]{9176, 153, 136, 147, 149, 183, 188, 189, 180, 148, 177,
                    171, 172}));
        }
        String tag = decrypt_string.decrypt(new int[]{40017, 18, 62, 63, 63, 52, 50, 37, 21, 52, 54, 35, 48, 53, 52, 28, 48,
                63, 48, 54, 52, 35});
        String defaultValue = decrypt_string.decrypt(new int[]{10266, 115, 105, 76, 115, 108, 117, 87, 117, 120, 115, 118, 127, 32});
        String str = defaultValue + Helpers.isVivoMobile()
                + decrypt_string.decrypt(new int[]{46201, 89, 89, 89, 49, 76, 52, 22, 29, 28, 21, 67}) + origin;
        LOG.d(tag, str);
        // With o2Way 2, a vivo device always gets false, while a non-vivo device gets true only if
        // start has run.
        if (o2Way == 2) {
            origin = false;
        }
        return getInstance().resolveEnabled(origin);
    }

    public static class Holder {
        public static SdkConfig instance = new SdkConfig();
    }
}
