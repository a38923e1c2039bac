// Stand-in for the GDT SDK's listener of a dispatched ad click.
package com.qq.e.comm.plugin.chain.listener;

public interface ClickListener {
}
