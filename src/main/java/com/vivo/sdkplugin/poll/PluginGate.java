/*
 * Decides whether periodic plugin-config polling runs and, when a server reply allows it, opens a
 * client jump for the package. refreshInterval reads a remote switch and a polling interval from
 * ConfigStore and hands the interval to Scheduler's timer, whose ticks call back into
 * requestConfig. requestConfig builds parameters from the cached PluginInfo and sends them through
 * DataLoader. The parser turns a boolean inside a nested response object into code 1 or 0, and
 * jumpIfAllowed uses that code as its flag. The loading flag keeps requests from overlapping and
 * is cleared by either callback; reset clears the switch and that flag.
 */
package com.vivo.sdkplugin.poll;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.JumpRegistry;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.auth.AccountStore;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.cmd.HookUtil;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.config.ConfigStore;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds the remote switch and polling interval and requests the plugin config.
 */

public class PluginGate {

    /**
     * The holder's static field is created once, on first access to this class, so every
     * getInstance call returns the same gate.
     */
    public static class InstanceHolder {
        private static final PluginGate instance = new PluginGate();

        public static PluginGate getInstance() {
            return instance;
        }
    }

    public static PluginGate getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Stays false until refreshInterval finds a matching config value; Scheduler checks it before
     * each request.
     */
    private boolean enabled = false;
    /**
     * True from the moment a request is sent until one of the listener callbacks runs;
     * requestConfig returns early while it is set.
     */
    private boolean loading = false;
    /**
     * -1 until a config value parses. Scheduler.scheduleTimer ignores values of 0 or below, so -1
     * means no timer is started.
     */
    private long intervalMillis = -1;

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * intervalMillis is left alone, so the last parsed interval survives a reset.
     */
    public void reset() {
        this.enabled = false;
        this.loading = false;
    }

    public void refreshInterval(String currentState) {
        // enabled becomes true only when the string ConfigStore returns equals the third string
        // exactly; TextUtils.equals counts two nulls as equal and null versus text as unequal.
        this.enabled = TextUtils.equals(ConfigStore.getInstance().getString(
                decrypt_string.decrypt(new int[]{53104, 22, 2, 31, 10, 21, 30, 54, 28, 17, 23}),
                decrypt_string.decrypt(new int[]{8564, 18, 21, 24, 7, 17})),
                decrypt_string.decrypt(new int[]{8964, 112, 118, 113, 97}));
        String key = decrypt_string.decrypt(new int[]{52000, 97, 67, 67, 79, 85, 78, 84, 115, 84, 65, 84, 69, 109, 65,
                78, 65, 71, 69, 82});
        // Returning here reads no interval and schedules nothing. A timer that is already running
        // keeps ticking, but Scheduler.onTimerTick drops each tick while the switch is off.
        if (!this.enabled) {
            LOG.d(key, decrypt_string.decrypt(new int[]{14871, 120, 121, 91, 120, 112, 126, 121, 59, 55, 115, 120, 55,
                    121, 120, 99, 55, 121, 114, 114, 115, 55, 102, 98, 114, 101, 110}));
            return;
        }
        String val = ConfigStore.getInstance().getString(
                decrypt_string.decrypt(new int[]{17924, 98, 118, 107, 126, 97, 106, 77, 106, 112, 97, 118, 114, 101,
                        104}),
                decrypt_string.decrypt(new int[]{58709, 100, 103, 101}));
        // Example: "30" gives 30000 ms. Text that is not a number, such as "abc", makes parseLong
        // throw, and the catch keeps the old value (possibly -1). "-5" gives -5000, which
        // scheduleTimer ignores.
        if (!TextUtils.isEmpty(val)) {     // value is in seconds
            try {
                this.intervalMillis = Long.parseLong(val) * 1000L;
            } catch (Exception e) {
                // keep the previous value
            }
        }
        LOG.d(key, decrypt_string.decrypt(new int[]{57495, 248, 249, 219, 248, 240, 254, 249, 187, 183, 254, 249, 227,
                242, 229, 225, 246, 251, 170}) + intervalMillis);
        // The long is boxed to Long for scheduleTimer, which returns early when no package is
        // attached or the value is 0 or below.
        Scheduler.getInstance().scheduleTimer(intervalMillis);
    }

    /**
     * flag is true only when the parsed result code was 1. The checks run in order: flag,
     * registry, login. Only when all pass is the jump posted to the UI thread.
     */
    private void jumpIfAllowed(final String pkg, boolean flag) {
        String key = decrypt_string.decrypt(new int[]{54239, 158, 188, 188, 176, 170, 177, 171, 140, 171, 190, 171,
                186, 146, 190, 177, 190, 184, 186, 173});
        if (!flag) {
            LOG.d(key, decrypt_string.decrypt(new int[]{19752, 71, 70, 111, 77, 92, 105, 75, 75, 71, 93, 70, 92, 110,
                    90, 77, 77, 82, 77, 123, 92, 73, 92, 77, 4, 8, 70, 71, 8, 70, 77, 77, 76, 8, 92, 71, 8, 78, 90, 77,
                    77, 82, 77}));
            return;
        }
        LOG.d(key, decrypt_string.decrypt(new int[]{34996, 219, 218, 245, 215, 215, 219, 193, 218, 192, 242, 198, 209,
                209, 206, 209, 152, 148, 218, 209, 209, 208, 148, 199, 220, 219, 195, 148, 208, 221, 213, 216, 219, 211,
                149}));
        // A package already registered under 1005 is skipped, so the same jump is not opened
        // twice.
        if (JumpRegistry.getInstance().isRegistered(pkg, 1005)) {
            LOG.d(key, decrypt_string.decrypt(new int[]{42512, 127, 126, 81, 115, 115, 127, 101, 126, 100, 86, 98, 117,
                    117, 106, 117, 60, 48, 120, 113, 99, 48, 118, 98, 117, 117, 106, 117, 48, 96, 113, 119, 117}));
            return;
        }
        if (!AccountStore.getInstance().isLoggedIn()) {
            LOG.i(key, decrypt_string.decrypt(new int[]{32950, 217, 216, 247, 213, 213, 217, 195, 216, 194, 240, 196,
                    211, 211, 204, 211, 154, 150, 223, 197, 150, 212, 215, 213, 221, 241, 196, 217, 195, 216, 210}));
            return;
        }
        // The jump needs the current Activity, so it runs on the UI thread. The activity is read
        // and checked for isFinishing at run time, because it can change between posting and
        // running.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                Activity activity = CallbackDispatcher.getInstance().getCurrentActivity();
                if (activity != null && !activity.isFinishing()) {
                    // The current activity is wrapped by HookUtil for pkg, then used to jump with
                    // code 1005.
                    JumpUtils.jumpToForceClient(
                            new HookUtil().hookActivity(activity, pkg),
                            1005, pkg, null);
                }
            }
        });
    }

    /**
     * Called by Scheduler on every timer tick and from checkAndStart. The reply is handled
     * asynchronously through the listener below.
     */
    public void requestConfig(Context context, final String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }

        String key = decrypt_string.decrypt(new int[]{47727, 46, 12, 12, 0, 26, 1, 27, 60, 27, 14, 27, 10, 34, 14, 1,
                14, 8, 10, 29});
        // A call made while a request is outstanding is logged and dropped, not queued; the next
        // tick tries again.
        if (loading) {
            LOG.d(key, decrypt_string.decrypt(new int[]{3433, 27, 12, 24, 28, 12, 26, 29, 58, 29, 8, 29, 12, 69, 73,
                    25, 2, 14, 84}) + pkg + decrypt_string.decrypt(new int[]{27329, 237, 225, 168, 178, 225, 175, 174,
                    182, 225, 176, 180, 164, 179, 184, 168, 175, 166, 224}));
            return;
        } else {
            LOG.d(key, decrypt_string.decrypt(new int[]{24997, 215, 192, 212, 208, 192, 214, 209, 246, 209, 196, 209,
                    192, 137, 133, 245, 238, 226, 133}) + pkg);
        }
        HashMap<String, String> paramsMap = new HashMap<>();

        // The lookup comes before loading is set, so a package with no cached plugin returns
        // without leaving loading stuck at true.
        PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(pkg);
        if (pluginInfo == null) {
            LOG.d(key, decrypt_string.decrypt(new int[]{9090, 240, 231, 243, 247, 231, 241, 246, 209, 246, 227, 246,
                    231, 174, 162, 247, 241, 231, 240, 162, 235, 236, 228, 237, 162, 235, 241, 162, 236, 247, 238, 238,
                    174, 162, 242, 233, 229, 162, 191}) + pkg);
            return;
        }

        // Set only after every early return has passed. It is cleared only by the two listener
        // callbacks.
        loading = true;
        // The four parameters are the requested package, plus the APK path, plugin key and package
        // name taken from the cached PluginInfo.
        paramsMap.put(decrypt_string.decrypt(new int[]{7501, 61, 38, 42, 3, 44, 32, 40}), pkg);

        String apkPath = pluginInfo.resolveApkPath();
        paramsMap.put(decrypt_string.decrypt(new int[]{28654, 152, 135, 152, 129, 154, 129, 133, 139, 128}), apkPath);

        String pluginKey = pluginInfo.getPluginKey();
        paramsMap.put(decrypt_string.decrypt(new int[]{42975, 176, 175, 186, 177, 182, 187}), pluginKey);

        String packageName = pluginInfo.getPackageName();
        paramsMap.put(decrypt_string.decrypt(new int[]{7409, 130, 132, 147, 158, 129, 148, 159, 152, 149}),
                packageName);

        // Device parameters are added to the same map after the plugin fields.
        UrlHelpers.appendDeviceParams(context, paramsMap);
        DataLoader.request(NamedEntry.PLUGIN_CONFIG_URL, paramsMap, new DataLoadListener() {
            @Override
            public void onDataLoadFailed(ServiceStatus status) {
                // A failure only clears loading: no jump and no retry here, so the next timer tick
                // is the retry.
                loading = false;
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                loading = false;
                String key = decrypt_string.decrypt(new int[]{51071, 13, 26, 14, 10, 26, 12, 11, 44, 11, 30, 11, 26,
                        83, 95, 12, 10, 28, 28, 26, 12, 12, 83, 95, 15, 20, 24, 95, 66}) + pkg;
                LOG.d(decrypt_string.decrypt(new int[]{15018, 235, 201, 201, 197, 223, 196, 222, 249, 222, 203, 222,
                        207, 231, 203, 196, 203, 205, 207, 216}), key);
                // Code 1 becomes a true flag; any other code stops jumpIfAllowed at its first
                // check.
                jumpIfAllowed(pkg, 1 == result.getCode());
            }
        }, new BaseParser() {
            @Override
            public DataResult parseData(JSONObject data) {
                // A null body returns this fresh result unchanged, so its code is whatever
                // DataResult starts with.
                DataResult dataResult = new DataResult();
                if (data == null) {
                    return dataResult;
                }
                JSONObject content = JsonParser.getJSONObject(data,
                        decrypt_string.decrypt(new int[]{7145, 141, 136, 157, 136}));
                // If the nested object is missing, the code is also left at its initial value.
                if (content != null) {
                    // true maps to 1 and false to 0, which is the value onDataLoadSucceeded
                    // compares with 1.
                    dataResult.setCode(JsonParser.getBoolean(content,
                            decrypt_string.decrypt(new int[]{41000, 78, 90, 71, 82, 77, 70})) ? 1 : 0);
                }
                return dataResult;
            }
        });
    }
}
