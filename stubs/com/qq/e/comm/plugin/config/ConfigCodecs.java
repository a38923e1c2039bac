// Stand-in for the GDT SDK's settings record codecs.
package com.qq.e.comm.plugin.config;

import java.util.List;

public class ConfigCodecs {

    public interface ConfigCodec {
        AdConfig merge(AdConfig target, AdConfig source, String fallback);

        String toJson(AdConfig config, int flags);

        void fromJson(String json, AdConfig config, List<String> keep);
    }
}
