// Stand-in for the GDT SDK's click handler that answers a click no other handler took (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class FallbackHandler implements ChainHandler {
}
