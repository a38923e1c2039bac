/*
 * Builds a one-time device fingerprint and hands back its encoded form. collectDeviceInfo fills a
 * JSONObject with build fields, serial, storage sizes, boot time, package name and values from
 * DeviceProps, Orange, KWEGIDDFP and DeviceInfo2. It stamps a CRC32 checksum into the object,
 * passes its bytes to Orange.getMagicWrapper, then Base64- and URL-encodes the result. That result
 * is kept in encodedInfo and returned by every later call. getSerialNumber tries several serial
 * sources in a fixed order. applyConfig sets the static switches it reads, so it must run before
 * collection for them to take effect.
 */
package com.velbeno.kuaishou.addfp.android.device;
import com.kwad.components.ad.reward.listener.CharDecoderState;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.velbeno.kuaishou.addfp.KWEGIDDFP;
import com.velbeno.kuaishou.addfp.ResponseDfpCallback;
import com.velbeno.kuaishou.addfp.android.Orange;
import com.velbeno.kuaishou.addfp.android.device2.DeviceProps;
import com.velbeno.kuaishou.addfp.android.device2.Diagnostics;
import com.velbeno.kuaishou.addfp.device.DeviceInfo2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Static, so it is shared by all instances; applyConfig only ever sets it to false, and once
     * false getSerialNumber returns its fixed marker at once.
     */
    private static boolean collectEnabled = true;

    /**
     * Static mode set by applyConfig; any non-zero value makes getSerialNumber use the reflective
     * property lookup instead of the Orange serial.
     */
    private static int configMode = 0;

    private String cachedValue;
    /**
     * Memoised result of collectDeviceInfo; whenever it holds non-empty text the method returns it
     * without collecting again.
     */
    private String encodedInfo = decrypt_string.decrypt(new int[]{19759});

    /**
     * Serialises collection so that concurrent callers cannot build the JSON twice or interleave
     * writes to encodedInfo.
     */
    private ReentrantLock lock = new ReentrantLock();

    /**
     * allowRetry permits one delayed re-read of DeviceProps.loadValue(false); callback is told
     * only of failures thrown inside the collection block.
     */
    public String collectDeviceInfo(Context context, ResponseDfpCallback callback, boolean allowRetry) {
        JSONObject json;
        byte[] wrapper;
        String separator = decrypt_string.decrypt(new int[]{65213, 157});
        String defaultValue = decrypt_string.decrypt(new int[]{11619, 40, 52, 38, 60, 45, 51, 45});
        String baseValue = decrypt_string.decrypt(new int[]{4313, 152, 157, 134, 152, 151, 157});
        String baseKey = decrypt_string.decrypt(new int[]{37158, 77, 23, 18});
        String replacement = decrypt_string.decrypt(new int[]{3965});
        // Used when the eGid lookup yields nothing and when the final result is empty, so an empty
        // string is never returned.
        String emptyFallback = decrypt_string.decrypt(new int[]{63062, 29, 1, 19, 9, 24});
        // Stored when a step or the whole collection fails; since it is non-empty, later calls
        // return it rather than retrying.
        String errorFallback = decrypt_string.decrypt(new int[]{56732, 215, 203, 217, 195, 204, 217});
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The lock is taken before the cache check, so a caller that arrives while another is
            // collecting waits and then gets the stored result.
            lock.lock();
            if (!TextUtils.isEmpty(this.encodedInfo)) {
                return this.encodedInfo;
            }
            json = new JSONObject();
            try {
                // Every value passes through Diagnostics.wrapValue before it is stored, and build
                // strings go through normalizeValue first, so null or empty fields become a fixed
                // marker.
                json.put(decrypt_string.decrypt(new int[]{41258, 65, 24, 25}), Diagnostics.wrapValue(normalizeValue(Build.MANUFACTURER)));
                json.put(decrypt_string.decrypt(new int[]{47801, 210, 143, 136}), Diagnostics.wrapValue(normalizeValue(Build.BRAND)));
                json.put(decrypt_string.decrypt(new int[]{5739, 0, 89, 92}), Diagnostics.wrapValue(normalizeValue(Build.MODEL)));
                json.put(decrypt_string.decrypt(new int[]{12041, 98, 63, 61}), Diagnostics.wrapValue(getSerialNumber(context)));
                json.put(decrypt_string.decrypt(new int[]{39230, 85, 13, 15}), Diagnostics.wrapValue(DeviceProps.fetchValue(false)));
                json.put(decrypt_string.decrypt(new int[]{27937, 74, 16, 16, 22}), Diagnostics.wrapValue(DeviceProps.fetchValue(true)));
                json.put(decrypt_string.decrypt(new int[]{39086, 197, 152, 152}), Diagnostics.wrapValue(DeviceProps.readValue(false)));
                json.put(decrypt_string.decrypt(new int[]{12458, 193, 155, 155, 156}), Diagnostics.wrapValue(DeviceProps.readValue(true)));
                long uptimeMillis = 0;
                try {
                    // Wall-clock time minus time since boot gives the boot moment: now
                    // 1,700,000,000,000 ms with 3,600,000 ms elapsed yields 1,699,996,400,000. It
                    // stays 0 if the call throws.
                    uptimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                json.put(decrypt_string.decrypt(new int[]{64863, 52, 108, 102}), Diagnostics.wrapValue(Long.toString(uptimeMillis)));
                json.put(decrypt_string.decrypt(new int[]{527, 100, 62, 63, 62}), Diagnostics.wrapValue(Diagnostics.decodeValue(new String(Base64.decode(decrypt_string.decrypt(new int[]{3486, 199, 172, 216, 174, 215, 221, 167, 228, 251, 198, 211, 232, 196, 217, 200, 172, 255, 201, 208, 242, 253, 231, 167, 228, 252, 172, 211, 233, 210, 173, 208, 242, 253, 243, 242, 246, 252, 216, 167, 235, 250, 201, 175, 247, 196, 198, 215, 163}), 0)))));
                json.put(decrypt_string.decrypt(new int[]{2479, 196, 158, 159, 157}), Diagnostics.wrapValue(Diagnostics.decodeValue(new String(Base64.decode(decrypt_string.decrypt(new int[]{55851, 114, 25, 109, 27, 98, 104, 18, 92, 72, 70, 18, 65, 103, 24, 101, 30, 72, 82, 18, 89, 113, 115, 97, 94, 113, 124, 92, 93, 72, 70, 109, 94, 113, 108, 18, 95, 103, 25, 97, 93, 73, 24, 121, 77, 74, 124, 122, 22}), 0)))));
                json.put(decrypt_string.decrypt(new int[]{12340, 95, 1, 3}), Diagnostics.wrapValue(DeviceProps.queryValue(false)));
                json.put(decrypt_string.decrypt(new int[]{6847, 212, 142, 142, 135}), Diagnostics.wrapValue(DeviceProps.queryValue(true)));
                json.put(decrypt_string.decrypt(new int[]{21539, 72, 21, 27}), Diagnostics.wrapValue(DeviceProps.lookupValue(false)));
                json.put(decrypt_string.decrypt(new int[]{12357, 46, 116, 119, 117}), Diagnostics.wrapValue(DeviceProps.lookupValue(true)));
                json.put(decrypt_string.decrypt(new int[]{1568, 75, 17, 16, 21}), Diagnostics.wrapValue(Orange.getInstance().gRdi()));
                // Starts at emptyFallback, is replaced by a non-empty KWEGIDDFP result, and
                // becomes errorFallback if the lookup throws.
                String eGid = emptyFallback;
                try {
                    // The cached value comes from the shared instance returned by getInstance,
                    // which need not be this object.
                    String cachedId = getInstance().getCachedValue();
                    String eGidLocal = KWEGIDDFP.instance().getEGidLocal(context, cachedId, false);
                    if (!TextUtils.isEmpty(eGidLocal)) {
                        eGid = eGidLocal;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    eGid = errorFallback;
                }
                json.put(decrypt_string.decrypt(new int[]{20708, 143, 220, 215}), Diagnostics.wrapValue(eGid));
                json.put(decrypt_string.decrypt(new int[]{58885, 110, 61, 51}), Diagnostics.wrapValue(DeviceInfo2.getDeviceId(context)));
                String firstPattern = decrypt_string.decrypt(new int[]{56850, 47});
                String secondPattern = decrypt_string.decrypt(new int[]{33819, 61});
                String packageValue = replacement;
                try {
                    // Two substrings of the package name are replaced in turn; if getPackageName
                    // throws, errorFallback is stored instead.
                    packageValue = context.getPackageName().replace(firstPattern, replacement).replace(secondPattern, replacement);
                } catch (Throwable t) {
                    t.printStackTrace();
                    packageValue = errorFallback;
                }
                json.put(decrypt_string.decrypt(new int[]{45502, 213, 141}), Diagnostics.wrapValue(packageValue));
                json.put(decrypt_string.decrypt(new int[]{53515, 96, 58, 59, 50}), Diagnostics.wrapValue(Orange.getInstance().gProps()));
                json.put(decrypt_string.decrypt(new int[]{6437, 78, 22, 19}), Diagnostics.wrapValue(decrypt_string.decrypt(new int[]{50782, 111, 112, 106, 112, 110, 112, 111, 111, 104, 112, 107, 61, 109, 103, 63, 111, 110, 108})));
                // This entry is overwritten after the checksum step with the same base value plus
                // the CRC suffix; it stays unchanged only if that step throws.
                json.put(baseKey, Diagnostics.wrapValue(baseValue));
                String storageKey = decrypt_string.decrypt(new int[]{21541, 78, 16});
                long dataBytes = 0;
                try {
                    String path = Environment.getDataDirectory().getPath();
                    StatFs statFs = new StatFs(path);
                    // The cast to long happens before multiplying, so 4096-byte blocks × 1,000,000
                    // blocks gives 4,096,000,000 rather than overflowing int. Any failure leaves
                    // 0.
                    dataBytes = ((long) statFs.getBlockSize()) * statFs.getBlockCount();
                } catch (Throwable ignored) {
                }
                json.put(storageKey, Diagnostics.wrapValue(Long.toString(dataBytes)));
                long parsedBytes = 0;
                BufferedReader bufferedReader = null;
                try {
                    bufferedReader = new BufferedReader(new FileReader(decrypt_string.decrypt(new int[]{54032, 63, 96, 98, 127, 115, 63, 125, 117, 125, 121, 126, 118, 127})), 8192);
                    // The second field of the file's first line is multiplied by 1024, so a split
                    // giving "X" and "2048" yields 2,097,152. A null line, a missing field or a
                    // non-number is caught, leaving 0.
                    parsedBytes = Long.parseLong(bufferedReader.readLine().split(decrypt_string.decrypt(new int[]{18466, 126, 81, 9}))[1]) * 1024;
                } catch (Throwable t) {
                    t.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                json.put(decrypt_string.decrypt(new int[]{20571, 48, 111, 109}), Diagnostics.wrapValue(Long.toString(parsedBytes)));
                json.put(decrypt_string.decrypt(new int[]{54104, 51, 105, 105, 104}), Diagnostics.wrapValue(Orange.getInstance().gKpsd()));
                json.put(decrypt_string.decrypt(new int[]{38024, 227, 185, 185, 185}), Diagnostics.wrapValue(defaultValue));
                json.put(decrypt_string.decrypt(new int[]{58884, 111, 53, 53, 55}), Diagnostics.wrapValue(Orange.getInstance().gManu(context, DeviceInfo2.getDeviceType())));
                json.put(decrypt_string.decrypt(new int[]{44697, 242, 168, 168, 172}), Diagnostics.wrapValue(DeviceProps.loadValue(true)));
                String loadedValue = DeviceProps.loadValue(false);
                // The re-read happens only when retry is allowed, the first read is not the
                // default marker and it starts with a given prefix. On Android 10 and above the
                // wait lasts up to 1000 ms, because nothing counts the local latch down.
                if (allowRetry && !loadedValue.equals(defaultValue) && loadedValue.startsWith(decrypt_string.decrypt(new int[]{15919, 100, 120, 106}))) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        try {
                            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    loadedValue = DeviceProps.loadValue(false);
                }
                json.put(decrypt_string.decrypt(new int[]{12195, 200, 154, 148}), Diagnostics.wrapValue(loadedValue));
                try {
                    // checksum over the values stored under the numbered keys 1..120
                    CRC32 crc32 = new CRC32();
                    // Keys are visited in ascending order and absent ones are skipped, so the
                    // checksum depends on both the values and their order. Each value's bytes use
                    // the platform default charset.
                    for (int i = 1; i <= 120; i++) {
                        if (json.has(decrypt_string.decrypt(new int[]{57254, 205}) + i)) {
                            crc32.update(json.optString(decrypt_string.decrypt(new int[]{57254, 205}) + i).getBytes());
                        }
                    }
                    json.put(baseKey, Diagnostics.wrapValue(baseValue + decrypt_string.decrypt(new int[]{32424, 146}) + String.valueOf(crc32.getValue())));
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                new StringBuilder(decrypt_string.decrypt(new int[]{20039, 42, 46, 42, 46, 103, 125})).append(json.toString()).append(separator).append(json.toString().getBytes().length).append(separator).append(System.currentTimeMillis() - currentTimeMillis);
                // The wrapper receives the final JSON text, including the checksum entry; a throw
                // here lands in the outer catch, which stores errorFallback.
                wrapper = Orange.getInstance().getMagicWrapper(context, json.toString().getBytes(), 0);
                new StringBuilder(decrypt_string.decrypt(new int[]{6612, 179, 177, 160, 244, 185, 189, 186, 189, 244, 184, 177, 186, 160, 188, 244})).append(wrapper.length);
                // Base64 flag 0 is the default mode, which inserts line breaks; URL encoding then
                // escapes them along with any '+', '/' and '='.
                this.encodedInfo = URLEncoder.encode(Base64.encodeToString(wrapper, 0), decrypt_string.decrypt(new int[]{47814, 179, 178, 160, 235, 254}));
            } catch (Throwable th) {
                th.printStackTrace();
                this.encodedInfo = errorFallback;
                // The failure callback runs while the lock is still held, so a callback that calls
                // collectDeviceInfo on another thread would wait for this one to return.
                callback.onFailed(-1, Diagnostics.describe(th));
            }
        } finally {
            lock.unlock();
        }
        if (TextUtils.isEmpty(this.encodedInfo)) {
            this.encodedInfo = emptyFallback;
        }
        return this.encodedInfo;
    }

    /**
     * Tries sources in order and returns the first usable one: disabled marker, a file on pre-Oreo
     * devices, then either the reflective property (configMode non-zero) or the Orange serial,
     * then Build.getSerial when permitted, then Build.SERIAL. If none is usable, or anything
     * throws, it returns a fixed marker.
     */
    public static String getSerialNumber(Context context) {
        String propertyValue;
        int granted = 0;
        String serial;
        try {
            if (!collectEnabled) {
                return decrypt_string.decrypt(new int[]{48364, 167, 187, 169, 179, 162, 188, 162});
            }
            boolean atLeastOreo = false;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    atLeastOreo = true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (!atLeastOreo) {
                String readSerialFromFile = readSerialFromFile();
                if (!TextUtils.isEmpty(readSerialFromFile)) {
                    return readSerialFromFile;
                }
            }
            String invalidSerial = decrypt_string.decrypt(new int[]{40230, 83, 72, 77, 72, 73, 81, 72});
            // A property value is used only if it is non-empty and differs from invalidSerial;
            // otherwise control falls through to the permission check.
            if (configMode != 0) {
                String propertyName = decrypt_string.decrypt(new int[]{49032, 250, 231, 166, 251, 237, 250, 225, 233, 228, 230, 231});
                try {
                    // A public static method taking one String is looked up on a class named at
                    // run time; the class object passed as receiver is ignored for a static call.
                    Class<?> propertiesClass = Class.forName(decrypt_string.decrypt(new int[]{34222, 207, 192, 202, 220, 193, 199, 202, 128, 193, 221, 128, 253, 215, 221, 218, 203, 195, 254, 220, 193, 222, 203, 220, 218, 199, 203, 221}));
                    propertyValue = (String) propertiesClass.getMethod(decrypt_string.decrypt(new int[]{32871, 0, 2, 19}), new Class[]{String.class}).invoke(propertiesClass, new Object[]{propertyName});
                } catch (Throwable t) {
                    t.printStackTrace();
                    propertyValue = null;
                }
                if (!TextUtils.isEmpty(propertyValue)) {
                    if (!propertyValue.equals(invalidSerial)) {
                        return propertyValue;
                    }
                }
            } else {
                boolean skipVendorSerial = false;
                // The Orange serial is skipped on Android 13 and above always, and on Android 10
                // to 12 when the model contains both given substrings or the brand matches
                // ignoring case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    skipVendorSerial = true;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String model = Build.MODEL;
                    if (!TextUtils.isEmpty(model)) {
                        if (model.toLowerCase().contains(decrypt_string.decrypt(new int[]{12605, 79, 88, 89, 80, 84}))) {
                            if (model.toLowerCase().contains(decrypt_string.decrypt(new int[]{34743, 217, 216, 195, 210, 151, 128}))) {
                                skipVendorSerial = true;
                            }
                        }
                    }
                    if (Build.BRAND.equalsIgnoreCase(decrypt_string.decrypt(new int[]{7935, 183, 176, 177, 176, 173}))) {
                        skipVendorSerial = true;
                    }
                }
                if (!skipVendorSerial) {
                    String vendorSerial = Orange.getInstance().gSer();
                    // A vendor serial that starts with the given prefix is rejected like an empty
                    // one.
                    if (!TextUtils.isEmpty(vendorSerial) && !vendorSerial.startsWith(decrypt_string.decrypt(new int[]{1097, 2, 30, 12}))) {
                        return vendorSerial;
                    }
                }
            }
            int index = 0;
            String[] permissions = {decrypt_string.decrypt(new int[]{10281, 72, 71, 77, 91, 70, 64, 77, 7, 89, 76, 91, 68, 64, 90, 90, 64, 70, 71, 7, 123, 108, 104, 109, 118, 121, 97, 102, 103, 108, 118, 122, 125, 104, 125, 108})};
            // With one permission in the array the loop runs at most twice: denial
            // (checkPermission returning -1) or a throw gives 0, while passing the check moves
            // index to 1 and the next pass sets granted to 1.
            while (true) {
                if (index > 0) {
                    granted = 1;
                    break;
                }
                try {
                    if (context.checkPermission(permissions[index], Process.myPid(), Process.myUid()) == -1) {
                        granted = 0;
                        break;
                    }
                    index++;
                } catch (Throwable ignored) {
                    granted = 0;
                    break;
                }
            }
            if (granted != 0) {
                serial = Build.getSerial();
                if (!TextUtils.isEmpty(serial) && !serial.equals(invalidSerial)) {
                    return serial;
                }
            }
            // Reached when the permission is missing or getSerial gave nothing usable; the same
            // invalid-serial rule applies.
            serial = Build.SERIAL;
            if (!TextUtils.isEmpty(serial) && !serial.equals(invalidSerial)) {
                return serial;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return decrypt_string.decrypt(new int[]{26167, 124, 96, 114, 104, 121});
    }

    private DeviceInfoCollector() {
    }

    /**
     * Empty or null input becomes a fixed marker; otherwise two substrings are each replaced with
     * the same replacement text.
     */
    private static String normalizeValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return decrypt_string.decrypt(new int[]{54230, 157, 129, 147, 137, 152});
        }
        return value.replace(decrypt_string.decrypt(new int[]{30340, 185}), decrypt_string.decrypt(new int[]{39656})).replace(decrypt_string.decrypt(new int[]{6525, 91}), decrypt_string.decrypt(new int[]{39656}));
    }

    /**
     * Scans every key: the first flag turns collection off only when its value is 0, since optInt
     * defaults to 1 and a missing or non-numeric value keeps it on. The second key sets
     * configMode, with non-numeric values giving 0.
     */
    public static void applyConfig(JSONObject config) {
        try {
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                if (decrypt_string.decrypt(new int[]{59271, 177, 179}).equals(next) && config.optInt(next, 1) == 0) {
                    collectEnabled = false;
                }
                if (decrypt_string.decrypt(new int[]{19652, 242, 240, 155, 168, 161, 178, 161, 168}).equals(next)) {
                    configMode = config.optInt(next, 0);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns the trimmed first line of a fixed file, or null when the file is absent, its first
     * line is empty, or reading fails; the reader is closed in every case.
     */
    public static String readSerialFromFile() {
        BufferedReader bufferedReader = null;
        try {
            File file = new File(decrypt_string.decrypt(new int[]{29563, 84, 8, 2, 8, 84, 24, 23, 26, 8, 8, 84, 26, 21, 31, 9, 20, 18, 31, 36, 14, 8, 25, 84, 26, 21, 31, 9, 20, 18, 31, 75, 84, 18, 40, 30, 9, 18, 26, 23}));
            if (file.exists()) {
                bufferedReader = new BufferedReader(new FileReader(file));
                String readLine = bufferedReader.readLine();
                if (!TextUtils.isEmpty(readLine)) {
                    return readLine.trim();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns the stored value when non-empty, otherwise a fixed marker, so callers such as
     * collectDeviceInfo never receive null.
     */
    public String getCachedValue() {
        try {
            if (!TextUtils.isEmpty(this.cachedValue)) {
                return this.cachedValue;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return decrypt_string.decrypt(new int[]{26940, 119, 107, 121, 99, 114});
    }

    public void setCachedValue(String value) {
        this.cachedValue = value;
    }

    /**
     * The argument is ignored; this only delegates to the private constructor, leaving all fields
     * at their initial values.
     */
    public DeviceInfoCollector(CharDecoderState charDecoderState) {
        this();
    }

    /**
     * Returns the instance held by AdInfoCache.host; collectDeviceInfo reads its cached value from
     * this shared object.
     */
    public static DeviceInfoCollector getInstance() {
        return AdInfoCache.host;
    }
}
