/*
 * Converts StatusInfo.NativeAdRequestInfo to and from JSON by handling its single nested
 * StatusInfo.NativeAdStyleControl. parseJson and toJson only cast the model and call the static
 * helpers, so passing another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final StatusInfo.NativeAdRequestInfo js = (StatusInfo.NativeAdRequestInfo) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final StatusInfo.NativeAdRequestInfo instance = (StatusInfo.NativeAdRequestInfo) model;
        return writeFields(instance, json);
    }

    private static void readFields(StatusInfo.NativeAdRequestInfo instance, JSONObject json) {
        // With a null source the existing nativeAdStyleControl is kept.
        if (json == null) return;
        {
            // Otherwise a new control object is created and assigned, and it parses whatever
            // optJSONObject returns, which is null for a missing key or a non-object value.
            StatusInfo.NativeAdStyleControl jsObject = new StatusInfo.NativeAdStyleControl();
            jsObject.parseJson(json.optJSONObject(
                    decrypt_string.decrypt(new int[]{24284, 178, 189, 168, 181, 170, 185, 157, 184, 143, 168, 165, 176, 185, 159, 179, 178, 168, 174, 179, 176})));
            instance.nativeAdStyleControl = jsObject;
        }
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // The field is passed to putModel without a null check, so how a null control is stored is
        // decided inside putModel.
        JsonUtils.putModel(json,
                decrypt_string.decrypt(new int[]{45000, 166, 169, 188, 161, 190, 173, 137, 172, 155, 188, 177, 164, 173, 139, 167, 166, 188, 186, 167, 164}),
                instance.nativeAdStyleControl);
        return json;
    }
}
