// Stand-in for the Pangle ad SDK class LogConfig (members from its callers).
package com.bytedance.sdk.component.log.api;

public class LogConfig {
    public LogConfig() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
