// Stand-in for the Pangle ad SDK class d_2 (members from its callers): the SDK's device-side configuration.
package com.bytedance.sdk.openadsdk.core;

public class d_2 {
    private static final Config CONFIG = new Config();

    public d_2() {
    }
    public static Config it() { return CONFIG; }

    public static class Config {
        private final Index index = new Index();

        public boolean f() { return false; }
        public org.json.JSONObject uy() { return null; }
        public Index i() { return index; }
        public String d() { return null; }
        public boolean mk() { return false; }
        public boolean u() { return false; }
        public com.bytedance.sdk.openadsdk.m.f.z.it ci() { return null; }
        public String x() { return null; }
    }

    public static class Index {
        public int u(String key) { return -1; }
    }
}
