// Stand-in for the EFS APM SDK's network monitoring switches.
package com.efs.sdk.net;

public final class NetManager {
    private static final NetConfigManager CONFIG = new NetConfigManager();

    public static NetConfigManager getNetConfigManager() {
        return CONFIG;
    }

    public static final class NetConfigManager {
        private volatile boolean requestHeaders;
        private volatile boolean requestBody;
        private volatile boolean responseHeaders;
        private volatile boolean responseBody;

        public boolean getNetRequestHeaderCollectState() {
            return requestHeaders;
        }

        public boolean getNetRequestBodyCollectState() {
            return requestBody;
        }

        public boolean getNetResponseHeaderCollectState() {
            return responseHeaders;
        }

        public boolean getNetResponseBodyCollectState() {
            return responseBody;
        }

        public void setCollectStates(boolean requestHeaders, boolean requestBody, boolean responseHeaders, boolean responseBody) {
            this.requestHeaders = requestHeaders;
            this.requestBody = requestBody;
            this.responseHeaders = responseHeaders;
            this.responseBody = responseBody;
        }
    }
}
