/*
 * Converts PageCloseJsHandler.PageStatusData to and from JSON with three string fields, tag,
 * action and extra, each under its own key from decrypt_string.decrypt. readFields reads all three
 * with the same handling of null text, and writeFields includes each one only when it is set. The
 * casts in parseJson and toJson require the model to be PageStatusData; any other JsonModel throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.webjs.PageCloseJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardMaterialItemParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel instance, JSONObject json) {
        final PageCloseJsHandler.PageStatusData js = (PageCloseJsHandler.PageStatusData) instance;
        readFields(js, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        final PageCloseJsHandler.PageStatusData instance = (PageCloseJsHandler.PageStatusData) model;
        return writeFields(instance, json);
    }

    private static void readFields(PageCloseJsHandler.PageStatusData instance, JSONObject json) {
        // A null source leaves tag, action and extra untouched.
        if (json == null) return;
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{64445, 222, 207, 216, 220, 201, 212, 203, 216, 244, 217}));
            // A missing key gives optString's empty default, while a JSON null gives the text of
            // JSONObject.NULL, which is swapped for the fallback from decrypt_string.decrypt.
            instance.tag = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{17995});
        }
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{54273, 117, 96, 115, 102, 100, 117, 76, 100, 117, 105, 110, 101}));
            instance.action = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{17995});
        }
        {
            final String tempStr = json.optString(
                    decrypt_string.decrypt(new int[]{5829, 168, 160, 177, 173, 170, 161, 149, 164, 183, 164, 168, 182}));
            instance.extra = !JSONObject.NULL.toString().equals(tempStr)
                    ? tempStr : decrypt_string.decrypt(new int[]{17995});
        }
    }

    private static JSONObject writeFields(PageCloseJsHandler.PageStatusData instance, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Each string is skipped when it is null or equal to the comparison value from
        // decrypt_string.decrypt; the three checks run independently, so any mix of the fields may
        // appear in the output.
        if (instance.tag != null && !instance.tag.equals(decrypt_string.decrypt(new int[]{9888}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{26686, 93, 76, 91, 95, 74, 87, 72, 91, 119, 90}),
                    instance.tag);
        }
        if (instance.action != null && !instance.action.equals(decrypt_string.decrypt(new int[]{9888}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{29194, 126, 107, 120, 109, 111, 126, 71, 111, 126, 98, 101, 110}),
                    instance.action);
        }
        if (instance.extra != null && !instance.extra.equals(decrypt_string.decrypt(new int[]{9888}))) {
            JsonUtils.putValue(json,
                    decrypt_string.decrypt(new int[]{64454, 171, 163, 178, 174, 169, 162, 150, 167, 180, 167, 171, 181}),
                    instance.extra);
        }
        return json;
    }
}
