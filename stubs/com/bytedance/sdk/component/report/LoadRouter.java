// Stand-in for the Pangle SDK's LoadRouter: one ReportSender per event log config.
package com.bytedance.sdk.component.report;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;

import java.util.Map;
import java.util.WeakHashMap;

public class LoadRouter {
    private static final Map<LoaderContext, ReportSender> SENDERS = new WeakHashMap<>();

    public static synchronized ReportSender getInstance(LoaderContext config) {
        ReportSender sender = SENDERS.get(config);
        if (sender == null) {
            sender = new ReportSender(new TrackStore(), config);
            SENDERS.put(config, sender);
        }
        return sender;
    }
}
