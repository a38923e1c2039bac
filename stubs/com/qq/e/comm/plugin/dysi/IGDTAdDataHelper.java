// Stand-in for the GDT SDK's ad data bridge a dynamic ad script calls into; only the script calls its members.
package com.qq.e.comm.plugin.dysi;

public interface IGDTAdDataHelper {
}
