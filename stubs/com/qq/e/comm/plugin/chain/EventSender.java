// Stand-in for the GDT SDK's click handler that sends the click event (declines here, so the chain goes on).
package com.qq.e.comm.plugin.chain;

public class EventSender implements ChainHandler {
}
