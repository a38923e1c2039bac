// Stand-in for the Pangle ad SDK class LogConfig (members from its callers).
package com.bytedance.sdk.component.log.api;

public class LogConfig {
    public Object uploadStrategy;
    public Object adStrategy;
    public Object statsStrategy;
    public boolean mainProcess;
    public String name;
    public android.content.Context context;
    public EventCipher componentConfig;
    public Object configInfo;
    public boolean eventEngineEnabled;

    public LogConfig() {
    }
    public static class Builder {
        private final LogConfig config = new LogConfig();
        public Builder() {
        }
        public Builder setUploadStrategy(Object p0) { config.uploadStrategy = p0; return this; }
        public Builder setAdStrategy(Object p0) { config.adStrategy = p0; return this; }
        public Builder setStatsStrategy(Object p0) { config.statsStrategy = p0; return this; }
        public Builder setMainProcess(boolean p0) { config.mainProcess = p0; return this; }
        public Builder setName(String p0) { config.name = p0; return this; }
        public Builder setContext(android.content.Context p0) { config.context = p0; return this; }
        public Builder setComponentConfig(EventCipher p0) { config.componentConfig = p0; return this; }
        public Builder setConfigInfo(Object p0) { config.configInfo = p0; return this; }
        public Builder setEventEngineEnabled(boolean p0) { config.eventEngineEnabled = p0; return this; }
        public LogConfig build() { return config; }
    }
}
