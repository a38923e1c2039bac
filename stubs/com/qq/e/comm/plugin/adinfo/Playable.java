// Stand-in for the GDT SDK's ad with a playable page of its own.
package com.qq.e.comm.plugin.adinfo;

public interface Playable {

    String getPageId();
}
