// Stand-in for the GDT SDK's click handler that opens the ad's deep link (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class DeepLinkHandler implements ChainHandler {
}
