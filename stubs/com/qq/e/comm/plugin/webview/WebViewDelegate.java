// Stand-in for the GDT SDK's web view delegate handed to the legacy JS bridge router.
package com.qq.e.comm.plugin.webview;

public class WebViewDelegate {
}
