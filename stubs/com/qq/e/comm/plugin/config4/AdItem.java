// Stand-in for the GDT SDK's ad request item (handed through the page cache as an opaque request).
package com.qq.e.comm.plugin.config4;

public class AdItem {
}
