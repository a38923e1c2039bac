package com.kwad.sdk.core.json.adapter;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.report.TemplateReport;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Bridges the generic JsonConverter interface to the TemplateReport.TemplateStat model: readFields fills a TemplateReport.TemplateStat from JSON and writeFields writes a TemplateReport.TemplateStat
 * into JSON. Each field is read under one encoded key in readFields and written under another in writeFields. A field
 * survives a round trip only if both arrays decode to the same key name, so a key change has to be
 * made in both methods.
 */
public final class ReportStatHolder implements JsonConverter {
    /**
     * The cast throws ClassCastException if a JsonModel other than TemplateReport.TemplateStat is passed, so this converter must
     * only be registered for TemplateReport.TemplateStat.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TemplateReport.TemplateStat)model, json);
    }

    /**
     * Same cast rule as the parse entry point: only TemplateReport.TemplateStat instances may be given.
     */
    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jSONObject) {
        return writeFields((TemplateReport.TemplateStat)object, jSONObject);
    }

    /**
     * Overwrites every listed field of the model from the JSON. Absent keys do not keep the old
     * value; they fall back to the opt* default for that type.
     */
    private static void readFields(TemplateReport.TemplateStat object, JSONObject jSONObject) {
        // A null source leaves the model untouched instead of resetting every field to its
        // default.
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or the value cannot be read as a number. Zero is
        // also the value writeFields treats as "not set", so missing and zero cannot be told apart.
        object.awj = jSONObject.optInt(decrypt_string.decrypt(new int[]{48259, 243, 235, 236, 247, 236, 211, 239, 226, 250, 208, 230, 224, 236, 237, 231}));
        object.awk = jSONObject.optInt(decrypt_string.decrypt(new int[]{47953, 48, 38, 48, 35, 53, 3, 52, 50, 52, 56, 39, 52, 2, 37, 48, 54, 52}));
        object.ki = jSONObject.optInt(decrypt_string.decrypt(new int[]{61182, 151, 138, 155, 147, 189, 146, 151, 157, 149, 170, 135, 142, 155}));
        object.awl = jSONObject.optInt(decrypt_string.decrypt(new int[]{3583, 150, 139, 154, 146, 188, 147, 144, 140, 154, 171, 134, 143, 154}));
        object.awm = jSONObject.optInt(decrypt_string.decrypt(new int[]{35098, 127, 118, 127, 119, 127, 116, 110, 78, 99, 106, 127}));
        // When the stored value is JSON null, optString returns the text of JSONObject.NULL rather
        // than a Java null. The check below must run after this read so that this text is not kept
        // as real content.
        object.awn = jSONObject.optString(decrypt_string.decrypt(new int[]{817, 80, 85, 99, 84, 95, 85, 84, 67, 112, 67, 84, 80}));
        // Replaces the literal null text with a fixed fallback string. The same pattern follows
        // every optString read in this method.
        if (JSONObject.NULL.toString().equals(object.awn)) {
            object.awn = decrypt_string.decrypt(new int[]{42411});
        }
        // Read with optLong because the field is a long; optInt would cut off values above
        // Integer.MAX_VALUE.
        object.awo = jSONObject.optLong(decrypt_string.decrypt(new int[]{14398, 86, 87, 89, 86, 91, 77, 74, 114, 81, 77, 77, 110, 76, 87, 93, 91}));
        object.awp = jSONObject.optInt(decrypt_string.decrypt(new int[]{11930, 243, 247, 234, 220, 251, 243, 246, 200, 255, 251, 233, 245, 244}));
        object.awq = jSONObject.optLong(decrypt_string.decrypt(new int[]{63843, 20, 10, 13, 38, 0, 19, 14}));
        object.adnType = jSONObject.optInt(decrypt_string.decrypt(new int[]{3890, 83, 86, 92, 102, 75, 66, 87}));
        object.adnName = jSONObject.optString(decrypt_string.decrypt(new int[]{52241, 112, 117, 127, 95, 112, 124, 116}));
        if (JSONObject.NULL.toString().equals(object.adnName)) {
            object.adnName = decrypt_string.decrypt(new int[]{42411});
        }
        object.awr = jSONObject.optInt(decrypt_string.decrypt(new int[]{14089, 123, 108, 125, 104, 96, 103, 74, 102, 109, 108, 93, 112, 121, 108}));
        object.aws = jSONObject.optInt(decrypt_string.decrypt(new int[]{2457, 233, 241, 246, 237, 246, 202, 240, 227, 252, 202, 237, 224, 245, 252}));
        object.WL = jSONObject.optString(decrypt_string.decrypt(new int[]{55572, 100, 117, 109, 120, 123, 117, 112}));
        if (JSONObject.NULL.toString().equals(object.WL)) {
            object.WL = decrypt_string.decrypt(new int[]{42411});
        }
        object.awt = jSONObject.optInt(decrypt_string.decrypt(new int[]{64137, 237, 236, 236, 249, 229, 224, 231, 226, 221, 240, 249, 236}));
        object.awu = jSONObject.optString(decrypt_string.decrypt(new int[]{47872, 100, 101, 101, 112, 108, 105, 110, 107, 65, 112, 112, 78, 97, 109, 101}));
        if (JSONObject.NULL.toString().equals(object.awu)) {
            object.awu = decrypt_string.decrypt(new int[]{42411});
        }
        object.awv = jSONObject.optInt(decrypt_string.decrypt(new int[]{16124, 152, 153, 153, 140, 144, 149, 146, 151, 186, 157, 149, 144, 153, 152, 174, 153, 157, 143, 147, 146}));
        object.downloadSource = jSONObject.optInt(decrypt_string.decrypt(new int[]{6252, 8, 3, 27, 2, 0, 3, 13, 8, 63, 3, 25, 30, 15, 9}));
        object.aww = jSONObject.optInt(decrypt_string.decrypt(new int[]{5176, 81, 75, 104, 89, 91, 83, 89, 95, 93, 123, 80, 89, 86, 95, 93, 92}));
        object.awx = jSONObject.optString(decrypt_string.decrypt(new int[]{50475, 66, 69, 88, 95, 74, 71, 71, 78, 79, 109, 89, 68, 70}));
        if (JSONObject.NULL.toString().equals(object.awx)) {
            object.awx = decrypt_string.decrypt(new int[]{42411});
        }
        object.awy = jSONObject.optString(decrypt_string.decrypt(new int[]{60665, 157, 150, 142, 151, 149, 150, 152, 157, 191, 152, 144, 149, 156, 157, 171, 156, 152, 138, 150, 151}));
        if (JSONObject.NULL.toString().equals(object.awy)) {
            object.awy = decrypt_string.decrypt(new int[]{42411});
        }
        object.awz = jSONObject.optInt(decrypt_string.decrypt(new int[]{43372, 5, 31, 47, 4, 13, 2, 11, 9, 8, 41, 2, 8, 15, 13, 30, 8}));
        object.auP = jSONObject.optInt(decrypt_string.decrypt(new int[]{2588, 125, 120, 93, 123, 123, 76, 125, 123, 121, 79, 115, 105, 110, 127, 121}));
        object.awA = jSONObject.optString(decrypt_string.decrypt(new int[]{39036, 15, 25, 14, 10, 25, 14, 44, 29, 31, 23, 29, 27, 25, 50, 29, 17, 25}));
        if (JSONObject.NULL.toString().equals(object.awA)) {
            object.awA = decrypt_string.decrypt(new int[]{42411});
        }
        object.awB = jSONObject.optString(decrypt_string.decrypt(new int[]{11707, 210, 213, 200, 207, 218, 215, 215, 222, 223, 235, 218, 216, 208, 218, 220, 222, 245, 218, 214, 222}));
        if (JSONObject.NULL.toString().equals(object.awB)) {
            object.awB = decrypt_string.decrypt(new int[]{42411});
        }
        object.awC = jSONObject.optInt(decrypt_string.decrypt(new int[]{42239, 156, 147, 144, 140, 154, 189, 138, 139, 139, 144, 145, 182, 146, 143, 141, 154, 140, 140, 150, 144, 145, 171, 150, 146, 154}));
        object.awD = jSONObject.optInt(decrypt_string.decrypt(new int[]{56848, 115, 124, 127, 99, 117, 82, 101, 100, 100, 127, 126, 83, 124, 121, 115, 123, 68, 121, 125, 117}));
        object.awE = jSONObject.optLong(decrypt_string.decrypt(new int[]{61860, 200, 197, 202, 192, 205, 202, 195, 244, 197, 195, 193, 232, 203, 197, 192, 193, 192, 224, 209, 214, 197, 208, 205, 203, 202}));
        object.Ll = jSONObject.optLong(decrypt_string.decrypt(new int[]{17881, 181, 188, 184, 175, 188, 141, 176, 180, 188}));
        object.awF = jSONObject.optLong(decrypt_string.decrypt(new int[]{50256, 49, 52, 25, 36, 53, 61, 19, 60, 57, 51, 59, 18, 49, 51, 59, 20, 37, 34, 49, 36, 57, 63, 62}));
        object.awG = jSONObject.optInt(decrypt_string.decrypt(new int[]{34813, 156, 141, 141, 174, 137, 146, 143, 152, 173, 156, 154, 152, 169, 132, 141, 152}));
        object.awH = jSONObject.optInt(decrypt_string.decrypt(new int[]{37737, 0, 7, 26, 29, 8, 5, 5, 58, 29, 8, 29, 28, 26}));
        object.awI = jSONObject.optInt(decrypt_string.decrypt(new int[]{3830, 146, 153, 129, 152, 154, 153, 151, 146, 165, 130, 151, 130, 131, 133}));
        object.awJ = jSONObject.optInt(decrypt_string.decrypt(new int[]{62737, 117, 126, 102, 127, 125, 126, 112, 117, 82, 112, 99, 117, 69, 104, 97, 116}));
        // A new TemplateReport.ExtraStat is assigned on every parse, even when the nested key is absent. After parsing,
        // awK is therefore never null, and any earlier instance is replaced rather than merged.
        object.awK = new TemplateReport.ExtraStat();
        // optJSONObject yields null when the key is missing or its value is not an object. That
        // null is handed straight to parseJson.
        object.awK.parseJson(jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{18563, 224, 239, 234, 230, 237, 247, 198, 251, 247, 199, 226, 247, 226})));
        object.Oc = jSONObject.optInt(decrypt_string.decrypt(new int[]{9892, 200, 197, 202, 192, 205, 202, 195, 244, 197, 195, 193, 240, 221, 212, 193}));
        object.vB = jSONObject.optLong(decrypt_string.decrypt(new int[]{14697, 25, 5, 8, 16, 12, 13, 45, 28, 27, 8, 29, 0, 6, 7}));
        object.awL = jSONObject.optInt(decrypt_string.decrypt(new int[]{52166, 182, 170, 167, 191, 163, 162, 148, 167, 178, 163}));
        object.awM = jSONObject.optInt(decrypt_string.decrypt(new int[]{14231, 246, 243, 216, 229, 243, 242, 229}));
        object.awN = jSONObject.optInt(decrypt_string.decrypt(new int[]{40925, 188, 185, 148, 179, 169, 184, 175, 174, 169, 180, 169, 180, 188, 177, 142, 178, 168, 175, 190, 184}));
        // optDouble yields NaN, not 0, when the key is missing or unreadable. Unlike the int and
        // long fields, a missing key here does not produce the value writeFields skips.
        object.kl = jSONObject.optDouble(decrypt_string.decrypt(new int[]{38384, 131, 128, 156, 145, 131, 152, 163, 152, 145, 155, 149, 177, 147, 147, 149, 156, 149, 130, 145, 132, 153, 159, 158}));
        object.awO = jSONObject.optString(decrypt_string.decrypt(new int[]{40570, 9, 10, 22, 27, 9, 18, 51, 20, 14, 31, 8, 27, 25, 14, 19, 21, 20, 40, 21, 14, 27, 14, 31, 59, 20, 29, 22, 31}));
        if (JSONObject.NULL.toString().equals(object.awO)) {
            object.awO = decrypt_string.decrypt(new int[]{42411});
        }
        object.awP = jSONObject.optInt(decrypt_string.decrypt(new int[]{32571, 95, 84, 76, 85, 87, 84, 90, 95, 114, 85, 72, 79, 90, 87, 87, 111, 66, 75, 94}));
        object.awQ = jSONObject.optInt(decrypt_string.decrypt(new int[]{44388, 6, 17, 23, 13, 10, 1, 23, 23, 55, 7, 1, 10, 1, 48, 29, 20, 1}));
        object.adxResult = jSONObject.optInt(decrypt_string.decrypt(new int[]{30620, 253, 248, 228, 206, 249, 239, 233, 240, 232}));
        object.awR = jSONObject.optInt(decrypt_string.decrypt(new int[]{6518, 16, 31, 24, 17, 19, 4, 37, 1, 31, 6, 19, 34, 15, 6, 19}));
        object.awS = jSONObject.optInt(decrypt_string.decrypt(new int[]{40671, 185, 182, 177, 184, 186, 173, 140, 168, 182, 175, 186, 155, 182, 172, 171, 190, 177, 188, 186}));
        object.awT = jSONObject.optInt(decrypt_string.decrypt(new int[]{49530, 14, 8, 19, 29, 29, 31, 8, 46, 3, 10, 31}));
        object.awU = jSONObject.optInt(decrypt_string.decrypt(new int[]{19351, 244, 246, 229, 243, 212, 251, 248, 228, 242, 195, 238, 231, 242}));
        object.awV = jSONObject.optString(decrypt_string.decrypt(new int[]{15220, 23, 24, 29, 17, 26, 0, 36, 31, 50, 21, 29, 24, 53, 16, 61, 26, 18, 27}));
        if (JSONObject.NULL.toString().equals(object.awV)) {
            object.awV = decrypt_string.decrypt(new int[]{42411});
        }
    }

    /**
     * Writes only fields that differ from their default, so zero numbers and unset strings add no
     * keys. If a caller supplies the target object it is filled in place and returned; otherwise a
     * new object is made.
     */
    private static JSONObject writeFields(TemplateReport.TemplateStat clientParams, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        // A null target is replaced by a fresh object, so the result is never null.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        // Zero is treated as "not set" and skipped. Parsing the output back with readFields gives 0 for the
        // missing key, so skipping loses nothing for int and long fields.
        if (clientParams.awj != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{5953, 49, 41, 46, 53, 46, 17, 45, 32, 56, 18, 36, 34, 46, 47, 37}), clientParams.awj);
        }
        if (clientParams.awk != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{5509, 228, 242, 228, 247, 225, 215, 224, 230, 224, 236, 243, 224, 214, 241, 228, 226, 224}), clientParams.awk);
        }
        if (clientParams.ki != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{20392, 193, 220, 205, 197, 235, 196, 193, 203, 195, 252, 209, 216, 205}), clientParams.ki);
        }
        if (clientParams.awl != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{44189, 244, 233, 248, 240, 222, 241, 242, 238, 248, 201, 228, 237, 248}), clientParams.awl);
        }
        if (clientParams.awm != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{63232, 101, 108, 101, 109, 101, 110, 116, 84, 121, 112, 101}), clientParams.awm);
        }
        // String fields are written only when non-null and not equal to a fixed value returned by
        // decrypt. The null check must come first, because equals on a null field would throw
        // NullPointerException.
        if (clientParams.awn != null && !clientParams.awn.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{60182, 119, 114, 68, 115, 120, 114, 115, 100, 87, 100, 115, 119}), clientParams.awn);
        }
        // Long fields compare against 0L. Any non-zero value, negative ones included, is written.
        if (clientParams.awo != 0L) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{10935, 223, 222, 208, 223, 210, 196, 195, 251, 216, 196, 196, 231, 197, 222, 212, 210}), clientParams.awo);
        }
        if (clientParams.awp != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{40305, 24, 28, 1, 55, 16, 24, 29, 35, 20, 16, 2, 30, 31}), clientParams.awp);
        }
        if (clientParams.awq != 0L) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{41610, 253, 227, 228, 207, 233, 250, 231}), clientParams.awq);
        }
        if (clientParams.adnType != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{54410, 235, 238, 228, 222, 243, 250, 239}), clientParams.adnType);
        }
        if (clientParams.adnName != null && !clientParams.adnName.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{8540, 61, 56, 50, 18, 61, 49, 57}), clientParams.adnName);
        }
        if (clientParams.awr != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{56762, 200, 223, 206, 219, 211, 212, 249, 213, 222, 223, 238, 195, 202, 223}), clientParams.awr);
        }
        if (clientParams.aws != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{61624, 200, 208, 215, 204, 215, 235, 209, 194, 221, 235, 204, 193, 212, 221}), clientParams.aws);
        }
        if (clientParams.WL != null && !clientParams.WL.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{15384, 104, 121, 97, 116, 119, 121, 124}), clientParams.WL);
        }
        if (clientParams.awt != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{12665, 29, 28, 28, 9, 21, 16, 23, 18, 45, 0, 9, 28}), clientParams.awt);
        }
        if (clientParams.awu != null && !clientParams.awu.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{33931, 239, 238, 238, 251, 231, 226, 229, 224, 202, 251, 251, 197, 234, 230, 238}), clientParams.awu);
        }
        if (clientParams.awv != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{34572, 104, 105, 105, 124, 96, 101, 98, 103, 74, 109, 101, 96, 105, 104, 94, 105, 109, 127, 99, 98}), clientParams.awv);
        }
        if (clientParams.downloadSource != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{4480, 228, 239, 247, 238, 236, 239, 225, 228, 211, 239, 245, 242, 227, 229}), clientParams.downloadSource);
        }
        if (clientParams.aww != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{30802, 59, 33, 2, 51, 49, 57, 51, 53, 55, 17, 58, 51, 60, 53, 55, 54}), clientParams.aww);
        }
        if (clientParams.awx != null && !clientParams.awx.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{63256, 113, 118, 107, 108, 121, 116, 116, 125, 124, 94, 106, 119, 117}), clientParams.awx);
        }
        if (clientParams.awy != null && !clientParams.awy.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{31192, 188, 183, 175, 182, 180, 183, 185, 188, 158, 185, 177, 180, 189, 188, 138, 189, 185, 171, 183, 182}), clientParams.awy);
        }
        if (clientParams.awz != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{60080, 217, 195, 243, 216, 209, 222, 215, 213, 212, 245, 222, 212, 211, 209, 194, 212}), clientParams.awz);
        }
        if (clientParams.auP != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{54865, 48, 53, 16, 54, 54, 1, 48, 54, 52, 2, 62, 36, 35, 50, 52}), clientParams.auP);
        }
        if (clientParams.awA != null && !clientParams.awA.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{61332, 231, 241, 230, 226, 241, 230, 196, 245, 247, 255, 245, 243, 241, 218, 245, 249, 241}), clientParams.awA);
        }
        if (clientParams.awB != null && !clientParams.awB.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{25251, 202, 205, 208, 215, 194, 207, 207, 198, 199, 243, 194, 192, 200, 194, 196, 198, 237, 194, 206, 198}), clientParams.awB);
        }
        if (clientParams.awC != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{45428, 23, 24, 27, 7, 17, 54, 1, 0, 0, 27, 26, 61, 25, 4, 6, 17, 7, 7, 29, 27, 26, 32, 29, 25, 17}), clientParams.awC);
        }
        if (clientParams.awD != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{22123, 8, 7, 4, 24, 14, 41, 30, 31, 31, 4, 5, 40, 7, 2, 8, 0, 63, 2, 6, 14}), clientParams.awD);
        }
        if (clientParams.awE != 0L) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{57859, 111, 98, 109, 103, 106, 109, 100, 83, 98, 100, 102, 79, 108, 98, 103, 102, 103, 71, 118, 113, 98, 119, 106, 108, 109}), clientParams.awE);
        }
        if (clientParams.Ll != 0L) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{19612, 240, 249, 253, 234, 249, 200, 245, 241, 249}), clientParams.Ll);
        }
        if (clientParams.awF != 0L) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{26610, 147, 150, 187, 134, 151, 159, 177, 158, 155, 145, 153, 176, 147, 145, 153, 182, 135, 128, 147, 134, 155, 157, 156}), clientParams.awF);
        }
        if (clientParams.awG != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{29339, 250, 235, 235, 200, 239, 244, 233, 254, 203, 250, 252, 254, 207, 226, 235, 254}), clientParams.awG);
        }
        if (clientParams.awH != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{11961, 208, 215, 202, 205, 216, 213, 213, 234, 205, 216, 205, 204, 202}), clientParams.awH);
        }
        if (clientParams.awI != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{28725, 81, 90, 66, 91, 89, 90, 84, 81, 102, 65, 84, 65, 64, 70}), clientParams.awI);
        }
        if (clientParams.awJ != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{39688, 108, 103, 127, 102, 100, 103, 105, 108, 75, 105, 122, 108, 92, 113, 120, 109}), clientParams.awJ);
        }
        // awK goes through putModel rather than putValue and has no default check, so it is handed over
        // whether or not it is null.
        JsonUtils.putModel(jSONObject2, decrypt_string.decrypt(new int[]{40750, 77, 66, 71, 75, 64, 90, 107, 86, 90, 106, 79, 90, 79}), clientParams.awK);
        if (clientParams.Oc != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{33694, 242, 255, 240, 250, 247, 240, 249, 206, 255, 249, 251, 202, 231, 238, 251}), clientParams.Oc);
        }
        if (clientParams.vB != 0L) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{56160, 16, 12, 1, 25, 5, 4, 36, 21, 18, 1, 20, 9, 15, 14}), clientParams.vB);
        }
        if (clientParams.awL != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{1655, 7, 27, 22, 14, 18, 19, 37, 22, 3, 18}), clientParams.awL);
        }
        if (clientParams.awM != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{12727, 214, 211, 248, 197, 211, 210, 197}), clientParams.awM);
        }
        if (clientParams.awN != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{60175, 110, 107, 70, 97, 123, 106, 125, 124, 123, 102, 123, 102, 110, 99, 92, 96, 122, 125, 108, 106}), clientParams.awN);
        }
        // -0.0 == 0.0 holds in Java, so negative zero is skipped like zero. NaN compares unequal
        // to 0.0 and is therefore passed on to putValue.
        if (clientParams.kl != 0.0D) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{54337, 50, 49, 45, 32, 50, 41, 18, 41, 32, 42, 36, 0, 34, 34, 36, 45, 36, 51, 32, 53, 40, 46, 47}), clientParams.kl);
        }
        if (clientParams.awO != null && !clientParams.awO.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{9165, 190, 189, 161, 172, 190, 165, 132, 163, 185, 168, 191, 172, 174, 185, 164, 162, 163, 159, 162, 185, 172, 185, 168, 140, 163, 170, 161, 168}), clientParams.awO);
        }
        if (clientParams.awP != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{104, 12, 7, 31, 6, 4, 7, 9, 12, 33, 6, 27, 28, 9, 4, 4, 60, 17, 24, 13}), clientParams.awP);
        }
        if (clientParams.awQ != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{37608, 138, 157, 155, 129, 134, 141, 155, 155, 187, 139, 141, 134, 141, 188, 145, 152, 141}), clientParams.awQ);
        }
        if (clientParams.adxResult != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{45697, 224, 229, 249, 211, 228, 242, 244, 237, 245}), clientParams.adxResult);
        }
        if (clientParams.awR != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{55587, 69, 74, 77, 68, 70, 81, 112, 84, 74, 83, 70, 119, 90, 83, 70}), clientParams.awR);
        }
        if (clientParams.awS != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{37100, 138, 133, 130, 139, 137, 158, 191, 155, 133, 156, 137, 168, 133, 159, 152, 141, 130, 143, 137}), clientParams.awS);
        }
        if (clientParams.awT != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{39442, 102, 96, 123, 117, 117, 119, 96, 70, 107, 98, 119}), clientParams.awT);
        }
        if (clientParams.awU != 0) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{42262, 117, 119, 100, 114, 85, 122, 121, 101, 115, 66, 111, 102, 115}), clientParams.awU);
        }
        if (clientParams.awV != null && !clientParams.awV.equals(decrypt_string.decrypt(new int[]{33224}))) {
            JsonUtils.putValue(jSONObject2, decrypt_string.decrypt(new int[]{50266, 57, 54, 51, 63, 52, 46, 10, 49, 28, 59, 51, 54, 27, 62, 19, 52, 60, 53}), clientParams.awV);
        }
        // Returns the caller's object when one was given, so callers may either use the result or
        // keep their own reference.
        return jSONObject2;
    }
}
