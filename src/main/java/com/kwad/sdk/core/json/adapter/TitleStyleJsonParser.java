/*
 * Converts a DialogData to and from a JSONObject: one int style and nine string fields, each under
 * a key decoded at run time by decrypt_string.decrypt. parseJson and toJson cast the model and
 * call readJson or writeJson. Reading resets every field from the object and maps JSON null text
 * to one shared decoded default. Writing leaves out a zero style and any text that is null or
 * equals a shared decoded default. Adding a field means editing both methods with the matching key
 * so the two stay symmetric.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardDialogContract.DialogData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TitleStyleJsonParser implements JsonConverter {
    /**
     * With a null object nothing changes. Otherwise each field is overwritten, so a key missing
     * from the object gives an empty string or a style of 0 rather than keeping the old value.
     */
    private static void readJson(DialogData dialogData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt truncates a fractional style, so 1.8 becomes 1, and a non-numeric value gives 0.
        dialogData.style = json.optInt(decrypt_string.decrypt(new int[]{12636, 47, 40, 37, 48, 57}));
        dialogData.title = json.optString(decrypt_string.decrypt(new int[]{12753, 165, 184, 165, 189, 180}));
        // Decoded once and reused for all nine string fields, so every JSON null text maps to the
        // same value.
        String defaultValue = decrypt_string.decrypt(new int[]{35309});
        // optString returns the text of JSONObject.NULL for JSON nulls; replace it with the default
        if (JSONObject.NULL.toString().equals(dialogData.title)) {
            dialogData.title = defaultValue;
        }
        // Each string field from here on repeats the same two steps: read it with optString, then
        // swap the JSON null text for the shared default.
        dialogData.subtitle = json.optString(decrypt_string.decrypt(new int[]{33644, 15, 0, 3, 31, 9, 46, 24, 2, 56, 9, 20, 24}));
        if (JSONObject.NULL.toString().equals(dialogData.subtitle)) {
            dialogData.subtitle = defaultValue;
        }
        dialogData.confirmText = json.optString(decrypt_string.decrypt(new int[]{10278, 69, 73, 72, 82, 79, 72, 83, 67, 100, 82, 72, 114, 67, 94, 82}));
        if (JSONObject.NULL.toString().equals(dialogData.confirmText)) {
            dialogData.confirmText = defaultValue;
        }
        dialogData.cancelText = json.optString(decrypt_string.decrypt(new int[]{28110, 184, 167, 171, 185, 138, 171, 186, 175, 167, 162, 154, 171, 182, 186}));
        if (JSONObject.NULL.toString().equals(dialogData.cancelText)) {
            dialogData.cancelText = defaultValue;
        }
        dialogData.closeText = json.optString(decrypt_string.decrypt(new int[]{55183, 250, 225, 216, 238, 251, 236, 231, 234, 235, 217, 230, 235, 234, 224, 219, 230, 226, 234}));
        if (JSONObject.NULL.toString().equals(dialogData.closeText)) {
            dialogData.closeText = defaultValue;
        }
        dialogData.imageUrl = json.optString(decrypt_string.decrypt(new int[]{58472, 1, 11, 7, 6, 61, 26, 4}));
        if (JSONObject.NULL.toString().equals(dialogData.imageUrl)) {
            dialogData.imageUrl = defaultValue;
        }
        dialogData.iconUrl = json.optString(decrypt_string.decrypt(new int[]{47825, 181, 180, 162, 178}));
        if (JSONObject.NULL.toString().equals(dialogData.iconUrl)) {
            dialogData.iconUrl = defaultValue;
        }
        dialogData.tipText = json.optString(decrypt_string.decrypt(new int[]{18966, 114, 115, 101, 117, 66, 110, 98}));
        if (JSONObject.NULL.toString().equals(dialogData.tipText)) {
            dialogData.tipText = defaultValue;
        }
        dialogData.footerText = json.optString(decrypt_string.decrypt(new int[]{243, 144, 134, 129, 129, 150, 157, 135, 163, 159, 146, 138, 167, 154, 158, 150}));
        if (JSONObject.NULL.toString().equals(dialogData.footerText)) {
            dialogData.footerText = defaultValue;
        }
    }

    // Null, default and zero values are left out of the output.
    private static JSONObject writeJson(DialogData dialogData, JSONObject json) {
        // A passed object gets keys added and keeps any it already had for fields skipped here. If
        // every field is skipped, it comes back unchanged.
        if (json == null) {
            json = new JSONObject();
        }
        int style = dialogData.style;
        if (style != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{43002, 137, 142, 131, 150, 159}), style);
        }
        String title = dialogData.title;
        // Decoded once and used as the skip marker for all nine string fields. It is decoded
        // separately from the default in readJson.
        String defaultValue = decrypt_string.decrypt(new int[]{25635});
        // Text equal to the marker is treated as unset. A null title is left out rather than
        // written as JSON null, and the same holds for each string field below.
        if (!(title == null || title.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53747, 135, 154, 135, 159, 150}), title);
        }
        String subtitle = dialogData.subtitle;
        if (!(subtitle == null || subtitle.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23879, 36, 43, 40, 52, 34, 5, 51, 41, 19, 34, 63, 51}), subtitle);
        }
        String confirmText = dialogData.confirmText;
        if (!(confirmText == null || confirmText.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9969, 146, 158, 159, 133, 152, 159, 132, 148, 179, 133, 159, 165, 148, 137, 133}), confirmText);
        }
        String cancelText = dialogData.cancelText;
        if (!(cancelText == null || cancelText.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33067, 93, 66, 78, 92, 111, 78, 95, 74, 66, 71, 127, 78, 83, 95}), cancelText);
        }
        String closeText = dialogData.closeText;
        if (!(closeText == null || closeText.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54593, 52, 47, 22, 32, 53, 34, 41, 36, 37, 23, 40, 37, 36, 46, 21, 40, 44, 36}), closeText);
        }
        String imageUrl = dialogData.imageUrl;
        if (!(imageUrl == null || imageUrl.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{47547, 210, 216, 212, 213, 238, 201, 215}), imageUrl);
        }
        String iconUrl = dialogData.iconUrl;
        if (!(iconUrl == null || iconUrl.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{55780, 128, 129, 151, 135}), iconUrl);
        }
        String tipText = dialogData.tipText;
        if (!(tipText == null || tipText.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9784, 92, 93, 75, 91, 108, 64, 76}), tipText);
        }
        String footerText = dialogData.footerText;
        if (!(footerText == null || footerText.equals(defaultValue))) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30359, 244, 226, 229, 229, 242, 249, 227, 199, 251, 246, 238, 195, 254, 250, 242}), footerText);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException for a model that is not a DialogData.
        DialogData dialogData = (DialogData) jsonModel;
        readJson(dialogData, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        DialogData dialogData = (DialogData) jsonModel;
        return writeJson(dialogData, json);
    }
}
