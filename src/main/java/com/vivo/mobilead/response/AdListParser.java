/*
 * Turns a JSON ad response into a list of AdModel objects. parseBody reads a code and a message
 * and logs them; code 1 yields one AdModel per element of the ad array, any other code becomes a
 * RequestException built through StringTable, and a null object or missing array ends in a
 * RequestException with code 402121. level and materialMode matter only for one error code that
 * switches off ExitFloatManager.
 */
package com.vivo.mobilead.response;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.unified.base.text.StringTable;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;
import com.vivo.mobilead.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListParser extends JsonResponseParser {

    /**
     * Compared with fixed values in the error branch to decide whether ExitFloatManager is
     * disabled.
     */
    private int level;
    private int materialMode;

    public AdListParser(int level, int materialMode) {
        this.level = level;
        this.materialMode = materialMode;
    }

    @Override
    public Object parseBody(JSONObject object) throws RequestException, JSONException {
        List<AdModel> adModelList = new ArrayList<AdModel>();

        if (object != null) {
            int code = JsonParserUtil.getInt(decrypt_string.decrypt(new int[]{37044, 215, 219, 208, 209}),object);
            String msg = JsonParserUtil.getString(decrypt_string.decrypt(new int[]{16102, 139, 131, 149, 149, 135, 129, 131}), object);

            Logger2.debug(decrypt_string.decrypt(new int[]{34735, 238, 203, 230, 219, 202, 194, 235, 206, 219, 206, 255, 206, 221, 220, 202, 221}), decrypt_string.decrypt(new int[]{43752, 152, 137, 154, 155, 141, 200, 169, 140, 161, 156, 141, 133, 172, 137, 156, 137, 196, 200, 139, 135, 140, 141, 210, 200}) + code +
                    decrypt_string.decrypt(new int[]{23147, 75, 6, 24, 12, 81, 75}) + msg);
            switch (code) {
                case 1:
                    JSONArray adListArray = JsonParserUtil.getJSONArray(decrypt_string.decrypt(new int[]{58351, 139, 142, 155, 142}), object);

                    if (adListArray != null) {
                        // getJSONObject throws JSONException when an element is not an object,
                        // which aborts the whole list.
                        for (int i = 0; i < adListArray.length(); i++) {
                            JSONObject adObject = adListArray.getJSONObject(i);
                            AdModel adModel = new AdModel(adObject);
                            adModelList.add(adModel);
                        }
                        // An empty array still returns an empty list rather than an error.
                        return adModelList;
                    }
                    // Reached only when the array field is absent; control then falls through to
                    // the final exception.
                    break;
                default:
                    // Applies only to this exact code together with level 5 and material mode 43,
                    // and the exception below is still thrown afterwards.
                    if (code == 20240401 && level == 5 && materialMode == 43) {
                        ExitFloatManager.getInstance().setEnabled(false);
                    }
                    // The server message is passed to StringTable alongside the code, which picks
                    // the text for the exception.
                    throw new RequestException(StringTable.decodeIntFour(code), StringTable.getStringOrDefault(code, msg));
            }
        }
        // no body or no ad list in it
        throw new RequestException(402121, decrypt_string.decrypt(new int[]{46621,119661,120179,81918,119181,125215,124965,84241,125159,81331,75728,81352}));
    }
}
