/*
 * Moves the fields of PhotoInfo.VideoInfo between the model and a JSONObject: three strings, a
 * long, three ints and four doubles, each under a key decrypted at run time by
 * decrypt_string.decrypt. parseJson and toJson cast the model and delegate to readFromJson and
 * writeToJson. Strings, integers and the left and top ratios are read with opt* defaults and
 * written only when set. The width and height ratios are read with a decrypted fallback and
 * written every time.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoInfoJsonParser
	implements JsonConverter{
	@Override
	public final void parseJson(JsonModel jsonmodel , JSONObject jsonobject){
		// Passing a JsonModel that is not a PhotoInfo.VideoInfo makes this cast throw
		// ClassCastException.
		readFromJson((PhotoInfo.VideoInfo)jsonmodel , jsonobject);
	}
	@Override
	public final JSONObject toJson(JsonModel jsonmodel , JSONObject jsonobject){
		return writeToJson((PhotoInfo.VideoInfo)jsonmodel , jsonobject);
	}
    /**
     * A null object leaves videoInfo untouched; otherwise each field is overwritten, whether or
     * not its key is present.
     */
    private static void readFromJson(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // This fallback replaces any string field that optString returned as the text of
        // JSONObject.NULL, which is how an explicit JSON null shows up.
        String blank = decrypt_string.decrypt(new int[]{52896});
        videoInfo.videoUrl = jSONObject.optString(decrypt_string.decrypt(new int[]{3073 , 119 , 104 , 101 , 100 , 110 , 84 , 115 , 109}));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = blank;
        }
        videoInfo.manifest = jSONObject.optString(decrypt_string.decrypt(new int[]{46724 , 233 , 229 , 234 , 237 , 226 , 225 , 247 , 240}));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = blank;
        }
        videoInfo.firstFrame = jSONObject.optString(decrypt_string.decrypt(new int[]{10756 , 98 , 109 , 118 , 119 , 112 , 66 , 118 , 101 , 105 , 97}));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = blank;
        }
        // optLong and optInt return 0 when the key is missing or the value cannot be converted.
        videoInfo.duration = jSONObject.optLong(decrypt_string.decrypt(new int[]{50346 , 206 , 223 , 216 , 203 , 222 , 195 , 197 , 196}));
        videoInfo.size = jSONObject.optInt(decrypt_string.decrypt(new int[]{28925 , 142 , 148 , 135 , 152}));
        videoInfo.width = jSONObject.optInt(decrypt_string.decrypt(new int[]{59708 , 75 , 85 , 88 , 72 , 84}));
        videoInfo.height = jSONObject.optInt(decrypt_string.decrypt(new int[]{8404 , 188 , 177 , 189 , 179 , 188 , 160}));
        // optDouble without a fallback returns NaN when the key is missing or not numeric, so
        // these two ratios read as NaN rather than 0 in that case.
        videoInfo.leftRatio = jSONObject.optDouble(decrypt_string.decrypt(new int[]{11639 , 27 , 18 , 17 , 3 , 37 , 22 , 3 , 30 , 24}));
        videoInfo.topRatio = jSONObject.optDouble(decrypt_string.decrypt(new int[]{62039 , 35 , 56 , 39 , 5 , 54 , 35 , 62 , 56}));
        // These two use the optDouble overload with a fallback, a Double parsed from a decrypted
        // string, so a missing key yields that value instead of NaN.
        videoInfo.widthRatio = jSONObject.optDouble(decrypt_string.decrypt(new int[]{5904 , 103 , 121 , 116 , 100 , 120 , 66 , 113 , 100 , 121 , 127}), new Double(decrypt_string.decrypt(new int[]{19776 , 113 , 110 , 112 , 38})));
        videoInfo.heightRatio = jSONObject.optDouble(decrypt_string.decrypt(new int[]{50200 , 112 , 125 , 113 , 127 , 112 , 108 , 74 , 121 , 108 , 113 , 119}), new Double(decrypt_string.decrypt(new int[]{19776 , 113 , 110 , 112 , 38})));
    }

    /**
     * A null target gets a new JSONObject; otherwise the caller's object is filled and returned.
     */
    private static JSONObject writeToJson(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String videoUrl = videoInfo.videoUrl;
        if (videoUrl!= null) {
            // Null strings and strings equal to this decrypted value are treated as unset and
            // skipped.
            if (!videoUrl.equals(decrypt_string.decrypt(new int[]{47070}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{48198 , 48 , 47 , 34 , 35 , 41 , 19 , 52 , 42}) , videoInfo.videoUrl);
            }
        }
        String manifest = videoInfo.manifest;
        if (manifest != null) {
            if (!manifest.equals(decrypt_string.decrypt(new int[]{47070}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{33235 , 190 , 178 , 189 , 186 , 181 , 182 , 160 , 167}) , videoInfo.manifest);
            }
        }
        String firstFrame = videoInfo.firstFrame;
        if (firstFrame!= null) {
            if (!firstFrame.equals(decrypt_string.decrypt(new int[]{47070}))) {
                JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{62360 , 254 , 241 , 234 , 235 , 236 , 222 , 234 , 249 , 245 , 253}) , videoInfo.firstFrame);
            }
        }
        long duration = videoInfo.duration;
        // Zero numbers are skipped, matching the 0 that optLong and optInt give back for a missing
        // key.
        if (duration != 0L) {
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{32884 , 16 , 1 , 6 , 21 , 0 , 29 , 27 , 26}), duration);
        }
        int size = videoInfo.size;
        if (size != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{57409 , 50 , 40 , 59 , 36}) , size);
        }
        int width = videoInfo.width;
        if (width != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{6710 , 65 , 95 , 82 , 66 , 94}) , width);
        }
        int height = videoInfo.height;
        if (height != 0) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{6000 , 24 , 21 , 25 , 23 , 24 , 4}) , height);
        }
        double leftRatio = videoInfo.leftRatio;
        // Only exactly 0.0 is skipped. NaN compares unequal to 0.0, so a NaN ratio from
        // readFromJson is passed on to putValue.
        if (leftRatio != 0.0d) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{34071 , 123 , 114 , 113 , 99 , 69 , 118 , 99 , 126 , 120}) , leftRatio);
        }
        double topRatio = videoInfo.topRatio;
        if (topRatio != 0.0d) {
            JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{56961 , 245 , 238 , 241 , 211 , 224 , 245 , 232 , 238}) , topRatio);
        }
        // Width and height ratios have no check, so both keys appear in every output, even when a
        // value is 0.0.
        JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{52706 , 149 , 139 , 134 , 150 , 138 , 176 , 131 , 150 , 139 , 141}) , videoInfo.widthRatio);
        JsonUtils.putValue(jSONObject , decrypt_string.decrypt(new int[]{34213 , 205 , 192 , 204 , 194 , 205 , 209 , 247 , 196 , 209 , 204 , 202}) , videoInfo.heightRatio);
        return jSONObject;
    }
}
