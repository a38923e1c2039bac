/*
 * Packs seven tri-state flags into integers, where 0 means unset, 1 true and 2 false, and moves
 * them to and from JSON under fixed keys. The constructor seeds settingFlag from a secure system
 * setting, the public setters let callers fill most of the other flags one by one, and toJson
 * writes every field through toJsonObject and then the base afterToJson hook. Parsing copies
 * whatever integers the JSON holds, so values outside 0 to 2 pass through unchanged.
 */
package com.kwad.sdk.config.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class XteaState extends ParsableModel implements JsonModel {

    public int valueOne = 0;
    public int valueTwo = 0;
    public int valueThree = 0;
    public int valueFour = 0;
    public int settingFlag = 0;
    public int valueFive = 0;
    public int valueSix = 0;

    /**
     * A null context skips the lookup and leaves settingFlag at 0, which keeps "not read" distinct
     * from a read result of 1 or 2.
     */
    public XteaState(Context context) {
        if (context != null) {
            // getInt returns the default 0 when the setting is absent, and only a stored value
            // above 0 counts as true, so both an absent setting and a stored 0 encode as 2.
            setSettingFlag(Settings.Secure.getInt(context.getContentResolver(), decrypt_string.decrypt(new int[]{4651, 74, 79, 73, 116, 78, 69, 74, 73, 71, 78, 79}), 0) > 0);
        }
    }

    private void applyJson(XteaState xteaState, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each optInt without a fallback turns a missing key into 0, the unset value.
        xteaState.valueOne = jsonObject.optInt(decrypt_string.decrypt(new int[]{52819, 58, 32, 1, 60, 60, 39}));
        xteaState.valueTwo = jsonObject.optInt(decrypt_string.decrypt(new int[]{39242, 35, 57, 18, 26, 37, 57, 47, 46}));
        xteaState.valueThree = jsonObject.optInt(decrypt_string.decrypt(new int[]{27385, 144, 138, 191, 139, 152, 148, 156, 142, 150, 139, 146, 177, 150, 150, 146, 156, 157}));
        xteaState.valueFour = jsonObject.optInt(decrypt_string.decrypt(new int[]{3655, 46, 52, 17, 46, 53, 51, 50, 38, 43}));
        xteaState.settingFlag = jsonObject.optInt(decrypt_string.decrypt(new int[]{43473, 184, 162, 144, 181, 179, 148, 191, 176, 179, 189, 180, 181}));
        xteaState.valueFive = jsonObject.optInt(decrypt_string.decrypt(new int[]{50020, 13, 23, 33, 9, 17, 8, 5, 16, 11, 22}));
        xteaState.valueSix = jsonObject.optInt(decrypt_string.decrypt(new int[]{35970, 235, 241, 197, 240, 237, 247, 242, 193, 237, 236, 246, 240, 237, 238}));
        super.afterParseJson(jsonObject);
    }

    /**
     * All seven keys are always written, including fields still at 0.
     */
    private static JSONObject toJsonObject(XteaState xteaState, JSONObject jsonObject) {
        int valueOne = xteaState.valueOne;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{46760, 193, 219, 250, 199, 199, 220}), valueOne);
        int valueTwo = xteaState.valueTwo;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{37237, 28, 6, 45, 37, 26, 6, 16, 17}), valueTwo);
        int valueThree = xteaState.valueThree;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{50361, 208, 202, 255, 203, 216, 212, 220, 206, 214, 203, 210, 241, 214, 214, 210, 220, 221}), valueThree);
        int valueFour = xteaState.valueFour;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{9989, 108, 118, 83, 108, 119, 113, 112, 100, 105}), valueFour);
        int settingFlag = xteaState.settingFlag;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{51562, 3, 25, 43, 14, 8, 47, 4, 11, 8, 6, 15, 14}), settingFlag);
        int valueFive = xteaState.valueFive;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{32450, 171, 177, 135, 175, 183, 174, 163, 182, 173, 176}), valueFive);
        int valueSix = xteaState.valueSix;
        JsonUtils.putValue(jsonObject, decrypt_string.decrypt(new int[]{3967, 22, 12, 56, 13, 16, 10, 15, 60, 16, 17, 11, 13, 16, 19}), valueSix);
        return jsonObject;
    }

    // Encodes a flag as 1 for true and 2 for false
    private static int toFlag(boolean value) {
        // Zero is never produced here, so a 0 in a field comes only from the initial value or from
        // parsed JSON.
        return value ? 1 : 2;
    }

    private void setSettingFlag(boolean value) {
        this.settingFlag = toFlag(value);
    }

    /**
     * Setters overwrite any earlier value, including one loaded by parseJson.
     */
    public final void setValueOne(boolean value) {
        this.valueOne = toFlag(value);
    }

    public final void setValueTwo(boolean value) {
        this.valueTwo = toFlag(value);
    }

    public final void setValueThree(boolean value) {
        this.valueThree = toFlag(value);
    }

    public final void setValueFive(boolean value) {
        this.valueFive = toFlag(value);
    }

    public final void setValueSix(boolean value) {
        this.valueSix = toFlag(value);
    }


    @Override
    public final void parseJson(@Nullable JSONObject jsonObject) {
        applyJson(this, jsonObject);
        afterParseJson(jsonObject);
    }

    @Override
    public final JSONObject toJson() {
        // Fields are written before afterToJson runs, so the hook sees the complete object.
        JSONObject jsonObject = toJsonObject(this, new JSONObject());
        afterToJson(jsonObject);
        return jsonObject;
    }
}
