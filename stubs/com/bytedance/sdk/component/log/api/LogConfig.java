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
        public Builder setUploadStrategy(Object uploadStrategy) { config.uploadStrategy = uploadStrategy; return this; }
        public Builder setAdStrategy(Object adStrategy) { config.adStrategy = adStrategy; return this; }
        public Builder setStatsStrategy(Object statsStrategy) { config.statsStrategy = statsStrategy; return this; }
        public Builder setMainProcess(boolean mainProcess) { config.mainProcess = mainProcess; return this; }
        public Builder setName(String name) { config.name = name; return this; }
        public Builder setContext(android.content.Context context) { config.context = context; return this; }
        public Builder setComponentConfig(EventCipher componentConfig) { config.componentConfig = componentConfig; return this; }
        public Builder setConfigInfo(Object configInfo) { config.configInfo = configInfo; return this; }
        public Builder setEventEngineEnabled(boolean eventEngineEnabled) { config.eventEngineEnabled = eventEngineEnabled; return this; }
        public LogConfig build() { return config; }
    }
}
