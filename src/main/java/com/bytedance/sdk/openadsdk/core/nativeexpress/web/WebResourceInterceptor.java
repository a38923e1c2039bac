/*
 * Decides how a WebView resource request for an express ad is answered. URLs classified as images,
 * and other URLs that match a material in the ad's image list, are served from a local stream
 * built by buildWebResponse and tagged with source type 5. Every other request is passed to the
 * callback, or gets null when no callback is given. Two URLs are compared after the same fixed
 * prefix is rewritten in both, so URLs that differ only in that prefix count as a match.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.web;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.cache.model.CacheResult;
import com.bytedance.sdk.component.adexpress.image.AdExpressType;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterial;
import com.bytedance.sdk.openadsdk.request.ImageLoader;
import com.common.decrypt_string;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WebResourceInterceptor {

    /**
     * isInterceptEnabled gates the material lookup. getResponse is the fallback for requests that
     * are not answered locally.
     */
    public interface ResponseInterceptCallback {
        boolean isInterceptEnabled();

        CacheResult getResponse(String url, AdExpressType.Type type, String key);
    }

    public static CacheResult interceptRequest(WebView webView, AdInfo adInfo, String url, ResponseInterceptCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        AdExpressType.Type type = AdExpressType.fromUrl(url);
        boolean shouldIntercept = callback != null && callback.isInterceptEnabled();
        AdMaterial adMaterial = null;

        // The material scan runs only for non-image types, with interception enabled and an AdInfo
        // present. Materials with an empty URL are skipped.
        if (type != AdExpressType.Type.IMAGE && shouldIntercept && adInfo != null) {
            List<AdMaterial> imageList = adInfo.getImageList();
            for (AdMaterial material : imageList) {
                if (!TextUtils.isEmpty(material.getUrl()) && !TextUtils.isEmpty(url)) {
                    String str = material.getUrl();
                    // String.replaceFirst treats its first argument as a regular expression. Only
                    // the first occurrence is rewritten, and only when the string starts with the
                    // prefix.
                    if (str.startsWith(decrypt_string.decrypt(new int[]{45963, 227, 255, 255, 251, 248}))) {
                        str = str.replaceFirst(decrypt_string.decrypt(new int[]{45963, 227, 255, 255, 251, 248}), decrypt_string.decrypt(new int[]{1823, 119, 107, 107, 111}));
                    }
                    String imageUrl = url;
                    if (imageUrl.startsWith(decrypt_string.decrypt(new int[]{45963, 227, 255, 255, 251, 248}))) {
                        imageUrl = imageUrl.replaceFirst(decrypt_string.decrypt(new int[]{45963, 227, 255, 255, 251, 248}), decrypt_string.decrypt(new int[]{1823, 119, 107, 107, 111}));
                    }
                    // The first equal URL wins and the scan stops, so for duplicate URLs the
                    // earlier material's path is used.
                    if (imageUrl.equals(str)) {
                        adMaterial = material;
                        break;
                    }
                }
            }
        }

        // Image URLs are served locally whether or not a callback or interception flag is present.
        // The local path comes from AdInfoJson for this URL.
        if (type == AdExpressType.Type.IMAGE) {
            CacheResult result = new CacheResult();
            result.setSourceType(5);
            result.setResponse(buildWebResponse(url, AdInfoJson.getParamValue(adInfo, url)));
            return result;
        } else if (adMaterial != null) {
            CacheResult result = new CacheResult();
            result.setResponse(buildWebResponse(url, adMaterial.getPath()));
            result.setSourceType(5);
            return result;
        }

        // Reached only when neither local branch applied. The callback receives the classified
        // type and a fixed key.
        return callback != null ? callback.getResponse(url, type, decrypt_string.decrypt(new int[]{6203})) : null;
    }

    /**
     * Returns null for an empty URL or when ImageLoader provides no stream. The response uses the
     * image type's MIME string and a fixed encoding.
     */
    private static WebResourceResponse buildWebResponse(String url, String path) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse response = null;
        try {
            InputStream stream = ImageLoader.getInputStream(url, path);
            if (stream == null) {
                return null;
            }
            response = new WebResourceResponse(
                AdExpressType.Type.IMAGE.getType(),
                decrypt_string.decrypt(new int[]{23586, 87, 86, 68, 15, 26}),
                stream
            );

            // WebResourceResponse.getResponseHeaders and setResponseHeaders exist only from API
            // 21. Older devices get the response without the extra header.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Map<String, String> headers = response.getResponseHeaders();
                // A freshly built response can have no header map, so a new map is created before
                // the single header is added.
                if (headers == null) {
                    headers = new HashMap<>();
                }
                headers.put(decrypt_string.decrypt(new int[]{48183, 118, 84, 84, 82, 68, 68, 26, 116, 88, 89, 67, 69, 88, 91, 26, 118, 91, 91, 88, 64, 26, 120, 69, 94, 80, 94, 89}), decrypt_string.decrypt(new int[]{34093, 7}));
                response.setResponseHeaders(headers);
            }

            return response;
        } catch (Throwable e) {
            LogUtils.error(
                decrypt_string.decrypt(new int[]{5880, 187, 153, 155, 144, 157, 177, 150, 140, 157, 138, 155, 157, 136, 140, 173, 140, 145, 148}),
                decrypt_string.decrypt(new int[]{36843, 140, 142, 159, 203, 130, 134, 138, 140, 142, 203, 188, 142, 137, 185, 142, 152, 132, 158, 153, 136, 142, 185, 142, 152, 155, 132, 133, 152, 142, 203, 142, 153, 153, 132, 153}),
                e
            );
            // Returns null if construction failed. If the failure happened during the header step,
            // it returns the response already built, so the stream is still served without the
            // header.
            return response;
        }
    }
}
