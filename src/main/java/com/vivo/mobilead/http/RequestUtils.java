/*
 * Builds URL query strings and fills a map with encoded device, app, settings and network values
 * for requests. fillDeviceInfo collects values from SettingsManager, DeviceInfoProvider, AdManager
 * and checkNetworkStatus into the caller's map. appendParams and addParam call each other to
 * append a map's entries to a URL, with addParam splitting a compound value through parseQuery.
 * pickKeys copies the entries named by a key list, such as the one getKeys returns. The key names,
 * separators, charset and patterns used here are decoded at run time by decrypt_string.decrypt.
 */
package com.vivo.mobilead.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.util.DeviceInfoProvider;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.MiscUtil;
import com.vivo.mobilead.util.NetworkStateUtil;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.SettingsManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestUtils {
    /**
     * Decoded once when the class loads; getKeys hands out this same array, so a change made by
     * one caller is seen by every later caller.
     */
    private static String[] keyNames = {
            decrypt_string.decrypt(new int[]{22351, 44, 46, 61, 61, 38, 42, 61}),
            decrypt_string.decrypt(new int[]{33180, 241, 253, 255}),
            decrypt_string.decrypt(new int[]{7177, 96, 100, 108, 96}),
            decrypt_string.decrypt(new int[]{43404, 237, 226, 232, 254, 227, 229, 232, 197, 232}),
            decrypt_string.decrypt(new int[]{63178, 165, 171, 163, 174}),
            decrypt_string.decrypt(new int[]{53944, 206, 217, 209, 220}),
            decrypt_string.decrypt(new int[]{37594, 183, 185, 185, 183, 180, 185}),
            decrypt_string.decrypt(new int[]{17594, 214, 213, 217, 219, 206, 211, 213, 212})
    };

    // Returns a status code describing the current network state and logs the reason.
    private static int checkNetworkStatus(Context context) {
        // The branches are tried in order and the first match decides; 0 is returned only when the
        // check setting is enabled but not passed, because every other branch sets a nonzero code.
        boolean checkEnabled = SettingsManager.getInstance().isCheckEnabled();
        int status = 0;
        String tag = decrypt_string.decrypt(new int[]{21436, 233, 206, 208, 244, 217, 208, 204, 217, 206, 207});
        if (checkEnabled && !SettingsManager.getInstance().isCheckPassed()) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{28509, 109, 112, 79311, 73742, 73978, 68749, 73926, 79047, 73744}));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(decrypt_string.decrypt(new int[]{7937, 96, 111, 101, 115, 110, 104, 101, 47, 113, 100, 115, 108, 104, 114, 114, 104, 110, 111, 47, 64, 66, 66, 68, 82, 82, 94, 71, 72, 79, 68, 94, 77, 78, 66, 64, 85, 72, 78, 79})) == PackageManager.PERMISSION_DENIED
                && context.checkSelfPermission(decrypt_string.decrypt(new int[]{43857, 48, 63, 53, 35, 62, 56, 53, 127, 33, 52, 35, 60, 56, 34, 34, 56, 62, 63, 127, 16, 18, 18, 20, 2, 2, 14, 18, 30, 16, 3, 2, 20, 14, 29, 30, 18, 16, 5, 24, 30, 31})) == PackageManager.PERMISSION_DENIED) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{39934, 207, 211, 130260, 129142, 130237, 114788, 119987, 130237, 69038}));
            status = 1;
        } else if (NetworkStateUtil.isNetworkBlocked(context)) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{28444, 46, 49, 67638, 77852, 80691, 124066, 69746, 130768, 72088, 78982, 73809, 67601, 81341}));
            status = 2;
        } else if (NetworkStateUtil.getNetworkName(context).isEmpty()) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{61772, 127, 97, 104038, 110156, 107875, 11, 28, 31, 103258, 101917, 102288, 109270, 114177}));
            status = 3;
        } else {
            // networkState is a static field of NetworkStateUtil and is read again below when the
            // status is set.
            int networkState = NetworkStateUtil.networkState;
            if (4 == networkState) {
                Logger2.log(tag, decrypt_string.decrypt(new int[]{6964, 0, 25, 82094, 87161, 87321}));
                status = 4;
            } else if (networkState != 5 && (networkState != 6 || !NetworkStateUtil.stateChanged)) {
                Logger2.log(tag, decrypt_string.decrypt(new int[]{50667, 220, 198, 101012, 110787, 184, 175, 160, 106097, 101030, 113400, 106163}));
                status = 7;
            } else {
                // Clearing the flag means a second call with state 6 and no new change reports 7
                // instead of 6.
                NetworkStateUtil.stateChanged = false;
                Logger2.log(tag, NetworkStateUtil.networkState == 5
                        ? decrypt_string.decrypt(new int[]{5572, 241, 233, 85598, 88713, 85237, 104673})
                        : decrypt_string.decrypt(new int[]{54427, 173, 182, 102145, 105430, 112267, 99844}));
                status = NetworkStateUtil.networkState;
            }
        }

        return status;
    }

    /**
     * Returns url unchanged when key is null; otherwise appends a decoded separator, the encoded
     * key, a second decoded separator and the encoded value.
     */
    private static String appendEncodedParam(String url, String key, String value) {
        // The charset name is decoded here and used for both the key and the value.
        String charset = decrypt_string.decrypt(new int[]{32545, 116, 117, 103, 12, 25});
        if (key != null) {
            String encodedValue = null;
            String encodedKey;
            try {
                encodedKey = URLEncoder.encode(key, charset);
            } catch (Exception e) {
                e.printStackTrace();
                encodedKey = null;
            }

            if (value != null) {
                try {
                    encodedValue = URLEncoder.encode(value, charset);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            StringBuilder builder = new StringBuilder();
            builder.append(url);
            builder.append(decrypt_string.decrypt(new int[]{15640, 62}));
            builder.append(encodedKey);
            builder.append(decrypt_string.decrypt(new int[]{1929, 180}));
            builder.append(encodedValue);
            url = builder.toString();
        }

        return url;
    }

    /**
     * Returns a new map, empty for null or blank input; otherwise each match of the decoded
     * pattern puts group 1 as key and group 2 as value, so a key matched twice keeps its last
     * value.
     */
    private static Map parseQuery(String query) {
        HashMap result = new HashMap();
        if (query == null) {
            return result;
        } else if (query.trim().length() <= 0) {
            return result;
        } else {
            Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{21318, 26, 110, 29, 24, 96, 27, 108, 26, 111, 123, 26, 110, 29, 24, 96, 27, 108, 26, 111}));
            Matcher matcher = pattern.matcher(query);

            while (matcher.find()) {
                result.put(matcher.group(1), matcher.group(2));
            }

            return result;
        }
    }

    /**
     * Encodes with the decoded charset; if encoding throws, the input is returned as it was.
     */
    private static String encodeValue(String value) {
        try {
            value = URLEncoder.encode(value, decrypt_string.decrypt(new int[]{48507, 46, 47, 61, 86, 67}));
            return value;
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * With an empty key the url comes back unchanged. A value that splits into two or more parts
     * is treated as compound: its first part is appended under key, and the rest is parsed into
     * pairs and appended through appendParams, which calls back here for each pair, so nested
     * values recurse.
     */
    public static String addParam(String url, String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            String[] parts = null;
            if (value != null && value.trim().length() > 0) {
                // split takes a regular expression and drops trailing empty strings, so a value
                // whose only delimiter is at its end yields one part and is appended whole.
                parts = value.split(decrypt_string.decrypt(new int[]{49434, 60}));
            }

            if (parts != null && parts.length > 1) {
                // The substring starts one character past the first part, so exactly one character
                // is skipped as the separator; for a value made of P, one separator character and
                // a tail T, P is appended under key and T is parsed by parseQuery.
                url = appendParams(appendEncodedParam(url, key, parts[0]), parseQuery(value.substring(parts[0].length() + 1)));
            } else {
                url = appendEncodedParam(url, key, value);
            }
        }

        return url;
    }

    /**
     * A null url or null map returns the url as given. Entries are appended in the map's iteration
     * order, and entries with a null key are skipped.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null) {
            return url;
        } else if (params == null) {
            return url;
        } else {
            Iterator iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry entry = (Entry) iterator.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                if (key != null) {
                    url = addParam(url, key, value);
                }
            }

            // Checked once after all entries: if the url lacks the decoded marker, the first match
            // of a second decoded regular expression is replaced by that marker, and a url with
            // neither is left unchanged.
            if (!url.contains(decrypt_string.decrypt(new int[]{1109, 106}))) {
                url = url.replaceFirst(decrypt_string.decrypt(new int[]{16665, 63}), decrypt_string.decrypt(new int[]{1109, 106}));
            }

            return url;
        }
    }

    public static String[] getKeys() {
        return keyNames;
    }

    /**
     * Returns a new map holding only the listed keys found in source, with their values; a key
     * present with a null value is still copied, and a null or empty source or key list gives an
     * empty map.
     */
    public static Map pickKeys(Map source, String[] keys) {
        HashMap result = new HashMap();
        if (source != null && !source.isEmpty()) {
            if (keys == null) {
                return result;
            } else if (keys.length <= 0) {
                return result;
            } else {
                int count = keys.length;

                for (int index = 0; index < count; ++index) {
                    if (source.containsKey(keys[index])) {
                        result.put(keys[index], source.get(keys[index]));
                    }
                }

                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * Does nothing for a null map. All puts share one try block, so an exception stops filling at
     * that point, prints the trace and leaves the entries already put in the map.
     */
    public static void fillDeviceInfo(Map map) {
        if (map != null) {
            try {
                // Most values go through encodeValue; a few, such as the product name and the two
                // level values, are put as returned.
                map.put(decrypt_string.decrypt(new int[]{56253, 220, 211}), encodeValue(Build.VERSION.RELEASE));
                int sdkInt = Build.VERSION.SDK_INT;
                map.put(decrypt_string.decrypt(new int[]{52549, 36, 51}), encodeValue(String.valueOf(sdkInt)));
                map.put(decrypt_string.decrypt(new int[]{29701, 104, 100, 110, 96}), encodeValue(String.valueOf(Build.MANUFACTURER)));
                map.put(decrypt_string.decrypt(new int[]{11586, 54, 43, 47, 39, 49, 54, 35, 47, 50}), encodeValue(String.valueOf(System.currentTimeMillis())));
                map.put(decrypt_string.decrypt(new int[]{10265, 116, 118, 125, 124, 117}), SystemUtils.getProductName());
                // Entries from here through the network status need a context and are left out
                // entirely when AdManager has none.
                Context context = AdManager.getInstance().getContext();

                if (context != null) {
                    map.put(decrypt_string.decrypt(new int[]{27415, 118, 103, 103, 65, 114, 101, 100, 126, 120, 121}), encodeValue(String.valueOf(DeviceInfoProvider.getInstance(context).getCode())));
                    map.put(decrypt_string.decrypt(new int[]{62929, 176, 161, 161, 135, 180, 163, 162, 184, 190, 191, 159, 176, 188, 180}), encodeValue(String.valueOf(DeviceInfoProvider.getInstance(context).getCodeName())));
                    map.put(decrypt_string.decrypt(new int[]{18057, 232, 249, 249, 217, 232, 234, 226, 232, 238, 236}), encodeValue(DeviceInfoProvider.getInstance(context).getPackageTag()));
                    map.put(decrypt_string.decrypt(new int[]{53565, 92, 77, 77, 78, 73, 82, 79, 88, 107, 88, 79, 78, 84, 82, 83}), String.valueOf(DeviceInfoProvider.getInstance(context).getTargetLevel()));
                    map.put(decrypt_string.decrypt(new int[]{36550, 161, 167, 171, 163, 165, 163, 168, 178, 163, 180, 144, 163, 180, 181, 175, 169, 168}), String.valueOf(DeviceInfoProvider.getInstance(context).getMinLevel()));
                    map.put(decrypt_string.decrypt(new int[]{25121, 66, 78, 79, 79, 68, 66, 85, 117, 88, 81, 68}), encodeValue(String.valueOf(MiscUtil.getStatus(AdManager.getInstance().getContext()))));
                    map.put(decrypt_string.decrypt(new int[]{16671, 108, 124, 109, 122, 122, 113, 108, 118, 101, 122}), encodeValue(DeviceInfoProvider.getInstance(context).getSizeInfo()));
                    map.put(decrypt_string.decrypt(new int[]{53814, 85, 87, 68, 68, 95, 83, 68}), SettingsManager.getInstance().getClientTag());
                    String value = DeviceInfoProvider.getInstance(context).getLanguageTag();
                    if (!TextUtils.isEmpty(value)) {
                        map.put(decrypt_string.decrypt(new int[]{14990, 226, 239, 224, 233, 251, 239, 233, 235}), encodeValue(value));
                    }

                    value = SettingsManager.getInstance().getExtraParam();
                    if (!TextUtils.isEmpty(value)) {
                        map.put(decrypt_string.decrypt(new int[]{29246, 83, 95, 93}), encodeValue(value));
                    }

                    map.put(decrypt_string.decrypt(new int[]{37739, 9, 10, 31, 31, 14, 25, 18, 39, 14, 29, 14, 7}), DeviceInfoProvider.getInstance(context).getBuildTag());
                    map.put(decrypt_string.decrypt(new int[]{13168, 21, 28, 17, 0, 3, 21, 36, 25, 29, 21}), String.valueOf(DeviceInfoProvider.getInstance(context).getScaleValue()));
                    map.put(decrypt_string.decrypt(new int[]{62680, 171, 187, 170, 189, 189, 182, 154, 170, 177, 191, 176, 172, 182, 189, 171, 171}), String.valueOf(DeviceInfoProvider.getInstance(context).getDisplayValue()));
                    map.put(decrypt_string.decrypt(new int[]{64804, 87, 93, 87, 114, 65, 86, 87, 77, 75, 74}), DeviceInfoProvider.getInstance(context).getSourceTag());
                    // checkNetworkStatus may clear NetworkStateUtil.stateChanged, so each call
                    // here can change what the next call reports.
                    map.put(decrypt_string.decrypt(new int[]{45490, 222, 221, 209, 211, 198, 219, 221, 220, 224, 215, 193, 199, 222, 198}), String.valueOf(checkNetworkStatus(context)));
                }

                // These entries are put whether or not a context exists.
                map.put(decrypt_string.decrypt(new int[]{42328, 43, 46}), String.valueOf(6244));
                map.put(decrypt_string.decrypt(new int[]{38490, 41, 44, 52}), decrypt_string.decrypt(new int[]{12143, 89, 65, 93, 65, 91, 65, 91}));
                map.put(decrypt_string.decrypt(new int[]{63516, 111, 104, 101, 112, 121, 79, 106}), String.valueOf(3));
                map.put(decrypt_string.decrypt(new int[]{9555, 32, 55, 56, 7, 42, 35, 54}), decrypt_string.decrypt(new int[]{44457, 154}));
                map.put(decrypt_string.decrypt(new int[]{21990, 139, 131, 130, 143, 135, 175, 130}), encodeValue(String.valueOf(AdManager.getInstance().getMediaParam())));
                String storedId;
                // Without a context the stored id is not read and a decoded constant is used
                // instead, which then goes through the check below.
                if (context != null) {
                    storedId = SettingsManager.getInstance().getStoredId();
                } else {
                    storedId = decrypt_string.decrypt(new int[]{48947});
                }

                // An empty or placeholder id is replaced by the configured one.
                if (TextUtils.isEmpty(storedId)
                        || decrypt_string.decrypt(new int[]{7934, 207, 204, 205, 202, 203, 200, 201, 198, 199, 206, 207, 204, 205, 202, 203}).equals(storedId)) {
                    // The permission entry is added only when this fallback is taken and a context
                    // exists, so it is absent whenever a usable stored id was found.
                    storedId = ConfigManager.getInstance().getDefaultId();
                    if (context != null) {
                        String permission = decrypt_string.decrypt(new int[]{30634, 203, 196, 206, 216, 197, 195, 206, 132, 218, 207, 216, 199, 195, 217, 217, 195, 197, 196, 132, 248, 239, 235, 238, 245, 250, 226, 229, 228, 239, 245, 249, 254, 235, 254, 239});
                        // Below API 23 the permission is checked for this process's own pid and
                        // uid. The entry is 1 when it is not granted.
                        int permissionResult = sdkInt >= Build.VERSION_CODES.M
                                ? context.checkSelfPermission(permission)
                                : context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
                        map.put(decrypt_string.decrypt(new int[]{59307, 194, 207, 206, 197, 223, 194, 205, 194, 206, 217, 251, 206, 217, 198, 194, 216, 216, 194, 196, 197}), String.valueOf(permissionResult != PackageManager.PERMISSION_GRANTED ? 1 : 0));
                    }
                }

                // The id put here is either the stored one or the configured fallback, encoded.
                map.put(decrypt_string.decrypt(new int[]{51433, 128, 132, 140, 128}), encodeValue(storedId));
                map.put(decrypt_string.decrypt(new int[]{56233, 200, 199, 205, 219, 198, 192, 205, 224, 205}), encodeValue(SettingsManager.getInstance().getAppParam()));
                // A recorded time of 0 means none, and no entry is put.
                if (ScreenUtils.getRecordedTime() != 0L) {
                    map.put(decrypt_string.decrypt(new int[]{33516, 156, 156, 133}), String.valueOf(ScreenUtils.getRecordedTime()));
                }

                String value = SettingsManager.getInstance().getRawTag();
                if (!TextUtils.isEmpty(value)) {
                    map.put(decrypt_string.decrypt(new int[]{21715, 190, 176, 176, 190, 189, 176}), value);
                }

                // The extra value is put only when the optional parameter is non-empty and a
                // context exists.
                value = SettingsManager.getInstance().getOptionalParam();
                if (!TextUtils.isEmpty(value)) {
                    map.put(decrypt_string.decrypt(new int[]{48522, 230, 229, 233, 235, 254, 227, 229, 228}), encodeValue(value));
                    if (context != null) {
                        map.put(decrypt_string.decrypt(new int[]{41420, 175, 163, 163, 190, 168, 152, 165, 161, 169}), String.valueOf(DeviceInfoProvider.getInstance(context).getExtraValue()));
                    }
                }

                // These values are put without encoding and without an empty check.
                map.put(decrypt_string.decrypt(new int[]{53573, 42, 36, 44, 33}), SettingsManager.getInstance().getModeValue());
                map.put(decrypt_string.decrypt(new int[]{51291, 45, 58, 50, 63}), SettingsManager.getInstance().getTypeValue());
                map.put(decrypt_string.decrypt(new int[]{34504, 167, 169, 161, 172, 155, 188, 169, 188, 189, 187}), SettingsManager.getInstance().getStateValue());
                map.put(decrypt_string.decrypt(new int[]{18344, 199, 201, 193, 204, 251, 220, 201, 220, 221, 219, 229, 205, 204, 193, 201}), String.valueOf(SettingsManager.getInstance().getStateCode()));
                // The message is built after all puts, so it shows the final map, including the
                // network status.
                String logTag = decrypt_string.decrypt(new int[]{47187, 6, 29, 26, 18, 23, 0, 23, 24});
                StringBuilder builder = new StringBuilder();
                builder.append(decrypt_string.decrypt(new int[]{13413, 8, 4, 21, 72, 72, 72, 91}));
                builder.append(map.toString());
                logLongMessage(logTag, builder.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void logLongMessage(String tag, String message) {
    }
}
