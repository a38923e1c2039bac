// Stand-in for the GDT SDK's click handler that opens the landing page in a web view (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class WebViewHandler implements ChainHandler {
}
