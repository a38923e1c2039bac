// Stand-in for the GDT SDK's click handler that starts the app download (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class DownloadHandler implements ChainHandler {
}
