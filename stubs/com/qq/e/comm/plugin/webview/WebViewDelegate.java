// Stand-in for the GDT SDK's web view delegate handed to the legacy JS bridge router.
package com.qq.e.comm.plugin.webview;

import com.qq.e.comm.plugin.config4.AdItem2;

public class WebViewDelegate {

    private AdItem2 primaryAdInfo;

    public AdItem2 getPrimaryAdInfo() {
        return primaryAdInfo;
    }
}
