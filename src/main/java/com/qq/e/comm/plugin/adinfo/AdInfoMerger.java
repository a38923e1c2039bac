/*
 * Fills an AdInfo3 with the request id and extra info found in a JSON object, and creates a
 * default AdInfo3 when none is given.
 */
package com.qq.e.comm.plugin.adinfo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;

public class AdInfoMerger {
    public static AdInfo3 merge(AdInfo3 adInfo3, JSONObject json) {
        // A missing target becomes a default AdInfo3 for the loader's app id, with no position id,
        // AdItem2.DEFAULT and LoadParams.DEFAULT, so the result is never null.
        if (adInfo3 == null) {
            adInfo3 = new AdInfo3(ServiceLocator.getInstance().getLoader().getAppId(), null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        }
        if (json == null) {
            return adInfo3;
        }
        String requestId = json.optString(decrypt_string.decrypt(new int[]{35560, 137, 140, 161, 140}));
        // optString gives an empty string for a missing key, so only non-empty values overwrite a
        // field and absent keys leave existing values unchanged.
        if (!TextUtils.isEmpty(requestId)) {
            adInfo3.requestId = requestId;
        }
        String extraInfo = json.optString(decrypt_string.decrypt(new int[]{33022, 142, 140, 145, 154, 139, 157, 138, 183,
                154}));
        if (!TextUtils.isEmpty(extraInfo)) {
            adInfo3.extraInfo = extraInfo;
        }
        return adInfo3;
    }
}
