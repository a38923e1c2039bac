// Stand-in for the Pangle ad SDK class DefaultDownloadHandler (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.impl;

import com.bytedance.sdk.component.cache.api.LoadListener;

public class DefaultDownloadHandler extends com.bytedance.sdk.openadsdk.core.download.api.DownloadHandler {
    private final Controller controller = new Controller();

    public DefaultDownloadHandler() {
    }
    public Controller getController() { return controller; }

    public static class Controller {
        private LoadListener loadListener;

        public void setLoadListener(LoadListener listener) { this.loadListener = listener; }
    }
}
