// Stand-in for the Pangle SDK's LoadRouter.
package com.bytedance.sdk.component.report;

public class LoadRouter {
    public static Object getInstance(com.bytedance.sdk.component.eventlog.api.LoaderContext a0) {
        return null;
    }
}
