// Stand-in for the GDT SDK's bridge a dynamic ad script calls into: it keeps the container it serves.
package com.qq.e.comm.plugin.dynamic2;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.dynamic.DynamicLoadParams;
import com.qq.e.comm.plugin.dysi.IGDTSDK;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.comm.plugin.dynamic.AdReportParams;

public class DynamicLoader implements IGDTSDK {

    public final DynamicAdContainer adContainer;

    public DynamicLoader(DynamicAdContainer adContainer, AdInfo3 adInfo, ContainerInterface container, DynamicLoadParams params) {
        this.adContainer = adContainer;
    }

    public static void access$000(DynamicLoader loader, String name, int type, String key, AdInfo3 adInfo, AdReportParams params) {
    }
}
