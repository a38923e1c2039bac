/*
 * Copies the third-party user fields of a RequestStatusModel between the model and a JSONObject:
 * three strings and two ints, each keyed by a string decrypted at run time. parseJson and toJson
 * cast the model and delegate to readFromJson and writeToJson. Reading overwrites each field.
 * Writing adds only non-zero ints and strings that are neither null nor equal to a decrypted
 * sentinel.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestStatusModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThirdPartyInfoJsonParser
	implements JsonConverter{
	@Override
	public final void parseJson(JsonModel jsonmodel , JSONObject jsonobject){
		// Passing a JsonModel of another class makes this cast throw ClassCastException.
		readFromJson((RequestStatusModel)jsonmodel , jsonobject);
	}
	@Override
	public final JSONObject toJson(JsonModel jsonmodel , JSONObject jsonobject){
		return writeToJson((RequestStatusModel)jsonmodel , jsonobject);
	}
    /**
     * A null JSON object is a no-op. Otherwise every field is overwritten, even when its key is
     * missing, so earlier values are not kept.
     */
    private static void readFromJson(RequestStatusModel requeststatusmodel , JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // One fallback string, decrypted once, replaces every string field that came back as the
        // text of JSONObject.NULL.
        String blank = decrypt_string.decrypt(new int[]{48063});
        requeststatusmodel.thirdUserId = jSONObject.optString(decrypt_string.decrypt(new int[]{52341 , 1 , 29 , 28 , 7 , 17 , 32 , 6 , 16 , 7 , 60 , 17}));
        // optString renders an explicit JSON null as that text. Comparing against
        // JSONObject.NULL.toString() catches it, and also catches a real string value with the
        // same text.
        if (JSONObject.NULL.toString().equals(requeststatusmodel.thirdUserId)) {
            requeststatusmodel.thirdUserId = blank;
        }
        requeststatusmodel.thirdUserName = jSONObject.optString(decrypt_string.decrypt(new int[]{26046 , 202 , 214 , 215 , 204 , 218 , 235 , 205 , 219 , 204 , 240 , 223 , 211 , 219}));
        if (JSONObject.NULL.toString().equals(requeststatusmodel.thirdUserName)) {
            requeststatusmodel.thirdUserName = blank;
        }
        // optInt yields 0 for a missing or non-numeric value, which is also the value writeToJson
        // treats as unset.
        requeststatusmodel.thirdAge = jSONObject.optInt(decrypt_string.decrypt(new int[]{9908 , 192 , 220 , 221 , 198 , 208 , 245 , 211 , 209}));
        requeststatusmodel.thirdGender = jSONObject.optInt(decrypt_string.decrypt(new int[]{62393 , 205 , 209 , 208 , 203 , 221 , 254 , 220 , 215 , 221 , 220 , 203}));
        requeststatusmodel.thirdInterest = jSONObject.optString(decrypt_string.decrypt(new int[]{57696 , 20 , 8 , 9 , 18 , 4 , 41 , 14 , 20 , 5 , 18 , 5 , 19 , 20}));
        if (JSONObject.NULL.toString().equals(requeststatusmodel.thirdInterest)) {
            requeststatusmodel.thirdInterest = blank;
        }
    }

    /**
     * A null target gets a fresh JSONObject; otherwise the given one is filled in place and the
     * same instance is returned.
     */
    private static JSONObject writeToJson(RequestStatusModel requestStatusModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String thirdUserId = requestStatusModel.thirdUserId;
        if (thirdUserId != null) {
            // Strings equal to this decrypted value count as unset and are not written, the same
            // as null.
            if (!thirdUserId.equals(decrypt_string.decrypt(new int[]{21170}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{31668 , 192 , 220 , 221 , 198 , 208 , 225 , 199 , 209 , 198 , 253 , 208}) , requestStatusModel.thirdUserId);
            }
        }
        String thirdUserName = requestStatusModel.thirdUserName;
        if (thirdUserName != null) {
            if (!thirdUserName.equals(decrypt_string.decrypt(new int[]{21170}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{49901 , 153 , 133 , 132 , 159 , 137 , 184 , 158 , 136 , 159 , 163 , 140 , 128 , 136}) , requestStatusModel.thirdUserName);
            }
        }
        int thirdAge = requestStatusModel.thirdAge;
        // Zero means unset, so an age or gender of 0 is never written, and it reads back as 0
        // anyway through optInt.
        if (thirdAge != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{15633 , 101 , 121 , 120 , 99 , 117 , 80 , 118 , 116}) , thirdAge);
        }
        int thirdGender = requestStatusModel.thirdGender;
        if (thirdGender != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{10834 , 38 , 58 , 59 , 32 , 54 , 21 , 55 , 60 , 54 , 55 , 32}) , thirdGender);
        }
        String thirdInterest = requestStatusModel.thirdInterest;
        if (thirdInterest!= null) {
            if (!thirdInterest.equals(decrypt_string.decrypt(new int[]{21170}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{15063 , 163 , 191 , 190 , 165 , 179 , 158 , 185 , 163 , 178 , 165 , 178 , 164 , 163}) , requestStatusModel.thirdInterest);
            }
        }
        return jSONObject;
    }

}
