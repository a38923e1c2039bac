// Stand-in for the Vungle SDK's app model: holds the app id.
package com.vungle.ads.internal.model;

public class AppNode {
    private String appId;

    public AppNode(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
