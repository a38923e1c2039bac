/*
 * Carries one provider's result: a name, a nested data object, a token and a products string. The
 * constructor reads them from a JSONObject, and toJson writes them back under the same kind of
 * keys. The fields are set only in the constructor.
 */
package com.valnezo;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderResponse {

    private String providerName;
    private JSONObject data;
    private String token;
    private String products;

    public String getProducts() {
        return products;
    }

    public String getProviderName() {
        return providerName;
    }

    public JSONObject getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    /**
     * The opt lookups give "" for missing strings and null for missing data instead of throwing. A
     * null json throws NullPointerException.
     */
    public ProviderResponse(JSONObject json) {
        this.providerName = json.optString(decrypt_string.decrypt(new int[]{25640, 78, 93, 70, 75, 92, 65, 71, 70, 102, 73, 69, 77}));
        this.data = json.optJSONObject(decrypt_string.decrypt(new int[]{55895, 49, 34, 57, 52, 35, 62, 56, 57, 7, 54, 37, 54,
                58, 36}));
        this.token = json.optString(decrypt_string.decrypt(new int[]{58025, 218, 220, 202, 202, 204, 218, 218}));
        this.products = json.optString(decrypt_string.decrypt(new int[]{45181, 27, 28, 20, 17}));
    }

    /**
     * Each put has its own try block, and a failure is reported and logged. For example, if the
     * token put fails, the result holds only the name and data entries. In org.json, putting a
     * null value removes the key rather than throwing, so a missing data object simply leaves that
     * entry out.
     */
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        // Stops at the first failing entry and returns what was written so far
        try {
            result.put(decrypt_string.decrypt(new int[]{50721, 71, 84, 79, 66, 85, 72, 78, 79, 111, 64, 76, 68}), this.providerName);
        } catch (JSONException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{38160, 118, 101, 126, 115, 100, 121, 127, 126, 64, 113, 98, 113,
                    125, 99}), this.data);
        } catch (JSONException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
            return result;
        }
        try {
            result.put(decrypt_string.decrypt(new int[]{40468, 103, 97, 119, 119, 113, 103, 103}), this.token);
        } catch (JSONException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
            return result;
        }
        // No early return is needed here, because result is returned next either way.
        try {
            result.put(decrypt_string.decrypt(new int[]{60589, 203, 204, 196, 193}), this.products);
        } catch (JSONException e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        return result;
    }
}
