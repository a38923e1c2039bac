/*
 * Converts a URLPackage, made of a page number and an identity string, to and from JSON. Parsing
 * uses optInt and optString, then replaces a JSON-null identity with a decoded constant. Building
 * writes page only when it is nonzero and identity only when it is non-null and differs from a
 * decoded constant. Keys already in a passed-in object are left in place.
 */
package com.kwad.sdk.core.json.adapter;

public final class UrlPackageJsonParser
        implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        parseUrlPackageFields((com.kwad.sdk.core.scene.URLPackage) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, org.json.JSONObject jsonObject) {
        return buildUrlPackageJson((com.kwad.sdk.core.scene.URLPackage) jsonModel, jsonObject);
    }

    private static void parseUrlPackageFields(com.kwad.sdk.core.scene.URLPackage urlPackage, org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric page reads as 0, which the builder later omits.
        urlPackage.page = jsonObject.optInt(com.common.decrypt_string.decrypt(new int[]{41256, 88, 73, 79, 77}));
        urlPackage.identity = jsonObject.optString(com.common.decrypt_string.decrypt(new int[]{55666, 27, 22, 23, 28, 6, 27, 6, 11}));
        // Catches both an explicit JSON null and the literal string "null", since optString
        // returns "null" in both cases.
        if (org.json.JSONObject.NULL.toString().equals(urlPackage.identity)) {
            urlPackage.identity = com.common.decrypt_string.decrypt(new int[]{42080});
        }
    }

    private static org.json.JSONObject buildUrlPackageJson(com.kwad.sdk.core.scene.URLPackage urlPackage, org.json.JSONObject jsonObject) {
        org.json.JSONObject result = jsonObject;
        if (jsonObject == null) {
            result = new org.json.JSONObject();
        }
        int page = urlPackage.page;
        // A page of 0 is left out, so writing and then re-reading still yields 0 through optInt.
        if (page != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{48689, 65, 80, 86, 84}), page);
        }
        java.lang.String identity = urlPackage.identity;
        // identity is omitted when it is null or equals the decoded constant, so neither case adds
        // a key to the output.
        if (identity != null && !identity.equals(com.common.decrypt_string.decrypt(new int[]{43574}))) {
            java.lang.String identityValue = urlPackage.identity;
            com.kwad.sdk.utils.JsonUtils.putValue(result, com.common.decrypt_string.decrypt(new int[]{59430, 79, 66, 67, 72, 82, 79, 82, 95}), identityValue);
        }
        return result;
    }
}
