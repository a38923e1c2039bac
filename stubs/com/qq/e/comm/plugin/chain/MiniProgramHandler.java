// Stand-in for the GDT SDK's click handler that opens a mini program (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class MiniProgramHandler implements ChainHandler {
}
