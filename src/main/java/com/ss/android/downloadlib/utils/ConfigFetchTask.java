/*
 * Runnable that builds a GET request from values in DownloadConfigs.getExtraJson and hands the
 * reply to ConfigFetchCallback. Host, path and query parameter name are read from the config and
 * passed through ParamEncryptor.transform with a key from the same config; the task's url becomes
 * the query value. The callback reads context, url and adInfo back from this task, which is why
 * they are public fields. If building or sending the request throws, status code 4 is reported
 * instead.
 */
package com.ss.android.downloadlib.utils;

import android.content.Context;
import android.net.Uri;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.socialbase.appdownloader.envcheck.ParamEncryptor;

import org.json.JSONObject;

public final class  ConfigFetchTask implements Runnable {

    public final Context      context;
    public final String       url;
    public final ModelBundle adInfo;

    public ConfigFetchTask(String url, Context context, ModelBundle adInfo) {
        this.url = url;
        this.context = context;
        this.adInfo = adInfo;
    }


    @Override
    public void run() {
        boolean isHandled = false;
        final JSONObject json = DownloadConfigs.getExtraJson();
        // Created before the try so the failure report below can still send it.
        JSONObject logExtra = new JSONObject();
        try {
            // Host, path and query name are stored encoded in the config and decoded with its key.
            final String key = json.optString(decrypt_string.decrypt(new int[]{31591, 20}));
            final String host = ParamEncryptor.transform(json.optString(decrypt_string.decrypt(new int[]{42703, 173, 184})), key);
            final String path = ParamEncryptor.transform(json.optString(decrypt_string.decrypt(new int[]{43256, 154, 128})), key);
            final String param = ParamEncryptor.transform(json.optString(decrypt_string.decrypt(new int[]{23548, 158, 133})), key);

            // The scheme is decoded, and the query value is this task's url, which Uri.Builder
            // encodes.
            Uri.Builder builder = new Uri.Builder()
                    .scheme(decrypt_string.decrypt(new int[]{1779, 155, 135, 135, 131, 128}))
                    .authority(host)
                    .appendPath(path)
                    .appendQueryParameter(param, url);

            DownloadConfigs.getNetworkClient().execute("GET",
                    builder.build().toString(), null,
                    new ConfigFetchCallback(this, logExtra));
            // Set only after execute returns without throwing; an exception from the lookups,
            // transform or Uri building leaves it false.
            isHandled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!isHandled) {
            DownloadStarter.reportStatus(adInfo, logExtra, 4, 9, decrypt_string.decrypt(new int[]{40528, 61, 49, 34, 59, 53, 36, 106, 127, 127, 52, 53, 36, 49, 57, 60, 35, 111, 57, 52, 109}) + url);
        }
    }
}
