// Stand-in for the vivo ad SDK's config response parser.
package com.vivo.mobilead.parser;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.model.AdConfig;
import com.vivo.mobilead.response.JsonResponseParser;

import org.json.JSONObject;

public class ConfigResponseParser extends JsonResponseParser {
    /** Code 1 gives the config in "data"; any other code is a failure with the server's message. */
    @Override
    public Object parseBody(JSONObject object) throws RequestException {
        int code = JsonParserUtil.getInt("code", object);
        if (code != 1) {
            throw new RequestException(code, JsonParserUtil.getString("message", object));
        }
        return new AdConfig(JsonParserUtil.getObject("data", object));
    }
}
