// Stand-in for the Tencent QUIC library's request: no QUIC transport here, so a connect closes at once and callers fall back to HTTP.
package com.tencent.qqlive.modules.vb.tquic.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class TnetQuicRequest {
    public interface Callback {
        void onConnect(int code) throws Exception;

        void onNetworkLinked() throws Exception;

        void onHeaderRecv(String data) throws Exception;

        void onDataRecv(byte[] data) throws Exception;

        void onComplete(int errorCode) throws Exception;

        void onClose(int errorCode, String url) throws Exception;
    }

    private final Callback callback;
    private final TnetConfig config;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public TnetQuicRequest(Callback callback, TnetConfig config, int mode) {
        this.callback = callback;
        this.config = config;
    }

    public void addHeaders(String name, String value) {
        headers.put(name, value);
    }

    public void connect(String url, String ip) {
        try {
            callback.onClose(-1, url);
        } catch (Exception ignored) {
        }
    }

    public void sendRequest(byte[] data, int length, boolean finish) {
    }

    public void destroy() {
        headers.clear();
    }
}
