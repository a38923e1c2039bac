// Stand-in for the GDT SDK's ad extension parser.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.adinfo.ExtInfo;

import org.json.JSONObject;

public class ExtInfoParser {

    public static ExtInfo parse(JSONObject json) {
        return new ExtInfo(json.optJSONObject("ext"));
    }
}
