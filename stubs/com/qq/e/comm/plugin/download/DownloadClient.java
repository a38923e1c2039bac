// Stand-in for the GDT SDK's download client settings (executor, timeouts, retries, streaming).
package com.qq.e.comm.plugin.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadClient {
    private ExecutorService executor;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private boolean streaming = true;

    public ExecutorService getExecutor() {
        return executor;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    /**
     * Whether the download task's connections may ask for a byte range: the builder's streaming
     * flag (default true).
     */
    public boolean getRetryCount() {
        return streaming;
    }

    public static class DownloadClientBuilder {
        private final DownloadClient client = new DownloadClient();

        public DownloadClientBuilder setExecutor(ExecutorService executor) {
            client.executor = executor;
            return this;
        }

        public DownloadClientBuilder setConnectTimeout(int timeout) {
            client.connectTimeout = timeout;
            return this;
        }

        public DownloadClientBuilder setReadTimeout(int timeout) {
            client.readTimeout = timeout;
            return this;
        }

        public DownloadClientBuilder setStreaming(boolean streaming) {
            client.streaming = streaming;
            return this;
        }

        public DownloadClient build() {
            if (client.executor == null) {
                client.executor = Executors.newCachedThreadPool();
            }
            return client;
        }
    }
}
