// Stand-in for the Pangle event log's handle on a running MessageDispatcher: its name, handler and result monitor.
package com.bytedance.sdk.component.net.exec.retry;

import android.os.Handler;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;

import java.util.List;

public class PackageNameProbe {
    private volatile String tag;
    private volatile Handler handler;
    private volatile Monitor monitor = new Monitor();

    public void bind(MessageDispatcher dispatcher) {
        if (dispatcher.getHandler() != null) {
            handler = dispatcher.getHandler();
        }
    }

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

    public void setMonitor(Monitor monitor) {
        this.monitor = monitor;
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

    // Told of each upload result; the last result is kept.
    public static class Monitor {
        private volatile int lastCode;

        public void onResult(int code, List<CacheEntry> batch) {
            lastCode = code;
        }

        public int getLastCode() {
            return lastCode;
        }
    }
}
