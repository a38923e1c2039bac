// Stand-in for the Kuaishou ad SDK class DeviceAppHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class DeviceAppHandler {
    public DeviceAppHandler() {
    }
    public static class DeviceAppInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public DeviceAppInfo() {
        }
    }
}
