// Stand-in for the Pangle SDK's ReportTask.
package com.bytedance.sdk.component.report.impl.util.common;

public class ReportTask {
    public static Object getUriPrefix(com.bytedance.sdk.component.eventlog.api.LoaderContext loaderContext) {
        return null;
    }
}
