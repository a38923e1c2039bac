// Stand-in for the Pangle downloader's DeepLink.
package com.ss.android.download.api.model;

public class DeepLink {
    public DeepLink(String p0, String p1, Object p2) {
    }

    public DeepLink() {
    }

    public Object getOpenUrl() {
        return null;
    }
}
