/*
 * Converts MediaStatsData to and from a JSONObject. It handles one int and four long fields, with
 * key names built by decrypt_string.decrypt from int arrays. parseJson fills the data object in
 * place. toJson writes only non-zero fields into a given or new object.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.components.core.media.MediaStatsData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MediaStatsJsonConverter implements JsonConverter<MediaStatsData> {

    /**
     * Does nothing when json is null. Otherwise each absent or non-numeric key sets its field to
     * 0, because optInt and optLong fall back to 0.
     */
    @Override
    public final void parseJson(MediaStatsData mediaStatsData, JSONObject json) {
        if (json != null) {
            mediaStatsData.intStat = json.optInt(decrypt_string.decrypt(new int[]{29315, 239, 236, 226, 231, 220, 238, 236, 231, 246, 239, 230}));
            mediaStatsData.firstLongStat = json.optLong(decrypt_string.decrypt(new int[]{14135, 91, 88, 86, 83, 104, 68, 67, 86, 67, 66, 68}));
            mediaStatsData.secondLongStat = json.optLong(decrypt_string.decrypt(new int[]{55473, 221, 222, 208, 213, 238, 213, 196, 195, 208, 197, 216, 222, 223, 238, 220, 194}));
            mediaStatsData.thirdLongStat = json.optLong(decrypt_string.decrypt(new int[]{4814, 171, 188, 188, 161, 188, 145, 173, 161, 170, 171}));
            mediaStatsData.fourthLongStat = json.optLong(decrypt_string.decrypt(new int[]{14933, 48, 39, 39, 58, 39, 10, 56, 38, 50}));
        }
    }

    @Override
    public final JSONObject toJson(MediaStatsData mediaStatsData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are skipped, so intStat 0 adds no key while 5 adds one. A reader using
        // optInt on the result still gets 0 for the absent key.
        int i = mediaStatsData.intStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{54130, 30, 29, 19, 22, 45, 31, 29, 22, 7, 30, 23}), i);
        }
        long j = mediaStatsData.firstLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{35011, 175, 172, 162, 167, 156, 176, 183, 162, 183, 182, 176}), j);
        }
        j = mediaStatsData.secondLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{62410, 166, 165, 171, 174, 149, 174, 191, 184, 171, 190, 163, 165, 164, 149, 167, 185}), j);
        }
        j = mediaStatsData.thirdLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45180, 25, 14, 14, 19, 14, 35, 31, 19, 24, 25}), j);
        }
        j = mediaStatsData.fourthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{5292, 201, 222, 222, 195, 222, 243, 193, 223, 203}), j);
        }
        // Returns the caller's object when one was passed in, otherwise the one created above.
        return json;
    }
}
