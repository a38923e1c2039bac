// Stand-in for the GDT SDK's ad card model (type, title, description, extra text and content).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdCardInfo {
    public int type;
    public String title;
    public String desc;
    public String extra;
    public String content;

    public AdCardInfo() {
    }

    public AdCardInfo(JSONObject json) {
        if (json != null) {
            AdInfoParser2.populate(this, json);
        }
    }
}
