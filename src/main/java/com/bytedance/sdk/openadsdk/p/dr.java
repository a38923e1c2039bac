/*
 * Applies a fixed set of settings to the web object passed in. u(web) first runs f(web), which
 * hands three decoded strings to web.f. It then turns on JavaScript, turns off zoom, password
 * saving and file-URL access, picks a layer type by API level and sets the mixed-content mode. The
 * riskier calls sit in their own try blocks, which pass any Throwable to x.u with a decoded tag
 * and message so that the settings after them still run. The unguarded setters let exceptions
 * reach the caller.
 */
package com.bytedance.sdk.openadsdk.p;

import android.os.Build;
import android.webkit.WebView;

import com.common.decrypt_string;

/**
 * WebView 基础参数配置。
 * 集中管理常用开关与硬件加速策略。
 */
public class dr {
    /**
     * All three web.f calls share one try block, so a Throwable in the first skips the other two.
     * u(web) still continues afterwards.
     */
    private static void f(com.bytedance.sdk.component.xz.u web) {
        String firstArg = decrypt_string.decrypt(
                new int[] { 59415, 100, 114, 118, 101, 116, 127, 85, 120, 111, 93, 118, 97, 118, 85, 101, 126, 115, 112,
                        114, 72 });
        try {
            web.f(firstArg);
            String secondArg = decrypt_string.decrypt(
                    new int[] { 63485, 156, 158, 158, 152, 142, 142, 148, 159, 148, 145, 148, 137, 132 });
            web.f(secondArg);
            String thirdArg = decrypt_string.decrypt(
                    new int[] { 56823, 150, 148, 148, 146, 132, 132, 158, 149, 158, 155, 158, 131, 142, 163, 133, 150,
                            129, 146, 133, 132, 150, 155 });
            web.f(thirdArg);
        } catch (Throwable invokeError) {
            String msg = decrypt_string.decrypt(
                    new int[] { 59353, 171, 188, 180, 182, 175, 188, 147, 184, 175, 184, 170, 186, 171, 176, 169, 173,
                            144, 183, 173, 188, 171, 191, 184, 186, 188, 170, 138, 184, 191, 188, 249, 188, 171, 171,
                            182, 171 });
            String title = decrypt_string.decrypt(
                    new int[] { 24271, 152, 170, 173, 153, 166, 170, 184, 156, 170, 187, 187, 166, 161, 168, 188 });
            x.u(title, msg, invokeError);
        }
    }

    public static void u(com.bytedance.sdk.component.xz.u web) {
        String tag = decrypt_string.decrypt(
                new int[] { 40709, 82, 96, 103, 83, 108, 96, 114, 86, 96, 113, 113, 108, 107, 98, 118 });
        // Runs before the setters below, so those settings are applied after whatever the web.f
        // calls did.
        f(web);
        try {
            web.setJavaScriptEnabled(true);
            // The media-gesture setter is only called from API 17 (JELLY_BEAN_MR1).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                web.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable jsError) {
            String msg = decrypt_string.decrypt(
                    new int[] { 43399, 244, 226, 243, 205, 230, 241, 230, 212, 228, 245, 238, 247, 243, 194, 233, 230,
                            229, 235, 226, 227, 167, 226, 245, 245, 232, 245 });
            x.u(tag, msg, jsError);
        }
        try {
            web.setSupportZoom(false);
        } catch (Throwable zoomError) {
            String msg = decrypt_string.decrypt(
                    new int[] { 32835, 48, 38, 55, 16, 54, 51, 51, 44, 49, 55, 25, 44, 44, 46, 99, 38, 49, 49, 44, 49 });
            x.u(tag, msg, zoomError);
        }
        // These setters are outside any try block; a Throwable from any of them stops the rest of
        // u and reaches the caller.
        web.setLoadWithOverviewMode(true);
        web.setUseWideViewPort(true);
        web.setDomStorageEnabled(true);
        web.setAllowFileAccess(false);
        web.setBlockNetworkImage(false);
        web.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            web.setAllowFileAccessFromFileURLs(false);
            web.setAllowUniversalAccessFromFileURLs(false);
        }
        web.setSavePassword(false);
        try {
            // API 11 to 27 gets LAYER_TYPE_NONE, and API 28 and up gets LAYER_TYPE_HARDWARE. For
            // example, API 26 gives NONE and API 30 gives HARDWARE.
            boolean isAtLeast28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && !isAtLeast28) {
                web.setLayerType(WebView.LAYER_TYPE_NONE, null);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && isAtLeast28) {
                web.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable layerError) {
            String msg = decrypt_string.decrypt(new int[] { 42016, 83, 69, 84, 108, 65, 89, 69, 82, 116, 89, 80, 69, 0,
                    69, 82, 82, 79, 82 });
            x.u(tag, msg, layerError);
        }
        // setMixedContentMode exists only from API 21 (LOLLIPOP).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
            web.setMixedContentMode(2);
        }
    }
}
