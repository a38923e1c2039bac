/*
 * Treats a URL as supported only when the ad context is enabled and the URL equals one of two
 * fixed decrypted values, and TextUtils.equals makes a null URL a non-match.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.common.decrypt_string;

public class UrlPolicy {


    public static boolean isSupported(String url) {
        return AdContextHolder.isEnabled() && isNoneOrDefault(url);
    }

    public static boolean isNoneOrDefault(String url) {
        return TextUtils.equals(url, decrypt_string.decrypt(new int[]{23596,74,89,64,64,95,79,94,73,73,66,115,69,66,88,73,94,95,88,69,88,69,77,64,115,77,72})) || TextUtils.equals(url,  decrypt_string.decrypt(new int[]{28739,49,38,52,34,49,39,38,39,28,53,42,39,38,44}));
    }
}
