// Stand-in for the GDT SDK's click handler that opens the vendor app store (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class AppStoreHandler implements ChainHandler {
}
