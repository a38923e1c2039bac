/*
 * Holds one process-wide set of state (an enabled flag, a mode and a type) and runs SDK start-up
 * from it. reportLaunch sends a launch event whose content depends on SdkConfig.checkEnabled for
 * the current type, may clear the CallbackDispatcher context, and then calls initShortcuts.
 * initShortcuts sets up logging, refreshes a cached device flag, may start UpdateManager and, on
 * vivo devices, schedules a delayed shortcut check.
 */
package com.vivo.unionsdk.auth;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.module.data.update.UpdateManager;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;

public class ShortcutManager {
    /**
     * Starts true and is set to true again by every reportLaunch. Only configure can clear it, and
     * setMode is ignored while it is true.
     */
    private boolean enabled = true;
    private int mode = 1;
    /**
     * Passed to SdkConfig.checkEnabled, and used as the report type when that check fails. Once it
     * holds -1, configure no longer changes it.
     */
    private int type = 1;

    public static ShortcutManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Loads the cached data for this package. When loading finishes, it sets a ConfigManager flag
     * under a key that depends on whether the device is a vivo phone. The flag is true only if the
     * cached value is non-empty and contains either a fixed token or Device.getProductName().
     */
    private void refreshVivoFlag(final Context context) {
        final String productKey = Helpers.isVivoMobile() ? decrypt_string.decrypt(new int[]{50665, 161, 220, 164, 134, 141, 140, 133, 165, 128, 154, 157}) : decrypt_string.decrypt(new int[]{27595, 138, 155, 128, 134, 164, 175, 174, 167, 135, 162, 184, 191});
        CacheManager.getInstance().loadData(context.getPackageName(), new CacheManager.Callback2() {
            @Override
            public void onDone() {
                String value = CacheManager.getInstance().getValue(productKey, decrypt_string.decrypt(new int[]{18986}));
                ConfigManager.getInstance(context).setFlag(productKey, !TextUtils.isEmpty(value) && (value.contains(decrypt_string.decrypt(new int[]{16937, 72, 69, 69})) || value.contains(Device.getProductName())));
            }
        });
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Always sets enabled, but copies i into type only while type is not -1. For example,
     * configure(true, -1) followed by configure(true, 5) leaves type at -1.
     */
    public void configure(boolean z, int i) {
        this.enabled = z;
        if (this.type != -1) {
            this.type = i;
        }
    }

    public void initShortcuts(Context context) {
        String tag = decrypt_string.decrypt(new int[]{9954, 178, 144, 139, 148, 131, 129, 155, 175, 131, 140, 131, 133, 135, 144});
        // A null context is only logged, and nothing else is initialized.
        if (context == null) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{47382, 114, 121, 70, 119, 101, 101, 87, 117, 98, 127, 121, 120, 58, 54, 117, 121, 120, 98, 115, 110, 98, 54, 127, 101, 54, 120, 99, 122, 122, 55}));
            return;
        }
        LOG.setLog(context);
        refreshVivoFlag(context);
        // True when the cached value equals the same string that is passed as its default.
        boolean flagMatches = TextUtils.equals(CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{48619, 158, 152, 142, 184, 143, 128, 167, 132, 138, 143}), decrypt_string.decrypt(new int[]{10651, 170})), decrypt_string.decrypt(new int[]{10651, 170}));
        // UpdateManager starts only for a third-party app on a non-vivo device, when flagMatches
        // holds and the API level reaches a cached minimum, which defaults to 23.
        if (Helpers.isThirdApp() && flagMatches && Build.VERSION.SDK_INT >= Helpers.stringToInt(CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{9157, 169, 170, 164, 161, 136, 172, 171, 147, 160, 183}), String.valueOf(23)), 23) && !Helpers.isVivoMobile()) {
            UpdateManager.start(context);
        }
        LOG.d(tag, decrypt_string.decrypt(new int[]{12687, 235, 224, 223, 238, 252, 252, 206, 236, 251, 230, 224, 225, 163, 175, 253, 234, 254, 250, 234, 252, 251, 175, 236, 224, 225, 233, 230, 232, 163, 175, 230, 252, 217, 230, 249, 224, 194, 224, 237, 230, 227, 234, 181}) + Helpers.isVivoMobile());
        if (Helpers.isVivoMobile()) {
            final Context context2 = context;
            // On vivo devices, the shortcut check runs on the UI thread after 300 ms, and only if
            // CallbackDispatcher has no shortcutCallback yet. The callback passed in here only
            // logs the status it receives.
            ThreadUtils.runOnUiThread(300L, new SafetyTask() {
                @Override
                public void doTask() {
                    String logTag = decrypt_string.decrypt(new int[]{56047, 191, 157, 134, 153, 142, 140, 150, 162, 142, 129, 142, 136, 138, 157});
                    LOG.d(logTag, decrypt_string.decrypt(new int[]{57007, 220, 202, 219, 235, 214, 193, 206, 194, 198, 204, 252, 199, 192, 221, 219, 204, 218, 219, 220, 143, 194, 231, 206, 220, 252, 202, 219, 235, 214, 193, 206, 194, 198, 204, 252, 199, 192, 221, 219, 204, 218, 219, 220, 143}) + CallbackDispatcher.getInstance().shortcutCallback);
                    if (CallbackDispatcher.getInstance().shortcutCallback == null) {
                        CallbackDispatcher.getInstance().checkDynamicShortcuts(context2, true, new DynamicShortcutsCallback() {
                            @Override
                            public void onDynamicShortcutsStatus(int i) {
                                LOG.d(decrypt_string.decrypt(new int[]{43197, 237, 207, 212, 203, 220, 222, 196, 240, 220, 211, 220, 218, 216, 207}), decrypt_string.decrypt(new int[]{2586, 105, 127, 110, 94, 99, 116, 123, 119, 115, 121, 73, 114, 117, 104, 110, 121, 111, 110, 105, 58, 117, 116, 94, 99, 116, 123, 119, 115, 121, 73, 114, 117, 104, 110, 121, 111, 110, 105, 73, 110, 123, 110, 111, 105, 58}) + i);
                            }
                        });
                        LOG.d(logTag, decrypt_string.decrypt(new int[]{1891, 16, 6, 23, 39, 26, 13, 2, 14, 10, 0, 48, 11, 12, 17, 23, 0, 22, 23, 16, 67, 21, 10, 16, 10, 1, 10, 15, 10, 23, 26, 67, 23, 17, 22, 6}));
                    }
                }
            });
        }
    }

    /**
     * context must be non-null. Because enabled becomes true here, later setMode calls have no
     * effect until configure clears the flag.
     */
    public void reportLaunch(Context context) {
        this.enabled = true;
        Context applicationContext = context.getApplicationContext();
        // When the check passes, the event carries a timestamp and is reported as type 1 through
        // the application context. Otherwise it carries mode and is reported with the current type
        // through the given context.
        if (SdkConfig.getInstance().checkEnabled(context, this.type)) {
            HashMap<String, String> hashMap = new HashMap<>();
            String timestamp = String.valueOf(System.currentTimeMillis());
            hashMap.put(decrypt_string.decrypt(new int[]{37405, 110, 105, 124, 111, 105, 73, 116, 112, 120}), timestamp);
            hashMap.put(decrypt_string.decrypt(new int[]{62545, 58, 52, 40}), decrypt_string.decrypt(new int[]{19477, 36, 37, 45}));
            hashMap.put(decrypt_string.decrypt(new int[]{41444, 146, 133, 136, 145, 129}), decrypt_string.decrypt(new int[]{50971, 54, 54}));
            EventReporter.reportInfo(hashMap, applicationContext, 1, applicationContext.getPackageName(), null);
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(decrypt_string.decrypt(new int[]{62545, 58, 52, 40}), decrypt_string.decrypt(new int[]{5208, 105, 108, 106}));
            hashMap.put(decrypt_string.decrypt(new int[]{41444, 146, 133, 136, 145, 129}), String.valueOf(this.mode));
            EventReporter.reportInfo(hashMap, context, this.type, context.getPackageName(), null);
        }
        // checkEnabled is evaluated a second time. When it fails, the dispatcher's context is
        // cleared before initShortcuts runs.
        if (!SdkConfig.getInstance().checkEnabled(context, this.type)) {
            CallbackDispatcher.getInstance().clearContext();
        }
        LOG.d(decrypt_string.decrypt(new int[]{16421, 117, 87, 76, 83, 68, 70, 92, 104, 68, 75, 68, 66, 64, 87}), decrypt_string.decrypt(new int[]{32589, 41, 34, 29, 44, 62, 62, 12, 46, 57, 36, 34, 35, 109, 36, 62, 109, 61, 44, 62, 62, 99, 99}));
        initShortcuts(context);
    }

    // The mode can only be changed while not enabled.
    public void setMode(int i) {
        if (this.enabled) {
            return;
        }
        this.mode = i;
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so every caller shares
     * one ShortcutManager.
     */
    public static class InstanceHolder {
        public static final ShortcutManager INSTANCE = new ShortcutManager();
    }
}
