/*
 * Converts a PageInfo2 model's pageId and pageName strings to and from JSON through the
 * JsonConverter interface. The interface methods cast the model and forward to static readFields
 * and writeFields, which decode each key from an int array on every call.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.page.PageInfo2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PageInfo2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PageInfo2) jsonModel, jSONObject);
    }

    /**
     * A null object leaves both fields as they were. Otherwise an absent key gives optString's
     * empty string.
     */
    private static void readFields(PageInfo2 pageInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            pageInfo.pageId = jSONObject.optString(decrypt_string.decrypt(new int[]{47187, 54, 33, 33, 60, 33, 12, 61, 50, 62, 54}));
            // A JSON null comes back from optString as the text of JSONObject.NULL.toString().
            // That text is replaced with a decoded fallback so the literal string is not kept as
            // the page id.
            if (JSONObject.NULL.toString().equals(pageInfo.pageId)) {
                pageInfo.pageId = decrypt_string.decrypt(new int[]{34480});
            }
            pageInfo.pageName = jSONObject.optString(decrypt_string.decrypt(new int[]{50309, 224, 247, 247, 234, 247, 218, 225, 228, 241, 228}));
            if (JSONObject.NULL.toString().equals(pageInfo.pageName)) {
                pageInfo.pageName = decrypt_string.decrypt(new int[]{34480});
            }
        }
    }

    /**
     * Fills the caller's object, or a new one when none is given, and returns it.
     */
    private static JSONObject writeFields(PageInfo2 pageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = pageInfo.pageId;
        // A field is skipped when it is null or equals a decoded sentinel. A page with only a
        // pageName therefore produces an object with a single key.
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{59611})))) {
            str = pageInfo.pageId;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{53514, 111, 120, 120, 101, 120, 85, 100, 107, 103, 111}), str);
        }
        str = pageInfo.pageName;
        if (!(str == null || str.equals(decrypt_string.decrypt(new int[]{59611})))) {
            str = pageInfo.pageName;
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{59970, 39, 48, 48, 45, 48, 29, 38, 35, 54, 35}), str);
        }
        return jSONObject;
    }
}
