/*
 * Builds one HttpClient from Builder settings and hands it to several request-building objects,
 * and ties the loader to per-id configuration and reporting. Builder gathers timeouts,
 * interceptors, tags and a retry flag; the private constructor turns them into the client and,
 * when retries are on, a Monitor. init must run before resume: it takes the loader id from the
 * callback and registers settings under that id in ConfigProvider, which resume then uses to
 * refresh and start reporting. newRequestBuilder, newDispatcher, newResponseHandler and newFetcher
 * each return a new object sharing the same client.
 */
package com.bytedance.sdk.component.net;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.Interceptor;
import com.bytedance.sdk.component.config.ConfigProvider;
import com.bytedance.sdk.component.config.LoadCallback;
import com.bytedance.sdk.component.config.Monitor;
import com.bytedance.sdk.component.config.ReportScheduler;
import com.bytedance.sdk.component.net.helper.Logger2;
import com.bytedance.sdk.component.download.BinaryLoader;
import com.bytedance.sdk.component.download.DownloadRequest;
import com.bytedance.sdk.component.download.HttpRequest;
import com.bytedance.sdk.component.download.NetRequestBuilder;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ComponentLoader {
    /**
     * Stays 0 until init copies the id from the callback, so resume before init works against id
     * 0.
     */
    private int loaderId;
    /**
     * Created only when retryEnabled is true; otherwise null, which init checks before use.
     */
    private Monitor listener;
    private HttpClient client;

    private ComponentLoader(Builder builder) {
        // Builder timeouts are already milliseconds, either the 10000 defaults or values converted
        // by checkTimeout.
        HttpClient.Builder clientBuilder = new HttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        if (builder.retryEnabled) {
            listener = new Monitor();
            clientBuilder.monitor(listener);
        }
        final List<Interceptor> interceptors = builder.interceptors;
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor item : builder.interceptors) {
                clientBuilder.addInterceptor(item);
            }
        }
        // Extras are passed only when non-null, while tags are passed as they are, possibly null.
        if (Builder.getExtras(builder) != null) {
            clientBuilder.extras(Builder.getExtras(builder));
        }
        clientBuilder.tags(Builder.getTags(builder));
        client = clientBuilder.build();
    }

    public BinaryLoader newRequestBuilder() {
        return new BinaryLoader(client);
    }

    public HttpRequest newDispatcher() {
        return new HttpRequest(client);
    }

    public DownloadRequest newResponseHandler() {
        return new DownloadRequest(client);
    }

    public HttpClient getClient() {
        return client;
    }

    /**
     * Both null checks throw IllegalArgumentException before any state changes. The loader id is
     * stored first so the Monitor and the settings for that id receive it; settings then get the
     * silent flag, the callback, and finally init with whether this is the main process.
     */
    public void init(Context context, boolean isSilent, LoadCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException(
                    decrypt_string.decrypt(new int[]{19341, 249, 255, 244, 196, 227, 228, 249, 204, 233, 217, 217, 195, 232, 249, 173, 238, 226, 227, 249, 232, 245, 249, 173, 228, 254, 173, 227, 248, 225, 225}));
        }
        if (callback == null) {
            throw new IllegalArgumentException(
                    decrypt_string.decrypt(new int[]{37063, 179, 181, 190, 142, 169, 174, 179, 134, 163, 147, 147, 137, 162, 179, 231, 142, 147, 147, 134, 163, 137, 162, 179, 131, 162, 183, 162, 169, 163, 231, 174, 180, 231, 169, 178, 171, 171}));
        }
        loaderId = callback.getLoaderId();
        if (listener != null) {
            listener.setLoaderId(loaderId);
        }
        ConfigProvider.getInstance().getSettings(loaderId).setEnabled(isSilent);
        ConfigProvider.getInstance().getSettings(loaderId).setConfig(callback);
        ConfigProvider.getInstance().getSettings(loaderId).init(context, ProcessUtils.isMainProcess(context));

    }

    public NetRequestBuilder newFetcher() {
        return new NetRequestBuilder(client);
    }


    /**
     * Enables reporting globally, then refreshes and starts reporting for this loader. A special
     * process, or a non-main process when uiThread is true, runs the first block; the main process
     * runs the second. A main process whose name has a special suffix runs both, so
     * refreshOnResume and startReport each run twice; a non-main, non-special process with
     * uiThread false runs neither.
     */
    public void resume(Context context, boolean uiThread) {
        ReportScheduler.setEnabled(true);

        if (isSpecialProcess(context) || !ProcessUtils.isMainProcess(context) && uiThread) {
            ConfigProvider.getInstance().getScheduler(loaderId, context).refreshOnResume();
            ConfigProvider.getInstance().getScheduler(loaderId, context).startReport();
        }
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        ConfigProvider.getInstance().getScheduler(loaderId, context).refreshOnResume();
        ConfigProvider.getInstance().getScheduler(loaderId, context).startReport();

    }

    /**
     * Static and independent of any instance, so it can run before a loader is built.
     */
    public static void initConfig() {
        Logger2.setLevel(Logger2.Level.DEFAULT);
    }

    /**
     * A null process name counts as not special; otherwise the name must end with one of two
     * suffixes.
     */
    private static boolean isSpecialProcess(Context context) {
        String processName = ProcessUtils.getProcessName(context);
        return processName != null && (processName.endsWith(
                decrypt_string.decrypt(new int[]{40646, 252, 182, 179, 181, 174})) || processName.endsWith(
                decrypt_string.decrypt(new int[]{24476, 166, 236, 233, 239, 244, 239, 249, 238, 234, 245, 255, 249})));
    }

    /**
     * Public fields can be set directly, which skips the checks the timeout setters apply.
     */
    public static final class Builder {
        public boolean retryEnabled = true;
        public final List<Interceptor> interceptors = new ArrayList<>();
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
        public int writeTimeout = 10000;
        private Set<String> tags;
        private Bundle extras;

        public static Set getTags(Builder builder) {
            return builder.tags;
        }

        public static Bundle getExtras(Builder builder) {
            return builder.extras;
        }

        /**
         * Each timeout setter validates through checkTimeout with the field's name and stores the
         * result in milliseconds.
         */
        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeTimeout = checkTimeout(
                    decrypt_string.decrypt(new int[]{43297, 85, 72, 76, 68, 78, 84, 85}), timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeout = checkTimeout(
                    decrypt_string.decrypt(new int[]{42223, 155, 134, 130, 138, 128, 154, 155}), timeout, unit);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeout = checkTimeout(
                    decrypt_string.decrypt(new int[]{43524, 112, 109, 105, 97, 107, 113, 112}), timeout, unit);
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder setTags(Set<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Rejects a negative timeout, a null unit, more than Integer.MAX_VALUE milliseconds, and a
         * positive timeout that rounds down to 0 ms, with messages prefixed by name. Examples: 5
         * seconds gives 5000; 500 microseconds gives 0 ms with timeout above 0 and throws; 0 in
         * any unit gives 0.
         */
        private static int checkTimeout(String name, long timeout, TimeUnit unit) {
            if (timeout < 0) {
                throw new IllegalArgumentException(
                        name + decrypt_string.decrypt(new int[]{32424, 136, 148, 136, 152}));
            }
            Objects.requireNonNull(unit,
                    decrypt_string.decrypt(new int[]{16850, 167, 188, 187, 166, 242, 239, 239, 242, 188, 167, 190, 190}));
            long millis = unit.toMillis(timeout);
            if (millis > Integer.MAX_VALUE) {
                throw new IllegalArgumentException(
                        name + decrypt_string.decrypt(new int[]{6204, 28, 72, 83, 83, 28, 80, 93, 78, 91, 89, 18}));
            }
            if (millis == 0 && timeout > 0) {
                throw new IllegalArgumentException(
                        name + decrypt_string.decrypt(new int[]{37653, 53, 97, 122, 122, 53, 102, 120, 116, 121, 121, 59}));
            }
            // The cast cannot truncate because values above Integer.MAX_VALUE were rejected
            // earlier.
            return (int) millis;
        }

        /**
         * Each call builds a new client from the builder's current state, reading the interceptor
         * list at that moment.
         */
        public ComponentLoader build() {
            return new ComponentLoader(this);
        }
    }

}
