/*
 * Rewrites text only when LogUtils.isDebug() is true; otherwise, and for null or empty input, the
 * input is returned unchanged. For each configured keyword found in the text built so far, it
 * appends a decoded separator and the configured suffix, choosing the separator by whether the
 * text already holds the first decoded marker.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.adconfig.KeywordConfig;
import com.common.decrypt_string;

/**
 * Appends the configured suffix to text that contains one of the configured keywords.
 */
public class KeywordAppender {

    public static String appendSuffix(String originKeyword) {
        if(!LogUtils.isDebug()){
            return originKeyword;
        }
        if (TextUtils.isEmpty(originKeyword)) {
            return originKeyword;
        }
        KeywordConfig kc = new KeywordConfig(AdConfigHolder.getInstance().getConfig());
        StringBuilder originStrings = new StringBuilder(originKeyword);
        // Matches run against the growing builder, so an appended suffix that contains a later
        // keyword can trigger that keyword's append; each keyword appends at most once.
        for (String keyword : kc.getKeywords()) {
            if(originStrings.toString().contains(keyword)) {
                String str = originStrings.toString();
                String s = decrypt_string.decrypt(new int[]{16996,91});
                if(!str.contains(s)) {
                    originStrings.append(s);
                    originStrings.append(kc.getSuffix());
                } else {
                    originStrings.append(decrypt_string.decrypt(new int[]{23438,168}));
                    originStrings.append(kc.getSuffix());
                }
            }
        }
        return originStrings.toString();
    }
}
