// Stand-in for the GDT SDK's ad landing link info (link fields read from the ad json).
package com.qq.e.comm.plugin.adinfo;

import org.json.JSONObject;

public class AdLinkInfo {
    public final String link;
    public final JSONObject params;
    public final String appUserName;
    public final String appPath;
    public final String appToken;

    public AdLinkInfo(String link, JSONObject params, String appUserName, String appPath, String appToken) {
        this.link = link;
        this.params = params;
        this.appUserName = appUserName;
        this.appPath = appPath;
        this.appToken = appToken;
    }
}
