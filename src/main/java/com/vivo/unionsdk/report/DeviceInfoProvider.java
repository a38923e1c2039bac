/*
 * Builds the common parameter map attached to every report and posts it. reportEvent fills the
 * caller's map through fillParams, which adds plugin, device, time, version, package and optional
 * channel entries and then calls fillDeviceIds. It then sends the map with DataLoader to one of
 * two addresses chosen by appType. A lazily created singleton holds the application context, a
 * cached identifier and a handler bound to its own background thread. fillParams creates that
 * singleton itself through getInstance, and EventReporter also calls fillDeviceIds directly.
 */
package com.vivo.unionsdk.report;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.auth.ShortcutManager;
import com.vivo.unionsdk.cache.AppIdInfo;
import com.vivo.unionsdk.cache.PropertyStore;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.dynamic.client.internal.ClientInfoProvider;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class DeviceInfoProvider {

    private Context appContext;
    private static DeviceInfoProvider instance = null;
    private Handler workHandler;
    private String uuid;

    /**
     * Fixed set of twelve decoded values. When the map's entry under the key read in fillDeviceIds
     * equals any of them, fillDeviceIds returns without touching the map.
     */
    private final static List<String> skipList = new ArrayList<String>() {{
        add(decrypt_string.decrypt(new int[]{40508,13,12,4}));
        add(decrypt_string.decrypt(new int[]{36779,154,159,153}));
        add(decrypt_string.decrypt(new int[]{9692,236,238,232}));
        add(decrypt_string.decrypt(new int[]{34066,43,34,33,32}));
        add(decrypt_string.decrypt(new int[]{17758,103,110,111,103}));
        add(decrypt_string.decrypt(new int[]{5551,150,159,155,154}));
        add(decrypt_string.decrypt(new int[]{21603,90,83,87,84}));
        add(decrypt_string.decrypt(new int[]{24877,20,29,25,21}));
        add(decrypt_string.decrypt(new int[]{61653,236,229,225,227}));
        add(decrypt_string.decrypt(new int[]{19380,141,132,129,133}));
        add(decrypt_string.decrypt(new int[]{58400,25,16,21,18}));
        add(decrypt_string.decrypt(new int[]{26189,116,125,120,125}));
    }};

    /**
     * The thread is started before getLooper is called, because a HandlerThread has no looper
     * until it runs; workHandler then runs its messages on that thread.
     */
    private DeviceInfoProvider(Context context) {
        appContext = context;
        HandlerThread thread = new HandlerThread(decrypt_string.decrypt(
                new int[]{25764,210,205,210,203,209,202,205,203,202,251,208,214,197,199,207,251,211,203,214,207,193,214,251,208,204,214,193,197,192}));
        thread.start();
        workHandler = new Handler(thread.getLooper());
    }

    /**
     * Synchronized so concurrent first calls create one instance. Only the application context is
     * kept, so a passed Activity is not retained. Later calls ignore their context argument.
     */
    public static synchronized DeviceInfoProvider getInstance(Context context) {
        if (null == instance) {
            instance = new DeviceInfoProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Exposes the background handler so callers can post work off their own thread; nothing in
     * this class posts to it.
     */
    public Handler getHandler() {
        return workHandler;
    }

    /**
     * The params map is filled in place, so a caller that passes a map sees every added entry. A
     * null map is replaced by a fresh one, which the caller never sees.
     */
    public static void reportEvent(HashMap<String, String> params, Context context, int appType, String pkgName,
                                   String pluginKey, String pluginVer, boolean isNeedChannelId) {
        if (null == params) {
            params = new HashMap<String, String>();
        }
        fillParams(params, context, appType, pkgName, pluginKey, pluginVer, isNeedChannelId);
        // appType 0 selects the first decoded address; any other value, for example 1 or -1,
        // selects the second.
        String postUrl = 0 == appType
                ? decrypt_string.decrypt(new int[]{7730,90,70,70,66,65,8,29,29,65,70,31,93,84,84,94,91,92,87,85,83,95,87,28,68,91,68,93,28,81,93,95,28,81,92})
                : decrypt_string.decrypt(new int[]{41275,83,79,79,75,72,1,20,20,72,79,22,84,85,87,82,85,94,92,90,86,94,21,77,82,77,84,21,88,84,86,21,88,85});
        // The listener and parser are null, so the response is not examined here.
        DataLoader.loadData(postUrl, params, null, null);
    }

    /**
     * Two early exits leave the map unchanged. The first is when the entry under the first decoded
     * key is non-empty and listed in skipList. The second is when that entry equals either of two
     * decoded values while the entry under a second key is empty. Otherwise, and only when
     * Device.isSupportVaid() is true, two entries are written. For an empty map both lookups are
     * null: isEmpty skips the skipList test and TextUtils.equals(null, non-null) is false, so
     * execution reaches the support check.
     */
    public static void fillDeviceIds(HashMap<String, String> params, Context context) {
        String cachedUUID = params.get(decrypt_string.decrypt(new int[]{32921,242,252,224}));

        if (!TextUtils.isEmpty(cachedUUID) && skipList.contains(cachedUUID)) {
            LOG.i(decrypt_string.decrypt(new int[]{5486,58,28,15,13,5,35,15,0,15,9,11,28}), decrypt_string.decrypt(new int[]{48370,147,150,150,179,132,147,158,155,150,187,150,129,162,147,128,147,159,129,222,210,156,157,134,210,147,158,158,157,133,211}));
            return;
        }

        String cachedVaid = params.get(decrypt_string.decrypt(new int[]{60308,251,228,241,250,253,240}));
        if ((TextUtils.equals(cachedUUID, decrypt_string.decrypt(new int[]{53847,102,103,110}))
                || TextUtils.equals(cachedUUID, decrypt_string.decrypt(new int[]{11837,13,15,8})))
                && TextUtils.isEmpty(cachedVaid)) {
            LOG.i(decrypt_string.decrypt(new int[]{5486,58,28,15,13,5,35,15,0,15,9,11,28}), decrypt_string.decrypt(new int[]{51378,211,214,214,243,196,211,222,219,214,251,214,193,226,211,192,211,223,193,158,146,220,221,198,146,222,221,213,219,220,158,146,220,221,198,146,211,222,222,221,197,147}));
            return;
        }

        // When the device reports no support, the map is left as it was.
        if (Device.isSupportVaid()) {
            IdInfo oomIdInfo = Device.getDeviceAvalidIds(context);
            if (null != oomIdInfo) {
                String vaid = oomIdInfo.getVaid();
                params.put(decrypt_string.decrypt(new int[]{18674,132,147,155,150}), vaid);

                // This decoded default stays only if the IdInfo is not an AppIdInfo, or if its id
                // is empty and PropertyStore also has nothing stored under the key.
                String uuid = decrypt_string.decrypt(new int[]{45881});
                if (oomIdInfo instanceof AppIdInfo) {
                    uuid = ((AppIdInfo) oomIdInfo).getId();
                }
                // PropertyStore is read with the same key that is written below, using the same
                // default.
                if (TextUtils.isEmpty(uuid)) {
                    uuid = new PropertyStore(context).get(
                            decrypt_string.decrypt(new int[]{42582,57,55,63,50}),
                            decrypt_string.decrypt(new int[]{45881}));
                }
                params.put(decrypt_string.decrypt(new int[]{42582,57,55,63,50}), uuid);
            } else {
                // A null IdInfo still writes both keys, with the default value, so later code
                // finds them present.
                params.put(decrypt_string.decrypt(new int[]{42582,57,55,63,50}), decrypt_string.decrypt(new int[]{45881}));
                params.put(decrypt_string.decrypt(new int[]{18674,132,147,155,150}), decrypt_string.decrypt(new int[]{45881}));
            }
        }
    }

    /**
     * The plugin lookup runs only when no key was passed. A cached PluginInfo for the package
     * supplies both key and version, overriding any pluginVer argument. Without one, the key
     * becomes PluginCache's current package and pluginVer keeps its passed value, which may be
     * null.
     */
    private static void fillParams(HashMap<String, String> params, Context context, int appType, String packageName,
                                   String pluginKey, String pluginVer, boolean isNeedChannelId) {
        if (TextUtils.isEmpty(pluginKey)) {
            PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(packageName);
            if (null != pluginInfo) {
                pluginKey = pluginInfo.getPluginKey();
                pluginVer = pluginInfo.getPluginVersion();
            } else {
                pluginKey = PluginCache.getInstance().getCurrentPackage();
            }
        }

        String modelVersion = Device.getProductName();
        params.put(decrypt_string.decrypt(new int[]{1281,108,110,101,100,109}), modelVersion);

        // Calling getInstance here means the singleton exists even if initReport was never called.
        String uuid = getInstance(context).getUuid();
        params.put(decrypt_string.decrypt(new int[]{35807,170,172,186,173,182,187}), uuid);

        // Epoch milliseconds as a decimal string, for example "1700000000000". The Date entry
        // below reads the clock again, so the two can differ by a few milliseconds.
        String timeStampStr = String.valueOf(System.currentTimeMillis());
        params.put(decrypt_string.decrypt(new int[]{5130,111,124,111,100,126,94,99,103,111}), timeStampStr);

        String timeStr = decrypt_string.decrypt(new int[]{38289,244,231,244,255,229,213,240,229,244});
        // Any Throwable while formatting the date is logged and that entry is left out; the rest
        // of the map is still filled.
        try {
            Date date = new Date(System.currentTimeMillis());
            params.put(timeStr, String.valueOf(date));
        } catch (Throwable t) {
            String tstr = t.toString();
            LOG.i(decrypt_string.decrypt(new int[]{17298,198,224,243,241,249,223,243,252,243,245,247,224}), tstr);
        }

        String appVer = Helpers.formatPackageVersion(context);
        params.put(decrypt_string.decrypt(new int[]{23213,219,200,223,222,196,194,195}), appVer);

        String type = String.valueOf(appType);
        params.put(decrypt_string.decrypt(new int[]{26775,246,231,231,227,238,231,242}), type);

        params.put(decrypt_string.decrypt(new int[]{3510,198,215,213,221,215,209,211,248,215,219,211}), packageName);

        params.put(decrypt_string.decrypt(new int[]{57110,102,125,113,120,119,123,115}),
                decrypt_string.decrypt(new int[]{19752,75,71,69,6,94,65,94,71,6,91,76,67,88,68,93,79,65,70,6,91,76,67}));

        params.put(decrypt_string.decrypt(new int[]{15708,51,44,57,50,53,56}), pluginKey);
        params.put(decrypt_string.decrypt(new int[]{56294,149,147,132,137,150,131,136,143,130}), pluginVer);
        // The combined version, an app version code plus a decoded suffix, is added only while
        // ShortcutManager reports enabled.
        if (ShortcutManager.getInstance().isEnabled()) {
            String combinVer = Helpers.getAppVersionCode(context,
                    decrypt_string.decrypt(new int[]{43223,180,184,186,249,161,190,161,184,249,164,179,188,167,187,162,176,190,185}))
                    + decrypt_string.decrypt(new int[]{13683});
            params.put(decrypt_string.decrypt(new int[]{4354,99,114,105,84,103,112}), combinVer);
        }

        // Numeric API level, for example "30" on Android 11.
        String androidVer = String.valueOf(Build.VERSION.SDK_INT);
        params.put(decrypt_string.decrypt(new int[]{33190,199,200,194,212,201,207,194,240,195,212}), androidVer);

        String sdkVer = decrypt_string.decrypt(new int[]{43093,38,49,62,10}) + ClientInfoProvider.getInstance().getVersion();
        params.put(decrypt_string.decrypt(new int[]{57183,48,45,54,56,54,49,12,59,52,9,58,45}), sdkVer);

        // The channel entry is optional; EventReporter passes true from most of its paths.
        if (isNeedChannelId) {
            String channelId = ChannelInfoManager.getInstance().getChannelId();
            params.put(decrypt_string.decrypt(new int[]{61491,80,91,82,93,93,86,95,122,93,85,92}), channelId);
        }

        // Device ids are filled last, after every entry above has been put into the map.
        fillDeviceIds(params, context);
    }

    /**
     * The assignment inside the condition runs only when the field is empty. Whatever
     * ConfigManager returns is cached in the field, so later calls skip the lookup. A generated
     * value is persisted so the next process start reuses it.
     */
    public String getUuid() {
        // Falls back to the stored value, then to a newly generated one that is stored
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(uuid = ConfigManager.getInstance(appContext).getUuid())) {
            uuid = UUID.randomUUID().toString();
            ConfigManager.getInstance(appContext).setUuid(uuid);
        }

        return uuid;
    }
}
