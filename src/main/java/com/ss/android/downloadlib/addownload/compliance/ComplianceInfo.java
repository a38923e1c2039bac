/*
 * Holds a compliance record parsed from JSON and writes it back out as JSON. parseComplianceInfo
 * builds a ComplianceInfo, with nested AppInfo, PermissionItem list and ExtraInfo objects, from a
 * JSON string. toJson, which toString also uses, turns an instance back into a JSON string. Every
 * JSON key comes from decrypt_string.decrypt on an int array rather than a literal. Parsing and
 * serializing catch their own exceptions and report them to ErrorLogger, so bad JSON yields a
 * partly or wholly default object instead of throwing.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.common.decrypt_string;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain mutable holder with no validation: setters store values as given. The only public reads
 * are toJson, toString, getJumpUrl and getRetryCount.
 */
public class ComplianceInfo {
    /**
     * Serialized as the integer 1 or 0. On parse only the value 1 turns it on, so 2 or a missing
     * key leaves it false.
     */
    private boolean enabled;
    private int styleId;
    private int pageCount;
    /**
     * Starts at 15, and parseComplianceInfo also falls back to 15 when its key is missing, so an
     * unset delay is 15 on both paths.
     */
    private int displayDelay = 15;
    private int maxPages;
    private String content;
    private int retryCount;
    private String sdkVersion;
    private String channel;
    private long eventTime;
    private ExtraInfo extraInfo;
    private String label;
    private String sourceUrl;
    /**
     * Null until setAppInfo runs. A parse that gets past the JSONObject constructor always sets a
     * non-null AppInfo; one that fails earlier leaves it null, which buildAppInfoJson writes as an
     * empty object.
     */
    private AppInfo appInfo;
    private String jumpUrl;

    /**
     * Nested app details. On parse, string fields missing from the JSON become empty strings
     * through optString, while the two long fields are read through PackageUtils2.getJsonLong.
     */
    public static class AppInfo {
        private long fileSize;
        private String packageName;
        private String updateTime;
        private String developerName;
        private String privacyUrl;
        private String permissionsUrl;
        private String buildNumber;
        private String functionDesc;
        private String appName;
        private String appVersion;
        private long timestamp;
        /**
         * Stays null unless the parsed JSON has an array under the permissions key;
         * buildPermissionsJson treats null the same as an empty list.
         */
        private List<PermissionItem> permissions;

        /**
         * One permission entry with a name and a description, each parsed with optString so that a
         * missing key yields an empty string.
         */
        public static class PermissionItem {
            private String permissionName;
            private String permissionDesc;

            /**
             * Static accessor that takes the item as an argument; passing a null item throws
             * NullPointerException, as with every static getter in the nested types.
             */
            public static String getPermissionDesc(PermissionItem item) {
                return item.permissionDesc;
            }

            public static String getPermissionName(PermissionItem item) {
                return item.permissionName;
            }

            public void setPermissionDesc(String permissionDesc) {
                this.permissionDesc = permissionDesc;
            }

            public void setPermissionName(String permissionName) {
                this.permissionName = permissionName;
            }
        }

        public static String getPermissionsUrl(AppInfo appInfo) {
            return appInfo.permissionsUrl;
        }

        public static String getPrivacyUrl(AppInfo appInfo) {
            return appInfo.privacyUrl;
        }

        public static long getFileSize(AppInfo appInfo) {
            return appInfo.fileSize;
        }

        public static String getAppName(AppInfo appInfo) {
            return appInfo.appName;
        }

        public static String getAppVersion(AppInfo appInfo) {
            return appInfo.appVersion;
        }

        public static String getBuildNumber(AppInfo appInfo) {
            return appInfo.buildNumber;
        }

        public static String getDeveloperName(AppInfo appInfo) {
            return appInfo.developerName;
        }

        /**
         * Returns the stored list itself as a raw List, so buildPermissionsJson iterates it
         * through an unchecked conversion to PermissionItem.
         */
        public static List getPermissions(AppInfo appInfo) {
            return appInfo.permissions;
        }

        public static long getTimestamp(AppInfo appInfo) {
            return appInfo.timestamp;
        }

        public static String getPackageName(AppInfo appInfo) {
            return appInfo.packageName;
        }

        public static String getFunctionDesc(AppInfo appInfo) {
            return appInfo.functionDesc;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public void setFunctionDesc(String functionDesc) {
            this.functionDesc = functionDesc;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPermissionsUrl(String permissionsUrl) {
            this.permissionsUrl = permissionsUrl;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDeveloperName(String developerName) {
            this.developerName = developerName;
        }

        public void setBuildNumber(String buildNumber) {
            this.buildNumber = buildNumber;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show up in the next
         * serialization.
         */
        public void setPermissions(List<PermissionItem> permissions) {
            this.permissions = permissions;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    /**
     * Type code and type name parsed from a nested object. When the nested object is absent, both
     * stay at 0 and null.
     */
    public static class ExtraInfo {
        private int typeId;
        private String typeName;

        public static String getTypeName(ExtraInfo extraInfo) {
            return extraInfo.typeName;
        }

        public static int getTypeId(ExtraInfo extraInfo) {
            return extraInfo.typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * Maps each PermissionItem to a two-key object in list order. A null or empty list gives an
     * empty array, never null, so the caller always has an array to write.
     */
    private static JSONArray buildPermissionsJson(AppInfo appInfo) throws JSONException {
        JSONArray json = new JSONArray();
        List<AppInfo.PermissionItem> list = AppInfo.getPermissions(appInfo);
        if (list != null && list.size() > 0) {
            for (AppInfo.PermissionItem pi : list) {
                JSONObject json2 = new JSONObject();
                String mPermissionName = AppInfo.PermissionItem.getPermissionName(pi);
                // putOpt skips a null value, so an item whose name was never set produces an
                // object without this key rather than a null entry.
                json2.putOpt(decrypt_string.decrypt(new int[]{43472, 160, 181, 162, 189, 185, 163, 163, 185, 191, 190, 143, 190, 177, 189, 181}), mPermissionName);
                String mPermissionDesc = AppInfo.PermissionItem.getPermissionDesc(pi);
                json2.putOpt(decrypt_string.decrypt(new int[]{2738, 194, 215, 192, 223, 219, 193, 193, 219, 221, 220, 237, 214, 215, 193, 209}), mPermissionDesc);
                // The object is appended even when both putOpt calls were skipped, so an item with
                // neither field set still contributes an empty object.
                json.put(json2);
            }
        }
        return json;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDisplayDelay(int displayDelay) {
        this.displayDelay = displayDelay;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Writes every top-level field into one JSONObject through chained putOpt calls. info must be
     * non-null: reading info.enabled on null throws NullPointerException, which the JSONException
     * catch does not cover.
     */
    public static String toJson(ComplianceInfo info) {
        JSONObject json = new JSONObject();
        try {
            // Primitive fields are always written, and null strings are dropped by putOpt. The app
            // and extra objects are always present because their builders return an empty object
            // for null. For example, a default instance yields the flag as 0, the delay as 15, the
            // other ints and eventTime as 0, plus two empty objects.
            json.putOpt(decrypt_string.decrypt(new int[]{10297, 74, 81, 86, 78, 102, 88, 76, 77, 81}), info.enabled ? 1 : 0).putOpt(decrypt_string.decrypt(new int[]{8299, 15, 4, 28, 5, 7, 4, 10, 15, 52, 27, 14, 25, 6, 2, 31}), info.styleId).putOpt(decrypt_string.decrypt(new int[]{51674, 187, 170, 170, 169, 174, 181, 168, 191, 133, 170, 191, 168, 183, 179, 174}), info.pageCount).putOpt(decrypt_string.decrypt(new int[]{12031, 146, 158, 141, 148, 154, 139, 160, 144, 145, 147, 150, 145, 154, 160, 140, 139, 158, 139, 138, 140}), info.displayDelay).putOpt(decrypt_string.decrypt(new int[]{6668, 100, 101, 102, 109, 111, 103, 83, 124, 105, 126, 97, 101, 120}), info.maxPages).putOpt(decrypt_string.decrypt(new int[]{32200, 184, 169, 171, 163, 169, 175, 173, 151, 166, 169, 165, 173}), info.content).putOpt(decrypt_string.decrypt(new int[]{52376, 240, 241, 242, 249, 251, 243, 199, 237, 234, 244}), info.sdkVersion).putOpt(decrypt_string.decrypt(new int[]{62820, 7, 11, 0, 1}), info.retryCount).putOpt(decrypt_string.decrypt(new int[]{40724, 121, 113, 103, 103, 117, 115, 113}), info.channel).putOpt(decrypt_string.decrypt(new int[]{39260, 46, 57, 45, 41, 57, 47, 40, 3, 56, 41, 46, 61, 40, 53, 51, 50}), Long.valueOf(info.eventTime)).putOpt(decrypt_string.decrypt(new int[]{60253, 60, 40, 41, 53, 2, 52, 51, 59, 50}), buildAppInfoJson(info.appInfo)).putOpt(decrypt_string.decrypt(new int[]{3908, 55, 48, 37, 48, 49, 55}), buildExtraInfoJson(info.extraInfo)).putOpt(decrypt_string.decrypt(new int[]{10685, 223, 220, 222, 214, 226, 202, 216, 223, 226, 200, 207, 209}), info.label).putOpt(decrypt_string.decrypt(new int[]{11880, 0, 31, 55, 9, 24, 24, 55, 1, 12}), info.sourceUrl).putOpt(decrypt_string.decrypt(new int[]{16550, 194, 195, 195, 214, 249, 202, 207, 200, 205}), info.jumpUrl);
        } catch (JSONException e) {
            // A JSONException stops the chain at the failing putOpt, so the returned string holds
            // only the keys written before it.
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{63454, 157, 177, 179, 174, 178, 183, 191, 176, 189, 187, 140, 187, 173, 171, 178, 170, 254, 170, 177, 148, 173, 177, 176}));
        }
        // Returns a JSON object string on success or failure, at worst "{}" if the very first put
        // failed.
        return json.toString();
    }

    @Override
    public String toString() {
        // Delegates to toJson, so logging or concatenating an instance prints its JSON form.
        return toJson(this);
    }

    /**
     * Never returns null. A null or malformed string makes the JSONObject constructor throw; that
     * is logged and the fresh default instance is returned, with appInfo and extraInfo left null.
     */
    public static ComplianceInfo parseComplianceInfo(String json) {
        ComplianceInfo info = new ComplianceInfo();
        try {
            JSONObject json2 = new JSONObject(json);
            // The nested objects are parsed first. Each helper catches its own errors and returns
            // a non-null object, so a bad nested part does not stop the top-level fields below
            // from being read.
            AppInfo appInfo = parseAppInfo(json2);
            ExtraInfo extraInfo = parseExtraInfo(json2);
            info.setAppInfo(appInfo);
            info.setExtraInfo(extraInfo);
            // Only exactly 1 counts as enabled; any other number, or a missing key, gives false.
            info.setEnabled(json2.optInt(decrypt_string.decrypt(new int[]{54245, 150, 141, 138, 146, 186, 132, 144, 145, 141}), 0) == 1);
            info.setStyleId(json2.optInt(decrypt_string.decrypt(new int[]{11546, 126, 117, 109, 116, 118, 117, 123, 126, 69, 106, 127, 104, 119, 115, 110})));
            info.setPageCount(json2.optInt(decrypt_string.decrypt(new int[]{57105, 112, 97, 97, 98, 101, 126, 99, 116, 78, 97, 116, 99, 124, 120, 101})));
            // A missing key falls back to 15, matching the field's initial value, while the other
            // int fields fall back to 0.
            info.setDisplayDelay(json2.optInt(decrypt_string.decrypt(new int[]{25721, 20, 24, 11, 18, 28, 13, 38, 22, 23, 21, 16, 23, 28, 38, 10, 13, 24, 13, 12, 10}), 15));
            info.setMaxPages(json2.optInt(decrypt_string.decrypt(new int[]{22592, 40, 41, 42, 33, 35, 43, 31, 48, 37, 50, 45, 41, 52})));
            // optString returns an empty string for a missing key, so after a parse these string
            // fields are empty rather than null, and toJson then writes them back as empty
            // strings.
            info.setContent(json2.optString(decrypt_string.decrypt(new int[]{22137, 9, 24, 26, 18, 24, 30, 28, 38, 23, 24, 20, 28})));
            info.setSdkVersion(json2.optString(decrypt_string.decrypt(new int[]{48260, 236, 237, 238, 229, 231, 239, 219, 241, 246, 232})));
            info.setRetryCount(json2.optInt(decrypt_string.decrypt(new int[]{15545, 218, 214, 221, 220})));
            info.setChannel(json2.optString(decrypt_string.decrypt(new int[]{38693, 72, 64, 86, 86, 68, 66, 64})));
            // A missing key leaves the event time at 0.
            info.setEventTime(json2.optLong(decrypt_string.decrypt(new int[]{38954, 88, 79, 91, 95, 79, 89, 94, 117, 78, 95, 88, 75, 94, 67, 69, 68}), 0));
            info.setLabel(json2.optString(decrypt_string.decrypt(new int[]{21860, 6, 5, 7, 15, 59, 19, 1, 6, 59, 17, 22, 8})));
            info.setSourceUrl(json2.optString(decrypt_string.decrypt(new int[]{13498, 210, 205, 229, 219, 202, 202, 229, 211, 222})));
            info.setJumpUrl(json2.optString(decrypt_string.decrypt(new int[]{53074, 54, 55, 55, 34, 13, 62, 59, 60, 57})));
        } catch (Exception e) {
            // Catches any Exception, so a failure part-way returns an instance whose earlier
            // setters have run and whose later fields keep their defaults.
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{46498, 225, 205, 207, 210, 206, 203, 195, 204, 193, 199, 240, 199, 209, 215, 206, 214, 130, 196, 208, 205, 207, 232, 209, 205, 204}));
        }
        return info;
    }

    /**
     * Returns an empty object for a null AppInfo; otherwise writes each field, with null strings
     * dropped by putOpt.
     */
    private static JSONObject buildAppInfoJson(AppInfo appInfo) throws JSONException {
        JSONObject json = new JSONObject();
        if (appInfo != null) {
            String mAppVersion = AppInfo.getAppVersion(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{26983, 6, 23, 23, 56, 9, 6, 10, 2}), mAppVersion);
            String mPackageName = AppInfo.getPackageName(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{8983, 97, 114, 101, 100, 126, 120, 121, 72, 121, 118, 122, 114}), mPackageName);
            // The primitive long getters are boxed, so timestamp and file size are never null and
            // are always written, as 0 when unset.
            Long mTimestamp = AppInfo.getTimestamp(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{18139, 174, 171, 191, 186, 175, 190, 132, 175, 178, 182, 190}), mTimestamp);
            Long mFileSize = AppInfo.getFileSize(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{35755, 216, 194, 209, 206}), mFileSize);
            String mAppName = AppInfo.getAppName(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{60075, 207, 206, 221, 206, 199, 196, 219, 206, 217, 244, 197, 202, 198, 206}), mAppName);
            String mBuildNumber = AppInfo.getBuildNumber(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{262, 118, 105, 106, 111, 101, 127, 89, 115, 116, 106}), mBuildNumber);
            String mFunctionDesc = AppInfo.getFunctionDesc(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{18894, 167, 173, 161, 160, 145, 187, 188, 162}), mFunctionDesc);
            String mDeveloperName = AppInfo.getDeveloperName(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{22214, 162, 169, 177, 168, 170, 169, 167, 162, 153, 179, 180, 170}), mDeveloperName);
            // Always a non-null array, so the permissions key is present even when no permissions
            // were parsed.
            JSONArray arr = buildPermissionsJson(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{51047, 23, 2, 21, 10, 14, 20, 20, 14, 8, 9, 20}), arr);
            String mPrivacyUrl = AppInfo.getPrivacyUrl(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{62132, 196, 209, 198, 217, 221, 199, 199, 221, 219, 218, 235, 215, 216, 213, 199, 199, 221, 210, 205, 235, 193, 198, 216}), mPrivacyUrl);
            String mPermissionsUrl = AppInfo.getPermissionsUrl(appInfo);
            json.putOpt(decrypt_string.decrypt(new int[]{14676, 48, 49, 39, 55, 11, 33, 38, 56}), mPermissionsUrl);
        }
        return json;
    }

    /**
     * Reads the nested object under a decoded key. If that value is missing or is not an object,
     * returns an ExtraInfo with typeId 0 and typeName null.
     */
    private static ExtraInfo parseExtraInfo(JSONObject json) {
        String key = decrypt_string.decrypt(new int[]{6183, 84, 83, 70, 83, 82, 84});
        ExtraInfo info = new ExtraInfo();
        try {
            JSONObject obj = json.optJSONObject(key);
            if (obj == null) {
                return info;
            }
            // the type id sits in the nested object under the same key as the object itself
            info.setTypeId(obj.optInt(key));
            // A missing name key here yields an empty string, unlike the null left when the whole
            // nested object is absent.
            info.setTypeName(obj.optString(decrypt_string.decrypt(new int[]{51631, 194, 202, 220, 220, 206, 200, 202})));
        } catch (Exception e) {
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{21640, 203, 231, 229, 248, 228, 225, 233, 230, 235, 237, 218, 237, 251, 253, 228, 252, 168, 239, 237, 252, 219, 252, 233, 252, 253, 251}));
        }
        // Always non-null, even after a logged exception.
        return info;
    }

    /**
     * Writing counterpart of parseExtraInfo. A null ExtraInfo gives an empty object; otherwise the
     * boxed type id is always written and a null name is dropped.
     */
    private static JSONObject buildExtraInfoJson(ExtraInfo info) throws JSONException {
        JSONObject obj = new JSONObject();
        if (info != null) {
            int mTypeId = ExtraInfo.getTypeId(info);
            obj.putOpt(decrypt_string.decrypt(new int[]{33590, 69, 66, 87, 66, 67, 69}), Integer.valueOf(mTypeId));
            String mTypeName = ExtraInfo.getTypeName(info);
            obj.putOpt(decrypt_string.decrypt(new int[]{64458, 167, 175, 185, 185, 171, 173, 175}), mTypeName);
        }
        return obj;
    }

    /**
     * Reads the nested app object. If it is absent or not an object, returns an AppInfo with every
     * field at its default and permissions null.
     */
    private static AppInfo parseAppInfo(JSONObject json) {
        AppInfo appInfo = new AppInfo();
        String appInfoKey = decrypt_string.decrypt(new int[]{32223, 190, 170, 171, 183, 128, 182, 177, 185, 176});
        try {
            JSONObject appInfoObj = json.optJSONObject(appInfoKey);
            if (appInfoObj == null) {
                return appInfo;
            }
            appInfo.setAppVersion(appInfoObj.optString(decrypt_string.decrypt(new int[]{57393, 80, 65, 65, 110, 95, 80, 92, 84})));
            appInfo.setPackageName(appInfoObj.optString(decrypt_string.decrypt(new int[]{26304, 182, 165, 178, 179, 169, 175, 174, 159, 174, 161, 173, 165})));
            // Unlike the other fields, the two long values go through PackageUtils2.getJsonLong
            // instead of optLong.
            appInfo.setTimestamp(PackageUtils2.getJsonLong(appInfoObj, decrypt_string.decrypt(new int[]{19261, 72, 77, 89, 92, 73, 88, 98, 73, 84, 80, 88})));
            appInfo.setFileSize(PackageUtils2.getJsonLong(appInfoObj, decrypt_string.decrypt(new int[]{39667, 128, 154, 137, 150})));
            appInfo.setAppName(appInfoObj.optString(decrypt_string.decrypt(new int[]{57448, 12, 13, 30, 13, 4, 7, 24, 13, 26, 55, 6, 9, 5, 13})));
            appInfo.setUpdateTime(appInfoObj.optString(decrypt_string.decrypt(new int[]{34392, 40, 57, 59, 51, 57, 63, 61, 7, 54, 57, 53, 61})));
            // A missing or non-array value leaves permissions null, while an empty array gives an
            // empty list.
            JSONArray permissionsArr = appInfoObj.optJSONArray(decrypt_string.decrypt(new int[]{27704, 72, 93, 74, 85, 81, 75, 75, 81, 87, 86, 75}));
            if (permissionsArr != null) {
                List<AppInfo.PermissionItem> permissions = new ArrayList<>();
                parsePermissions(permissionsArr, permissions);
                appInfo.setPermissions(permissions);
            }
            appInfo.setPrivacyUrl(appInfoObj.optString(decrypt_string.decrypt(new int[]{49691, 107, 126, 105, 118, 114, 104, 104, 114, 116, 117, 68, 120, 119, 122, 104, 104, 114, 125, 98, 68, 110, 105, 119})));
            appInfo.setBuildNumber(appInfoObj.optString(decrypt_string.decrypt(new int[]{46438, 22, 9, 10, 15, 5, 31, 57, 19, 20, 10})));
            appInfo.setFunctionDesc(appInfoObj.optString(decrypt_string.decrypt(new int[]{50014, 55, 61, 49, 48, 1, 43, 44, 50})));
            appInfo.setDeveloperName(appInfoObj.optString(decrypt_string.decrypt(new int[]{7941, 97, 106, 114, 107, 105, 106, 100, 97, 90, 112, 119, 105})));
            appInfo.setPermissionsUrl(appInfoObj.optString(decrypt_string.decrypt(new int[]{26292, 208, 209, 199, 215, 235, 193, 198, 216})));
        } catch (Exception e) {
            // An exception part-way still returns the AppInfo with the fields set before it.
            ErrorLogger.getInstance().error(e, decrypt_string.decrypt(new int[]{34455, 212, 248, 250, 231, 251, 254, 246, 249, 244, 242, 197, 242, 228, 226, 251, 227, 183, 240, 242, 227, 214, 226, 227, 255, 222, 249, 241, 248}));
        }
        return appInfo;
    }

    /**
     * Appends one PermissionItem per object element, in array order, and skips elements that are
     * not JSON objects. A null array or list makes the call do nothing. For example, an array
     * holding an object, a number and an object yields two items.
     */
    private static void parsePermissions(JSONArray arr, List<AppInfo.PermissionItem> permissions) {
        if (arr != null && permissions != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj != null) {
                    AppInfo.PermissionItem item = new AppInfo.PermissionItem();
                    item.setPermissionName(obj.optString(decrypt_string.decrypt(new int[]{55171, 243, 230, 241, 238, 234, 240, 240, 234, 236, 237, 220, 237, 226, 238, 230})));
                    item.setPermissionDesc(obj.optString(decrypt_string.decrypt(new int[]{44079, 95, 74, 93, 66, 70, 92, 92, 70, 64, 65, 112, 75, 74, 92, 76})));
                    // Adds into the caller's list, which is why parseAppInfo passes a fresh
                    // ArrayList and stores it only after this returns.
                    permissions.add(item);
                }
            }
        }
    }
}
