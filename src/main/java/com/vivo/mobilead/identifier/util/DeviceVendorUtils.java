package com.vivo.mobilead.identifier.util;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.reflect.Method;

/**
 * Device vendor checks that compare Build.MANUFACTURER and Build.BRAND case-insensitively against
 * decrypted names.
 */
public final class DeviceVendorUtils {

    /**
     * Calls a static two-String method found by reflection and gives back its result.
     */
    public static String callStaticStringMethod(String arg1, String arg2) {
        String result = null;
        try {
            Class<?> classType = Class.forName(decrypt_string.decrypt(new int[]{5074, 179, 188, 182, 160, 189, 187, 182, 252,
                    189, 161, 252, 129, 171, 161, 166, 183, 191, 130, 160, 189, 162, 183, 160, 166, 187, 183, 161}));
            Method method = classType.getMethod(decrypt_string.decrypt(new int[]{47196, 59, 57, 40}), String.class,
                    String.class);
            result = (String) method.invoke(classType, arg1, arg2);
        } catch (Throwable e) {
            DebugLog.logDebug(decrypt_string.decrypt(new int[]{47196, 15, 37, 47, 40, 57, 49, 124, 44, 46, 51, 44, 57, 46,
                    40, 37, 124, 53, 50, 42, 51, 55, 57, 124, 57, 46, 46, 51, 46, 102, 124}) + e);
        }
        // Null becomes the decrypted default, so callers test with TextUtils.isEmpty rather than
        // null.
        if (result == null) {
            return decrypt_string.decrypt(new int[]{64499});
        } else {
            return result;
        }
    }

    public static boolean isVendorDeviceOne() {
        String vendor = decrypt_string.decrypt(new int[]{57033, 139, 133, 136, 138, 130, 154, 129, 136, 155, 130});
        // Either field matching is enough.
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor);
    }

    public static boolean hasSystemPropertyFlag() {
        // True when the reflected lookup returns a non-empty value for these arguments.
        return !TextUtils.isEmpty(callStaticStringMethod(decrypt_string.decrypt(new int[]{24006, 180, 169, 232, 164, 179,
                175, 170, 162, 232, 176, 163, 180, 181, 175, 169, 168, 232, 163, 171, 179, 175}),
                decrypt_string.decrypt(new int[]{782})));
    }

    public static boolean isVendorDeviceTwo() {
        String vendor = decrypt_string.decrypt(new int[]{22298, 82, 79, 91, 77, 95, 83});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(decrypt_string.decrypt(new int[]{35394, 10, 13, 12, 13, 16}));
    }

    public static boolean isVendorDeviceThree() {
        String vendor = decrypt_string.decrypt(new int[]{20374, 218, 211, 216, 217, 192, 217});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(decrypt_string.decrypt(new int[]{32127, 37, 42, 52}));
    }

    public static boolean isVendorDeviceFour() {
        String vendor = decrypt_string.decrypt(new int[]{42503, 74, 66, 78, 93, 82});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor)
                || Build.DISPLAY.toUpperCase().contains(decrypt_string.decrypt(new int[]{22663, 193, 203, 222, 202, 194}));
    }

    public static boolean hasVendorSystemFlag() {
        return !TextUtils.isEmpty(callStaticStringMethod(decrypt_string.decrypt(new int[]{26497, 243, 238, 175, 236, 232,
                244, 232, 175, 244, 232, 175, 247, 228, 243, 242, 232, 238, 239, 175, 239, 224, 236, 228}),
                decrypt_string.decrypt(new int[]{21678})));
    }

    public static boolean isVendorDeviceFive() {
        String vendor = decrypt_string.decrypt(new int[]{23575, 90, 88, 67, 88, 91, 88, 69, 86});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor);
    }

    public static boolean isVendorDeviceSix() {
        String vendor = decrypt_string.decrypt(new int[]{64831, 113, 106, 125, 118, 126});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor);
    }

    public static boolean isVendorDeviceSeven() {
        String vendor = decrypt_string.decrypt(new int[]{16132, 75, 74, 65, 84, 72, 81, 87});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor);
    }

    public static boolean isVendorDeviceEight() {
        String vendor = decrypt_string.decrypt(new int[]{29713, 94, 65, 65, 94});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(decrypt_string.decrypt(new int[]{33535, 173, 186, 190, 179, 178, 186}))
                || !TextUtils.isEmpty(callStaticStringMethod(decrypt_string.decrypt(new int[]{51925, 167, 186, 251, 183,
                        160, 188, 185, 177, 251, 163, 176, 167, 166, 188, 186, 187, 251, 186, 165, 165, 186, 167, 186,
                        184}), decrypt_string.decrypt(new int[]{25746})));
    }

    public static boolean isVendorDeviceNine() {
        String vendor = decrypt_string.decrypt(new int[]{45199, 220, 206, 194, 220, 218, 193, 200});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor);
    }

    public static boolean isVendorKeywordMatch() {
        String buildManufacturer = Build.MANUFACTURER;

        // An empty manufacturer is rejected before the lower-casing calls.
        if (TextUtils.isEmpty(buildManufacturer)) {
            return false;
        }

        // Substring and prefix tests on the lower-cased manufacturer, unlike the exact matches
        // elsewhere.
        return buildManufacturer.toLowerCase().contains(decrypt_string.decrypt(new int[]{36368, 114, 114, 123}))
                || buildManufacturer.toLowerCase().startsWith(decrypt_string.decrypt(new int[]{46461, 11, 20, 11, 18}));
    }

    public static boolean isVendorDeviceTen() {
        String vendor = decrypt_string.decrypt(new int[]{9670, 158, 143, 135, 137, 139, 143});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(decrypt_string.decrypt(new int[]{48660, 70, 81, 80, 89, 93}));
    }

    public static boolean isVendorDeviceEleven() {
        String vendor = decrypt_string.decrypt(new int[]{49806, 207, 221, 219, 221});
        return Build.MANUFACTURER.equalsIgnoreCase(vendor)
                || Build.BRAND.equalsIgnoreCase(vendor);
    }
}
