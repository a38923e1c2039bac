// Stand-in for the vivo union SDK's response parser.
package com.vivo.unionsdk.media;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser {
    public abstract DataResult parseData(JSONObject jsonObject) throws JSONException;
}
