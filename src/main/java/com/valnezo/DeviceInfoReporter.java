/*
 * Gathers a snapshot of device, app, advertising-ID and SDK attributes into a map and hands it to
 * DeviceInfoStore. run() calls collectDeviceInfo(), which calls the private getters one after
 * another and puts each result under a key built by decrypt_string.decrypt. Most getters read
 * appContext or the shared ConsentStorage in deviceInfoHelper. Most also catch their own
 * exceptions, report them to ErrorReporter2 and return a default, so one failing source usually
 * leaves its entry out or at a default instead of stopping the rest. Only the public constructor
 * sets appContext, and the getters that use the context depend on it.
 */
package com.valnezo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.SdkManager;
import com.valnezo.mediationsdk.config.ConfigFile;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.mediationsdk.logger.IronSourceLogger;
import com.valnezo.mediationsdk.logger.IronSourceLoggerManager;
import com.valnezo.mediationsdk.utils.IronSourceUtils;
import com.unity3d.mediation.LevelPlay;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Implements Runnable so the whole collection can run off the caller's thread. run() does all the
 * work and returns nothing; results leave only through DeviceInfoStore.
 */
public class DeviceInfoReporter implements Runnable {
    /**
     * Resolved from the runtime class. It is prefixed to the messages logged by the battery,
     * timezone and carrier getters when they fail.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Not final and set only by the public constructor. The private constructor leaves it null.
     */
    private Context appContext;
    public static final String SDK_VERSION_KEY = "sdkVersion";
    public static final String AD_ID_OPT_OUT_REASON_KEY = "AdvIdOptOutReason";
    /**
     * Offsets are snapped to this step in getTimezoneOffsetMinutes and checked against it in
     * isValidTimezoneOffset. The two bounds below limit the accepted range to -720..840 minutes.
     */
    private static final int MINUTES_STEP = 15;
    private static final int MAX_TIMEZONE_OFFSET_MINUTES = 14 * 60;  // UTC+14 in minutes (840)
    private static final int MIN_TIMEZONE_OFFSET_MINUTES = -12 * 60; // UTC-12 in minutes (-720)

    /**
     * Each of these final fields is assigned exactly once in each constructor from
     * decrypt_string.decrypt, so its value is fixed once construction ends.
     */
    private final String keyOne;
    private final String keyTwo;
    private final String keyThree;
    private final String keyFour;
    private final String keyFive;
    private final String keySix;
    private final String keySeven;
    private final String keyEight;
    private final String keyNine;
    private final String keyTen;
    private final String keyEleven;
    private final String keyTwelve;
    private final String keyThirteen;
    private final String keyFourteen;
    private final String keyFifteen;
    private final String keySixteen;
    private final String keySeventeen;
    private final String keyEighteen;
    private final String keyNineteen;
    private final String keyTwenty;
    private final String keyTwentyOne;
    private final String keyTwentyTwo;
    private final String keyTwentyThree;
    private final String keyTwentyFour;
    private final String keyTwentyFive;
    private final String keyTwentySix;
    private final String keyTwentySeven;
    private final String keyTwentyEight;
    private final String keyTwentyNine;
    private final String keyThirty;
    private final String keyThirtyOne;
    private final String keyThirtyTwo;
    private final String keyThirtyThree;
    private final String keyThirtyFour;
    private final String keyThirtyFive;

    /**
     * Shared store obtained from the SdkCore singleton. It supplies the advertising ID, fallback
     * ID, opt-out flag and allowance check, tracking ID, extra info, status info and state.
     */
    private final ConsentStorage deviceInfoHelper;

    /**
     * Sets the same fields as the public constructor except appContext. It takes no Context, so
     * the context-based getters have none to use.
     */
    private DeviceInfoReporter(){
        keyOne = decrypt_string.decrypt(new int[]{39995, 89, 78, 85, 95, 87, 94, 114, 95});
        keyTwo = decrypt_string.decrypt(new int[]{39235, 34, 39, 53, 38, 49, 55, 42, 48, 42, 45, 36, 10, 39});
        keyThree = decrypt_string.decrypt(new int[]{42279, 78, 84, 107, 78, 74, 78, 83, 102, 67, 115, 85, 70, 68, 76, 78, 73, 64, 98, 73, 70, 69, 75, 66, 67});
        keyFour = decrypt_string.decrypt(new int[]{38282, 235, 250, 250, 193, 239, 243});
        keyFive = decrypt_string.decrypt(new int[]{19727, 107, 106, 121, 102, 108, 106, 64, 92});
        keySix = decrypt_string.decrypt(new int[]{7407, 128, 156, 185, 138, 157, 156, 134, 128, 129});
        keySeven = decrypt_string.decrypt(new int[]{33103, 44, 32, 33, 33, 42, 44, 59, 38, 32, 33, 27, 54, 63, 42});
        keyEight = decrypt_string.decrypt(new int[]{26807, 197, 214, 192, 244, 216, 217, 217, 210, 212, 195, 222, 216, 217, 227, 206, 199, 210});
        keyNine = decrypt_string.decrypt(new int[]{55381, 57, 52, 59, 50, 32, 52, 50, 48});
        keyTen = decrypt_string.decrypt(new int[]{24605, 121, 120, 107, 116, 126, 120, 82, 88, 80});
        keyEleven = decrypt_string.decrypt(new int[]{4307, 183, 182, 165, 186, 176, 182, 158, 188, 183, 182, 191});
        keyTwelve = decrypt_string.decrypt(new int[]{50001, 60, 62, 51, 56, 61, 52, 18, 48, 35, 35, 56, 52, 35});
        keyThirteen = decrypt_string.decrypt(new int[]{36691, 54, 43, 39, 54, 33, 61, 50, 63, 21, 33, 54, 54, 30, 54, 62, 60, 33, 42});
        keyFourteen = decrypt_string.decrypt(new int[]{31629, 228, 227, 249, 232, 255, 227, 236, 225, 203, 255, 232, 232, 192, 232, 224, 226, 255, 244});
        keyFifteen = decrypt_string.decrypt(new int[]{59413, 119, 116, 97, 97, 112, 103, 108});
        keySixteen = decrypt_string.decrypt(new int[]{5381, 98, 104, 113, 72, 108, 107, 112, 113, 96, 118, 74, 99, 99, 118, 96, 113});
        keySeventeen = decrypt_string.decrypt(new int[]{23437, 236, 253, 253, 219, 232, 255, 254, 228, 226, 227});
        keyEighteen = decrypt_string.decrypt(new int[]{9081, 10, 28, 10, 10, 16, 22, 23, 48, 29});
        keyNineteen = decrypt_string.decrypt(new int[]{9330, 2, 30, 7, 21, 27, 28, 38, 11, 2, 23});
        keyTwenty = decrypt_string.decrypt(new int[]{38336, 176, 172, 181, 167, 169, 174, 150, 165, 178, 179, 169, 175, 174});
        keyTwentyOne = decrypt_string.decrypt(new int[]{3162, 42, 54, 47, 61, 51, 52, 5, 60, 45, 5, 44});
        keyTwentyTwo = decrypt_string.decrypt(new int[]{15952, 58, 50});
        keyTwentyThree = decrypt_string.decrypt(new int[]{3010, 163, 166, 180, 167, 176, 182, 171, 177, 171, 172, 165, 139, 166, 150, 187, 178, 167});
        keyTwentyFour = decrypt_string.decrypt(new int[]{56065, 108, 117});
        keyTwentyFive = decrypt_string.decrypt(new int[]{4035, 165, 170, 177, 176, 183, 144, 166, 176, 176, 170, 172, 173});
        keyTwentySix = decrypt_string.decrypt(new int[]{4335, 130, 140, 140});
        keyTwentySeven = decrypt_string.decrypt(new int[]{58968, 53, 54, 59});
        keyTwentyEight = decrypt_string.decrypt(new int[]{19307, 2, 8, 8});
        keyTwentyNine = decrypt_string.decrypt(new int[]{58799, 219, 213});
        keyThirty = decrypt_string.decrypt(new int[]{8053, 20, 0, 28, 17});
        keyThirtyOne = decrypt_string.decrypt(new int[]{45394, 39, 33, 55, 32, 30, 51, 38});
        keyThirtyTwo = decrypt_string.decrypt(new int[]{59714, 50, 55, 32, 46, 43, 49, 42, 39, 48, 3, 18, 11});
        keyThirtyThree = decrypt_string.decrypt(new int[]{5820, 209, 213, 207, 207, 213, 210, 219, 248, 217, 204, 217, 210, 216, 217, 210, 223, 213, 217, 207});
        keyThirtyFour = decrypt_string.decrypt(new int[]{30209, 108, 104, 114, 114, 104, 111, 102, 76, 96, 111, 104, 103, 100, 114, 117});
        keyThirtyFive = decrypt_string.decrypt(new int[]{46885, 74, 81, 77, 64, 87});
        // Fetched from the SdkCore singleton at construction. Every later call on this reporter
        // uses the same store reference.
        deviceInfoHelper = SdkCore.getInstance().getPlacementStore();
    }

    /**
     * Keeps the application context rather than the one passed in, so holding this reporter does
     * not keep a shorter-lived context such as an Activity alive. A null context throws here,
     * before any field that depends on it is used.
     */
    public DeviceInfoReporter(Context context) {
        keyOne = decrypt_string.decrypt(new int[]{14149, 39, 48, 43, 33, 41, 32, 12, 33});
        keyTwo = decrypt_string.decrypt(new int[]{48410, 123, 126, 108, 127, 104, 110, 115, 105, 115, 116, 125, 83, 126});
        keyThree = decrypt_string.decrypt(new int[]{60064, 201, 211, 236, 201, 205, 201, 212, 225, 196, 244, 210, 193, 195, 203, 201, 206, 199, 229, 206, 193, 194, 204, 197, 196});
        keyFour = decrypt_string.decrypt(new int[]{22796, 109, 124, 124, 71, 105, 117});
        keyFive = decrypt_string.decrypt(new int[]{34930, 22, 23, 4, 27, 17, 23, 61, 33});
        keySix = decrypt_string.decrypt(new int[]{45355, 68, 88, 125, 78, 89, 88, 66, 68, 69});
        keySeven = decrypt_string.decrypt(new int[]{205, 174, 162, 163, 163, 168, 174, 185, 164, 162, 163, 153, 180, 189, 168});
        keyEight = decrypt_string.decrypt(new int[]{26147, 81, 66, 84, 96, 76, 77, 77, 70, 64, 87, 74, 76, 77, 119, 90, 83, 70});
        keyNine = decrypt_string.decrypt(new int[]{30906, 214, 219, 212, 221, 207, 219, 221, 223});
        keyTen = decrypt_string.decrypt(new int[]{2812, 152, 153, 138, 149, 159, 153, 179, 185, 177});
        keyEleven = decrypt_string.decrypt(new int[]{1780, 144, 145, 130, 157, 151, 145, 185, 155, 144, 145, 152});
        keyTwelve = decrypt_string.decrypt(new int[]{39462, 75, 73, 68, 79, 74, 67, 101, 71, 84, 84, 79, 67, 84});
        keyThirteen = decrypt_string.decrypt(new int[]{51978, 111, 114, 126, 111, 120, 100, 107, 102, 76, 120, 111, 111, 71, 111, 103, 101, 120, 115});
        keyFourteen = decrypt_string.decrypt(new int[]{38738, 59, 60, 38, 55, 32, 60, 51, 62, 20, 32, 55, 55, 31, 55, 63, 61, 32, 43});
        keyFifteen = decrypt_string.decrypt(new int[]{53446, 164, 167, 178, 178, 163, 180, 191});
        keySixteen = decrypt_string.decrypt(new int[]{30699, 140, 134, 159, 166, 130, 133, 158, 159, 142, 152, 164, 141, 141, 152, 142, 159});
        keySeventeen = decrypt_string.decrypt(new int[]{53, 84, 69, 69, 99, 80, 71, 70, 92, 90, 91});
        keyEighteen = decrypt_string.decrypt(new int[]{21135, 252, 234, 252, 252, 230, 224, 225, 198, 235});
        keyNineteen = decrypt_string.decrypt(new int[]{59588, 180, 168, 177, 163, 173, 170, 144, 189, 180, 161});
        keyTwenty = decrypt_string.decrypt(new int[]{35490, 210, 206, 215, 197, 203, 204, 244, 199, 208, 209, 203, 205, 204});
        keyTwentyOne = decrypt_string.decrypt(new int[]{10679, 199, 219, 194, 208, 222, 217, 232, 209, 192, 232, 193});
        keyTwentyTwo = decrypt_string.decrypt(new int[]{16186, 80, 88});
        keyTwentyThree = decrypt_string.decrypt(new int[]{15507, 242, 247, 229, 246, 225, 231, 250, 224, 250, 253, 244, 218, 247, 199, 234, 227, 246});
        keyTwentyFour = decrypt_string.decrypt(new int[]{25777, 220, 197});
        keyTwentyFive = decrypt_string.decrypt(new int[]{14189, 11, 4, 31, 30, 25, 62, 8, 30, 30, 4, 2, 3});
        keyTwentySix = decrypt_string.decrypt(new int[]{9004, 65, 79, 79});
        keyTwentySeven = decrypt_string.decrypt(new int[]{60093, 208, 211, 222});
        keyTwentyEight = decrypt_string.decrypt(new int[]{64239, 134, 140, 140});
        keyTwentyNine = decrypt_string.decrypt(new int[]{56333, 121, 119});
        keyThirty = decrypt_string.decrypt(new int[]{6762, 11, 31, 3, 14});
        keyThirtyOne = decrypt_string.decrypt(new int[]{47621, 112, 118, 96, 119, 73, 100, 113});
        keyThirtyTwo = decrypt_string.decrypt(new int[]{32209, 161, 164, 179, 189, 184, 162, 185, 180, 163, 144, 129, 152});
        keyThirtyThree = decrypt_string.decrypt(new int[]{2749, 208, 212, 206, 206, 212, 211, 218, 249, 216, 205, 216, 211, 217, 216, 211, 222, 212, 216, 206});
        keyThirtyFour = decrypt_string.decrypt(new int[]{12684, 225, 229, 255, 255, 229, 226, 235, 193, 237, 226, 229, 234, 233, 255, 248});
        keyThirtyFive = decrypt_string.decrypt(new int[]{34660, 11, 16, 12, 1, 22});
        deviceInfoHelper = SdkCore.getInstance().getPlacementStore();
        appContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        // The catch covers both the collection and the store update. Any Exception from a getter
        // that does not catch its own errors means no map is stored on this run, and nothing is
        // rethrown to the thread.
        try {
            Map<String, Object> deviceInfo = collectDeviceInfo();
            // The map reaches DeviceInfoStore only after every entry has been added, so the store
            // sees a complete snapshot or none at all.
            DeviceInfoStore.getInstance().update(deviceInfo);
        } catch (Exception e) {
            // The failure is reported first and then logged with the class name appended to a
            // fixed message.
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE, decrypt_string.decrypt(new int[]{45886, 106, 86, 76, 91, 95, 90, 30, 80, 95, 83, 91, 30, 3, 30}) + getClass().getSimpleName(), e);
        }
    }

    /**
     * Builds a new HashMap on every call and fills it in a fixed order. Values are Strings,
     * Booleans, Longs and Integers. Some entries are always put, even when null, -1 or empty, such
     * as the session ID, service ID, label, SDK version, storage, battery and screen size. Others
     * are added only when non-empty or valid. Keys are decrypted again on each call.
     */
    private Map<String, Object> collectDeviceInfo() {
        Map<String, Object> deviceInfo = new HashMap<>();

        // Get current session ID
        String sts = IronSourceUtils.getSessionId();
        // Put without an emptiness check. HashMap accepts null, so a missing session ID still
        // appears as a key.
        deviceInfo.put(decrypt_string.decrypt(new int[]{40418, 145, 135, 145, 145, 139, 141, 140, 171, 134}), sts);

        // Get package name
        String packageName = getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{41827, 1, 22, 13, 7, 15, 6, 42, 7}), packageName);
            // The MD5 of the package name is added only alongside the name itself, and only when
            // the hash comes back non-empty.
            String packageNameMd5 = Md5.hashString(packageName);
            if (!TextUtils.isEmpty(packageNameMd5)) {
                deviceInfo.put(decrypt_string.decrypt(new int[]{28123, 186, 171, 171, 141, 190, 169, 168, 178, 180, 181}), packageNameMd5);
            }
        }

        // Get app/mediation service ID
        String aid = getMediationServiceId();
        // Always put, even when SdkManager returns null or an empty string.
        deviceInfo.put(decrypt_string.decrypt(new int[]{48871, 134, 151, 151, 172, 130, 158}), aid);

        // Get advertising ID information, falling back to a second source when empty
        String advertisingId = deviceInfoHelper.getAdvertisingId(appContext);
        // Read up front because it is needed twice: once for the boolean opt-out entry and once,
        // unparsed, for choosing the reason string.
        String advertisingIdOptOutStr = deviceInfoHelper.getAdvertisingIdOptOut(appContext);
        // Stays false unless a non-empty opt-out string parses as true.
        boolean shouldUseOptOut = false;
        boolean usedFallbackId;
        String advIdKeyName;

        // Picks one of three label strings to describe where the ID came from. The primary ID gets
        // the first label. The fallback gets the second when it is non-empty, and the third when
        // it is also empty.
        if (!TextUtils.isEmpty(advertisingId)) {
            advIdKeyName = decrypt_string.decrypt(new int[]{44379, 28, 26, 18, 31});
            usedFallbackId = false;
        } else {
            // Reached only when the primary ID is empty. usedFallbackId is set even if the
            // fallback is empty too, which alone is enough to add a reason entry below.
            advertisingId = deviceInfoHelper.getFallbackId(appContext);
            usedFallbackId = true;
            if (!TextUtils.isEmpty(advertisingId)) {
                advIdKeyName = decrypt_string.decrypt(new int[]{47616, 85, 85, 73, 68});
            } else {
                // This label is chosen but never stored, because the put below needs a non-empty
                // ID.
                advIdKeyName = decrypt_string.decrypt(new int[]{64590});
            }
        }

        // The ID and its source label are stored together or not at all.
        if (!TextUtils.isEmpty(advertisingId)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{41501, 124, 121, 107, 120, 111, 105, 116, 110, 116, 115, 122, 84, 121}), advertisingId);
            deviceInfo.put(decrypt_string.decrypt(new int[]{30883, 194, 199, 213, 198, 209, 215, 202, 208, 202, 205, 196, 234, 199, 247, 218, 211, 198}), advIdKeyName);
        }

        // Handle advertising opt-out status
        if (!TextUtils.isEmpty(advertisingIdOptOutStr)) {
            // Boolean.parseBoolean yields true only for "true", ignoring case. Any other non-empty
            // text, such as "1" or "yes", is stored as false.
            shouldUseOptOut = Boolean.parseBoolean(advertisingIdOptOutStr);
            deviceInfo.put(decrypt_string.decrypt(new int[]{46352, 121, 99, 92, 121, 125, 121, 100, 81, 116, 68, 98, 113, 115, 123, 121, 126, 119, 85, 126, 113, 114, 124, 117, 116}), shouldUseOptOut);
        }
        String advertisingOptOutReason;
        // The reason entry is added when the fallback path was taken or the opt-out flag is true.
        // For example, a primary ID present with opt-out "false" adds no reason, while an empty
        // primary ID always adds one.
        if (usedFallbackId || shouldUseOptOut) {
            advertisingOptOutReason = getAdvIdOptOutReason(advertisingIdOptOutStr);
            deviceInfo.put(decrypt_string.decrypt(new int[]{3303, 166, 131, 145, 174, 131, 168, 151, 147, 168, 146, 147, 181, 130, 134, 148, 136, 137}), advertisingOptOutReason);
        }

        // A fixed value that is the same on every call.
        String label = getConstantLabel();
        deviceInfo.put(decrypt_string.decrypt(new int[]{17566, 250, 251, 232, 247, 253, 251, 209, 205}), label);

        // Get OS version info
        if (!TextUtils.isEmpty(getOsVersionInfo())) {
            // getOsVersionInfo() is called a second time here after the emptiness check. Both
            // calls build the string from the same Build fields.
            String osv = getOsVersionInfo();
            deviceInfo.put(decrypt_string.decrypt(new int[]{60559, 224, 252, 217, 234, 253, 252, 230, 224, 225}), osv);
        }

        // Get connection type
        String conn = IronSourceUtils.getConnectionType(appContext);
        // The type is supplied by the utility class from appContext and is skipped when null or
        // empty.
        if (!TextUtils.isEmpty(conn)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{5698, 33, 45, 44, 44, 39, 33, 54, 43, 45, 44, 22, 59, 50, 39}), conn);
        }

        // Get network info
        String carrier = NetworkInfoUtil.getNetworkInfo(appContext);
        if (!TextUtils.isEmpty(carrier)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{10377, 251, 232, 254, 202, 230, 231, 231, 236, 234, 253, 224, 230, 231, 221, 240, 249, 236}), carrier);
        }

        // Get SDK version
        String ver = getLevelPlaySdkVersion();
        // Always put, taken straight from LevelPlay.getSdkVersion().
        deviceInfo.put(decrypt_string.decrypt(new int[]{49061, 214, 193, 206, 243, 192, 215, 214, 204, 202, 203}), ver);

        // Get language
        String lang = getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{41980, 144, 157, 146, 155, 137, 157, 155, 153}), lang);
        }

        // Get device info
        String manufacturer = getDeviceManufacturer();
        if (!TextUtils.isEmpty(manufacturer)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{39500, 40, 41, 58, 37, 47, 41, 3, 9, 1}), manufacturer);
        }

        String model = getDeviceModel();
        if (!TextUtils.isEmpty(model)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{1140, 16, 17, 2, 29, 23, 17, 57, 27, 16, 17, 24}), model);
        }

        // Get carrier info
        String carrier2 = getCarrierName();
        if (!TextUtils.isEmpty(carrier2)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{13338, 119, 117, 120, 115, 118, 127, 89, 123, 104, 104, 115, 127, 104}), carrier2);
        }

        // Get storage info
        Long int_storage_free = getInternalStorageFreeMb();
        // Boxed from a long. It is -1 when the free-space read failed.
        deviceInfo.put(decrypt_string.decrypt(new int[]{13922, 11, 12, 22, 7, 16, 12, 3, 14, 36, 16, 7, 7, 47, 7, 15, 13, 16, 27}), int_storage_free);

        // -1 when external storage is not mounted. This getter has no try block, so a StatFs
        // failure here propagates to run()'s catch and ends the whole collection.
        Long ext_storage_free = getExternalStorageFreeMb();
        deviceInfo.put(decrypt_string.decrypt(new int[]{32838, 35, 62, 50, 35, 52, 40, 39, 42, 0, 52, 35, 35, 11, 35, 43, 41, 52, 63}), ext_storage_free);

        // Get battery level
        Integer batt = getBatteryLevel();
        // 0..100 on success, or -1 when the level could not be read. See getBatteryLevel for the
        // case with no intent.
        deviceInfo.put(decrypt_string.decrypt(new int[]{55174, 228, 231, 242, 242, 227, 244, 255}), batt);

        // Get timezone offset
        int timezoneOffset = getTimezoneOffsetMinutes();
        // Out-of-range offsets are dropped rather than clamped. For example, 840 is stored and 900
        // is omitted.
        if (isValidTimezoneOffset(timezoneOffset)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{64353, 6, 12, 21, 44, 8, 15, 20, 21, 4, 18, 46, 7, 7, 18, 4, 21}), timezoneOffset);
        }

        // Get plugin info
        String pltType = getPluginType();
        if (!TextUtils.isEmpty(pltType)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{35829, 133, 153, 128, 146, 156, 155, 161, 140, 133, 144}), pltType);
        }

        String plugver = getPluginVersion();
        if (!TextUtils.isEmpty(plugver)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{53854, 46, 50, 43, 57, 55, 48, 8, 59, 44, 45, 55, 49, 48}), plugver);
        }

        String pltVer = getPluginFrameworkVersion();
        if (!TextUtils.isEmpty(pltVer)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{55436, 252, 224, 249, 235, 229, 226, 211, 234, 251, 211, 250}), pltVer);
        }

        // String.valueOf never returns null; a null state becomes the text "null", which passes
        // the emptiness check and is stored.
        String state = String.valueOf(deviceInfoHelper.getState());
        if (!TextUtils.isEmpty(state)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{12445, 247, 255}), state);
        }

        // Get app/mediation ID
        String appId = getMediationAppKey();
        if (!TextUtils.isEmpty(appId)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{10371, 238, 247}), appId);
        }

        // Get first session flag
        String fses = String.valueOf(IronSourceUtils.getFirstSession(appContext));
        // As with state, the value is text from String.valueOf, so this check passes unless that
        // text is empty.
        if (!TextUtils.isEmpty(fses)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{48853, 179, 188, 167, 166, 161, 134, 176, 166, 166, 188, 186, 187}), fses);
        }

        String trackingId = deviceInfoHelper.getTrackingId(appContext);
        if (!TextUtils.isEmpty(trackingId)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{6222, 47, 59, 39, 42}), trackingId);
        }

        // Width and height are put unconditionally, whatever the display provider returns.
        Integer w = DisplayInfoProvider.getScreenWidth(appContext);
        deviceInfo.put(decrypt_string.decrypt(new int[]{35675, 54, 56, 56}), w);

        Integer h = DisplayInfoProvider.getScreenHeight(appContext);
        deviceInfo.put(decrypt_string.decrypt(new int[]{11786, 103, 100, 105}), h);

        String extraInfo = deviceInfoHelper.getExtraInfo(appContext);
        if (!TextUtils.isEmpty(extraInfo)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{30839, 30, 20, 20}), extraInfo);
        }

        String statusInfo = deviceInfoHelper.getStatusInfo();
        if (!TextUtils.isEmpty(statusInfo)) {
            deviceInfo.put(decrypt_string.decrypt(new int[]{54008, 140, 130}), statusInfo);
        }

        // Logs the whole map through its toString() at verbose level. This includes every ID
        // collected above.
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(new int[]{46343, 100, 104, 107, 107, 98, 100, 115, 110, 105, 96, 39, 99, 102, 115, 102, 39, 97, 104, 117, 39, 98, 113, 98, 105, 115, 116, 61, 39}) + deviceInfo);
        return deviceInfo;
    }

    /**
     * True only when the offset lies within -720..840 and divides evenly by 15. Java's % keeps the
     * sign of the dividend, so -570 % 15 is 0 and passes, while 20 % 15 is 5 and fails.
     */
    private boolean isValidTimezoneOffset(int offsetMin) {
        return (offsetMin <= MAX_TIMEZONE_OFFSET_MINUTES)
                && (offsetMin >= MIN_TIMEZONE_OFFSET_MINUTES)
                && (offsetMin % MINUTES_STEP == 0);
    }

    private String getOsVersionInfo() {
        // Starts from a fixed prefix. If reading a Build field throws, the prefix alone is
        // returned, which is non-empty and so still gets stored.
        String result = decrypt_string.decrypt(new int[]{27673});
        try {
            // Joins the API level and the release string between two fixed separators. For
            // example, SDK_INT 33 and RELEASE "13" give the prefix, 33, a separator, 13 and the
            // suffix in that order.
            result = result + Build.VERSION.SDK_INT + decrypt_string.decrypt(new int[]{27183,7}) + Build.VERSION.RELEASE + decrypt_string.decrypt(new int[]{50441,32});
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
        return result;
    }

    private String getMediationServiceId() {
        return SdkManager.getInstance().getMediationServiceId();
    }

    /**
     * Starts at -1 and keeps that value when either extra is missing or an exception occurs.
     */
    private int getBatteryLevel() {
        int batteryLevel = -1;
        try {
            // Passing a null receiver registers nothing and just returns the current sticky intent
            // matching the filter, or null.
            Intent batteryIntent = appContext.registerReceiver(null, new IntentFilter(decrypt_string.decrypt(new int[]{59232,1,14,4,18,15,9,4,78,9,14,20,5,14,20,78,1,3,20,9,15,14,78,34,33,52,52,37,50,57,63,35,40,33,46,39,37,36})));
            // A missing extra reads as -1. A null intent sets both level and scale to 0, which is
            // not -1, so the division below still runs.
            int level = batteryIntent != null ? batteryIntent.getIntExtra(decrypt_string.decrypt(new int[]{10370,238,231,244,231,238}) , -1) : 0;
            int scale = batteryIntent != null ? batteryIntent.getIntExtra(decrypt_string.decrypt(new int[]{33435,232,248,250,247,254}) , -1) : 0;

            // Both must be present. With level 45 and scale 100 the result is 45, and with level 3
            // and scale 4 it is 75.
            if (level != -1 && scale != -1) {
                // Float division avoids integer truncation before the scaling. With 0/0 from a
                // null intent the quotient is NaN, and casting NaN to int gives 0.
                batteryLevel = (int) (((float) level / (float) scale) * 100.0f);
            }

        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE,TAG + decrypt_string.decrypt(new int[]{23793,203,150,148,133,179,144,133,133,148,131,136,189,148,135,148,157,217,216}), e);
        }
        return batteryLevel;
    }

    private String getPackageName() {
        String result = decrypt_string.decrypt(new int[]{38001});
        try {
            result = appContext.getPackageName();
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
        return result;
    }

    private String getDeviceModel() {
        String result = decrypt_string.decrypt(new int[]{46720});
        try {
            result = Build.MODEL;
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
        return result;
    }

    private String getDeviceManufacturer() {
        String result = decrypt_string.decrypt(new int[]{45890});
        try {
            result = Build.MANUFACTURER;
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
        return result;
    }

    private String getConstantLabel() {
        return decrypt_string.decrypt(new int[]{14106,91,116,126,104,117,115,126});
    }

    /**
     * blockSize is a long, so the product is computed in 64 bits before dividing by 1048576. For
     * example, 4096-byte blocks times 262144 free blocks give 1073741824 bytes, which is 1024 MB.
     */
    private long getExternalStorageFreeMb() {
        long free = -1;
        if (isExternalStorageMounted()) {
            // Runs only after the mount check succeeds. It is not wrapped in a try, unlike the
            // internal-storage getter.
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            long freeBlocks = statFs.getAvailableBlocks();
            free = blockSize * freeBlocks / (1024 * 1024);
        }
        return free;
    }

    /**
     * Returns 0 if reading the zone fails. That value passes isValidTimezoneOffset and is reported
     * as an offset of zero.
     */
    private int getTimezoneOffsetMinutes() {
        int offset = 0;
        try {
            TimeZone zone = TimeZone.getDefault();
            Calendar cal = Calendar.getInstance(zone);
            long currentLocalTime = cal.getTimeInMillis();
            // getOffset takes the current instant, so daylight saving is included. For example,
            // 19800000 ms gives 330 minutes.
            offset = zone.getOffset(currentLocalTime) / 1000 / 60;

            // offset / MINUTES_STEP is integer division and truncates toward zero before
            // Math.round sees it. For example, 20 becomes 1 and then 15, and -20 becomes -1 and
            // then -15. Offsets already on the step, such as 345, are unchanged.
            offset = Math.round(offset / MINUTES_STEP) * MINUTES_STEP;
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE, TAG + decrypt_string.decrypt(new int[]{510,196,153,155,138,185,147,138,179,151,144,139,138,155,141,177,152,152,141,155,138,214,215}), e);
        }
        return offset;
    }

    /**
     * Same MB arithmetic as the external getter, but on the data directory. It always attempts the
     * read and returns -1 only if StatFs or the arithmetic throws.
     */
    private long getInternalStorageFreeMb() {
        long free = -1;

        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            long freeBlocks = statFs.getAvailableBlocks();
            // The division truncates, so less than one free megabyte reports as 0, not -1.
            free = blockSize * freeBlocks / (1024 * 1024);
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }

        return free;
    }

    private String getLanguage() {
        String result = decrypt_string.decrypt(new int[]{55994});
        try {
            result = Locale.getDefault().getLanguage();
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
        return result;
    }

    private String getMediationAppKey() {
        return SdkManager.getInstance().getMediationAppKey();
    }

    private String getCarrierName() {
        // The initial value doubles as the fallback result and as the value a reported name must
        // differ from to replace it.
        String result = decrypt_string.decrypt(new int[]{7321});
        try {
            TelephonyManager manager = (TelephonyManager) appContext.getSystemService(decrypt_string.decrypt(new int[]{54321,65,89,94,95,84}));
            if (manager != null) {
                String networkOperatorName = manager.getNetworkOperatorName();
                // A null operator name throws here, and the catch then returns the initial value.
                if (!networkOperatorName.equals(result)) {
                    result = networkOperatorName;
                }
            }
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE, TAG + decrypt_string.decrypt(new int[]{51195,193,156,158,143,182,148,153,146,151,158,184,154,137,137,146,158,137,211,210}), e);

        }
        return result;
    }

    private String getPluginFrameworkVersion() {
        String result = decrypt_string.decrypt(new int[]{26769});
        try {
            result = ConfigFile.getConfigFile().getPluginFrameworkVersion();
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE, decrypt_string.decrypt(new int[]{28536,31,29,12,40,20,13,31,17,22,62,10,25,21,29,15,23,10,19,46,29,10,11,17,23,22,80,81}), e);
        }

        return result;
    }

    private String getPluginType() {
        String result = decrypt_string.decrypt(new int[]{18636});
        try {
            result = ConfigFile.getConfigFile().getPluginType();
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE, decrypt_string.decrypt(new int[]{32572,91,89,72,108,80,73,91,85,82,104,69,76,89,20,21}), e);
        }

        return result;
    }

    private String getPluginVersion() {
        String result = decrypt_string.decrypt(new int[]{19881});
        try {
            result = ConfigFile.getConfigFile().getPluginVersion();
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
            IronSourceLoggerManager.getLogger().logException(IronSourceLogger.IronSourceTag.NATIVE, decrypt_string.decrypt(new int[]{15398,65,67,82,118,74,83,65,79,72,112,67,84,85,79,73,72,14,15}), e);
        }

        return result;
    }

    private String getLevelPlaySdkVersion() {
        return LevelPlay.getSdkVersion();
    }

    private boolean isExternalStorageMounted() {
        boolean result = false;
        try {
            String state = Environment.getExternalStorageState();
            // A null state throws on equals, and the catch leaves the result false.
            result = state.equals(decrypt_string.decrypt(new int[]{31494,107,105,115,104,114,99,98}));
        } catch (Exception e) {
            ErrorReporter2.getInstance().report(e);
        }
        return result;
    }

    /**
     * Chooses one of five fixed reason strings, checked in order with the first match winning.
     * Empty input comes first, then the feature toggle being off, then the store refusing
     * advertising-ID use, then the parsed opt-out value.
     */
    private String getAdvIdOptOutReason(String advertisingIdOptOutStr) {
        String reason;

        // Checked first, so an empty opt-out string gets this reason even when the toggle is off
        // or use is not allowed.
        if (TextUtils.isEmpty(advertisingIdOptOutStr)) {
            reason = decrypt_string.decrypt(new int[]{49689,116,112,106,106,112,119,126,93,124,105,124,119,125,124,119,122,112,124,106});
        } else if (!FeatureToggle.instance.isEnabled()) {
            reason = decrypt_string.decrypt(new int[]{64521,121,124,107,101,96,122,97,108,123,72,89,64});
        } else if (!deviceInfoHelper.isAdvertisingIdAllowed(appContext)) {
            reason = decrypt_string.decrypt(new int[]{16862,179,183,173,173,183,176,185,147,191,176,183,184,187,173,170});
        } else {
            // Reached only when the input is non-empty, the toggle is on and use is allowed.
            // "true" in any case picks the first reason, and any other text picks the second.
            boolean optOutBool = Boolean.parseBoolean(advertisingIdOptOutStr);
            if (optOutBool) {
                reason = decrypt_string.decrypt(new int[]{38647,130,132,146,133,187,150,131});
            } else {
                reason = decrypt_string.decrypt(new int[]{18697,102,125,97,108,123});
            }
        }
        return reason;
    }
}
