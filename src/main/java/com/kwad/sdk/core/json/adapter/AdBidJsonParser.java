/*
 * Maps an AdBid model to and from a JSONObject, covering its ids, two price values and two text
 * fields, each under a key computed at run time by decrypt_string.decrypt. parseJson and toJson
 * only cast the JsonModel and hand it to the private static readFromJson and writeToJson, which
 * share no state. Writing leaves out zero numbers and null or sentinel strings.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBidJsonParser
	implements JsonConverter{
	@Override
	public final void parseJson(JsonModel jsonmodel , JSONObject jsonobject){
		// Passing any other JsonModel class makes this cast throw ClassCastException.
		readFromJson((AdBid)jsonmodel , jsonobject);
	}
	@Override
	public final JSONObject toJson(JsonModel jsonmodel , JSONObject jsonobject){
		return writeToJson((AdBid)jsonmodel , jsonobject);
	}
    /**
     * Fills adBid in place; a null object returns at once and leaves every field as it was.
     */
    private static void readFromJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt return 0 when the key is missing or its value cannot be converted, so
        // absent numbers read as zero.
        adBid.creativeId = jSONObject.optLong(decrypt_string.decrypt(new int[]{30924 , 175 , 190 , 169 , 173 , 184 , 165 , 186 , 169 , 133 , 168}));
        adBid.ecpm = jSONObject.optLong(decrypt_string.decrypt(new int[]{55937 , 228 , 226 , 241 , 236}));
        adBid.bidEcpm = jSONObject.optInt(decrypt_string.decrypt(new int[]{56874 , 72 , 67 , 78 , 111 , 73 , 90 , 71}));
        adBid.winNoticeUrl = jSONObject.optString(decrypt_string.decrypt(new int[]{55451 , 236 , 242 , 245 , 213 , 244 , 239 , 242 , 248 , 254 , 206 , 233 , 247}));
        String blank = decrypt_string.decrypt(new int[]{27722});
        // optString turns an explicit JSON null into the text of JSONObject.NULL; that text is
        // replaced with the decrypted fallback so it never lands in the model.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = blank;
        }
        adBid.materialId = jSONObject.optString(decrypt_string.decrypt(new int[]{28061 , 240 , 252 , 233 , 248 , 239 , 244 , 252 , 241 , 212 , 249}));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = blank;
        }
    }

    /**
     * A null target gets a new JSONObject; otherwise the given object is filled in place, and the
     * same instance is returned.
     */
    private static JSONObject writeToJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long creativeId = adBid.creativeId;
        // Zero is skipped, which matches readFromJson, where a missing key reads back as 0.
        if (creativeId != 0L) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{37843 , 176 , 161 , 182 , 178 , 167 , 186 , 165 , 182 , 154 , 183}), creativeId);
        }
        long ecpm = adBid.ecpm;
        if (ecpm != 0L) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{43778 , 103 , 97 , 114 , 111}), ecpm);
        }
        int bidEcpm = adBid.bidEcpm;
        if (bidEcpm != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{28820 , 246 , 253 , 240 , 209 , 247 , 228 , 249}), bidEcpm);
        }
        String winNoticeUrl = adBid.winNoticeUrl;
        if (winNoticeUrl != null) {
            // A null string, or one equal to the value decrypted here, is treated as unset and not
            // written.
            if (!winNoticeUrl.equals(decrypt_string.decrypt(new int[]{38998}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{49924 , 115 , 109 , 106 , 74 , 107 , 112 , 109 , 103 , 97 , 81 , 118 , 104}) , adBid.winNoticeUrl);
            }
        }
        String materialId = adBid.materialId;
        if (materialId != null) {
            if (!materialId.equals(decrypt_string.decrypt(new int[]{38998}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{16786 , 255 , 243 , 230 , 247 , 224 , 251 , 243 , 254 , 219 , 246}) , adBid.materialId);
            }
        }
        return jSONObject;
    }
}
