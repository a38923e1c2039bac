/*
 * Handles the HTTP reply to the request that ConfigFetchTask sends. A non-empty reply goes through
 * DownloadStarter.extractValue and then getLastPathSegment. If both yield text,
 * DownloadStarter.launchDeepLink runs with that segment and the task's context, ad info and url.
 * Any other outcome, and any error, opens a URI built from a decoded prefix plus the task's url,
 * passes that result to AdClickHandler.handleFunnelType, and reports a status through
 * DownloadStarter.reportStatus with the shared log JSON.
 */
package com.ss.android.downloadlib.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.download.api.config.HttpCallback;
import com.ss.android.downloadlib.click.AdClickHandler;

import org.json.JSONObject;

public class ConfigFetchCallback implements HttpCallback {
    /**
     * Supplies the context, adInfo and url that both callbacks read when the reply arrives.
     */
    public final ConfigFetchTask owner;
    /**
     * Log JSON created by the task; onError adds the error message to it before reporting.
     */
    public final JSONObject      jsonObject;

    public ConfigFetchCallback(ConfigFetchTask owner, JSONObject jsonObject) {
        this.owner = owner;
        this.jsonObject = jsonObject;
    }


    @Override
    public void onResponse(String resp) {
        // Stays false if the reply, the extracted value or the last segment is empty, and any of
        // these routes to the fallback below.
        boolean isHandled = false;
        if (!TextUtils.isEmpty(resp)) {
            String url = DownloadStarter.extractValue(resp);
            if (!TextUtils.isEmpty(url)) {
                final String pkg = DownloadStarter.getLastPathSegment(url);
                if (!TextUtils.isEmpty(pkg)) {
                    DownloadStarter.launchDeepLink(owner.context, owner.adInfo, owner.url, pkg);
                    isHandled = true;
                }
            }
        }
        if (!isHandled) {
            final Context context = owner.context;
            final String tip = decrypt_string.decrypt(new int[]{32850, 63, 51, 32, 57, 55, 38, 104, 125, 125, 54, 55, 38, 51, 59, 62, 33, 109, 59, 54, 111});
            AdClickHandler.handleFunnelType(DownloadStarter.openUri(context, Uri.parse(tip + owner.url)), owner.adInfo, true);
            // Code 10 tells this path apart from onError, which reports 11; both pass 9.
            DownloadStarter.reportStatus(owner.adInfo, jsonObject, 10, 9,
                    tip + owner.url);
        }
    }

    @Override
    public void onError(Throwable e) {
        final Context context = owner.context;
        final String tip = decrypt_string.decrypt(new int[]{23551, 146, 158, 141, 148, 154, 139, 197, 208, 208, 155, 154, 139, 158, 150, 147, 140, 192, 150, 155, 194});
        AdClickHandler.handleFunnelType(DownloadStarter.openUri(context, Uri.parse(tip + owner.url)), owner.adInfo, true);
        // A null throwable records a decoded fixed string in place of its message.
        PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{10346, 30, 30, 14, 5, 29, 4, 6, 5, 11, 14, 15, 24, 53, 7, 15, 25, 25, 11, 13, 15}), e != null ? e.getMessage() : decrypt_string.decrypt(new int[]{26912, 78, 85, 76, 76}));
        DownloadStarter.reportStatus(owner.adInfo, jsonObject, 11, 9, tip + owner.url);
    }
}
