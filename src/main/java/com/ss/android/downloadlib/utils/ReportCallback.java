/*
 * Handles the reply to the POST that ReportTask sends. The reply, together with the task's
 * context, url, adInfo and the result JSON, goes to DownloadStarter.launchDeepLinkWithExtras. On
 * error it opens a URI built from a decoded prefix plus the task's url, passes that result to
 * AdClickHandler.handleFunnelType, stores the error message in the result JSON and reports status
 * 7 with 5.
 */
package com.ss.android.downloadlib.utils;

import android.content.Context;
import android.net.Uri;

import com.common.decrypt_string;
import com.ss.android.download.api.config.HttpCallback;
import com.ss.android.downloadlib.click.AdClickHandler;

import org.json.JSONObject;

public class ReportCallback implements HttpCallback {
    public final ReportTask   owner;
    public final JSONObject   resultJson;

    public ReportCallback(ReportTask owner, JSONObject resultJson) {
        this.owner = owner;
        this.resultJson = resultJson;
    }


    @Override
    public void onResponse(String resp) {

        // Unlike ConfigFetchCallback, the reply is not checked for emptiness here.
        DownloadStarter.launchDeepLinkWithExtras(owner.context, owner.url, resp, owner.adInfo, resultJson);
    }

    @Override
    public void onError(Throwable e) {

        final Context context = owner.context;
        final String tip = decrypt_string.decrypt(new int[]{18061, 224, 236, 255, 230, 232, 249, 183, 162, 162, 233, 232, 249, 236, 228, 225, 254, 178, 228, 233, 176});
        AdClickHandler.handleFunnelType(DownloadStarter.openUri(context, Uri.parse(tip + owner.url)), owner.adInfo, true);
        // A null throwable stores a decoded fixed string in place of its message.
        PackageUtils2.putJsonOpt(resultJson, decrypt_string.decrypt(new int[]{33716, 192, 192, 208, 219, 195, 218, 216, 219, 213, 208, 209, 198, 235, 217, 209, 199, 199, 213, 211, 209}), e != null ? e.getMessage() : decrypt_string.decrypt(new int[]{37181, 83, 72, 81, 81}));
        DownloadStarter.reportStatus(owner.adInfo, resultJson, 7, 5, tip + owner.url);
    }
}
