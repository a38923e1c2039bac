// Stand-in for the GDT SDK's ad data bridge a dynamic ad script calls into.
package com.qq.e.comm.plugin.dynamic2;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.dysi.IGDTAdDataHelper;

public class DataHelperCallback implements IGDTAdDataHelper {

    public DataHelperCallback(DynamicAdContainer container, AdInfo3 adInfo) {
    }
}
