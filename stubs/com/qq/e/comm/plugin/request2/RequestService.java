// Stand-in for the GDT SDK's request service contract (implemented by the plugin's RequestDispatcher).
package com.qq.e.comm.plugin.request2;

import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface RequestService {

    enum NetworkPriority {
        LOW(1), DEFAULT(2), NORMAL(3), HIGH(4);

        private final int value;

        NetworkPriority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    Future<QuicResponse> submit(RequestParams request);

    Future<QuicResponse> submit(RequestParams request, NetworkPriority priority);

    void submitWithListener(RequestParams request, NetworkPriority priority, HttpCallback callback);

    void submitWithExecutor(RequestParams request, NetworkPriority priority, HttpCallback callback, Executor executor);
}
