// Stand-in for the GDT SDK's bridge interface a dynamic ad script calls into; only the script calls its members.
package com.qq.e.comm.plugin.dysi;

public interface IGDTSDK {
}
