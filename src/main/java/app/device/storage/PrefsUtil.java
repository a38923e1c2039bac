/*
 * Static wrapper around one SharedPreferences file named PREFS_NAME, opened from the application
 * context on first use and cached for all later calls. Each write (put, remove or clear) uses
 * apply, so the in-memory values change at once while the disk write happens asynchronously with
 * no result returned. Readers return the caller's default when a key is absent. The key constants
 * name the entries the app stores in this file.
 */
package app.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;

public class PrefsUtil {
    /**
     * Set once by getPrefs and shared by every method; the Context passed to later calls is
     * ignored.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * config 也就是保存这个东西的配置文件的名字
     */
    private static String PREFS_NAME = "config";

    //region sharePerf 的K
    public static final String KEY_TOKEN_ID = "tokenid";
    public static final String KEY_USER_ID = "userid";
    //用户的邮箱和账号
    public static final String KEY_USER_EMAIL = "useremail";
    public static final String KEY_ACCOUNT = "account";
    //用户的昵称 和 手机号码
    public static final String KEY_USERNAME = "username";
    public static final String KEY_PHONE = "phone";


    public static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    public static final String KEY_PRIVACY_VERSION = "PRE_PRIVACY_AGREEMENT_VERSION";



    /**
     * 权限被用户拒绝后保存时间的key
     */
    public static final String KEY_PERMISSIONS_DENIED_TIME = "PRE_PERMISSIONS_DENIED_TIME";
    public static final String KEY_SOUND_RECORD = "sound_record";

    //endregion

    public static boolean getDefaultBoolean(Context context, boolean defaultValue) {
        // Reads one fixed key built by decrypt_string, returning defaultValue when the key has
        // never been written.
        return getPrefs(context).getBoolean(decrypt_string.decrypt(new int[] { 40126, 206, 204, 215, 200, 223, 221, 199, 225, 223, 217, 204, 219, 219, 211, 219, 208, 202 }), defaultValue);
    }


    //region  putBoolean
    public static void putBoolean4(String key, boolean value, Context context) {
        // apply updates memory immediately and writes to disk in the background, so a failed disk
        // write is not reported to the caller.
        PrefsUtil.getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String key, boolean value, Context context) {
        putBoolean4(key, value, context);
    }

    //endregion

    //region  putInt
    public static void putInt(String key, int value, Context context) {
        PrefsUtil.getPrefs(context).edit().putInt(key, value).apply();
    }

    //endregion

    //region  putLong
    public static void putLong(String key, long value, Context context) {
        PrefsUtil.getPrefs(context).edit().putLong(key, value).apply();
    }

    //endregion

    //region  putString

    public static void putString(String key, String value, Context context) {
        PrefsUtil.getPrefs(context).edit().putString(key, value).apply();
    }

    //endregion

    //region  remove
    public static void remove(String key, Context context) {
        PrefsUtil.getPrefs(context).edit().remove(key).apply();
    }

    //endregion

    //region  clear
    public static void clear(Context context) {
        // Removes every key in the file, including the token, account and privacy entries.
        PrefsUtil.getPrefs(context).edit().clear().apply();
    }

    //endregion

    //region  getInt
    public static int getInt(String key, int defValue, Context context) {
        return PrefsUtil.getPrefs(context).getInt(key, defValue);
    }

    //endregion

    //region  getLong
    public static long getLong(String key, long defValue, Context context) {
        return PrefsUtil.getPrefs(context).getLong(key, defValue);
    }

    //endregion

    //region  getString
    public static String getString(String key, String defValue, Context context) {
        // Returns defValue for a missing key; SharedPreferences throws ClassCastException if the
        // key holds a non-String value.
        return PrefsUtil.getPrefs(context).getString(key, defValue);
    }

    //endregion

    //region  getBoolean
    public static boolean getBoolean(String key, boolean defaultValue, Context context) {
        return PrefsUtil.getPrefs(context).getBoolean(key, defaultValue);
    }

    //endregion

    public static synchronized SharedPreferences getPrefs(Context context) {
        // The method is synchronized, so concurrent first calls open the file only once. Using the
        // application context keeps the cached object from holding on to a short-lived Context
        // such as an Activity.
        if (sharedPreferences == null) {
            Context appContext = context.getApplicationContext();
            sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

}
