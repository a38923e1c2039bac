/*
 * Converts an AdMatrixInfo.InstalledActivateInfo to and from a JSONObject, covering its cardSwitch
 * boolean and showTime long. parseJson and toJson cast the model and delegate to private static
 * helpers, with keys decoded at each use.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class InstalledActivateInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsObj) {
        readInstalledActivateInfo((AdMatrixInfo.InstalledActivateInfo) model, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsArg) {
        return writeInstalledActivateInfo((AdMatrixInfo.InstalledActivateInfo) model, jsArg);
    }

    private static void readInstalledActivateInfo(AdMatrixInfo.InstalledActivateInfo info, JSONObject json) {
        if (json == null) return;
        // optBoolean yields false and optLong yields 0 for absent or mistyped keys. These are the
        // same values the writer leaves out.
        info.cardSwitch = json.optBoolean(decrypt_string.decrypt(new int[]{9074, 17, 19, 0, 22, 33, 5, 27, 6, 17, 26}));
        info.showTime = json.optLong(decrypt_string.decrypt(new int[]{23323, 104, 115, 116, 108, 79, 114, 118, 126}));
    }

    private static JSONObject writeInstalledActivateInfo(AdMatrixInfo.InstalledActivateInfo info, JSONObject json) {
        if (json == null) json = new JSONObject();
        // Only a true switch is written, and false is restored by the reader's default. A false
        // switch with showTime 0 therefore produces an empty object.
        if (info.cardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{41125, 198, 196, 215, 193, 246, 210, 204, 209, 198, 205}), info.cardSwitch);
        }
        if (info.showTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{20480, 115, 104, 111, 119, 84, 105, 109, 101}), info.showTime);
        }
        return json;
    }
}
