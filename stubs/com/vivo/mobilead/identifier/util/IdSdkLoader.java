// Stand-in for the vivo ad SDK's vendor id loader; it asks the SDK's Honor helper.
package com.vivo.mobilead.identifier.util;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.identifier.honor.AdvertisingIdHelper;

public class IdSdkLoader {
    public static void load(Context context, IdCallback callback) {
        String id = AdvertisingIdHelper.getAdvertisingId(context);
        if (TextUtils.isEmpty(id)) {
            callback.onIdFailure(new IllegalStateException("no vendor ad id"));
        } else {
            callback.onIdSuccess(id);
        }
    }
}
