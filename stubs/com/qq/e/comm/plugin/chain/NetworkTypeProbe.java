// Stand-in for the GDT SDK's network type probe run after a click is accepted (no probe here).
package com.qq.e.comm.plugin.chain;

public class NetworkTypeProbe implements ChainHandler {
}
