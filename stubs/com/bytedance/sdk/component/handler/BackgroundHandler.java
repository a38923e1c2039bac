// Stand-in for the Pangle SDK's BackgroundHandler.
package com.bytedance.sdk.component.handler;

public class BackgroundHandler {
    public static Object getHandler() {
        return null;
    }

    public static Object getTimeout() {
        return null;
    }
}
