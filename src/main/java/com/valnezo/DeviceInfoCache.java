/*
 * Keeps one process-wide cache of device, app and session values in a ConcurrentHashMap, keyed by
 * decoded strings. collectAll fills it in two stages: collectDeviceInfo adds static values once,
 * guarded by collectedFlag, and collectExtraInfo refreshes changing values each time it runs and
 * also posts collectFlags to the mediation background thread. getDataJson runs the refresh again
 * and returns a JSONObject snapshot of the cache. Callers can add or merge values through
 * setValue, putAll, mergeArray and mergeObject; every write passes through putValue, which drops
 * null keys or values and stores booleans as 1 or 0.
 */
package com.valnezo;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.environment.thread.IronSourceThreadManager;
import com.valnezo.mediationsdk.adquality.AdQualityBridge;
import com.valnezo.mediationsdk.config.ConfigFile;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCache {


    /**
     * Supplies most collected values; it is taken from SdkCore's placement store when the
     * singleton is built.
     */
    private final ConsentStorage infoSource;
    /**
     * A concurrent map, so the background collectFlags task and callers on other threads can write
     * at the same time; it cannot hold null keys or values, which putValue filters out beforehand.
     */
    private final ConcurrentHashMap<String, Object> valueCache;
    /**
     * Becomes true on the first collectDeviceInfo run and is never reset, so static values are
     * collected at most once per process.
     */
    private final AtomicBoolean collectedFlag;
    /**
     * True from the moment a collectFlags task is posted until that task ends, so repeated
     * refreshes do not queue extra tasks.
     */
    private final AtomicBoolean collectingFlag;


    /**
     * Runs when SingletonHolder is first loaded, so SdkCore must already be able to hand out its
     * placement store at that point.
     */
    private DeviceInfoCache() {
        collectingFlag = new AtomicBoolean(false);
        collectedFlag = new AtomicBoolean(false);
        infoSource = SdkCore.getInstance().getPlacementStore();
        valueCache = new ConcurrentHashMap<>();
    }

    /**
     * Builds a three-level nested map (status inside statusInfo inside permissionStatus inside
     * statuses) and stores it through putAll as one top-level entry; when the status is null
     * nothing is written.
     */
    private void reportDeviceStatus() {
        String status = SessionInfo.instance.getStatus();
        if (status != null) {
            Map<String, Object> statusInfo = new HashMap<>();
            statusInfo.put(decrypt_string.decrypt(new int[]{30837, 6, 17, 30}), status);
            Map<String, Object> permissionStatus = new HashMap<>();
            permissionStatus.put(decrypt_string.decrypt(new int[]{42162, 231, 220, 219, 198, 203, 243, 214, 193}), statusInfo);
            Map<String, Object> statuses = new HashMap<>();
            statuses.put(decrypt_string.decrypt(new int[]{39996, 82, 89, 72, 75, 83, 78, 87, 79}), permissionStatus);
            putAll(statuses);
        }
    }

    // Runs collectFlags on the mediation background thread, skipping if a run is already pending
    private void collectInBackground(Context context) {
        if (collectingFlag.get()) {
            return;
        }
        try {
            collectingFlag.set(true);
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        collectFlags(context);
                    } catch (Exception e) {
                        ErrorReporter2.getInstance().reportCrash(e);
                        IronLog.INTERNAL.error(e.toString());
                    }
                    // Cleared after the task finishes, including after a caught exception, so the
                    // next refresh can post a new task.
                    collectingFlag.set(false);
                }
            });
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
            // If posting itself fails, the flag is reset here, because no task exists that would
            // clear it later.
            collectingFlag.set(false);
        }
    }

    /**
     * Example: putValue(k, true) stores 1 and putValue(k, false) stores 0; a null key or value
     * returns early, since the map would throw on it.
     */
    private void putValue(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        try {
            // Booleans are stored as 1/0
            if (value instanceof Boolean) {
                value = ((Boolean) value) ? 1 : 0;
            }
            valueCache.put(key, value);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    /**
     * A null key counts as absent rather than reaching the map, which would throw on it.
     */
    private boolean hasValue(String key) {
        return key != null && valueCache.containsKey(key);
    }

    /**
     * The instance is created when SingletonHolder is first loaded, on the first call here.
     */
    public static DeviceInfoCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Gathers values that do not change during a session; a null context skips it without setting
     * collectedFlag, so a later call with a context still collects.
     */
    private void collectDeviceInfo(Context context) {
        if (context == null) {
            return;
        }
        // Static device info is collected only once
        if (collectedFlag.getAndSet(true)) {
            // The flag is set before any value is read, so a run that throws partway through is
            // not repeated.
            return;
        }
        String deviceModel = infoSource.getDeviceModel(context);
        putValue(decrypt_string.decrypt(new int[]{51645, 220, 200, 212, 217}), deviceModel);
        String osVersion = infoSource.getOsVersion();
        putValue(decrypt_string.decrypt(new int[]{63128, 245, 247, 252, 253, 244}), osVersion);
        String manufacturer = infoSource.getManufacturer();
        putValue(decrypt_string.decrypt(new int[]{5681, 92, 80, 90, 84}), manufacturer);
        String brand = infoSource.getBrand();
        putValue(decrypt_string.decrypt(new int[]{19814, 9, 21}), brand);
        String serial = infoSource.getSerial(context);
        putValue(decrypt_string.decrypt(new int[]{2378, 38, 36, 41, 34, 56}), serial);
        String adQualitySdkVersion = AdQualityBridge.getAdQualitySdkVersion();
        // The ad quality version is written only when non-empty; most other values here rely on
        // putValue to drop nulls instead.
        if (!TextUtils.isEmpty(adQualitySdkVersion)) {
            putValue(decrypt_string.decrypt(new int[]{59654, 103, 98, 119, 112}), adQualitySdkVersion);
        }
        String platform = infoSource.getPlatform();
        // Both platform entries are skipped when the platform is null; otherwise one holds the raw
        // text and the other a copy rewritten by a regex replacement.
        if (platform != null) {
            String platformId = platform.replaceAll(decrypt_string.decrypt(new int[]{16642, 89, 92, 50, 47, 59, 45, 44, 95}), decrypt_string.decrypt(new int[]{44611}));
            putValue(decrypt_string.decrypt(new int[]{8367, 192, 220, 217}), platformId);
            putValue(decrypt_string.decrypt(new int[]{47091, 156, 128, 133, 149}), platform);
        }
        // String.valueOf turns the result into text, so putValue does not drop this key for a null
        // result.
        String netInfo = String.valueOf(infoSource.getNetInfo());
        putValue(decrypt_string.decrypt(new int[]{60609, 160, 177, 168, 173, 183, 173}), netInfo);
        String adId = infoSource.getAdId(context);
        if (!TextUtils.isEmpty(adId)) {
            putValue(decrypt_string.decrypt(new int[]{30559, 60, 62, 45, 45, 54, 58, 45}), adId);
        }
        String installer = PackageUtils.getInstallerPackage(context);
        if (!TextUtils.isEmpty(installer)) {
            putValue(decrypt_string.decrypt(new int[]{58866, 155, 156, 129, 134, 158, 128}), installer);
        }
        String operatorName = infoSource.getOperatorName(context);
        if (!TextUtils.isEmpty(operatorName)) {
            putValue(decrypt_string.decrypt(new int[]{49561, 253, 237}), operatorName);
        }
        String appPackageName = context.getPackageName();
        putValue(decrypt_string.decrypt(new int[]{56309, 151, 156, 145}), appPackageName);
        String cpuCount = String.valueOf(infoSource.getCpuCount(context));
        putValue(decrypt_string.decrypt(new int[]{18483, 94, 86, 94}), cpuCount);
        // Key and value are both fixed decoded constants, so this entry is the same on every run.
        String internalType = decrypt_string.decrypt(new int[]{25911, 67, 92, 65});
        String internalVersion = decrypt_string.decrypt(new int[]{46809, 235, 247, 233});
        putValue(internalType, internalVersion);
        Long lastUpdateTime = PackageUtils.getLastUpdateTime(context);
        putValue(decrypt_string.decrypt(new int[]{35329, 117, 114, 116}), lastUpdateTime);
        Long firstInstallTime = PackageUtils.getFirstInstallTime(context);
        putValue(decrypt_string.decrypt(new int[]{49679, 123, 110, 102}), firstInstallTime);
        String versionName = PackageUtils.getVersionName(context);
        putValue(decrypt_string.decrypt(new int[]{64189, 220, 205, 203}), versionName);
        Integer screenWidth = DisplayInfoProvider.getScreenWidth(context);
        putValue(decrypt_string.decrypt(new int[]{63582, 46, 42, 39, 46, 59}), screenWidth);
        String screenSize = DisplayInfoProvider.getScreenSize(context);
        putValue(decrypt_string.decrypt(new int[]{54203, 200, 210, 214, 212, 203}), screenSize);
        Integer batteryLevel = BatteryInfoProvider.getBatteryLevel(context);
        putValue(decrypt_string.decrypt(new int[]{45697, 242, 245, 232, 229}), batteryLevel);
        // Another fixed key and value pair, written unconditionally.
        String batteryStatus = decrypt_string.decrypt(new int[]{37058, 178, 174, 163, 182, 164, 173, 176, 175});
        String batteryValue = decrypt_string.decrypt(new int[]{41236, 117, 122, 112, 102, 123, 125, 112});
        putValue(batteryStatus, batteryValue);
        String timezone = infoSource.getTimezone();
        putValue(decrypt_string.decrypt(new int[]{5438, 81, 77, 127, 76, 93, 86}), timezone);
        ActivityManager.MemoryInfo memoryInfo = infoSource.getMemoryInfo(context);
        // Derived from the MemoryInfo read just above, so the two calls must stay in this order.
        Long availableMemory = infoSource.getAvailableMemory(memoryInfo);
        putValue(decrypt_string.decrypt(new int[]{38970, 87, 110, 82, 72, 95, 73, 82, 85, 86, 94}), availableMemory);
        // Runs last, so the nested status entry is added after all static values.
        reportDeviceStatus();
    }

    /**
     * Runs on the mediation background thread, posted by collectInBackground; errors are reported
     * and logged instead of thrown.
     */
    private void collectFlags(Context context) {
        if (context == null) {
            return;
        }
        try {
            String optOutPreference = infoSource.getOptOutPreference(context);
            if (!TextUtils.isEmpty(optOutPreference)) {
                String key = decrypt_string.decrypt(new int[]{28529, 22, 16, 24, 21});
                putValue(key, optOutPreference);
            }
            String rmtAvailable = infoSource.getRmtAvailable(context);
            if (!TextUtils.isEmpty(rmtAvailable)) {
                String key = decrypt_string.decrypt(new int[]{29816, 20, 25, 12});
                // Boolean.parseBoolean gives true only for the text true in any case, so "TRUE" is
                // stored as 1 and "yes" as 0 after putValue's conversion.
                putValue(key, Boolean.parseBoolean(rmtAvailable));
            }
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    /**
     * Refreshes values that can change between calls; it runs on every getDataJson and collectAll,
     * and a null context leaves the cache untouched.
     */
    private void collectExtraInfo(Context context) {
        if (context == null) {
            return;
        }
        // Posted first, so values from collectFlags may land after the snapshot that triggered
        // them is taken.
        collectInBackground(context);
        String rawDeviceId = infoSource.getRawDeviceId(context);
        String deviceIdKey = decrypt_string.decrypt(new int[]{12033, 96, 114, 104, 101});
        // A missing device id removes any earlier one, so a stale id does not stay in later
        // snapshots.
        if (!TextUtils.isEmpty(rawDeviceId)) {
            putValue(deviceIdKey, rawDeviceId);
        } else if (hasValue(deviceIdKey)) {
            removeValue(deviceIdKey);
        }
        String appState = infoSource.getAppState(context);
        String appStateKey = decrypt_string.decrypt(new int[]{41765, 76, 65, 67, 76});
        putValue(appStateKey, appState);
        String countryCode = infoSource.getCountryCode(context);
        if (!TextUtils.isEmpty(countryCode)) {
            String countryKey = decrypt_string.decrypt(new int[]{36623, 99, 110, 97, 104});
            // Upper-cased with the default locale, so a lower-case code is stored in upper case.
            putValue(countryKey, countryCode.toUpperCase(Locale.getDefault()));
        }
        String wifiStatus = infoSource.getWifiStatus(context);
        String statusKey = decrypt_string.decrypt(new int[]{25902, 66, 77, 64, 90, 92, 87});
        putValue(statusKey, wifiStatus);
        String usbStatus = infoSource.getUsbStatus();
        if (!TextUtils.isEmpty(usbStatus)) {
            String usbKey = decrypt_string.decrypt(new int[]{13342, 106, 100});
            putValue(usbKey, usbStatus);
        }
        String networkList = NetworkInfoUtil.getNetworkList(context);
        // The network list is skipped when empty or equal to one fixed decoded value.
        if (!TextUtils.isEmpty(networkList) && !networkList.equals(decrypt_string.decrypt(new int[]{698, 212, 213, 212, 223}))) {
            String networkListKey = decrypt_string.decrypt(new int[]{9164, 175, 163, 162, 162, 184});
            putValue(networkListKey, networkList);
        }
        String networkType = NetworkInfoUtil.getNetworkType(context);
        if (!TextUtils.isEmpty(networkType)) {
            String networkTypeKey = decrypt_string.decrypt(new int[]{10264, 123, 119, 118, 118, 108, 106});
            putValue(networkTypeKey, networkType);
        }
        Boolean isConnected = NetworkInfoUtil.isConnected(context);
        String connectedKey = decrypt_string.decrypt(new int[]{62466, 116, 114, 108});
        // A Boolean result is stored as 1 or 0, and a null one is dropped by putValue.
        putValue(connectedKey, isConnected);
        String phoneType = infoSource.getPhoneType(context);
        if (!TextUtils.isEmpty(phoneType)) {
            String phoneTypeKey = decrypt_string.decrypt(new int[]{59932, 117, 127, 127});
            putValue(phoneTypeKey, phoneType);
        }
        int batteryHelth = infoSource.getBatteryHealth(context);
        // Negative battery health readings are not written, so only zero and above reach the
        // cache.
        if (batteryHelth >= 0) {
            String batteryHealthKey = decrypt_string.decrypt(new int[]{61642, 190, 169, 171});
            putValue(batteryHealthKey, batteryHelth);
        }
        String dataConnection = infoSource.getDataConnection(context);
        String dataConnectionKey = decrypt_string.decrypt(new int[]{51911, 179, 164, 180});
        putValue(dataConnectionKey, dataConnection);
        String bluetoothStatus = infoSource.getBluetoothStatus(context);
        String bluetoothStatusKey = decrypt_string.decrypt(new int[]{65257, 157, 138, 136, 138});
        putValue(bluetoothStatusKey, bluetoothStatus);
        Float screenLayout = infoSource.getScreenLayout(context);
        String screenLayoutKey = decrypt_string.decrypt(new int[]{15651, 85, 76, 79});
        putValue(screenLayoutKey, screenLayout);
        // String.valueOf turns the result into text before storing, as is also done for cellular
        // status, CPU usage and orientation below.
        String screenUnlocked = String.valueOf(infoSource.getScreenUnlocked());
        String screenUnlockedKey = decrypt_string.decrypt(new int[]{36989, 25, 27, 14});
        putValue(screenUnlockedKey, screenUnlocked);
        Integer screenDensity = infoSource.getScreenDensity();
        String screenDensityKey = decrypt_string.decrypt(new int[]{44952, 235, 251, 234, 246, 239});
        putValue(screenDensityKey, screenDensity);
        Integer appState2 = infoSource.getAppStateIndex();
        String appStateKey2 = decrypt_string.decrypt(new int[]{54518, 133, 149, 132, 152, 158});
        putValue(appStateKey2, appState2);
        String cellularStatus = String.valueOf(infoSource.getCellularStatus());
        String cellularStatusKey = decrypt_string.decrypt(new int[]{53784, 116, 108, 113, 117, 125});
        putValue(cellularStatusKey, cellularStatus);
        String cpuUsage = String.valueOf(infoSource.getCpuUsage());
        String cpuUsageKey = decrypt_string.decrypt(new int[]{34572, 120, 118, 99, 106, 106});
        putValue(cpuUsageKey, cpuUsage);
        Integer cpuUsage2 = DisplayInfoProvider.getCpuUsageValue(context);
        String cpuUsageKey2 = decrypt_string.decrypt(new int[]{39062, 251, 245, 245});
        putValue(cpuUsageKey2, cpuUsage2);
        Integer height = DisplayInfoProvider.getScreenHeight(context);
        String heightKey = decrypt_string.decrypt(new int[]{44555, 102, 101, 104});
        putValue(heightKey, height);
        Boolean rooted = infoSource.isRooted();
        String rootedKey = decrypt_string.decrypt(new int[]{24370, 65, 86, 81, 64, 86});
        putValue(rootedKey, rooted);
        Boolean usb = infoSource.getUsbState(context);
        String usbKey = decrypt_string.decrypt(new int[]{4288, 163, 168, 178, 167});
        putValue(usbKey, usb);
        Integer health = infoSource.getHealth(context);
        String healthKey = decrypt_string.decrypt(new int[]{42385, 242, 249, 227, 246, 229});
        putValue(healthKey, health);
        Boolean emulator = infoSource.isEmulator(context);
        String emulatorKey = decrypt_string.decrypt(new int[]{28936, 105, 120, 101});
        putValue(emulatorKey, emulator);
        Boolean animation = infoSource.isAnimationEnabled(context);
        String animationKey = decrypt_string.decrypt(new int[]{47118, 97, 121, 126});
        putValue(animationKey, animation);
        Boolean moshi = infoSource.getMoshiFlag();
        String moshiKey = decrypt_string.decrypt(new int[]{52043, 57, 63});
        putValue(moshiKey, moshi);
        String orientation = String.valueOf(infoSource.getOrientation());
        String orientationKey = decrypt_string.decrypt(new int[]{43365, 22, 22, 6, 9});
        putValue(orientationKey, orientation);
        Integer signalLevel = infoSource.getSignalLevel(context);
        String signalLevelKey = decrypt_string.decrypt(new int[]{45480, 202, 201, 220});
        putValue(signalLevelKey, signalLevel);
        Boolean charging = infoSource.isCharging(context);
        String chargingKey = decrypt_string.decrypt(new int[]{3841, 109, 113, 108});
        putValue(chargingKey, charging);
        String simOperator = infoSource.getSimOperator(context);
        String simOperatorKey = decrypt_string.decrypt(new int[]{10204, 189, 172, 179, 174});
        putValue(simOperatorKey, simOperator);
        String carrierName = infoSource.getCarrierName();
        String carrierNameKey = decrypt_string.decrypt(new int[]{41721, 140, 152});
        putValue(carrierNameKey, carrierName);
        // A new reporter and map are built on every run, so this entry is replaced as a whole each
        // time rather than merged.
        AdAvailabilityReporter adAvailabilityReporter = new AdAvailabilityReporter(SdkCore.getInstance().getServerConfig());
        HashMap<String, Object> adAvailability = new HashMap<>();
        adAvailabilityReporter.addAdAvailability(adAvailability);
        String adAvailabilityKey = decrypt_string.decrypt(new int[]{50190, 103, 99, 126, 109, 122, 124});
        putValue(adAvailabilityKey, adAvailability);
        // Plugin type, plugin version and plugin framework version come from ConfigFile; any that
        // are null are dropped by putValue.
        String pluginType = ConfigFile.getConfigFile().getPluginType();
        String pluginTypeKey = decrypt_string.decrypt(new int[]{20887, 231, 251, 226, 240, 254, 249});
        putValue(pluginTypeKey, pluginType);
        String pluginVersion = ConfigFile.getConfigFile().getPluginVersion();
        String pluginVersionKey = decrypt_string.decrypt(new int[]{29156, 148, 136, 146});
        putValue(pluginVersionKey, pluginVersion);
        String pluginFrameworkVersion = ConfigFile.getConfigFile().getPluginFrameworkVersion();
        String pluginFrameworkVersionKey = decrypt_string.decrypt(new int[]{11572, 68, 88, 82, 66});
        putValue(pluginFrameworkVersionKey, pluginFrameworkVersion);
    }

    /**
     * When the cached value is absent or not a JSONArray, the incoming array replaces it;
     * otherwise items are appended to the cached array in place. Example: cached [a, b] merged
     * with [b, c] gives [a, b, b, c], with no removal of duplicates. A null key makes
     * ConcurrentHashMap.get throw, which the catch reports.
     */
    public void mergeArray(String key, JSONArray values) {
        if (values == null) {
            return;
        }
        try {
            Object old = valueCache.get(key);
            if (!(old instanceof JSONArray)) {
                putValue(key, values);
                return;
            }
            JSONArray destValues = (JSONArray) old;
            for (int i = 0; i < values.length(); i++) {
                destValues.put(values.get(i));
            }
            putValue(key, destValues);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    /**
     * A shallow merge: when the cached value is a JSONObject, incoming keys overwrite matching
     * ones in place, else the incoming object replaces it. Example: cached {a:1, b:2} merged with
     * {b:3} gives {a:1, b:3}.
     */
    public void mergeObject(String key, JSONObject values) {
        if (values == null) {
            return;
        }
        try {
            Object old = valueCache.get(key);
            if (!(old instanceof JSONObject)) {
                putValue(key, values);
                return;
            }
            JSONObject destValues = (JSONObject) old;
            Iterator<String> iterator = values.keys();

            while (iterator.hasNext()) {
                String keyPart = iterator.next();
                Object valuePart = values.opt(keyPart);
                destValues.putOpt(keyPart, valuePart);
            }
            putValue(key, destValues);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    /**
     * Each entry goes through putValue, so null keys or values are skipped and Booleans are stored
     * as 1 or 0.
     */
    public void putAll(Map<String, Object> source) {
        if (source == null) {
            return;
        }
        try {
            for (String key : source.keySet()) {
                if (source.containsKey(key)) {
                    putValue(key, source.get(key));
                }
            }
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    /**
     * Refreshes the changing values first, then wraps the converted cache in a new JSONObject, so
     * removing top-level keys from the result, as AdUnitDataProvider does, leaves the cache
     * unchanged. A null context skips the refresh and still returns the current contents.
     */
    public JSONObject getDataJson(Context context) throws JSONException {
        collectExtraInfo(context);
        return new JSONObject(JsonUtils.toPlainMap(valueCache));
    }

    /**
     * A null key is ignored instead of reaching the map, which would throw on it.
     */
    public void removeValue(String key) {
        if (key == null) {
            return;
        }
        try {
            valueCache.remove(key);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    /**
     * Public entry point to putValue, with the same null and Boolean rules.
     */
    public void setValue(String key, Object value) {
        putValue(key, value);
    }

    /**
     * Holds the single instance; class loading creates it on first access to getInstance.
     */
    public static class SingletonHolder {
        public static volatile DeviceInfoCache instance = new DeviceInfoCache();

        private SingletonHolder() {}
    }

    /**
     * Static values come first, then changing ones; any exception from either stage is reported
     * and logged, not thrown.
     */
    public void collectAll(Context context) {
        try {
            collectDeviceInfo(context);
            collectExtraInfo(context);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

}
