/*
 * Gives empty default bodies for the error, byte-count and response callbacks so a subclass
 * overrides only the ones it needs; tag and label come from encoded string tables.
 */
package com.ss.android.socialbase.downloader.network;

import com.common.decrypt_string;

import org.json.JSONObject;

public abstract class BaseNetworkListener implements HttpConnection {

    public void onError(Throwable throwable) {

    }

    public void onBytes(long bytes) {

    }

    public void onResponse(
            JSONObject result,
            boolean success
    ) {

    }

    public String getTag() {
        return decrypt_string.decrypt(new int[]{10710});
    }

    public String getLabel() {
        return decrypt_string.decrypt(new int[]{42819});
    }
}
