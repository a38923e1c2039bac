// Stand-in for the Pangle ad SDK class ag_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class ag_2 {
    public ag_2() {
    }
    private static final Settings SETTINGS = new Settings();
    public static Settings f() { return SETTINGS; }
    public static android.content.Context getContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.ey_2 u() { return null; }
    public static class Settings {
        private volatile int dailyLimit;

        public int ty() { return dailyLimit; }
        public void setTy(int dailyLimit) { this.dailyLimit = dailyLimit; }
        public org.json.JSONObject mh() { return null; }
        public boolean bl() { return false; }
        public boolean it(String adId) { return false; }
        public boolean wj() { return false; }
        public com.bytedance.sdk.openadsdk.core.adconfig.a xs() { return null; }
        public java.util.Set<String> tk() { return new java.util.HashSet<>(); }
        public int st() { return 0; }
    }
}
