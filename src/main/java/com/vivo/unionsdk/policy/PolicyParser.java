/*
 * Turns a server JSON response into a DataResult that carries the response's integer code and a
 * list of PolicyEntry objects. Each object element of the response's array becomes one entry,
 * filled field by field through JsonParser helpers. The version-range, excluded-versions,
 * start-time and end-time fields set here are the ones PolicyChecker.filterRules reads to decide
 * which entries to keep.
 */
package com.vivo.unionsdk.policy;

import com.common.decrypt_string;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolicyParser extends BaseParser {

    @Override
    public DataResult parseData(JSONObject jSONObject) {
        List<PolicyEntry> entries = new ArrayList<>();
        JSONArray jSONArray = JsonParser.getJSONArray(jSONObject, decrypt_string.decrypt(new int[]{45985, 197, 192, 213, 192}));
        // A missing or empty array leaves the entries empty, but the result code is still read and
        // returned.
        if (jSONArray != null && jSONArray.length() > 0) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                // Elements that are not JSON objects are skipped, so the entry count can be
                // smaller than the array length.
                if (optJSONObject != null) {
                    PolicyEntry policyEntry = new PolicyEntry();
                    policyEntry.setEntryId(JsonParser.getLong(optJSONObject, decrypt_string.decrypt(new int[]{3287, 190, 179})));
                    policyEntry.setEntryType(JsonParser.getInt(optJSONObject, decrypt_string.decrypt(new int[]{38950, 82, 95, 86, 67})));
                    policyEntry.setPrimaryText(JsonParser.getString(optJSONObject, decrypt_string.decrypt(new int[]{38594, 175, 167, 172, 183, 140, 163, 175, 167})));
                    policyEntry.setSecondaryText(JsonParser.getString(optJSONObject, decrypt_string.decrypt(new int[]{46608, 125, 117, 126, 101, 89, 115, 127, 126})));
                    policyEntry.setEntryFlags(JsonParser.getInt(optJSONObject, decrypt_string.decrypt(new int[]{13998, 221, 198, 193, 217, 254, 220, 199, 193, 220, 199, 218, 215})));
                    policyEntry.setExtraText(JsonParser.getString(optJSONObject, decrypt_string.decrypt(new int[]{7152, 156, 153, 158, 155, 177, 148, 148, 130})));
                    policyEntry.setVersionRange(JsonParser.getString(optJSONObject, decrypt_string.decrypt(new int[]{10825, 46, 40, 36, 44, 10, 44, 39, 61, 44, 59, 31, 44, 59, 58, 32, 38, 39, 27, 40, 39, 46, 44})));
                    policyEntry.setExcludedVersions(JsonParser.getString(optJSONObject, decrypt_string.decrypt(new int[]{26556, 219, 221, 209, 217, 255, 217, 210, 200, 217, 206, 234, 217, 206, 207, 213, 211, 210, 249, 196, 223, 208, 201, 216, 217})));
                    // Missing times are read through JsonParser.getLong. Whatever default it
                    // returns becomes the window that PolicyChecker.isInTimeRange tests.
                    policyEntry.setStartTime(JsonParser.getLong(optJSONObject, decrypt_string.decrypt(new int[]{8175, 138, 137, 137, 138, 140, 155, 134, 153, 138, 174, 137, 155, 138, 157})));
                    policyEntry.setEndTime(JsonParser.getLong(optJSONObject, decrypt_string.decrypt(new int[]{15322, 191, 188, 188, 191, 185, 174, 179, 172, 191, 152, 191, 188, 181, 168, 191})));
                    entries.add(policyEntry);
                }
            }
        }
        DataResult dataResult = new DataResult();
        dataResult.setResultCode(JsonParser.getInt(jSONObject, decrypt_string.decrypt(new int[]{51059, 16, 28, 23, 22})));
        dataResult.setEntries(entries);
        return dataResult;
    }
}
