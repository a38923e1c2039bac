// Stand-in for the GDT SDK's click handler that opens the video landing page (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class VideoPageHandler implements ChainHandler {
}
