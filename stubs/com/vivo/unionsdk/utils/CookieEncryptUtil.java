// Stand-in for the vivo union SDK's store of account cookies, kept per account key in private
// preferences (Base64-encoded).
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class CookieEncryptUtil {
    private static final String PREFS = "union_cookies";
    private static final String KEY_LAST_ACCOUNT = "last_account";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean encrypt(Context context, String accountKey, String cookies) {
        if (accountKey == null || cookies == null) {
            return false;
        }
        String encoded = Base64.encodeToString(cookies.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return prefs(context).edit().putString("cookie_" + accountKey, encoded).commit();
    }

    public static String decrypt(Context context, String accountKey) {
        String encoded = prefs(context).getString("cookie_" + accountKey, null);
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static String getLastAccount(Context context) {
        return prefs(context).getString(KEY_LAST_ACCOUNT, null);
    }

    public static void updateLastAccount(Context context, String accountKey) {
        prefs(context).edit().putString(KEY_LAST_ACCOUNT, accountKey).apply();
    }
}
