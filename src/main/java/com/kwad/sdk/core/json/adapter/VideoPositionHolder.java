/*
 * Converts the four corner values of a KSAdJSCornerModel (top-left, top-right, bottom-right and
 * bottom-left) between doubles on the model and keys in a JSONObject. parseJson and toJson cast
 * the model and delegate to two private helpers, and toJson leaves out any corner that compares
 * equal to 0.0.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPositionHolder implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not a KSAdJSCornerModel fails here with ClassCastException.
        readCornerFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeCornerFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject);
    }

    private static void readCornerFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent corner
            // leaves NaN on the model.
            kSAdJSCornerModel.topLeft = jSONObject.optDouble(decrypt_string.decrypt(new int[]{14789, 177, 170, 181, 137, 160, 163, 177}));
            kSAdJSCornerModel.topRight = jSONObject.optDouble(decrypt_string.decrypt(new int[]{44417, 245, 238, 241, 211, 232, 230, 233, 245}));
            kSAdJSCornerModel.bottomRight = jSONObject.optDouble(decrypt_string.decrypt(new int[]{49973, 87, 90, 65, 65, 90, 88, 103, 92, 82, 93, 65}));
            kSAdJSCornerModel.bottomLeft = jSONObject.optDouble(decrypt_string.decrypt(new int[]{61369, 219, 214, 205, 205, 214, 212, 245, 220, 223, 205}));
        }
    }

    private static JSONObject writeCornerFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel kSAdJSCornerModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With a null argument a fresh object is created and returned; otherwise the keys are
            // added to the caller's object.
            jSONObject = new JSONObject();
        }
        double topLeft = kSAdJSCornerModel.topLeft;
        // The test uses !=, so 0.0 and -0.0 both compare equal to 0.0 and are skipped, while NaN
        // passes the test. A corner of 12.5 is written, and a corner left as NaN by a missing key
        // is also passed to putValue.
        if (topLeft != 0.0d) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{31228, 136, 147, 140, 176, 153, 154, 136}), topLeft);
        }
        double topRight = kSAdJSCornerModel.topRight;
        // The same rule applies to each remaining corner, each checked on its own, so any subset
        // of the four keys may appear in the output.
        if (topRight != 0.0d) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{58249, 253, 230, 249, 219, 224, 238, 225, 253}), topRight);
        }
        double bottomRight = kSAdJSCornerModel.bottomRight;
        if (bottomRight != 0.0d) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{7394, 128, 141, 150, 150, 141, 143, 176, 139, 133, 138, 150}), bottomRight);
        }
        double bottomLeft = kSAdJSCornerModel.bottomLeft;
        if (bottomLeft != 0.0d) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{35217, 243, 254, 229, 229, 254, 252, 221, 244, 247, 229}), bottomLeft);
        }
        return jSONObject;
    }
}
