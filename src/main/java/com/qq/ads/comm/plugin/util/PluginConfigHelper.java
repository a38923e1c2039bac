/*
 * Picks, from a JSON list of per-manufacturer entries, the entry whose name list includes the
 * device manufacturer. That entry is used to build URLs and view intents for an id and to answer
 * flag queries. The entry is loaded lazily: each accessor calls loadConfig while sConfig is null,
 * which reads the settings string or a built-in Base64 default, parses it under the class lock and
 * stores the first matching entry. Nothing resets sConfig, so once set it serves all later calls;
 * when no entry matches it stays null and each later call parses again.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginConfigHelper {
    private static final String TAG = "p0";

    public static long getTimeout() {
        return 15;
    }

    /**
     * Keeps the intent only if the package manager finds an activity for it under
     * MATCH_DEFAULT_ONLY; otherwise it returns null, so the caller tries the next package.
     */
    private static Intent resolveIntent(Context context, Intent intent) {
        if ((context.getPackageManager().resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY)) != null) {
            return intent;
        }

        return null;
    }

    public static Intent buildOpenIntent(Context context, String id,
            long source) {
        // hasFlag runs first and loads the configuration, and it returns false when none was
        // loaded, so sConfig is non-null for the reads below. A source that shares no bit with the
        // configured flags gets no intent.
        if (!TextUtils.isEmpty(id) && hasFlag(source)) {
            String[] packageNames = sConfig.packageNames;
            String template = sConfig.urlTemplate;
            if (packageNames != null) {
                // Package names are tried in configured order and the first one with a resolvable
                // activity wins; empty names are skipped, and an empty template skips every
                // package.
                for (String packageName : packageNames) {
                    if (!TextUtils.isEmpty(packageName)
                            && !TextUtils.isEmpty(template)) {
                        // The template is a format string applied to the id; for example, a
                        // template ending in %s with id 42 gives a URI ending in 42.
                        String format = String.format(template, id);
                        Uri uri = Uri.parse(format);
                        Intent intent = new Intent(
                                decrypt_string.decrypt(new int[] { 19439, 142,
                                        129, 139, 157, 128, 134, 139, 193, 134,
                                        129, 155, 138, 129, 155, 193, 142, 140,
                                        155, 134, 128, 129, 193, 185, 166, 170,
                                        184 }), uri);
                        // Restricting the intent to one package makes resolution succeed only if
                        // that specific app can handle the URI.
                        intent.setPackage(packageName);
                        // NEW_TASK is required when the returned intent is started from a Context
                        // that is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Intent result = resolveIntent(context, intent);
                        if (result != null) {
                            Logger2.logFormatted(
                                    decrypt_string.decrypt(new int[] { 49081,
                                            222, 221, 205, 230, 205, 216, 222,
                                            230, 216, 201, 201, 202, 205, 214,
                                            203, 220 }),
                                    decrypt_string.decrypt(new int[] { 12953,
                                            233, 242, 254, 215, 248, 244, 252,
                                            164, 188, 234, 181, 185, 236, 235,
                                            240, 164, 188, 234 }), packageName,
                                    format);
                            return result;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Uses the same template as buildOpenIntent, but with no flag check and no package lookup; it
     * returns null for an empty id, when no entry matched, or when the template is empty.
     */
    public static String buildUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (sConfig == null) {
            loadConfig();
        }
        if ((sConfig != null) && !TextUtils.isEmpty(sConfig.urlTemplate)) {
            return String.format(sConfig.urlTemplate, id);
        }

        return null;
    }

    /**
     * 检查config中有无对应的flag
     *
     * @param flag 标记，与当前config中的标记进行与操作
     */
    public static boolean hasFlag(long flag) {
        // Non-positive flags are rejected before anything is loaded. Otherwise the test is a
        // bitwise AND: with configured flags 10 (bits 8 and 2), hasFlag(8) and hasFlag(2) are
        // true, hasFlag(4) is false, and hasFlag(12) is true because one shared bit is enough.
        if (flag <= 0) {
            return false;
        } else {
            if (sConfig == null) {
                loadConfig();
            }
            return (sConfig != null) && ((sConfig.flags & flag) > 0);
        }
    }

    public static long getFlags() {
        if (sConfig == null) {
            loadConfig();
        }
        // Returns 0 when no entry matched, which makes every hasFlag and matchesFlag call false.
        return sConfig == null ? 0 : sConfig.flags;
    }

    private static boolean matchesFlag(long flag) {
        if (flag <= 0) {
            return false;
        } else {
            if (sConfig == null) {
                loadConfig();
            }
            // Unlike hasFlag, this needs exact equality: with configured flags 10, matchesFlag(8)
            // is false even though bit 8 is set, and only matchesFlag(10) is true.
            return (sConfig != null) && (sConfig.flags == flag);
        }
    }

    public static String[] getPackageNames() {
        if (sConfig == null) {
            loadConfig();
        }
        // Returns the stored array itself, so a caller that changes it changes the loaded entry.
        return sConfig == null ? null : sConfig.packageNames;
    }

    /**
     * Written only inside loadConfig under the class lock; volatile lets the accessors test it
     * without the lock and still see the entry's fields as they were set before the assignment.
     */
    private static volatile AppConfig sConfig;

    private static void loadConfig() {
        // The null check is repeated under the lock so that concurrent first callers do not parse
        // twice or replace an entry another thread has just stored.
        synchronized (PluginConfigHelper.class) {
            if (sConfig != null) {
                return;
            }
            String config = ServiceLocator.getInstance().getSettings().getString(
                    decrypt_string.decrypt(new int[] { 42734, 157, 131, 136, 157 }));
            
            // A missing or empty setting falls back to the built-in default, while a non-empty
            // setting is parsed as it is, with no fallback if it matches nothing.
            if (TextUtils.isEmpty(config)) {
                // built-in default configuration, Base64 encoded
                String raw = decrypt_string.decrypt(new int[]{60664, 175, 203, 139, 145, 154, 171, 177, 206, 181,
                        171, 143, 145, 154, 145, 177, 206, 177, 147, 144, 174, 169, 174, 156, 190, 171, 171,
                        177, 139, 177, 150, 185, 145, 183, 145, 178, 146, 154, 202, 200, 141, 153, 176, 174,
                        144, 156, 202, 174, 136, 180, 149, 190, 143, 155, 191, 201, 144, 155, 149, 140, 148,
                        156, 187, 178, 193, 180, 176, 139, 145, 154, 171, 177, 206, 181, 145, 143, 145, 154,
                        145, 177, 206, 177, 148, 144, 178, 169, 173, 193, 182, 171, 171, 177, 139, 177, 150,
                        185, 145, 183, 145, 178, 146, 154, 202, 200, 141, 157, 191, 148, 144, 154, 202, 201,
                        136, 180, 149, 201, 144, 155, 149, 140, 148, 156, 187, 178, 193, 180, 176, 139, 145,
                        154, 171, 177, 206, 182, 187, 143, 145, 154, 145, 177, 206, 177, 147, 193, 169, 173,
                        189, 192, 145, 180, 187, 178, 143, 177, 146, 151, 145, 161, 202, 193, 140, 180, 149,
                        193, 143, 155, 191, 192, 141, 154, 175, 190, 129, 153, 202, 174, 200, 180, 191, 182,
                        142, 154, 171, 205, 151, 162, 160, 148, 200, 161, 160, 185, 141, 154, 175, 190, 129,
                        153, 202, 174, 200, 177, 150, 200, 139, 157, 129, 178, 140, 177, 146, 151, 204, 180,
                        187, 178, 141, 177, 146, 151, 145, 174, 147, 148, 175, 172, 129, 177, 139, 177, 150,
                        185, 145, 183, 145, 178, 146, 154, 202, 200, 141, 161, 149, 178, 138, 180, 149, 190,
                        143, 155, 176, 182, 200, 154, 203, 178, 148, 177, 150, 200, 139, 157, 129, 178, 140,
                        177, 146, 151, 128, 182, 145, 143, 145, 154, 145, 177, 206, 177, 147, 144, 168, 172,
                        147, 193, 171, 177, 145, 143, 145, 155, 187, 177, 206, 177, 149, 182, 142, 154, 171,
                        205, 151, 156, 175, 190, 203, 162, 175, 147, 141, 161, 160, 186, 143, 154, 175, 190,
                        129, 153, 202, 174, 200, 177, 150, 200, 139, 157, 129, 178, 140, 177, 146, 151, 130,
                        181, 145, 143, 145, 154, 145, 177, 206, 177, 148, 182, 186, 172, 174, 182, 174, 172,
                        147, 155, 145, 180, 187, 178, 143, 177, 146, 151, 145, 161, 202, 193, 140, 180, 150,
                        182, 148, 161, 129, 205, 144, 154, 149, 170, 129, 154, 202, 148, 147, 180, 149, 190,
                        143, 155, 187, 205, 130, 161, 175, 201, 130, 156, 175, 205, 150, 161, 160, 186, 143,
                        155, 129, 177, 139, 177, 150, 173, 145, 183, 145, 178, 130, 161, 175, 201, 130, 156,
                        175, 205, 150, 161, 160, 186, 143, 155, 130, 151, 142, 180, 201, 186, 129, 154, 202,
                        170, 201, 161, 203, 170, 189, 162, 160, 170, 144, 153, 175, 143, 142, 178, 160, 181,
                        145, 158, 171, 128, 207, 177, 149, 200, 145, 183, 146, 161, 200, 180, 187, 178, 141,
                        177, 146, 151, 145, 172, 173, 174, 178, 175, 148, 173, 145, 180, 187, 178, 143, 177,
                        146, 151, 145, 161, 202, 193, 140, 180, 149, 201, 148, 153, 160, 136, 201, 180, 149,
                        201, 130, 156, 191, 193, 129, 162, 171, 178, 193, 180, 176, 139, 145, 154, 171, 177,
                        206, 181, 172, 177, 204, 180, 187, 178, 141, 177, 146, 151, 145, 175, 148, 170, 190,
                        177, 145, 143, 145, 155, 187, 177, 206, 177, 150, 136, 200, 162, 171, 205, 146, 154,
                        202, 200, 141, 154, 175, 190, 129, 153, 202, 174, 200, 177, 150, 200, 139, 157, 129,
                        178, 140, 177, 146, 151, 129, 182, 172, 161, 139, 177, 149, 204, 145, 183, 145, 178,
                        171, 170, 173, 170, 182, 171, 171, 177, 139, 177, 150, 185, 145, 183, 145, 178, 146,
                        154, 202, 200, 141, 157, 191, 148, 144, 154, 202, 201, 136, 180, 149, 201, 144, 155,
                        149, 140, 148, 156, 187, 178, 193, 180, 176, 139, 145, 154, 171, 177, 206, 182, 172,
                        189, 129, 180, 187, 178, 141, 177, 146, 151, 145, 172, 148, 174, 187, 171, 173, 189,
                        145, 180, 187, 178, 143, 177, 146, 151, 145, 161, 202, 193, 140, 180, 149, 205, 201,
                        161, 149, 148, 144, 180, 149, 205, 148, 154, 203, 182, 200, 154, 203, 178, 148, 177,
                        150, 200, 139, 157, 129, 178, 140, 177, 146, 151, 128, 181, 188, 177, 200, 180, 187,
                        178, 141, 177, 146, 151, 145, 173, 147, 174, 186, 172, 189, 201, 190, 177, 145, 143,
                        145, 155, 187, 177, 206, 177, 149, 182, 142, 154, 171, 205, 142, 155, 176, 186, 142,
                        180, 149, 201, 144, 155, 149, 140, 148, 156, 187, 128, 146, 154, 202, 200, 141, 153,
                        191, 174, 205, 156, 191, 190, 143, 180, 149, 201, 144, 155, 149, 140, 148, 156, 187,
                        178, 193, 180, 176, 139, 145, 154, 171, 177, 206, 181, 146, 185, 200, 183, 187, 143,
                        145, 154, 145, 177, 206, 177, 147, 193, 183, 170, 174, 186, 181, 174, 174, 181, 145,
                        180, 187, 178, 143, 177, 146, 151, 145, 161, 202, 193, 140, 180, 149, 193, 143, 155,
                        191, 192, 141, 154, 175, 190, 129, 153, 202, 174, 200, 180, 191, 182, 142, 154, 171,
                        205, 151, 162, 160, 148, 200, 161, 160, 185, 141, 154, 175, 190, 129, 153, 202, 174,
                        200, 177, 150, 200, 139, 157, 129, 178, 140, 177, 146, 151, 200, 181, 188, 147, 202,
                        180, 187, 178, 141, 177, 146, 151, 145, 181, 130, 161, 143, 177, 145, 143, 145, 155,
                        187, 177, 206, 177, 149, 182, 142, 154, 171, 205, 128, 153, 175, 144, 142, 154, 129,
                        205, 144, 155, 176, 186, 130, 156, 191, 193, 129, 162, 171, 128, 146, 154, 202, 200,
                        141, 154, 175, 190, 129, 153, 202, 174, 200, 180, 149, 182, 151, 162, 175, 205, 204,
                        153, 175, 190, 141, 162, 129, 178, 193, 160, 169, 197, 197});
                // The decoded bytes replace the empty config, so the JSON parse below runs on the
                // decoded text.
                byte[] bytes = Base64.decode(raw, Base64.DEFAULT);
                if (bytes != null) {
                    config = new String(bytes, Constants.CHARSET);
                }
            }

            try {
                // Each element should be a JSON object; any other element is skipped.
                JSONArray nativeConfigJsonArray = new JSONArray(config);
                int count = nativeConfigJsonArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject nativeConfigJsonObject = nativeConfigJsonArray
                            .optJSONObject(i);
                    if (nativeConfigJsonObject == null) {
                        continue;
                    }
                    AppConfig appConfig = new AppConfig();
                    // appName holds one or more manufacturer names; optString gives an empty
                    // string when the key is missing, and such an entry can never match.
                    appConfig.appName = nativeConfigJsonObject
                            .optString(decrypt_string.decrypt(new int[]{39762, 60}));
                    String packageNames = nativeConfigJsonObject
                            .optString(decrypt_string.decrypt(new int[]{47305, 185}));
                    if (packageNames != null) {
                        // split takes a regular expression, so the separator is interpreted as a
                        // pattern.
                        appConfig.packageNames = packageNames
                                .split(decrypt_string.decrypt(new int[]{58926, 2}));
                    }
                    // When the entry has no template key, the built-in template given here is
                    // used.
                    appConfig.urlTemplate = nativeConfigJsonObject.optString(
                            decrypt_string.decrypt(new int[]{64243, 134}),
                            decrypt_string.decrypt(new int[]{41452, 129, 141, 158, 135, 137, 152, 214, 195, 195, 136, 137, 152, 141, 133, 128, 159, 211, 133, 136, 209, 201, 159}));
                    // Missing flags default to 0, so such an entry can match the device while
                    // every flag query on it returns false.
                    appConfig.flags = nativeConfigJsonObject
                            .optLong(decrypt_string.decrypt(new int[]{50994, 95}));
                    if (!TextUtils.isEmpty(appConfig.appName)) {
                        String[] supportManufacturers = appConfig.appName.split(decrypt_string.decrypt(new int[]{5086, 242}));
                        if (supportManufacturers.length > 0) {
                            // The comparison ignores case, so a listed name matches
                            // Build.MANUFACTURER in any capitalization; the first matching entry
                            // is stored and loading stops, so later entries for the same
                            // manufacturer are ignored.
                            for (String supportManufacturer : supportManufacturers) {
                                if (!TextUtils.isEmpty(supportManufacturer)
                                        && supportManufacturer
                                                .equalsIgnoreCase(Build.MANUFACTURER)) {
                                    sConfig = appConfig;
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse error leaves sConfig null, so the next accessor call reads and parses
                // the configuration again.
                Logger2.logMessage(TAG, e.getMessage());
            }
        }
    }

    /**
     * One parsed entry of the configuration list; its fields are public and can be changed by
     * anyone holding the instance.
     */
    public static class AppConfig {

        public String appName;
        public String[] packageNames;
        public String urlTemplate;
        public long flags;

        /**
         * Because the constructor is private, only the enclosing PluginConfigHelper creates
         * instances.
         */
        private AppConfig() {}

    }

    /**
     * This is an exact match, not a bit test: it is true only when the configured flags equal 8.
     */
    public static boolean isFlag8Set() {
        return matchesFlag(8);
    }

}
