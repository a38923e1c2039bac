/*
 * Moves per-account cookies between encrypted storage and the WebView CookieManager. saveCookie
 * encrypts a cookie string under a plugin key and marks that key as the last account. loadCookies
 * picks the account for a fixed URL, falling back to the last saved account, decrypts its cookies,
 * splits them into name and value pairs and sets each one for that URL. The application context is
 * held in a static field that each getInstance call overwrites.
 */
package com.vivo.unionsdk.auth;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.utils.CookieEncryptUtil;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.web.CookieUtils;

import java.util.HashMap;
import java.util.Map;

public class CookieSyncer {


    /**
     * Application context only, so no Activity is retained; every getInstance call replaces it.
     */
    private static Context appContext;


    public static CookieSyncer getInstance(Context context) {
        appContext = context.getApplicationContext();
        return CookieSyncer.Holder.getInstance();
    }

    public String getLastAccount() {
        return CookieEncryptUtil.getLastAccount(appContext);
    }

    /**
     * Returns false for null pluginInfo, an empty key or empty cookies, or when encryption throws.
     * The last account is updated even when encrypt returns false, as long as it does not throw.
     */
    public boolean saveCookie(PluginInfo pluginInfo, String cookies) {
        String pluginKey = pluginInfo != null ? pluginInfo.getPluginKey() : null;
        if (!TextUtils.isEmpty(pluginKey) && !TextUtils.isEmpty(cookies)) {
            try {
                boolean encrypted = CookieEncryptUtil.encrypt(appContext, pluginKey, cookies);
                CookieEncryptUtil.updateLastAccount(appContext, pluginKey);
                return encrypted;
            } catch (Exception exception) {
                LOG.i(decrypt_string.decrypt(new int[]{51062, 53, 25, 25, 29, 31, 19, 37, 30, 23, 4, 19, 59, 23, 24, 23,
                        17, 19, 4}), decrypt_string.decrypt(new int[]{33768, 157, 152, 140, 137, 156, 141, 187, 128, 137, 154,
                        141, 171, 135, 135, 131, 129, 141, 200, 142, 137, 129, 132, 141, 140, 200, 141, 154, 154, 135,
                        154, 200, 213, 200}) + exception.toString());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A null callback returns at once; otherwise onComplete runs exactly once, either on the early
     * return or in the finally block.
     */
    public void loadCookies(final CookieCallback callback) {
        if (callback == null) {
            return;
        }
        String url = decrypt_string.decrypt(new int[]{776, 38, 126, 97, 126, 103, 38, 107, 103, 101, 38, 107, 102});
        PluginInfo pluginInfo = CookieUtils.getPayInfo(url);
        String TAG = decrypt_string.decrypt(new int[]{49910, 181, 153, 153, 157, 159, 147, 165, 158, 151, 132, 147,
                187, 151, 152, 151, 145, 147, 132});
        String pluginKey = null;
        if (pluginInfo != null) {
            pluginKey = pluginInfo.getPluginKey();
            // The fallback applies only when plugin info exists but has an empty key; with no
            // plugin info the key stays null and the method just completes.
            if (TextUtils.isEmpty(pluginKey)) {
                pluginKey = CookieEncryptUtil.getLastAccount(appContext);
                LOG.i(TAG, decrypt_string.decrypt(new int[]{28651, 152, 146, 133, 136, 184, 131, 138, 153, 142, 168,
                        132, 132, 128, 130, 142, 203, 132, 159, 131, 142, 153, 203, 134, 138, 130, 133, 164, 155,
                        142, 133, 162, 143, 203, 214, 203}) + pluginKey);
                AccountStore.getInstance().updateAccount(pluginKey);
            }
        }

        if (TextUtils.isEmpty(pluginKey)) {
            LOG.i(TAG, decrypt_string.decrypt(new int[]{1606, 53, 63, 40, 37, 21, 46, 39, 52, 35, 5, 41, 41, 45, 47,
                    35, 102, 43, 39, 47, 40, 9, 54, 35, 40, 15, 34, 102, 47, 53, 102, 35, 43, 54, 50, 63, 102, 103}));
            callback.onComplete();
            return;
        }

        try {
            String cookies = CookieEncryptUtil.decrypt(appContext, pluginKey);
            if (!TextUtils.isEmpty(cookies)) {
                CookieManager manager = CookieManager.getInstance();
                // Cookie acceptance is switched on before writing, so setCookie calls are not
                // ignored.
                manager.setAcceptCookie(true);

                Map<String, String> cookieMap = parseCookies(cookies);
                for (Map.Entry<String, String> cookieEntry : cookieMap.entrySet()) {
                    // Each parsed pair is joined back into a single name, separator, value string
                    // for the same URL it was looked up by.
                    manager.setCookie(url, cookieEntry.getKey() + decrypt_string.decrypt(new int[]{60403, 206}) + cookieEntry.getValue());
                }

                // flush, which persists cookies to disk, is only called on API 21 and above; older
                // versions skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().flush();
                }
            }
        } catch (Exception exception) {
            LOG.e(TAG, decrypt_string.decrypt(new int[]{8366, 221, 203, 218, 142, 205, 193, 193, 197, 199, 203,
                    142, 203, 220, 220, 193, 220, 142, 147, 142}) + exception.toString());
        } finally {
            callback.onComplete();
        }

    }


    /**
     * Splits the string into pairs on one separator, then splits each pair on a second one; both
     * split arguments are regular expressions. A pair is kept only if it gives exactly two parts,
     * so a value containing the second separator (three parts) or a pair without it (one part) is
     * dropped. Keys are trimmed, values kept as is, and a duplicate key keeps its last value.
     */
    private static Map<String, String> parseCookies(String cookies) {
        Map<String, String> cookieMap = new HashMap<>();
        if (TextUtils.isEmpty(cookies)) {
            return cookieMap;
        }

        String[] cookiePairs = cookies.split(decrypt_string.decrypt(new int[]{2792, 211}));
        for (String cookiePair : cookiePairs) {
            if (!TextUtils.isEmpty(cookiePair)) {
                String[] parts = cookiePair.split(decrypt_string.decrypt(new int[]{45497, 132}));
                if (parts.length == 2) {
                    String key = parts[0].trim();
                    String value = parts[1];
                    cookieMap.put(key, value);
                }
            }
        }

        return cookieMap;
    }


    private CookieSyncer() {
    }

    /**
     * Eager singleton holder; the Context only ever reaches the static field set in getInstance.
     */
    public final static class Holder {
        private final static CookieSyncer instance = new CookieSyncer();

        public static CookieSyncer getInstance() {
            return instance;
        }
    }

}
