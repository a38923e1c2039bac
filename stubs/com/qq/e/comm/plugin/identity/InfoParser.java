// Stand-in for the GDT SDK's device info payload parser.
package com.qq.e.comm.plugin.identity;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoParser {

    /**
     * The payload is read as a JSON object; text that is not one throws.
     */
    public static JSONObject parse(String text) throws JSONException {
        return new JSONObject(text);
    }
}
