/*
 * Drives periodic config polling for one attached package. attach stores the context and package
 * and resets PluginGate. PluginGate.refreshInterval then calls scheduleTimer, which starts a named
 * timer on PackageNameProbe with this object as its callback. Each onTimerTick checks the package,
 * cached plugin, login and remote switch again before calling PluginGate.requestConfig.
 * checkAndStart sends one request right away and then schedules the timer, and scheduleCheck
 * cancels the named timer. Ticks read the context and packageName fields, so attach has to run
 * before the timer is used.
 */
package com.vivo.sdkplugin.poll;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.JumpRegistry;
import com.vivo.unionsdk.auth.AccountStore;
import com.vivo.unionsdk.auth.PackageNameProbe;
import com.vivo.unionsdk.utils.LOG;

/**
 * Runs the timer that periodically requests the plugin config.
 */

public class Scheduler implements TaskCallback {

    /**
     * The holder creates the single Scheduler the first time the holder class is accessed.
     */
    public static class SingletonHolder {
        private static final Scheduler instance = new Scheduler();

        public static Scheduler getInstance() {
            return instance;
        }
    }

    public static Scheduler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * context and packageName are set only by attach. Ticks that arrive before attach find
     * packageName empty and return.
     */
    private Context context;
    private String packageName;

    /**
     * Only logs and cancels a named timer through PackageNameProbe; it never starts one.
     */
    public void scheduleCheck() {
        LOG.d(decrypt_string.decrypt(new int[]{32072, 29, 38, 33, 39, 38, 9, 43, 43, 39, 61, 38, 60, 5, 39, 38, 33,
                60, 39, 58}),
                decrypt_string.decrypt(new int[]{28302, 253, 250, 225, 254, 195, 225, 224, 231, 250, 225, 252}));
        PackageNameProbe.getInstance().cancelTimer(decrypt_string.decrypt(new int[]{12517, 168, 170, 171, 172, 177,
                170, 183, 186, 164, 166, 166, 170, 176, 171, 177}));
    }

    /**
     * Runs its guards in order: non-empty package, cached plugin, not yet registered under 1005,
     * and remote switch enabled. Any failed guard logs and returns without sending a request.
     */
    public void checkAndStart(final String pkg) {
        String key = decrypt_string.decrypt(new int[]{24704, 213, 238, 233, 239, 238, 193, 227, 227, 239, 245, 238,
                244, 205, 239, 238, 233, 244, 239, 242});
        if (TextUtils.isEmpty(pkg)) {
            LOG.d(key, decrypt_string.decrypt(new int[]{20113, 254, 255, 214, 240, 252, 244, 215, 254, 227, 244, 246,
                    227, 254, 228, 255, 245, 189, 177, 225, 250, 246, 177, 244, 227, 227, 254, 227, 176}));
            return;
        }

        PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(pkg);
        if (pluginInfo == null) {
            LOG.d(key, decrypt_string.decrypt(new int[]{36022, 217, 216, 241, 215, 219, 211, 240, 217, 196, 211, 209,
                    196, 217, 195, 216, 210, 154, 150, 216, 217, 150, 218, 217, 209, 223, 216, 150, 195, 197, 211,
                    196}));
            return;
        }

        if (JumpRegistry.getInstance().isRegistered(pkg, 1005)) {
            LOG.d(key, decrypt_string.decrypt(new int[]{46897, 94, 95, 118, 80, 92, 84, 119, 94, 67, 84, 86, 67, 94,
                    68, 95, 85, 29, 17, 89, 80, 66, 17, 87, 67, 84, 84, 75, 84, 17, 65, 80, 86, 84}));
            return;
        }

        if (!PluginGate.getInstance().isEnabled()) {
            LOG.d(key, decrypt_string.decrypt(new int[]{18274, 13, 12, 37, 3, 15, 7, 36, 13, 16, 7, 5, 16, 13, 23, 12,
                    6, 78, 12, 13, 66, 12, 7, 7, 6, 66, 22, 13, 66, 19, 23, 7, 16, 27, 78, 66, 16, 7, 22, 23, 16, 12,
                    67}));
            return;
        }

        // The request uses the stored context, which stays null if attach was never called.
        PluginGate.getInstance().requestConfig(Scheduler.this.context, pkg);

        // The guards in scheduleTimer use the attached packageName field, not pkg. An empty field,
        // an interval of 0 or below (-1 before any parse), or a logged-out account therefore
        // starts no timer, even though one request was just sent.
        Scheduler.this.scheduleTimer(PluginGate.getInstance().getIntervalMillis());
    }

    /**
     * Resetting the gate turns the switch off and clears loading, so polling waits for the next
     * refreshInterval.
     */
    public void attach(Context context, String pkg) {
        this.context = context;
        this.packageName = pkg;
        PluginGate.getInstance().reset();
    }

    /**
     * The parameter hides the field. A logged-in account only logs; a logged-out account with a
     * non-empty argument cancels the timer through scheduleCheck.
     */
    public void onSelect(String packageName) {
        if (AccountStore.getInstance().isLoggedIn()) {
            LOG.i(decrypt_string.decrypt(new int[]{63657, 252, 199, 192, 198, 199, 232, 202, 202, 198, 220, 199, 221,
                    228, 198, 199, 192, 221, 198, 219}),
                    decrypt_string.decrypt(new int[]{19013, 42, 43, 2, 36, 40, 32, 7, 36, 38, 46, 34, 55, 42, 48, 43,
                    33, 105, 101, 43, 42, 49, 101, 55, 32, 36, 41, 101, 39, 36, 38, 46, 2, 55, 42, 48, 43, 33}));
        } else if (!TextUtils.isEmpty(packageName)) {
            scheduleCheck();
        }
    }

    /**
     * The Long is unboxed by the comparison, so a null argument throws NullPointerException.
     * Example: intervalMillis -1 returns here without starting anything.
     */
    public void scheduleTimer(Long intervalMillis) {
        if (TextUtils.isEmpty(packageName) || intervalMillis <= 0) {
            return;
        }
        String key = decrypt_string.decrypt(new int[]{32522, 95, 100, 99, 101, 100, 75, 105, 105, 101, 127, 100, 126,
                71, 101, 100, 99, 126, 101, 120});
        if (!AccountStore.getInstance().isLoggedIn()) {
            LOG.d(key, decrypt_string.decrypt(new int[]{1111, 36, 35, 54, 37, 35, 26, 56, 57, 62, 35, 56, 37, 123,
                    119, 52, 34, 37, 37, 50, 57, 35, 119, 52, 59, 62, 50, 57, 35, 119, 62, 36, 119, 53, 54, 52, 60, 48,
                    37, 56, 34, 57, 51, 118}));
            return;
        }
        LOG.d(key, decrypt_string.decrypt(new int[]{6020, 247, 240, 229, 246, 240, 201, 235, 234, 237, 240, 235, 246,
                168, 164, 244, 239, 227, 185}) + packageName);
        // Passing this as the callback makes each timer tick arrive in onTimerTick.
        PackageNameProbe.getInstance().startTimer(decrypt_string.decrypt(new int[]{56663, 26, 24, 25, 30, 3, 24, 5, 8,
                22, 20, 20, 24, 2, 25, 3}), intervalMillis, 0, this);
    }

    /**
     * Each failed check skips only the current tick; the timer itself is not cancelled here, so
     * polling resumes once login or the switch returns.
     */
    @Override
    public void onTimerTick(String taskName) {
        String key = decrypt_string.decrypt(new int[]{58816, 149, 174, 169, 175, 174, 129, 163, 163, 175, 181, 174,
                180, 141, 175, 174, 169, 180, 175, 178});
        if (TextUtils.isEmpty(packageName)) {
            LOG.d(key, decrypt_string.decrypt(new int[]{55680, 239, 238, 205, 239, 238, 233, 244, 239, 242, 197, 246,
                    229, 238, 244, 172, 160, 240, 235, 231, 160, 229, 242, 242, 239, 242, 161}));
            return;
        }
        PluginInfo plugin = PluginCache.getInstance().getPluginByPackage(packageName);
        if (plugin == null) {
            LOG.d(key, decrypt_string.decrypt(new int[]{11998, 177, 176, 147, 177, 176, 183, 170, 177, 172, 155, 168,
                    187, 176, 170, 242, 254, 174, 181, 185, 144, 191, 179, 187, 227, 250, 174, 181, 185, 144, 191, 179,
                    187, 254, 176, 177, 170, 254, 178, 177, 185, 183, 176, 255}));
            return;
        }
        if (!AccountStore.getInstance().isLoggedIn()) {
            LOG.d(key, decrypt_string.decrypt(new int[]{60755, 60, 61, 30, 60, 61, 58, 39, 60, 33, 22, 37, 54, 61, 39,
                    127, 115, 35, 56, 52, 29, 50, 62, 54, 110, 119, 35, 56, 52, 29, 50, 62, 54, 115, 58, 32, 115, 49,
                    50, 48, 56, 52, 33, 60, 38, 61, 55, 127, 115, 33, 54, 39, 38, 33, 61}));
            return;
        }
        if (!PluginGate.getInstance().isEnabled()) {
            LOG.d(key, decrypt_string.decrypt(new int[]{12217, 214, 215, 244, 214, 215, 208, 205, 214, 203, 252, 207,
                    220, 215, 205, 149, 153, 233, 242, 254, 132, 157, 201, 210, 222, 247, 216, 212, 220, 153, 215, 214,
                    153, 215, 220, 220, 221, 153, 205, 214, 153, 200, 204, 220, 203, 192, 152}));
            return;
        }
        LOG.i(key, decrypt_string.decrypt(new int[]{65430, 249, 248, 219, 249, 248, 255, 226, 249, 228, 211, 224, 243,
                248, 226, 186, 182, 230, 253, 241, 171, 178, 230, 253, 241, 216, 247, 251, 243, 182, 229, 226, 247,
                228, 226, 182, 228, 243, 231, 227, 243, 229, 226, 182, 247, 245, 245, 249, 227, 248, 226, 182, 229,
                247, 240, 243, 182, 248, 243, 226, 182, 247, 230, 255, 183}));
        // PluginGate may still drop this request while an earlier one is loading.
        PluginGate.getInstance().requestConfig(Scheduler.this.context, packageName);
    }
}
