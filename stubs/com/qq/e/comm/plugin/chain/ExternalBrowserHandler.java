// Stand-in for the GDT SDK's click handler that opens the landing page in the browser (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class ExternalBrowserHandler implements ChainHandler {
}
