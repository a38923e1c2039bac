// Stand-in for the Pangle event log's handle on a running MessageDispatcher: its name, handler and result monitor.
package com.bytedance.sdk.component.net.exec.retry;

import android.os.Handler;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;

import java.util.List;

public class PackageNameProbe {
    private volatile String tag;
    private volatile Handler handler;
    private final Monitor monitor = new Monitor();

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setName(String name) {
        this.tag = name;
    }

    public Handler getHandler() {
        return handler;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public String getTag() {
        return tag;
    }

    public void post(int what, String reason) {
        Handler h = handler;
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }

    // Told of each upload result; logs it.
    public static class Monitor {
        public void onResult(int code, List<CacheEntry> batch) {
            android.util.Log.d("EventLog", "upload result " + code + ", " + (batch == null ? 0 : batch.size()) + " events");
        }
    }
}
