/*
 * Sends the task's url as an encrypted POST to an endpoint taken from the global extra JSON, and
 * ReportCallback handles the reply. The endpoint is read from the config and passed through
 * ParamEncryptor.transform with a key from the same config. The body is a two-field JSON object
 * holding a decoded constant and the url, turned into bytes and encrypted by the download
 * controller before it is sent.
 */
package com.ss.android.downloadlib.utils;

import android.content.Context;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.socialbase.appdownloader.envcheck.ParamEncryptor;

import org.json.JSONObject;

public final class ReportTask implements Runnable {

    public final Context      context;
    public final String       url;
    public final ModelBundle adInfo;

    public ReportTask(String url, Context context, ModelBundle adInfo) {

        this.url = url;
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {

        final JSONObject extraJson = DownloadConfigs.getExtraJson();
        final String key = extraJson.optString(decrypt_string.decrypt(new int[]{64691, 192}));
        // Empty JSON handed to ReportCallback, which adds the error message on failure.
        JSONObject json = new JSONObject();
        // This local shadows the field, so the body below uses this.url.
        final String url = ParamEncryptor.transform(extraJson.optString(decrypt_string.decrypt(new int[]{59058, 202})), key);
        JSONObject postBody = new JSONObject();
        PackageUtils2.putJsonOpt(postBody, decrypt_string.decrypt(new int[]{3160, 44}), decrypt_string.decrypt(new int[]{17287, 241}));
        PackageUtils2.putJsonOpt(postBody, decrypt_string.decrypt(new int[]{58138, 106}), this.url);
        // getBytes uses the platform default charset.
        byte[] requestBody = postBody.toString().getBytes();
        
        
        // The controller receives the byte array and its length; the returned bytes, not the plain
        // JSON, are sent.
        byte[] encryptData = DownloadConfigs.getDownloadController().encrypt(requestBody, requestBody.length);
        
        // With no try/catch here, an exception from any step propagates out of run and no status
        // is reported.
        DownloadConfigs.getNetworkClient().postBody(url, encryptData,
                decrypt_string.decrypt(new int[]{11689, 200, 217, 217, 197, 192, 202, 200, 221, 192, 198, 199, 134, 198, 202, 221, 204, 221, 132, 218, 221, 219, 204, 200, 196, 146, 221, 221, 132, 205, 200, 221, 200, 148, 200}),
                0, new ReportCallback(this, json));
    }
}
