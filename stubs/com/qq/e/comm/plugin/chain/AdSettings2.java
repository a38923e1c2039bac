// Stand-in for the GDT SDK's click handler that applies the ad's click settings (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class AdSettings2 implements ChainHandler {
}
