// Stand-in for the vivo ad SDK's base response parser.
package com.vivo.mobilead.response;

import com.vivo.mobilead.http.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser {
    public abstract Object parse(JSONObject object) throws RequestException, JSONException;

    public Object parseJson(JSONObject object) throws RequestException, JSONException {
        return parse(object);
    }
}
