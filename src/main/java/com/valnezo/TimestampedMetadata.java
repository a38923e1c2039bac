/*
 * A JSON object holding one entry, the wall-clock time in milliseconds when it was built, which
 * DownloadCallbackWrapper stores as a downloaded file's metadata.
 */
package com.valnezo;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class TimestampedMetadata extends JSONObject {
    public final DownloadCallbackWrapper owner;

    public TimestampedMetadata(DownloadCallbackWrapper downloadCallbackWrapper) throws JSONException {
        this.owner = downloadCallbackWrapper;
        long currentTimeMillis = System.currentTimeMillis();
        put(decrypt_string.decrypt(new int[]{34308, 104, 101, 119, 112, 86, 97, 98, 97, 118, 97, 106, 103, 97, 96, 80, 109, 105, 97}), currentTimeMillis);
    }
}
