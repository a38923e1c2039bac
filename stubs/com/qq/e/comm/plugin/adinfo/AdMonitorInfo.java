// Stand-in for the GDT SDK's ad monitor info (third-party monitor urls of an ad).
package com.qq.e.comm.plugin.adinfo;

import java.util.ArrayList;
import java.util.List;

public class AdMonitorInfo {
    public final List<String> urls = new ArrayList<>();
}
