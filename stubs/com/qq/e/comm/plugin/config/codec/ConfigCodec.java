// Stand-in for the GDT SDK's click report codec plugin contract (loaded by class name).
package com.qq.e.comm.plugin.config.codec;

import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.config.ReportState;

public interface ConfigCodec {
    void load(String pluginId, AdConfig data, ReportState state);
}
