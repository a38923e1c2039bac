/*
 * Caches device and environment readings for the SDK (network type, local IP addresses,
 * brightness, accessibility state, signal strength, stream volume, screen state, screen size
 * level, an ad id and a session id) in static fields, each with its own freshness rule. Most
 * getters return the in-memory value while it is fresh, and otherwise read the platform again and
 * stamp the time. Several values are also written to SettingsCache, so a later process can reuse
 * them within a maximum age. VolumeChangeListener raises the ipChanged and networkTypeChanged
 * flags, which make the next IP or network-type read skip its caches. The two BroadcastReceivers
 * push screen, session-start, battery and volume state into the statics, but only after the
 * register methods have been called.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.bytedance.sdk.component.panglearmor.stats.SoftDecStats;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkMonitor;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.UptimeUtils;
import com.bytedance.sdk.openadsdk.bridge.config.model.AdConfig;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.appinfo.AppInfoHelper;
import com.bytedance.sdk.openadsdk.core.interact.check.action.AppOpenManager;
import com.bytedance.sdk.openadsdk.core.network.SpeedMonitor;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.device.battery.BatteryMonitor;
import com.bytedance.sdk.openadsdk.diagnostics.DiagnosticsUtils;
import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so each cached value and flag is shared by all callers in the process.
 */
public class AppInfo {

    /**
     * Set to true by VolumeChangeListener on a network change. While it is true, hasCachedIp
     * reports no cache. loadIpAddresses and resolveIpAddresses consume it with getAndSet(false),
     * so one change triggers one fresh interface scan.
     */
    private static AtomicBoolean ipChanged = new AtomicBoolean(false);
    /**
     * Raised on a network change and cleared by getNetworkTypeOnChange, which then reads the type
     * again once.
     */
    private static AtomicBoolean networkTypeChanged = new AtomicBoolean(false);
    /**
     * Last network type seen, stored by refreshAll and by the listener. It starts at -1, so the
     * first callback always counts as a change. A callback carrying the same type is ignored.
     */
    private static AtomicInteger connectionMode = new AtomicInteger(-1);
    /**
     * Starts as true. isScreenOn polls PowerManager only while this is false, so while it is true
     * only the receiver or setScreenOn can change it.
     */
    private static volatile boolean screenOn = true;
    /**
     * elapsedRealtime of the last PowerManager poll, used to limit polling to one every 10
     * seconds.
     */
    private static long screenCheckTime = 0;
    /**
     * Monotonic elapsedRealtime stamp for getNetworkType's 60-second window. A wall-clock change
     * does not affect it.
     */
    private static volatile long networkTypeTime = 0;
    /**
     * -1 means not read yet. It is shared by getNetworkType and getNetworkTypeOnChange, which use
     * different refresh rules.
     */
    private static volatile int networkType = -1;
    /**
     * -1 until first computed, then 1, 2 or 3. Once set, getScreenSizeLevel returns it without
     * checking again.
     */
    private static volatile int screenSizeLevel = -1;
    /**
     * Cached signal strings and their wall-clock stamps, per signal type, each kept for 60 seconds
     * by getSignalStrength.
     */
    private static volatile String wifiSignal = null;
    private static volatile String cellSignal = null;
    private static volatile long wifiSignalTime;
    private static volatile long cellSignalTime;
    /**
     * -2.0 marks "never read". -1.0 marks a failed or missing read. Otherwise the value is a
     * fraction from 0.0 to 1.0 rounded to tenths.
     */
    private static volatile float brightness = -2.0f;
    private static volatile long brightnessTime;
    /**
     * -1 unknown, 1 enabled, 0 disabled. It is refreshed after 60 seconds.
     */
    private static volatile int accessibilityEnabled = -1;
    private static volatile long accessibilityTime;
    /**
     * -1 means no session id in memory, so getCachedSessionId falls back to SettingsCache.
     */
    private static volatile long cachedSessionId = -1;
    /**
     * Initialized when the class loads. SystemEventReceiver resets it when its third action
     * arrives.
     */
    private static volatile long sessionStartTime = System.currentTimeMillis();
    /**
     * -1 means not read. After the first successful read, only setStreamVolume changes it,
     * including through the task posted by VolumeReceiver.
     */
    private static volatile int streamVolume = -1;
    /**
     * Receiver instances and their registered flags. The flags make each register call a no-op
     * while registered and each unregister call a no-op while not.
     */
    private static volatile SystemEventReceiver screenReceiver;
    private static volatile VolumeReceiver volumeReceiver;
    private static volatile boolean screenReceiverRegistered;
    private static volatile boolean volumeReceiverRegistered;
    /**
     * Memory copy of the local addresses. hasCachedIp keeps it for 30 minutes after ipCacheTime.
     */
    private static volatile String ipv4Address;
    private static volatile String ipv6Address;
    private static volatile long ipCacheTime;
    /**
     * Memory copy of the ad id and its stamp. resolveAdId keeps it for 30 minutes.
     */
    private static volatile String cachedAdId;
    private static volatile long adIdTime;
    private static String cachedText;

    /**
     * Returns false only when the config JSON array holds an object whose match field equals an
     * expected string and whose boolean field is false. No match, a missing boolean, unparsable
     * config or a disabled SDK state all return true. Example: if the first object with the
     * matching value has the boolean set to false, fetchIpAddresses returns its default pair
     * without scanning any interfaces.
     */
    private static boolean isIpAllowed() {
        String matchKey = decrypt_string.decrypt(new int[]{26421, 91, 84, 88, 80});
        // If the SDK state is not enabled, the check is skipped and collection is allowed.
        if (!AdSdkContext.getSdkState().isEnabled()) {
            return true;
        }
        String configJson = AdConfigHolder.getInstance().getConfigJson();
        try {
            JSONArray configArray = new JSONArray(configJson);
            int length = configArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject configObj = configArray.optJSONObject(i);
                // Null entries and entries without the match field are skipped, so they cannot
                // decide the result.
                if (configObj == null || configObj.isNull(matchKey)) {
                    continue;
                }
                if (decrypt_string.decrypt(new int[]{9067, 31, 31, 52, 2, 5, 5, 14, 25, 52, 2, 24, 28}).equals(configObj.optString(matchKey))) {
                    // The first matching entry decides. Entries after it are never looked at.
                    return configObj.optBoolean(decrypt_string.decrypt(new int[]{33629, 43, 60, 49, 40, 56}), true);
                }
            }
            return true;
        } catch (JSONException ignored) {
            // Config text that does not parse as a JSON array falls back to allowing collection.
            return true;
        }
    }

    /**
     * Returns the shared flag object itself, so callers such as the listener can set it in place.
     */
    public static AtomicBoolean getIpChangedFlag() {
        return ipChanged;
    }

    public static AtomicInteger getConnectionType() {
        return connectionMode;
    }

    /**
     * Reads the type again only when it was never read or a network change was flagged. Because ||
     * short-circuits, a -1 value leaves the flag raised for the next call. This path does not
     * update networkTypeTime, so getNetworkType's 60-second window still runs from its own last
     * read.
     */
    public static int getNetworkTypeOnChange() {
        if (networkType == -1 || networkTypeChanged.getAndSet(false)) {
            networkType = NetworkUtils.getNetworkType(AdSdkContext.getContext());
        }
        return networkType;
    }

    /**
     * The value is reused for 30 seconds after brightnessTime. The stamp is also written after a
     * failed read, so a -1.0 result is cached for the same 30 seconds.
     */
    public static float getBrightness() {
        if (brightness != -2.0f && !isExpired(brightnessTime, 30000L)) {
            return brightness;
        }
        int level = -1;
        try {
            Context context = AdSdkContext.getContext();
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                String brightnessKey = decrypt_string.decrypt(new int[]{46243, 208, 192, 209, 198, 198, 205, 252, 193, 209, 202, 196, 203, 215, 205, 198, 208, 208});
                // The settings key comes from decrypt_string at runtime. A missing setting yields
                // the default of -1.
                level = Settings.System.getInt(resolver, brightnessKey, -1);
            }
        } catch (Throwable e) {
            String msg = e.getMessage();
            String logTag = decrypt_string.decrypt(new int[]{26834, 150, 183, 164, 187, 177, 183, 135, 166, 187, 190, 161});
            LogUtils.e(logTag, msg);
        }
        // A negative level covers a null context, an exception and a missing setting alike.
        // Example: level 128 gives 128/255 = 0.502, times 10 = 5.02, rounded to 5, so 0.5. Level
        // 255 gives 1.0.
        if (level < 0) {
            brightness = -1.0f;
        } else {
            brightness = Math.round(((float) level / 255.0f) * 10.0f) / 10.0f;
        }
        brightnessTime = System.currentTimeMillis();
        return brightness;
    }

    /**
     * Uses the memory copy when hasCachedIp holds, otherwise the IPv6 slot of loadIpAddresses.
     */
    public static String getIpv6Address() {
        return hasCachedIp() ? ipv6Address : loadIpAddresses()[1];
    }

    /**
     * Returns its argument so the call can be used inline.
     */
    public static long setSessionStartTime(long startTime) {
        sessionStartTime = startTime;
        return startTime;
    }

    /**
     * The persisted value is returned but not copied into memory, so every call before
     * setCachedSessionId reads SettingsCache again.
     */
    public static long getCachedSessionId() {
        if (cachedSessionId != -1) {
            return cachedSessionId;
        }
        String sessionKey = decrypt_string.decrypt(new int[]{53680, 212, 213, 198, 129, 137});
        return SettingsCache.getInstance().getLongValue(sessionKey, -1L);
    }

    /**
     * Refreshes at most once a minute using monotonic time. It ignores the networkTypeChanged
     * flag; use getNetworkTypeOnChange to react to changes.
     */
    public static int getNetworkType() {
        if (networkType != -1 && SystemClock.elapsedRealtime() - networkTypeTime < 60_000L) {
            return networkType;
        }
        networkTypeTime = SystemClock.elapsedRealtime();
        networkType = NetworkUtils.getNetworkType(AdSdkContext.getContext());
        return networkType;
    }

    public static String getIpv4Address() {
        return hasCachedIp() ? ipv4Address : loadIpAddresses()[0];
    }

    /**
     * The flag is cleared before unregistering, so even a failed unregister leaves the receiver
     * marked as unregistered. The application context is used to match registerScreenReceiver. The
     * receiver field itself is kept.
     */
    public static void unregisterScreenReceiver() {
        try {
            if (!screenReceiverRegistered) {
                return;
            }
            screenReceiverRegistered = false;
            if (screenReceiver != null) {
                AdSdkContext.getContext().getApplicationContext().unregisterReceiver(screenReceiver);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Any non-negative value is treated as final. Later changes arrive only through
     * setStreamVolume.
     */
    public static int getStreamVolume() {
        if (streamVolume >= 0) {
            return streamVolume;
        }
        try {
            Context context = AdSdkContext.getContext();
            String audioServiceKey = decrypt_string.decrypt(new int[]{45842, 115, 103, 118, 123, 125});
            AudioManager audio = (AudioManager) context.getSystemService(audioServiceKey);
            // Returning 0 here and in the catch stores nothing, so the next call tries again.
            if (audio == null) return 0;
            streamVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            return streamVolume;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Cached for 60 seconds. When the manager is null, -1 is returned without caching or stamping,
     * so the next call queries again.
     */
    public static int isAccessibilityEnabled() {
        if (accessibilityEnabled != -1 && !isExpired(accessibilityTime, 60000L)) {
            return accessibilityEnabled;
        }
        String a11yKey = decrypt_string.decrypt(new int[]{60584, 201, 203, 203, 205, 219, 219, 193, 202, 193, 196, 193, 220, 209});
        AccessibilityManager a11yManager = (AccessibilityManager) AdSdkContext.getContext().getSystemService(a11yKey);
        if (a11yManager == null) return -1;
        accessibilityEnabled = a11yManager.isEnabled() ? 1 : 0;
        accessibilityTime = System.currentTimeMillis();
        return accessibilityEnabled;
    }

    /**
     * On API 21 and above this returns a full language tag such as en-US, or a fixed fallback when
     * the tag is empty. Below that it returns only the language code, such as en.
     */
    public static String getLanguage4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String languageTag = Locale.getDefault().toLanguageTag();
            if (TextUtils.isEmpty(languageTag)) {
                return decrypt_string.decrypt(new int[]{18628});
            } else {
                return languageTag;
            }
        } else {
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * All three must hold: no pending network change, less than 30 minutes since ipCacheTime, and
     * a non-empty IPv4 value. A pair with only an IPv6 address never takes this fast path.
     */
    private static boolean hasCachedIp() {
        return !ipChanged.get() && !isExpired(ipCacheTime, 1800000L) && !TextUtils.isEmpty(ipv4Address);
    }

    /**
     * Reads each value from AdIdUtils, writes it to SettingsCache under its own key, then mirrors
     * it into the matching AdIdUtils static. Nothing runs without a context.
     */
    public static void cacheDeviceInfo() {
        Context context = AdSdkContext.getContext();
        if (context == null) {
            return;
        }
        int primaryFlag = AdIdUtils.readPrimaryFlag();
        String primaryKey = decrypt_string.decrypt(new int[]{11479, 180, 167, 162, 136, 180, 185, 163});
        SettingsCache.getInstance().saveInt(primaryKey, primaryFlag);
        AdIdUtils.primaryFlag = primaryFlag;

        // readPrimaryFlag is called again instead of reusing primaryFlag, so each derived value
        // comes from its own read.
        int derivedFlag = AdIdUtils.deriveFlag(AdIdUtils.readPrimaryFlag());
        String derivedKey = decrypt_string.decrypt(new int[]{38132, 151, 132, 129, 171, 153, 149, 140, 171, 146, 134, 145, 133});
        SettingsCache.getInstance().saveInt(derivedKey, derivedFlag);
        AdIdUtils.derivedFlag = derivedFlag;

        int secondaryFlag = AdIdUtils.deriveSecondary(AdIdUtils.readPrimaryFlag());
        String secondaryKey = decrypt_string.decrypt(new int[]{39928, 155, 136, 141, 167, 149, 145, 150, 167, 158, 138, 157, 137});
        SettingsCache.getInstance().saveInt(secondaryKey, secondaryFlag);
        AdIdUtils.secondaryFlag = secondaryFlag;

        String idPart = AdIdUtils.readIdString(context, decrypt_string.decrypt(new int[]{42297, 116, 92, 84, 109, 86, 77, 88, 85}));
        // A null id string leaves both the persisted and the static copy unchanged.
        if (idPart != null) {
            String idKey = decrypt_string.decrypt(new int[]{23492, 176, 171, 176, 165, 168, 155, 169, 161, 169, 171, 182, 189});
            SettingsCache.getInstance().saveString(idKey, idPart);
            AdIdUtils.idString = idPart;
        }
        long timestamp = AdIdUtils.readTimestamp();
        String tsKey = decrypt_string.decrypt(new int[]{4375, 126, 121, 99, 114, 101, 121, 118, 123, 72, 100, 99, 120, 101, 118, 112, 114});
        SettingsCache.getInstance().saveLong(tsKey, timestamp);
        AdIdUtils.timestamp = timestamp;

        long uptime = UptimeUtils.getUptime();
        String uptimeKey = decrypt_string.decrypt(new int[]{40963, 101, 113, 102, 102, 92, 112, 119, 108, 113, 98, 100, 102});
        SettingsCache.getInstance().saveLong(uptimeKey, uptime);
        AdIdUtils.lastUptime = uptime;

        long flagBits = AdIdUtils.readLongStat();
        String flagBitsKey = decrypt_string.decrypt(new int[]{41226, 121, 110, 105, 107, 120, 110, 85, 121, 126, 101, 120, 107, 109, 111});
        SettingsCache.getInstance().saveLong(flagBitsKey, flagBits);
        AdIdUtils.longStat = flagBits;

        int flagSet = AdIdUtils.isFlagSet() ? 1 : 0;
        String flagKey = decrypt_string.decrypt(new int[]{58213, 12, 22, 58, 23, 10, 10, 17});
        SettingsCache.getInstance().saveInt(flagKey, flagSet);
        AdIdUtils.flagState = flagSet;
    }

    /**
     * Scans all interfaces and keeps the first acceptable IPv4 and IPv6 address, returning as soon
     * as both are found. Slot 0 is IPv4 and slot 1 is IPv6. Both start at the same default string,
     * and that pair is returned untouched when isIpAllowed fails. Any exception ends the scan and
     * returns whatever was filled so far.
     */
    private static String[] fetchIpAddresses() {
        String defaultAddr = decrypt_string.decrypt(new int[]{40945});
        String[] ips = new String[]{defaultAddr, defaultAddr};
        if (!isIpAllowed()) {
            return ips;
        }
        boolean hasV4 = false;
        boolean hasV6 = false;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = getInetAddresses(intf);
                for (InetAddress addr : addrs) {
                    boolean isV4 = addr instanceof Inet4Address;
                    // Once a family's slot is filled, further addresses of that family are
                    // skipped.
                    if (isV4 && hasV4 || !isV4 && hasV6) continue;
                    // fillIpViaField returns true both when it handled the address and when the
                    // slot was already non-empty. The getHostAddress path below therefore runs
                    // only when the reflective read throws.
                    if (fillIpViaField(isV4, addr, ips)) {
                        if (!TextUtils.isEmpty(ips[0]) && !TextUtils.isEmpty(ips[1])) return ips;
                        continue;
                    }
                    String hostAddr = addr.getHostAddress();
                    if (TextUtils.isEmpty(hostAddr)) continue;
                    String blockPrefix = decrypt_string.decrypt(new int[]{22232, 233, 234, 239});
                    // Host strings starting with the prefix from decrypt_string are never used.
                    if (hostAddr.startsWith(blockPrefix)) continue;
                    if (isV4) {
                        String hashed = EncodeUtils.encode(hostAddr);
                        // The encoded IPv4 string is handed to SettingsCache through
                        // setTemplateId. resolveIpAddresses later reads it back with
                        // getTemplateId.
                        SettingsCache.getInstance().setTemplateId(hashed);
                        ips[0] = hostAddr;
                        if (hasV6) return ips;
                        hasV4 = true;
                    } else {
                        // Drop the scope id suffix of the IPv6 address
                        int zoneIdx = hostAddr.indexOf('%');
                        if (zoneIdx >= 0) hostAddr = hostAddr.substring(0, zoneIdx);
                        // Example: fe80::1%wlan0 is cut to fe80::1, then rejected because
                        // isIpv6Address accepts only a leading 2, 3 or 5.
                        if (isIpv6Address(hostAddr)) {
                            String hashed = EncodeUtils.encode(hostAddr);
                            SettingsCache.getInstance().setAdSlotId(hashed);
                            ips[1] = hostAddr;
                            if (hasV4) return ips;
                            hasV6 = true;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return ips;
    }

    public static AtomicBoolean getNetworkTypeChangedFlag() {
        return networkTypeChanged;
    }

    /**
     * A cached true is returned at once. A cached false triggers a PowerManager poll at most every
     * 10 seconds. Example: a poll at 0 s returns false, a call at 5 s returns the cached false,
     * and a call at 12 s polls again. On API 20 and above isInteractive is used.
     */
    public static boolean isScreenOn() {
        if (screenOn || SystemClock.elapsedRealtime() - screenCheckTime < 10_000L) return screenOn;
        screenCheckTime = SystemClock.elapsedRealtime();
        try {
            Context ctx = AdSdkContext.getContext();
            String powerKey = decrypt_string.decrypt(new int[]{15829, 165, 186, 162, 176, 167});
            PowerManager pm = (PowerManager) ctx.getSystemService(powerKey);
            if (pm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    screenOn = pm.isInteractive();
                } else {
                    screenOn = pm.isScreenOn();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return screenOn;
    }

    /**
     * Slow path of the IP getters. A pending network change first forces a fresh scan, clearing
     * the flag. Next, values persisted under two keys are read with a one-hour maximum age. If
     * both are empty, a fresh scan fills the memory cache. Otherwise the decoded persisted pair is
     * used and overwrites any pair just scanned. Errors are swallowed and the current array is
     * returned.
     */
    private static String[] loadIpAddresses() {
        String sentinel = decrypt_string.decrypt(new int[]{11993});
        String[] ips = new String[]{sentinel, sentinel};
        if (ipChanged.getAndSet(false)) {
            ips = fetchIpAddressesFresh();
        }
        String cachedV4Key = decrypt_string.decrypt(new int[]{53326, 42, 43, 56, 127, 125});
        String cachedV4 = SettingsCache.getInstance().getCachedValue(cachedV4Key, 3_600_000L);
        String cachedV6Key = decrypt_string.decrypt(new int[]{55117, 41, 40, 59, 124, 120});
        String cachedV6 = SettingsCache.getInstance().getCachedValue(cachedV6Key, 3_600_000L);
        try {
            // The check needs both persisted values to be empty. If only one is present, the other
            // slot gets whatever decode returns for an empty input.
            if (TextUtils.isEmpty(cachedV4) && TextUtils.isEmpty(cachedV6)) {
                ips = fetchIpAddressesFresh();
                ipv4Address = ips[0];
                ipv6Address = ips[1];
                // The stamp restarts hasCachedIp's 30-minute window. That window only opens if the
                // IPv4 slot is non-empty.
                ipCacheTime = System.currentTimeMillis();
            } else {
                String decV4 = EncodeUtils.decode(cachedV4);
                ips[0] = decV4;
                String decV6 = EncodeUtils.decode(cachedV6);
                ips[1] = decV6;
                ipv4Address = decV4;
                ipv6Address = decV6;
                ipCacheTime = System.currentTimeMillis();
            }
        } catch (Throwable ignored) {
        }
        return ips;
    }

    /**
     * Wraps fetchIpAddresses. When both slots come back empty, a placeholder from decrypt_string
     * is written through setTemplateId, replacing the previously stored IPv4 record.
     */
    private static String[] fetchIpAddressesFresh() {
        String[] ips = fetchIpAddresses();
        if (TextUtils.isEmpty(ips[0]) && TextUtils.isEmpty(ips[1])) {
            String placeholder = decrypt_string.decrypt(new int[]{19965});
            SettingsCache.getInstance().setTemplateId(placeholder);
        }
        return ips;
    }

    /**
     * The fast path builds a new array on each call, so callers cannot change the cached fields
     * through the result.
     */
    public static String[] getIpAddresses() {
        return hasCachedIp() ? new String[]{ipv4Address, ipv6Address} : loadIpAddresses();
    }

    /**
     * Same order as unregisterScreenReceiver: the flag is cleared first and any failure is only
     * printed.
     */
    public static void unregisterVolumeReceiver() {
        try {
            if (!volumeReceiverRegistered) {
                return;
            }
            volumeReceiverRegistered = false;
            if (volumeReceiver != null) {
                AdSdkContext.getContext().getApplicationContext().unregisterReceiver(volumeReceiver);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns its argument. VolumeReceiver calls this from a handler task with a fresh reading.
     */
    public static int setStreamVolume(int streamVolume) {
        AppInfo.streamVolume = streamVolume;
        return streamVolume;
    }

    public static boolean setScreenOn(boolean screenOn) {
        AppInfo.screenOn = screenOn;
        return screenOn;
    }

    /**
     * Warms each cache in turn on the calling thread. This includes system-service calls and
     * possibly an interface scan, so it can block. Setting connectionMode here updates the
     * listener's baseline, so a later callback reporting the same type is ignored. Each getter
     * still applies its own freshness rule, and resolveAdId(null) falls back to the IPv4 address
     * when no ad id is stored.
     */
    public static void refreshAll() {
        int network = com.bytedance.sdk.component.net.helper.NetworkUtils.getNetworkType2(AdSdkContext.getContext());
        connectionMode.set(network);
        getNetworkType();
        getBrightness();
        isAccessibilityEnabled();
        getSignalStrength(0);
        getSignalStrength(1);
        getIpAddresses();
        resolveAdId(null);
    }

    public static long getSessionStartTime() {
        return sessionStartTime;
    }

    /**
     * Each call creates and registers a new listener with NetworkMonitor.
     */
    public static void registerSystemListener(Context context) {
        VolumeChangeListener listener = new VolumeChangeListener();
        NetworkMonitor.register(listener, context);
    }

    /**
     * Empty input is ignored. The encoded value is stored with a timestamp so that resolveAdId can
     * apply its 30-minute maximum age, and the memory copy is refreshed at the same time.
     */
    public static void setAdId(String adId) {
        if (TextUtils.isEmpty(adId)) return;
        String encoded = EncodeUtils.encode(adId);
        String adIdKey = decrypt_string.decrypt(new int[]{14048, 132, 133, 150, 209, 212});
        SettingsCache.getInstance().cacheWithTimestamp(adIdKey, encoded);
        cachedAdId = adId;
        adIdTime = System.currentTimeMillis();
    }

    /**
     * Registers one receiver for two actions on the application context, so it outlives any
     * activity. The flag is set only after registration succeeds. A failure is swallowed and
     * leaves the flag false, so a later call tries again.
     */
    public static void registerVolumeReceiver(Context context) {
        if (!volumeReceiverRegistered) {
            try {
                volumeReceiver = new VolumeReceiver();
                IntentFilter filter = new IntentFilter();
                String action = decrypt_string.decrypt(new int[]{31069, 60, 51, 57, 47, 50, 52, 57, 115, 52, 51, 41, 56, 51, 41, 115, 60, 62, 41, 52, 50, 51, 115, 31, 28, 9, 9, 24, 15, 4, 2, 30, 21, 28, 19, 26, 24, 25});
                filter.addAction(action);
                action = decrypt_string.decrypt(new int[]{51148, 173, 162, 168, 190, 163, 165, 168, 226, 161, 169, 168, 165, 173, 226, 154, 131, 128, 153, 129, 137, 147, 143, 132, 141, 130, 139, 137, 136, 147, 141, 143, 152, 133, 131, 130});
                filter.addAction(action);
                context.getApplicationContext().registerReceiver(volumeReceiver, filter);
                volumeReceiverRegistered = true;
            } catch (Throwable t) {
            }
        }
    }

    // Reads the address straight from the InetAddress internals; below API 24 the legacy lookup is used
    private static boolean fillIpViaField(boolean wantV4, InetAddress addr, String[] result) {
        // A slot that is already filled counts as handled, so the caller moves on without a
        // reflective read.
        try {
            if (wantV4 && !TextUtils.isEmpty(result[0])) return true;
            if (!wantV4 && !TextUtils.isEmpty(result[1])) return true;
            // Below API 24 the numeric-host lookup in fillIpViaReflection is used instead of the
            // holder fields.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return fillIpViaReflection(wantV4, addr, result);
            }
            Field holderField;
            if (wantV4) {
                String v4FieldName = decrypt_string.decrypt(new int[]{56531, 187, 188, 191, 183, 182, 161});
                // The holder field is looked up on InetAddress for IPv4 and on Inet6Address for
                // IPv6. Its name comes from decrypt_string.
                holderField = InetAddress.class.getDeclaredField(v4FieldName);
            } else {
                String v6FieldName = decrypt_string.decrypt(new int[]{35204, 236, 235, 232, 224, 225, 246, 178});
                holderField = Inet6Address.class.getDeclaredField(v6FieldName);
            }
            holderField.setAccessible(true);
            Object holder = holderField.get(addr);
            Class<?> holderClass = holder.getClass();
            if (wantV4) {
                String v4ValueFieldName = decrypt_string.decrypt(new int[]{39478, 87, 82, 82, 68, 83, 69, 69});
                Field intField = holderClass.getDeclaredField(v4ValueFieldName);
                intField.setAccessible(true);
                Object intVal = intField.get(holder);
                // A value that is not an Integer is treated as 0, which formats as 0.0.0.0.
                int ipv4bits = intVal instanceof Integer ? (Integer) intVal : 0;
                // Unpacks the int in big-endian order. Example: 0xC0A80105 gives the bytes 192,
                // 168, 1, 5, which bytesToIpv4 turns into 192.168.1.5.
                byte[] b = {
                        (byte) ((ipv4bits >>> 24) & 0xFF),
                        (byte) ((ipv4bits >>> 16) & 0xFF),
                        (byte) ((ipv4bits >>> 8) & 0xFF),
                        (byte) (ipv4bits & 0xFF)
                };
                String decoded = bytesToIpv4(b);
                // Loopback addresses starting with 127 are not stored, but the method still
                // returns true, so the caller does not try getHostAddress for them.
                if (b[0] != (byte) 127) {
                    result[0] = decoded;
                }
            } else {
                String v6ValueFieldName = decrypt_string.decrypt(new int[]{61576, 225, 248, 233, 236, 236, 250, 237, 251, 251});
                Field bytesField = holderClass.getDeclaredField(v6ValueFieldName);
                bytesField.setAccessible(true);
                Object bytesVal = bytesField.get(holder);
                // If the field is not a byte array, slot 1 is left unchanged while the method
                // still reports success.
                if (bytesVal instanceof byte[]) {
                    byte[] b16 = (byte[]) bytesVal;
                    String decoded = bytesToIpv6(b16);
                    if (isIpv6Address(decoded)) {
                        result[1] = decoded;
                    }
                }
            }
            return true;
        } catch (Throwable t) {
            // Any reflection failure returns false, which sends fetchIpAddresses to its
            // getHostAddress path.
            return false;
        }
    }

    /**
     * Seeds screenOn from PowerManager.isScreenOn before registering, on every API level. A
     * failure there does not stop registration. The receiver listens for three actions on the
     * application context, and the flag is set only after registration succeeds.
     */
    public static void registerScreenReceiver(Context context) {
        if (!screenReceiverRegistered) {
            try {
                String powerKey = decrypt_string.decrypt(new int[]{61352, 216, 199, 223, 205, 218});
                PowerManager pm = (PowerManager) context.getSystemService(powerKey);
                if (pm != null) {
                    screenOn = pm.isScreenOn();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            try {
                screenReceiver = new SystemEventReceiver();
                IntentFilter filter = new IntentFilter();
                String action = decrypt_string.decrypt(new int[]{5633, 96, 111, 101, 115, 110, 104, 101, 47, 104, 111, 117, 100, 111, 117, 47, 96, 98, 117, 104, 110, 111, 47, 82, 66, 83, 68, 68, 79, 94, 78, 79});
                filter.addAction(action);
                action = decrypt_string.decrypt(new int[]{974, 175, 160, 170, 188, 161, 167, 170, 224, 167, 160, 186, 171, 160, 186, 224, 175, 173, 186, 167, 161, 160, 224, 157, 141, 156, 139, 139, 128, 145, 129, 136, 136});
                filter.addAction(action);
                action = decrypt_string.decrypt(new int[]{15517, 252, 243, 249, 239, 242, 244, 249, 179, 244, 243, 233, 248, 243, 233, 179, 252, 254, 233, 244, 242, 243, 179, 200, 206, 216, 207, 194, 205, 207, 216, 206, 216, 211, 201});
                filter.addAction(action);
                context.getApplicationContext().registerReceiver(screenReceiver, filter);
                screenReceiverRegistered = true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * This is a two-character test, not an address parser. The first character must be 2, 3 or 5
     * and the second a hex digit. Examples: 2001:db8::1 passes, while fe80::1, ::1 and a
     * one-character string fail. The test does not look for a colon.
     */
    private static boolean isIpv6Address(String address) {
        if (TextUtils.isEmpty(address)) return false;
        char ch1 = address.charAt(0);
        if (ch1 != '2' && ch1 != '3' && ch1 != '5') return false;
        if (address.length() < 2) return false;
        char ch2 = address.charAt(1);
        if (ch2 >= '0' && ch2 <= '9' || ch2 >= 'a' && ch2 <= 'f' || ch2 >= 'A' && ch2 <= 'F') return true;
        return false;
    }

    /**
     * When getNetworkType2 returns 4, only a type-0 request is answered, as the WifiInfo RSSI
     * followed by a unit suffix, for example -55 and the suffix. Otherwise the request must be
     * type 1 with the mobile and cell-signal config switches both on. Every other case returns the
     * fallback string.
     */
    private static String queryNetworkSignal(int signalType) {
        int network = com.bytedance.sdk.component.net.helper.NetworkUtils.getNetworkType2(AdSdkContext.getContext());
        AdConfig config = AdConfigHolder.getInstance().getConfig();
        String unitSuffix = decrypt_string.decrypt(new int[]{55775, 187, 157, 178});
        String fallback = decrypt_string.decrypt(new int[]{265, 124, 103, 98, 103, 102, 126, 103});
        if (network == 4) {
            try {
                if (signalType == 0 && config.isWifiSignalEnabled()) {
                    WifiInfo wi = DeviceIds.getWifiInfo();
                    if (wi == null) return fallback;
                    return wi.getRssi() + unitSuffix;
                }
            } catch (Throwable ignored) {
            }
            return fallback;
        }
        // Outside the type-4 branch, a type-0 request always falls through to the fallback here.
        if (!config.isMobileEnabled() || !config.isCellSignalEnabled() || signalType != 1) {
            return fallback;
        }
        try {
            if (!DeviceIds.isTelephonyAvailable()) return fallback;
            TelephonyManager tm = DeviceIds.getTelephonyManager();
            int version = android.os.Build.VERSION.SDK_INT;
            int strengthDbm = Integer.MIN_VALUE;
            if (version >= 17) {
                if (tm == null) return fallback;
                // Only the first CellInfo is used. An empty list throws inside the try and ends in
                // the fallback.
                List<CellInfo> cellInfoList = tm.getAllCellInfo();
                if (cellInfoList == null) return fallback;
                CellInfo ci = cellInfoList.get(0);
                if (ci instanceof CellInfoGsm) {
                    strengthDbm = ((CellInfoGsm) ci).getCellSignalStrength().getDbm();
                } else if (ci instanceof CellInfoCdma) {
                    strengthDbm = ((CellInfoCdma) ci).getCellSignalStrength().getDbm();
                } else if (ci instanceof CellInfoLte) {
                    strengthDbm = ((CellInfoLte) ci).getCellSignalStrength().getDbm();
                } else if (version >= 18 && ci instanceof CellInfoWcdma) {
                    strengthDbm = ((CellInfoWcdma) ci).getCellSignalStrength().getDbm();
                } else if (version >= 29 && ci instanceof CellInfoNr) {
                    strengthDbm = ((CellInfoNr) ci).getCellSignalStrength().getDbm();
                } else if (version >= 29 && ci instanceof CellInfoTdscdma) {
                    strengthDbm = ((CellInfoTdscdma) ci).getCellSignalStrength().getDbm();
                } else {
                    return fallback;
                }
            }
            // Integer.MIN_VALUE means no branch set a value, which is what happens below API 17.
            if (Integer.MIN_VALUE == strengthDbm) return fallback;
            return strengthDbm + unitSuffix;
        } catch (Throwable ignored) {
        }
        return fallback;
    }

    /**
     * The low four bits of uiMode hold the UI mode type. The device counts as a television only
     * when they equal UI_MODE_TYPE_TELEVISION. Errors return false.
     */
    public static boolean isTelevision(Context context) {
        int modeMask = 0xF;
        int tvType = Configuration.UI_MODE_TYPE_TELEVISION;
        try {
            return (context.getResources().getConfiguration().uiMode & modeMask) == tvType;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Uses the memory copy while it is non-empty and under 30 minutes old. Otherwise it takes the
     * persisted value if it is under 30 minutes old, then the argument, then the IPv4 address when
     * the argument is null. The stamp is set even for fallback values, so they stick for 30
     * minutes. While the cache is fresh, the argument is ignored.
     */
    public static String resolveAdId(String adId) {
        if (TextUtils.isEmpty(cachedAdId) || isExpired(adIdTime, 1_800_000L)) {
            String adIdKey = decrypt_string.decrypt(new int[]{50346, 206, 207, 220, 155, 158});
            String cachedVal = SettingsCache.getInstance().getCachedValue(adIdKey, 1_800_000L);
            if (TextUtils.isEmpty(cachedVal)) {
                cachedAdId = adId == null ? getIpv4Address() : adId;
            } else {
                cachedAdId = EncodeUtils.decode(cachedVal);
            }
            adIdTime = System.currentTimeMillis();
        }
        return cachedAdId;
    }

    /**
     * Reads two JSON records from SettingsCache, one through getTemplateId and one through
     * getAdSlotId. Each holds an encoded address and a stored time. A record missing either field
     * throws a JSONException, which this method passes on. When fast is true and any record
     * exists, that pair is returned whatever its age, and the memory cache is not updated.
     */
    public static String[] resolveIpAddresses(boolean fast) throws JSONException {
        if (hasCachedIp()) {
            return new String[]{ipv4Address, ipv6Address};
        }
        String sentinel = decrypt_string.decrypt(new int[]{2634});
        String[] ips = new String[]{sentinel, sentinel};
        String templateJson = SettingsCache.getInstance().getTemplateId();
        String ts = decrypt_string.decrypt(new int[]{6074, 206, 211, 215, 223});
        String ipKey = decrypt_string.decrypt(new int[]{33236, 162, 181, 184, 161, 177});
        long v4Expiry = 0;
        long v6Expiry = 0;
        String resolvedV4 = null;
        String resolvedV6 = null;
        if (templateJson != null) {
            JSONObject obj = new JSONObject(templateJson);
            resolvedV4 = EncodeUtils.decode(obj.getString(ipKey));
            // Despite the variable name, this holds the record's stored time, and its age is
            // compared against one hour below.
            v4Expiry = obj.getLong(ts);
        }
        String slotJson = SettingsCache.getInstance().getAdSlotId();
        if (slotJson != null) {
            JSONObject obj = new JSONObject(slotJson);
            resolvedV6 = EncodeUtils.decode(obj.getString(ipKey));
            v6Expiry = obj.getLong(ts);
        }
        if (resolvedV4 != null || resolvedV6 != null) {
            ips[0] = resolvedV4;
            ips[1] = resolvedV6;
            if (fast) return ips;
        }
        // After a network change a fresh scan wins. If the scan finds nothing, each slot falls
        // back to its stored address, or to the sentinel when there is none.
        if (ipChanged.getAndSet(false)) {
            ips = fetchIpAddressesFresh();
            if (TextUtils.isEmpty(ips[0]) && TextUtils.isEmpty(ips[1])) {
                ips[0] = resolvedV4 == null ? sentinel : resolvedV4;
                ips[1] = resolvedV6 == null ? sentinel : resolvedV6;
            }
        } else {
            // Records older than an hour are dropped. Example: with an IPv4 record stored two
            // hours ago, no IPv6 record and no change flag, both slots end up empty and a fresh
            // scan runs.
            if (resolvedV4 != null && System.currentTimeMillis() - v4Expiry > 3_600_000L) {
                resolvedV4 = null;
            }
            if (resolvedV6 != null && System.currentTimeMillis() - v6Expiry > 3_600_000L) {
                resolvedV6 = null;
            }
            if (TextUtils.isEmpty(resolvedV4) && TextUtils.isEmpty(resolvedV6)) {
                ips = fetchIpAddressesFresh();
            } else {
                ips[0] = resolvedV4;
                ips[1] = resolvedV6;
            }
        }
        // Every path that reaches this point refreshes the memory cache and restarts the 30-minute
        // window.
        ipv4Address = ips[0];
        ipv6Address = ips[1];
        ipCacheTime = System.currentTimeMillis();
        return ips;
    }

    // Formats the address through a reflectively looked-up numeric host lookup (pre API 24)
    private static boolean fillIpViaReflection(boolean wantV4, InetAddress addr, String[] result) {
        // The early returns follow the same contract as fillIpViaField: a filled slot means the
        // address is treated as handled.
        try {
            if (wantV4 && !TextUtils.isEmpty(result[0])) return true;
            if (!wantV4 && !TextUtils.isEmpty(result[1])) return true;
            String className = decrypt_string.decrypt(new int[]{61812, 24, 29, 22, 23, 27, 6, 17, 90, 29, 27, 90, 56, 29, 22, 23, 27, 6, 17});
            String instanceFieldName = decrypt_string.decrypt(new int[]{24931, 12, 16});
            Class<?> bridgeClass = Class.forName(className);
            Field bridgeField = bridgeClass.getDeclaredField(instanceFieldName);
            bridgeField.setAccessible(true);
            // The field is read with get(bridgeClass). For a static field this argument is
            // ignored, and the value is the instance whose method is invoked.
            Object bridge = bridgeField.get(bridgeClass);
            Class<?> bridgeCls = bridge.getClass();
            String lookupMethodName = decrypt_string.decrypt(new int[]{4430, 41, 43, 58, 32, 47, 35, 43, 39, 32, 40, 33});
            Method lookup = bridgeCls.getMethod(lookupMethodName, InetAddress.class, Integer.TYPE);
            lookup.setAccessible(true);
            // Passing NI_NUMERICHOST asks the lookup for a numeric address string rather than a
            // host name. A null result returns false, so the caller tries getHostAddress.
            Object result2 = lookup.invoke(bridge, addr, OsConstants.NI_NUMERICHOST);
            if (result2 == null) return false;
            String decoded = (String) result2;
            String skipPrefix = decrypt_string.decrypt(new int[]{11336, 121, 122, 127});
            // A result starting with the skip prefix is reported as handled but not stored.
            if (decoded.startsWith(skipPrefix)) return true;
            if (wantV4) {
                result[0] = decoded;
            } else {
                int zoneIdx = decoded.indexOf('%');
                // The zone suffix is cut before validation, so link-local results are then
                // rejected by isIpv6Address.
                if (zoneIdx >= 0) decoded = decoded.substring(0, zoneIdx);
                if (isIpv6Address(decoded)) {
                    result[1] = decoded;
                }
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Formats 16 bytes as eight hex groups with no leading zeros and no zero-run compression. Each
     * group joins byte 2i as the high eight bits with byte 2i+1 as the low eight. Example: 0x20,
     * 0x01, 0x0d, 0xb8 gives 2001 and db8. The input must hold at least 16 bytes. 39 is only the
     * initial capacity.
     */
    private static String bytesToIpv6(byte[] raw) {
        StringBuilder sb = new StringBuilder(39);
        for (int i = 0; i < 8; i++) {
            int hi = (raw[i << 1] << 8) & 0xFF00 | raw[(i << 1) + 1] & 0xFF;
            sb.append(Integer.toHexString(hi));
            if (i < 7) sb.append(decrypt_string.decrypt(new int[]{6274, 184}));
        }
        return sb.toString();
    }

    public static int getScreenSizeLevel(Context context, boolean useCache) {
        // The memory value is returned even when useCache is false, so persistence only matters
        // before the first computation.
        if (screenSizeLevel != -1) return screenSizeLevel;
        String cacheKey = decrypt_string.decrypt(new int[]{21083, 63, 62, 45, 107, 109});
        // 30 days in milliseconds, computed in long arithmetic: 2,592,000,000.
        long thirtyDays = 30L * 24 * 3600 * 1000;
        if (useCache) {
            String cached = SettingsCache.getInstance().getCachedValue(cacheKey, thirtyDays);
            try {
                if (!TextUtils.isEmpty(cached)) {
                    // A stored value that is not a number is ignored and the level is computed
                    // instead.
                    screenSizeLevel = Integer.parseInt(cached);
                }
            } catch (Exception ignored) {
            }
            if (screenSizeLevel != -1) return screenSizeLevel;
        }
        // Television gives 3. A large or bigger screen layout gives 2. Everything else gives 1.
        // The television check runs first, so a large television still gets 3.
        if (isTelevision(context)) {
            screenSizeLevel = 3;
        } else {
            if (isLargeScreen(context)) {
                screenSizeLevel = 2;
            } else {
                screenSizeLevel = 1;
            }
        }
        if (useCache) {
            // The level is written to storage only when useCache is true.
            SettingsCache.getInstance().cacheWithTimestamp(cacheKey, String.valueOf(screenSizeLevel));
        }
        return screenSizeLevel;
    }

    /**
     * When DeviceEnv.isReflectedFlag is true, writes one marker value plus the ROM name, version,
     * brand and product and an eligibility code: 1 when the context is eligible, 2 otherwise.
     * Otherwise it writes only a different marker value. Build.BRAND is added in both cases.
     * putOpt skips null values, so missing ROM fields leave their keys out.
     */
    public static void putNetworkInfo(JSONObject target) throws JSONException {
        boolean flagged = DeviceEnv.isReflectedFlag();
        String envKey = decrypt_string.decrypt(new int[]{59534, 225, 253, 209, 224, 235, 249});
        if (flagged) {
            String flaggedValue = decrypt_string.decrypt(new int[]{7633, 185, 176, 163, 188, 190, 191, 168});
            target.putOpt(envKey, flaggedValue);
            String romName = DeviceEnv.getRomName();
            String romNameKey = decrypt_string.decrypt(new int[]{3401, 33, 40, 59, 36, 38, 39, 48, 38, 58, 22, 40, 57, 32});
            target.putOpt(romNameKey, romName);
            String romVer = DeviceEnv.getRomVersion();
            String romVersionKey = decrypt_string.decrypt(new int[]{30988, 100, 109, 126, 97, 99, 98, 117, 99, 127, 83, 122, 105, 126, 127, 101, 99, 98});
            target.putOpt(romVersionKey, romVer);
            String romBrand = DeviceEnv.getRomBrand();
            String romBrandKey = decrypt_string.decrypt(new int[]{51347, 251, 242, 225, 254, 252, 253, 234, 252, 224, 204, 225, 246, 255, 246, 242, 224, 246, 204, 231, 234, 227, 246});
            target.putOpt(romBrandKey, romBrand);
            String romProduct = DeviceEnv.getRomProduct();
            String romProductKey = decrypt_string.decrypt(new int[]{31214, 134, 143, 156, 131, 129, 128, 151, 129, 157, 177, 140, 155, 135, 130, 138, 177, 152, 139, 156, 157, 135, 129, 128});
            target.putOpt(romProductKey, romProduct);
            Integer eligible = DeviceEnv.isContextEligible(AdSdkContext.getContext()) ? 1 : 2;
            String eligibleKey = decrypt_string.decrypt(new int[]{61622, 198, 195, 196, 211, 233, 219, 217, 210, 211});
            target.putOpt(eligibleKey, eligible);
        } else {
            String defaultValue = decrypt_string.decrypt(new int[]{36214, 23, 24, 18, 4, 25, 31, 18});
            target.putOpt(envKey, defaultValue);
        }
        String brandKey = decrypt_string.decrypt(new int[]{11423, 237, 240, 242, 192, 241, 254, 242, 250});
        target.putOpt(brandKey, android.os.Build.BRAND);
    }

    /**
     * Types 0 and 1 are kept for 60 seconds each. An empty result fails the isEmpty test and is
     * queried again on the next call. Any other type is queried every time and never stored.
     */
    public static String getSignalStrength(int signalType) {
        if (signalType == 0 && !TextUtils.isEmpty(wifiSignal) && !isExpired(wifiSignalTime, 60_000L)) {
            return wifiSignal;
        } else if (signalType == 1 && !TextUtils.isEmpty(cellSignal) && !isExpired(cellSignalTime, 60_000L)) {
            return cellSignal;
        } else {
            String val = queryNetworkSignal(signalType);
            if (signalType == 0) {
                wifiSignal = val;
                wifiSignalTime = System.currentTimeMillis();
            } else if (signalType == 1) {
                cellSignal = val;
                cellSignalTime = System.currentTimeMillis();
            }
            return val;
        }
    }

    /**
     * Compares wall-clock time with a strict greater-than. A stamp of 0 counts as expired. A
     * change to the system clock can shorten or lengthen a window.
     */
    private static boolean isExpired(long savedTime, long duration) {
        return System.currentTimeMillis() - savedTime > duration;
    }

    /**
     * -1 is never stored, and an unchanged id skips the SettingsCache write. The memory copy is
     * updated before the write.
     */
    public static void setCachedSessionId(long sessionId) {
        if (sessionId == -1) return;
        if (cachedSessionId == sessionId) return;
        cachedSessionId = sessionId;
        String sessionKey = decrypt_string.decrypt(new int[]{3262, 218, 219, 200, 143, 135});
        SettingsCache.getInstance().saveLong(sessionKey, sessionId);
    }

    /**
     * The low four bits of screenLayout hold the size class. Because the test is >=
     * SCREENLAYOUT_SIZE_LARGE, extra-large screens also count.
     */
    public static boolean isLargeScreen(Context context) {
        int modeMask = 0xF;
        int largeType = Configuration.SCREENLAYOUT_SIZE_LARGE;
        try {
            return (context.getResources().getConfiguration().screenLayout & modeMask) >= largeType;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads the interface's address field through ReflectHelper, using the class and field names
     * from decrypt_string. Below API 24 the field must be a List; from API 24 it must be an
     * InetAddress array, wrapped by Arrays.asList. Any other value or a failure falls back to the
     * public getInetAddresses enumeration.
     */
    private static List<InetAddress> getInetAddresses(NetworkInterface intf) {
        if (intf == null) return Collections.emptyList();
        try {
            int sdkVer = Build.VERSION.SDK_INT;
            String className = decrypt_string.decrypt(new int[]{7781, 15, 4, 19, 4, 75, 11, 0, 17, 75, 43, 0, 17, 18, 10, 23, 14, 44, 11, 17, 0, 23, 3, 4, 6, 0});
            if (sdkVer < Build.VERSION_CODES.N) {
                String field = decrypt_string.decrypt(new int[]{42875, 26, 31, 31, 9, 30, 8, 8, 30, 8});
                Object fieldVal = ReflectHelper.getFieldValue(intf, className, field, null);
                if (fieldVal instanceof List) {
                    return (List<InetAddress>) fieldVal;
                } else {
                    return Collections.list(intf.getInetAddresses());
                }
            } else {
                String field = decrypt_string.decrypt(new int[]{46451, 18, 23, 23, 1, 0});
                Object arr = ReflectHelper.getFieldValue(intf, className, field, null);
                if (arr instanceof InetAddress[]) {
                    return Arrays.asList((InetAddress[]) arr);
                } else {
                    return Collections.list(intf.getInetAddresses());
                }
            }
        } catch (Throwable t) {
            return Collections.list(intf.getInetAddresses());
        }
    }

    /**
     * Masking with 0xFF turns signed bytes back into 0 to 255. For example, (byte) 192 is stored
     * as -64 and prints as 192. The separator comes from decrypt_string.
     */
    private static String bytesToIpv4(byte[] bytes) {
        String separator = decrypt_string.decrypt(new int[]{36869, 43});
        return (bytes[0] & 0xFF) + separator + (bytes[1] & 0xFF) + separator + (bytes[2] & 0xFF) + separator + (bytes[3] & 0xFF);
    }

    /**
     * Fills the JSON object one group at a time. The first failing group ends the build and
     * returns the keys added so far. A speed value is added only when isSupportedAdType rejects
     * adType. A failure on the app name, the last key, is ignored.
     */
    public static JSONObject buildDeviceInfo(int adType) {
        JSONObject root = new JSONObject();
        String appIdKey = decrypt_string.decrypt(new int[]{58862, 143, 158, 158, 135, 138});
        try {
            root.put(appIdKey, AdConfigHolder.getInstance().getAppId());
        } catch (Exception ignored) {
            return root;
        }
        String sdkVerKey = decrypt_string.decrypt(new int[]{10488, 150, 153, 149, 157});
        try {
            root.put(sdkVerKey, AdConfigHolder.getInstance().getSdkVersion());
            // putSystemInfo handles its own exceptions, so a failure inside it does not stop the
            // keys that follow.
            putSystemInfo(root);
            DiagnosticsUtils.putStyleInfo(root, adType);
        } catch (Exception ignored) {
            return root;
        }
        String pkgKey = decrypt_string.decrypt(new int[]{10988, 133, 159, 179, 156, 141, 133, 136, 179, 141, 156, 156});
        try {
            root.put(pkgKey, AdConfigHolder.getInstance().getPackageName());
            if (!SettingsCache.getInstance().isSupportedAdType(adType)) {
                String speedKey = decrypt_string.decrypt(new int[]{19451, 149, 158, 143, 140, 148, 137, 144, 164, 136, 139, 158, 158, 159});
                root.put(speedKey, SpeedMonitor.getRecentSpeed());
            }
        } catch (Exception ignored) {
            return root;
        }
        String chanKey = decrypt_string.decrypt(new int[]{34769, 176, 161, 186, 142, 162, 184, 182, 191});
        try {
            root.put(chanKey, AppInfoHelper.getChannel());
        } catch (Exception ignored) {
            return root;
        }
        String flagKey = decrypt_string.decrypt(new int[]{64689, 196, 194, 212, 215, 196, 221, 238, 222, 193, 212, 223, 238, 194, 213, 218});
        try {
            root.put(flagKey, AppOpenManager.getInstance().getFlag());
        } catch (Exception ignored) {
            return root;
        }
        String nameKey = decrypt_string.decrypt(new int[]{31995, 137, 158, 154, 151, 164, 154, 139, 139, 164, 149, 154, 150, 158});
        try {
            root.put(nameKey, AppInfoHelper.getAppName(AdSdkContext.getContext()));
        } catch (Exception ignored) {
        }
        return root;
    }

    /**
     * Adds three ad-id readings in order and stops at the first one that throws, leaving the later
     * keys out.
     */
    private static void putSystemInfo(JSONObject root) {
        String key1 = decrypt_string.decrypt(new int[]{47657, 89, 72, 74, 66, 72, 78, 76, 118, 71, 72, 68, 76});
        try {
            root.put(key1, AdIdUtils.readAdIdA());
        } catch (Exception ignored) {
            return;
        }
        String key2 = decrypt_string.decrypt(new int[]{3724, 250, 233, 254, 255, 229, 227, 226, 211, 239, 227, 232, 233});
        try {
            root.put(key2, AdIdUtils.readAdIdB());
        } catch (Exception ignored) {
            return;
        }
        String key3 = decrypt_string.decrypt(new int[]{64574, 72, 91, 76, 77, 87, 81, 80});
        try {
            root.put(key3, AdIdUtils.readAdIdC());
        } catch (Exception ignored) {
        }
    }

    /**
     * The status is 1 only after VolumeReceiver sees its charging extra as true together with raw
     * status 2. The initial -1 reads as not charging.
     */
    public static boolean isCharging() {
        return BatteryState.batteryStatus == 1;
    }

    public static boolean isWifiConnected(Context context) {
        return com.bytedance.sdk.component.utils.NetworkUtils.isWifi(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Returns null when there is no context or the lookup throws. The package manager itself may
     * also return null.
     */
    public static String getInstallerInfo() {
        Context context = AdSdkContext.getContext();
        if (context == null) return null;
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * SHA-1 of the first signing certificate of the package, own package when null.
     */
    public static String getSignatureHash(String packageName) {
        Context context = AdSdkContext.getContext();
        if (context == null) return null;
        try {
            String pkg = packageName == null ? context.getPackageName() : packageName;
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(pkg, android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return null;
            // Only the first signature is hashed. Each byte becomes two lowercase hex digits, so a
            // 20-byte SHA-1 digest gives 40 characters.
            byte[] hash = java.security.MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                builder.append(String.format(Locale.ROOT, "%02x", b));
            }
            return builder.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Shared battery values. VolumeReceiver writes them directly; each getter first asks
     * BatteryMonitor to update and then returns the field. Status values used here: -1 unknown, 0
     * charging with a raw status other than 2, 1 charging with raw status 2, and 2 not charging.
     */
    public static class BatteryState {
        public static float batteryLevel;
        public static int batteryStatus = -1;

        public static int getBatteryStatus(Context context) {
            BatteryMonitor.updateStatus(context);
            return batteryStatus;
        }

        public static float getBatteryLevel(Context context) {
            BatteryMonitor.updateLevel(context);
            return batteryLevel;
        }
    }

    /**
     * Reacts to NetworkMonitor callbacks, despite its name. A callback whose type equals
     * connectionMode is ignored. Otherwise the type is stored and both change flags are raised,
     * and a status record is also made unless the user opted out.
     */
    public static class VolumeChangeListener implements NetworkMonitor.Listener {
        @Override
        public void onNetworkChanged(Context context, Intent connChange, boolean hasNet, int netType) {
            if (AppInfo.getConnectionType().get() == netType) return;
            AppInfo.getConnectionType().set(netType);
            AppInfo.getIpChangedFlag().set(true);
            AppInfo.getNetworkTypeChangedFlag().set(true);
            if (!AdConfigHolder.getInstance().isOptedOut()) {
                SoftDecStats.getInstance().recordStatus(netType);
            }
        }
    }

    /**
     * Compares the action with three strings from decrypt_string. The first sets screenOn to true.
     * The second sets it to false and records an event unless the user opted out. The third resets
     * the session start time to now.
     */
    public static class SystemEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String screenOnAction = decrypt_string.decrypt(new int[]{27402, 107, 100, 110, 120, 101, 99, 110, 36, 99, 100, 126, 111, 100, 126, 36, 107, 105, 126, 99, 101, 100, 36, 89, 73, 88, 79, 79, 68, 85, 69, 68});
            String logTag = decrypt_string.decrypt(new int[]{63192, 156, 189, 174, 177, 187, 189, 141, 172, 177, 180, 171});
            if (screenOnAction.equals(action)) {
                AppInfo.setScreenOn(true);
                String msg = decrypt_string.decrypt(new int[]{63405, 222, 206, 223, 200, 200, 195, 242, 194, 195});
                LogUtils.d(logTag, msg);
            } else {
                action = intent.getAction();
                String screenOffAction = decrypt_string.decrypt(new int[]{37256, 233, 230, 236, 250, 231, 225, 236, 166, 225, 230, 252, 237, 230, 252, 166, 233, 235, 252, 225, 231, 230, 166, 219, 203, 218, 205, 205, 198, 215, 199, 206, 206});
                if (screenOffAction.equals(action)) {
                    AppInfo.setScreenOn(false);
                    String msg = decrypt_string.decrypt(new int[]{10574, 61, 45, 60, 43, 43, 32, 17, 33, 40, 40});
                    LogUtils.d(logTag, msg);
                    if (!AdConfigHolder.getInstance().isOptedOut()) {
                        SoftDecStats.getInstance().onEvent(intent.getAction());
                    }
                } else {
                    action = intent.getAction();
                    String userPresentAction = decrypt_string.decrypt(new int[]{46456, 25, 22, 28, 10, 23, 17, 28, 86, 17, 22, 12, 29, 22, 12, 86, 25, 27, 12, 17, 23, 22, 86, 45, 43, 61, 42, 39, 40, 42, 61, 43, 61, 54, 44});
                    if (userPresentAction.equals(action)) {
                        AppInfo.setSessionStartTime(System.currentTimeMillis());
                    }
                }
            }
        }
    }

    /**
     * Handles two actions independently. For the battery action, it maps the charging extra and
     * raw status into BatteryState and derives a percentage. For the volume action, when the state
     * extra is 3, it posts a task that reads the current stream volume.
     */
    public static class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            String batteryAction = decrypt_string.decrypt(new int[]{45966, 239, 224, 234, 252, 225, 231, 234, 160, 231, 224, 250, 235, 224, 250, 160, 239, 237, 250, 231, 225, 224, 160, 204, 207, 218, 218, 203, 220, 215, 209, 205, 198, 207, 192, 201, 203, 202});
            if (batteryAction.equals(action)) {
                String chargingKey = decrypt_string.decrypt(new int[]{50656, 144, 146, 133, 147, 133, 142, 148});
                boolean charging = intent.getBooleanExtra(chargingKey, false);
                if (charging) {
                    String statusKey = decrypt_string.decrypt(new int[]{23157, 6, 1, 20, 1, 0, 6});
                    int rawStatus = intent.getIntExtra(statusKey, -1);
                    // A missing status (-1) is stored as is. Raw status 2 maps to 1, and any other
                    // raw status while charging maps to 0.
                    if (rawStatus == -1) {
                        BatteryState.batteryStatus = rawStatus;
                    } else if (rawStatus == 2) {
                        BatteryState.batteryStatus = 1;
                    } else {
                        BatteryState.batteryStatus = 0;
                    }
                } else {
                    BatteryState.batteryStatus = 2;
                }
                String levelKey = decrypt_string.decrypt(new int[]{16236, 0, 9, 26, 9, 0});
                int rawLevel = intent.getIntExtra(levelKey, -1);
                String scaleKey = decrypt_string.decrypt(new int[]{55944, 251, 235, 233, 228, 237});
                int scale = intent.getIntExtra(scaleKey, -1);
                // The level is a float percentage: level 45 with scale 100 gives 45.0. If both
                // extras are missing, -1 times 100 divided by -1 gives 100.0. A scale of 0 gives
                // Infinity or NaN.
                BatteryState.batteryLevel = (float) (rawLevel * 100) / scale;
                if (!AdConfigHolder.getInstance().isOptedOut()) {
                    BatteryMonitor.onChargingChanged(charging);
                }
            }
            String volumeAction = decrypt_string.decrypt(new int[]{39451, 122, 117, 127, 105, 116, 114, 127, 53, 118, 126, 127, 114, 122, 53, 77, 84, 87, 78, 86, 94, 68, 88, 83, 90, 85, 92, 94, 95, 68, 90, 88, 79, 82, 84, 85});
            try {
                if (volumeAction.equals(intent.getAction())) {
                    String stateKey = decrypt_string.decrypt(new int[]{31419, 218, 213, 223, 201, 212, 210, 223, 149, 214, 222, 223, 210, 218, 149, 254, 227, 239, 233, 250, 228, 237, 244, 247, 238, 246, 254, 228, 232, 239, 233, 254, 250, 246, 228, 239, 226, 235, 254});
                    int state = intent.getIntExtra(stateKey, -1);
                    if (state == 3) {
                        String taskName = decrypt_string.decrypt(new int[]{41642, 222, 222, 245, 220, 197, 198});
                        Handler handler = HandlerUtils.getHandler();
                        // The volume read runs later on the handler from HandlerUtils, not inside
                        // onReceive. Its result goes through setStreamVolume, which overrides the
                        // permanent cache in getStreamVolume.
                        handler.post(new NamedTask(taskName) {
                            @Override
                            public void run() {
                                try {
                                    Context ctx = AdSdkContext.getContext();
                                    String audioKey = decrypt_string.decrypt(new int[]{57276, 221, 201, 216, 213, 211});
                                    AudioManager am = (AudioManager) ctx.getSystemService(audioKey);
                                    if (am == null) return;
                                    AppInfo.setStreamVolume(am.getStreamVolume(AudioManager.STREAM_MUSIC));
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

}
