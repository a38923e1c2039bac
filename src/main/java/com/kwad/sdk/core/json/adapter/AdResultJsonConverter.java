/*
 * Converts an AdResultData2 to and from a JSONObject for the JsonConverter interface. parseJson
 * copies values from an incoming object into the data object's fields, and toJson writes those
 * fields into a given or new object. Every key name is built at run time by decrypt_string.decrypt
 * from an int array. Both methods visit the fields in one fixed order. The converter has no fields
 * of its own, so it keeps nothing between calls and shares no state beyond the data object passed
 * in.
 */
package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.network.AdResultData2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Final and stateless, so one instance can convert any number of AdResultData2 objects, one after
 * another or from different threads, without affecting each other.
 */
public final class AdResultJsonConverter implements JsonConverter<AdResultData2> {

    /**
     * Fills the given object in place and returns nothing. When json is null no field is touched
     * and adResultData is never dereferenced. When json is non-null, adResultData must not be
     * null, or the first assignment throws NullPointerException.
     */
    @Override
    public final void parseJson(AdResultData2 adResultData, JSONObject json) {
        if (json != null) {
            // optLong and optInt return 0 when a key is absent or its value can't be read as a
            // number. A missing key therefore overwrites the field with 0 instead of keeping the
            // value it held before the call.
            adResultData.firstLongStat = json.optLong(decrypt_string.decrypt(new int[]{35023, 189, 170, 190, 186, 170, 188, 187, 144, 191, 189, 170, 191, 174, 189, 170, 144, 172, 160, 188, 187}));
            adResultData.secondLongStat = json.optLong(decrypt_string.decrypt(new int[]{15253, 231, 240, 228, 224, 240, 230, 225, 202, 244, 241, 241, 202, 229, 244, 231, 244, 248, 230, 202, 246, 250, 230, 225}));
            adResultData.thirdLongStat = json.optLong(decrypt_string.decrypt(new int[]{27841, 179, 164, 176, 180, 164, 178, 181, 158, 162, 179, 164, 160, 181, 164, 158, 162, 174, 178, 181}));
            // firstIntStat is read with optInt, so a number too large for an int arrives already
            // narrowed by the JSON library; no range check happens here.
            adResultData.firstIntStat = json.optInt(decrypt_string.decrypt(new int[]{64952, 211, 221, 221, 200, 231, 217, 212, 209, 206, 221}));
            adResultData.fourthLongStat = json.optLong(decrypt_string.decrypt(new int[]{32207, 171, 161, 188, 144, 188, 187, 174, 189, 187}));
            adResultData.fifthLongStat = json.optLong(decrypt_string.decrypt(new int[]{42127, 235, 225, 252, 208, 236, 224, 252, 251}));
            adResultData.sixthLongStat = json.optLong(decrypt_string.decrypt(new int[]{12856, 91, 87, 86, 86, 93, 91, 76, 103, 93, 75, 76, 89, 90, 84, 81, 75, 80, 103, 75, 76, 89, 74, 76}));
            adResultData.seventhLongStat = json.optLong(decrypt_string.decrypt(new int[]{725, 182, 186, 187, 187, 176, 182, 161, 138, 176, 166, 161, 180, 183, 185, 188, 166, 189, 138, 182, 186, 166, 161}));
            adResultData.eighthLongStat = json.optLong(decrypt_string.decrypt(new int[]{43431, 213, 194, 214, 210, 194, 212, 211, 248, 212, 211, 198, 213, 211}));
            adResultData.ninthLongStat = json.optLong(decrypt_string.decrypt(new int[]{21434, 200, 223, 203, 207, 223, 201, 206, 229, 217, 213, 201, 206}));
            adResultData.tenthLongStat = json.optLong(decrypt_string.decrypt(new int[]{23494, 180, 163, 183, 179, 163, 181, 178, 153, 181, 175, 188, 163}));
            adResultData.eleventhLongStat = json.optLong(decrypt_string.decrypt(new int[]{56524, 190, 169, 191, 188, 163, 162, 191, 169, 147, 191, 184, 173, 190, 184}));
            adResultData.twelfthLongStat = json.optLong(decrypt_string.decrypt(new int[]{51638, 196, 211, 197, 198, 217, 216, 197, 211, 233, 213, 217, 197, 194}));
            adResultData.thirteenthLongStat = json.optLong(decrypt_string.decrypt(new int[]{13813, 135, 144, 134, 133, 154, 155, 134, 144, 170, 133, 148, 135, 134, 144, 170, 150, 154, 134, 129}));
            adResultData.fourteenthLongStat = json.optLong(decrypt_string.decrypt(new int[]{61889, 179, 164, 178, 177, 174, 175, 178, 164, 158, 178, 168, 187, 164}));
            adResultData.fifteenthLongStat = json.optLong(decrypt_string.decrypt(new int[]{59959, 64, 86, 94, 67, 94, 89, 80, 104, 69, 82, 68, 71, 88, 89, 68, 82, 104, 84, 88, 68, 67}));
            adResultData.sixteenthLongStat = json.optLong(decrypt_string.decrypt(new int[]{35659, 63, 36, 63, 42, 39, 20, 40, 36, 56, 63}));
            adResultData.secondIntStat = json.optInt(decrypt_string.decrypt(new int[]{24204, 252, 254, 227, 244, 245, 211, 249, 255, 233, 232}));
            // The string read here is compared with JSONObject.NULL.toString(). A matching value,
            // whether it came from a JSON null or from a real string with the same text, is
            // replaced by the value decrypt_string.decrypt builds from a one-element array.
            adResultData.firstText = json.optString(decrypt_string.decrypt(new int[]{3584, 114, 101, 113, 117, 101, 115, 116, 95, 105, 100}));
            if (JSONObject.NULL.toString().equals(adResultData.firstText)) {
                adResultData.firstText = decrypt_string.decrypt(new int[]{59556});
            }
            // thirdIntStat, result and the later int fields follow the same rule as the long
            // fields: an absent or non-numeric key gives 0.
            adResultData.thirdIntStat = json.optInt(decrypt_string.decrypt(new int[]{44152, 16, 25, 11, 39, 28, 25, 12, 25, 39, 14, 74}));
            adResultData.result = json.optInt(decrypt_string.decrypt(new int[]{48477, 47, 56, 46, 40, 49, 41}));
            adResultData.seventeenthLongStat = json.optLong(decrypt_string.decrypt(new int[]{53014, 100, 115, 101, 102, 121, 120, 101, 115, 73, 114, 121, 120, 115, 73, 117, 121, 101, 98}));
            // secondText gets the same null-text replacement as firstText. Without it, that text
            // would reach the field unchanged.
            adResultData.secondText = json.optString(decrypt_string.decrypt(new int[]{29993, 65, 70, 90, 93, 118, 64, 89}));
            if (JSONObject.NULL.toString().equals(adResultData.secondText)) {
                adResultData.secondText = decrypt_string.decrypt(new int[]{59556});
            }
            // These four int reads end the method. No field is derived from another, so reordering
            // the reads would change nothing but readability.
            adResultData.fourthIntStat = json.optInt(decrypt_string.decrypt(new int[]{4211, 26, 3, 44, 7, 10, 3, 22}));
            adResultData.fifthIntStat = json.optInt(decrypt_string.decrypt(new int[]{18214, 84, 67, 69, 73, 75, 75, 67, 72, 66, 121, 86, 79, 72, 65, 121, 82, 79, 75, 67}));
            adResultData.sixthIntStat = json.optInt(decrypt_string.decrypt(new int[]{22195, 209, 210, 208, 216, 198, 195, 236, 195, 218, 221, 212, 236, 199, 218, 222, 214}));
            adResultData.seventhIntStat = json.optInt(decrypt_string.decrypt(new int[]{15376, 127, 100, 120, 117, 98, 79, 96, 121, 126, 119, 79, 100, 121, 125, 117}));
        }
    }

    /**
     * Writes into the caller's json when one is passed and returns that same object, so extra keys
     * can be added to an existing object. When json is null, a new JSONObject is created, filled
     * and returned. adResultData must not be null.
     */
    @Override
    public final JSONObject toJson(AdResultData2 adResultData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Numeric fields equal to 0 are left out. For example, firstLongStat 0 adds no key while
        // 42 adds one. Negative values are non-zero and are written.
        long j = adResultData.firstLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{63041, 51, 36, 48, 52, 36, 50, 53, 30, 49, 51, 36, 49, 32, 51, 36, 30, 34, 46, 50, 53}), j);
        }
        j = adResultData.secondLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{11860, 38, 49, 37, 33, 49, 39, 32, 11, 53, 48, 48, 11, 36, 53, 38, 53, 57, 39, 11, 55, 59, 39, 32}), j);
        }
        j = adResultData.thirdLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{30062, 28, 11, 31, 27, 11, 29, 26, 49, 13, 28, 11, 15, 26, 11, 49, 13, 1, 29, 26}), j);
        }
        // The locals j and i are reused for every long and int field in turn. Each field is read
        // once into its local, then tested and written from it.
        int i = adResultData.firstIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{28130, 137, 135, 135, 146, 189, 131, 142, 139, 148, 135}), i);
        }
        // Because zero-valued fields are skipped, an AdResultData2 whose numeric fields are all 0
        // contributes only its text fields.
        j = adResultData.fourthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{17141, 145, 155, 134, 170, 134, 129, 148, 135, 129}), j);
        }
        j = adResultData.fifthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23060, 112, 122, 103, 75, 119, 123, 103, 96}), j);
        }
        j = adResultData.sixthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{15008, 195, 207, 206, 206, 197, 195, 212, 255, 197, 211, 212, 193, 194, 204, 201, 211, 200, 255, 211, 212, 193, 210, 212}), j);
        }
        j = adResultData.seventhLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{53939, 208, 220, 221, 221, 214, 208, 199, 236, 214, 192, 199, 210, 209, 223, 218, 192, 219, 236, 208, 220, 192, 199}), j);
        }
        j = adResultData.eighthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{19128, 202, 221, 201, 205, 221, 203, 204, 231, 203, 204, 217, 202, 204}), j);
        }
        j = adResultData.ninthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{12702, 236, 251, 239, 235, 251, 237, 234, 193, 253, 241, 237, 234}), j);
        }
        j = adResultData.tenthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{26265, 235, 252, 232, 236, 252, 234, 237, 198, 234, 240, 227, 252}), j);
        }
        j = adResultData.eleventhLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{23189, 231, 240, 230, 229, 250, 251, 230, 240, 202, 230, 225, 244, 231, 225}), j);
        }
        j = adResultData.twelfthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45906, 32, 55, 33, 34, 61, 60, 33, 55, 13, 49, 61, 33, 38}), j);
        }
        // Each block stands alone: a skipped field never affects the ones after it, and no count
        // or flag is carried between blocks.
        j = adResultData.thirteenthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{7717, 87, 64, 86, 85, 74, 75, 86, 64, 122, 85, 68, 87, 86, 64, 122, 70, 74, 86, 81}), j);
        }
        j = adResultData.fourteenthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{45249, 179, 164, 178, 177, 174, 175, 178, 164, 158, 178, 168, 187, 164}), j);
        }
        j = adResultData.fifteenthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{40435, 132, 146, 154, 135, 154, 157, 148, 172, 129, 150, 128, 131, 156, 157, 128, 150, 172, 144, 156, 128, 135}), j);
        }
        j = adResultData.sixteenthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{21507, 119, 108, 119, 98, 111, 92, 96, 108, 112, 119}), j);
        }
        // secondIntStat, like every int field, goes through the int overload of
        // JsonUtils.putValue, while the long fields pass their long local.
        i = adResultData.secondIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{19226, 106, 104, 117, 98, 99, 69, 111, 105, 127, 126}), i);
        }
        // A text field is written only when it is non-null and not equal to the value built from a
        // one-element array. That value acts as "unset" and is never emitted, so a field parseJson
        // has replaced is not written back out.
        if (adResultData.firstText != null && !adResultData.firstText.equals(decrypt_string.decrypt(new int[]{5171}))) {
            String firstText = adResultData.firstText;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{33009, 131, 148, 128, 132, 148, 130, 133, 174, 152, 149}), firstText);
        }
        i = adResultData.thirdIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{6357, 189, 180, 166, 138, 177, 180, 161, 180, 138, 163, 231}), i);
        }
        // A result of 0 adds no key. A reader using optInt on the output still gets 0 for that
        // absent key, so leaving it out loses nothing for such a reader.
        i = adResultData.result;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{18420, 134, 145, 135, 129, 152, 128}), i);
        }
        j = adResultData.seventeenthLongStat;
        if (j != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{31924, 198, 209, 199, 196, 219, 218, 199, 209, 235, 208, 219, 218, 209, 235, 215, 219, 199, 192}), j);
        }
        // secondText follows the same null and sentinel test as firstText, with its own
        // one-element array supplying the compared value.
        if (adResultData.secondText != null && !adResultData.secondText.equals(decrypt_string.decrypt(new int[]{5171}))) {
            String secondText = adResultData.secondText;
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{58463, 55, 48, 44, 43, 0, 54, 47}), secondText);
        }
        i = adResultData.fourthIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{48316, 213, 204, 227, 200, 197, 204, 217}), i);
        }
        // Any non-zero value, negative ones included, is written.
        i = adResultData.fifthIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{781, 127, 104, 110, 98, 96, 96, 104, 99, 105, 82, 125, 100, 99, 106, 82, 121, 100, 96, 104}), i);
        }
        i = adResultData.sixthIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{39681, 99, 96, 98, 106, 116, 113, 94, 113, 104, 111, 102, 94, 117, 104, 108, 100}), i);
        }
        i = adResultData.seventhIntStat;
        if (i != 0) {
            JsonUtils.putValue(json, decrypt_string.decrypt(new int[]{9824, 15, 20, 8, 5, 18, 63, 16, 9, 14, 7, 63, 20, 9, 13, 5}), i);
        }
        // The returned object is the one passed in whenever json was non-null, so callers may
        // ignore the return value in that case.
        return json;
    }
}
