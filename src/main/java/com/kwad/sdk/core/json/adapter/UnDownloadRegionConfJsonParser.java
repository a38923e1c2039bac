/*
 * Converts AdInfo.UnDownloadRegionConf, which holds three int type codes, to and from JSON. Each
 * code is read with optInt, so absent or non-numeric values become 0. On output a code of 0 is
 * dropped, so 0 and a missing key are treated as equivalent in both directions.
 */
package com.kwad.sdk.core.json.adapter;

public final class UnDownloadRegionConfJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseUnDownloadRegionConfFields((com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildUnDownloadRegionConfJson((com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    /**
     * A null jsonObject returns early, and the three codes keep whatever values they already had.
     */
    private static void parseUnDownloadRegionConfFields(com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf unDownloadRegionConf, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt coerces a numeric string: "2" becomes 2, while a boolean value such as true
        // becomes 0.
        unDownloadRegionConf.materialJumpType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{34712, 245, 249, 236, 253, 234, 241, 249, 244, 210, 237, 245, 232, 204, 225, 232, 253}));
        unDownloadRegionConf.actionBarType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{17597, 220, 222, 201, 212, 210, 211, 255, 220, 207, 233, 196, 205, 216}));
        unDownloadRegionConf.describeBarType = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{38981, 33, 32, 54, 38, 55, 44, 39, 32, 7, 36, 55, 17, 60, 53, 32}));
    }

    private static org.json.JSONObject buildUnDownloadRegionConfJson(com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf unDownloadRegionConf, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        // Only nonzero codes are written. When all three are 0 and no object is passed in, the
        // result is an empty JSONObject.
        int materialJumpType = unDownloadRegionConf.materialJumpType;
        if (materialJumpType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{55655, 10, 6, 19, 2, 21, 14, 6, 11, 45, 18, 10, 23, 51, 30, 23, 2}), materialJumpType);
        }
        int actionBarType = unDownloadRegionConf.actionBarType;
        if (actionBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{739, 130, 128, 151, 138, 140, 141, 161, 130, 145, 183, 154, 147, 134}), actionBarType);
        }
        int describeBarType = unDownloadRegionConf.describeBarType;
        if (describeBarType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{23465, 205, 204, 218, 202, 219, 192, 203, 204, 235, 200, 219, 253, 208, 217, 204}), describeBarType);
        }
        return result;
    }
}
