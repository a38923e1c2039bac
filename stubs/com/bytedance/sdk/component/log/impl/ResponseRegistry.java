// Stand-in for the Pangle ad SDK class ResponseRegistry (members from its callers): the log component's front door, which registers each channel's config (its executors, network check, requests, database, event tables, store strategies and upload settings) with the event log's registry (component/cache/ResponseRegistry) and hands the channel's calls on to it.
package com.bytedance.sdk.component.log.impl;

import android.content.Context;

import com.bytedance.sdk.component.database.Base64Utils;
import com.bytedance.sdk.component.eventlog.api.ConfigInfo;
import com.bytedance.sdk.component.eventlog.api.DatabaseProvider;
import com.bytedance.sdk.component.eventlog.api.Encoder;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.eventlog.api.EventSettings;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.api.net.ReportRequest;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;
import com.bytedance.sdk.component.log.api.LogConfig;
import com.bytedance.sdk.component.net.api.NetBody;
import com.bytedance.sdk.component.net.api.NetConfig;
import com.bytedance.sdk.component.net.api.UploadConfig;

import java.util.concurrent.Executor;

public class ResponseRegistry {
    private static final java.util.Map<String, com.bytedance.sdk.component.log.api.LogConfig> configs = new java.util.concurrent.ConcurrentHashMap<>();
    public ResponseRegistry() {
    }
    public static void init(com.bytedance.sdk.component.log.api.LogConfig logConfig) {
        if (logConfig != null && logConfig.name != null) {
            configs.put(logConfig.name, logConfig);
            com.bytedance.sdk.component.cache.ResponseRegistry.register(new ChannelContext(logConfig));
        }
    }
    public static byte getEncryptType(String tag) {
        com.bytedance.sdk.component.log.api.LogConfig config = tag == null ? null : configs.get(tag);
        return config != null && config.componentConfig != null && config.componentConfig.isEncryptEnabled() ? (byte) 1 : (byte) 0;
    }
    public static void addEvent(com.bytedance.sdk.component.log.impl.model.event.EventRecord eventRecord, String channel) { com.bytedance.sdk.component.cache.ResponseRegistry.loadTask(eventRecord, channel); }
    public static void clear(String channel) { com.bytedance.sdk.component.cache.ResponseRegistry.release(channel); }
    public static void destroy(String tag) { if (tag != null) configs.remove(tag); }
    public static void flush(com.bytedance.sdk.openadsdk.core.request.DatabaseProvider databaseProvider, String channel) {}
    public static boolean needsInit(String channel) { return com.bytedance.sdk.component.cache.ResponseRegistry.isNotReady(channel); }
    public static void sendTrackingUrl(String channel, String url) { com.bytedance.sdk.component.cache.ResponseRegistry.setPath(channel, url); }
    public static void sendTrackingUrls(String channel, String cdn, java.util.List<String> urls, boolean skipRetry, java.util.Map<String,String> params) { com.bytedance.sdk.component.cache.ResponseRegistry.loadWithParams(channel, cdn, urls, skipRetry, params); }
    public static void setEnabled(boolean enabled, String channel) { com.bytedance.sdk.component.cache.ResponseRegistry.setLoadEnabled(enabled, channel); }
    public static void stop(String tag) { com.bytedance.sdk.component.cache.ResponseRegistry.stop(tag); }

    // One channel's event log config, read from the log config the SDK hands in: its name and
    // context, and its settings (executors, network check, requests) from the SDK's component config.
    // The database and the names of the four event tables come from the SDK's database provider; each
    // store's table is the one the event log names after the kind of record that store takes
    // (CacheLog.describeKind). The upload strategy is the source of the store of high-priority SDK
    // events, the stats strategy that of the SDK event and stats stores, the ad strategy that of the
    // ad event store; a strategy's first number is the row count at which its store uploads, its second
    // the batch size. No file says which strategy goes with which store; these are chosen here. Rows
    // are stored in the component's Base64 form (Base64Utils, the encoder beside its database code).
    // Uploads go to the address of the SDK's upload settings (NetBody) while those say uploading is on.
    private static class ChannelContext extends LoaderContext {
        private final LogConfig config;
        private final EventCipher cipher;
        private final EventSettings settings = new EventSettings() {
        };
        private volatile boolean enabled = true;
        private final com.bytedance.sdk.component.log.api.ConfigInfo tables;
        private final EventSource defaultSource;
        private final EventSource sharedSource;
        private final EventSource adEventSource;
        private final ConfigInfo tableInfo = new ConfigInfo() {
            @Override
            public String getName() {
                return tables.getStatsTable();
            }
        };
        private final Encoder encoder = new Encoder() {
            @Override
            public String encode(String text) {
                return Base64Utils.encodeBase64(text);
            }

            @Override
            public String decode(String text) {
                return Base64Utils.decodeBase64(text);
            }
        };

        ChannelContext(LogConfig config) {
            this.config = config;
            this.tables = (com.bytedance.sdk.component.log.api.ConfigInfo) config.configInfo;
            this.defaultSource = source(config.uploadStrategy);
            this.sharedSource = source(config.statsStrategy);
            this.adEventSource = source(config.adStrategy);
            final com.bytedance.sdk.component.log.api.EventCipher host = config.componentConfig;
            this.cipher = new EventCipher() {
                @Override
                public String getTableName() {
                    return tables.getEventTable();
                }

                @Override
                public String getEventTableName() {
                    return tables.getRetryTable();
                }

                @Override
                public String getAdEventTableName() {
                    return tables.getTrackTable();
                }

                @Override
                public String decrypt(String text) {
                    return encoder.decode(text);
                }

                @Override
                public Executor getExecutor() {
                    return host.getIoExecutor();
                }

                @Override
                public Executor getDefaultExecutor() {
                    return host.getReportExecutor();
                }

                @Override
                public Executor getPriorityExecutor() {
                    return host.getReportExecutor();
                }

                @Override
                public boolean isEnabled() {
                    return enabled;
                }

                // No file says which contexts may send; every one may.
                @Override
                public boolean isAllowed(Object context) {
                    return true;
                }

                @Override
                public boolean isNetworkAvailable(Context context) {
                    return host.isNetworkAvailable(context);
                }

                @Override
                public com.bytedance.sdk.component.net.api.NetBody getNetBody() {
                    return host.getNetBody();
                }

                @Override
                public ReportRequest createRequest() {
                    return new ReportRequest(host.createNetExecutor());
                }
            };
        }

        private static EventSource source(Object strategy) {
            com.bytedance.sdk.component.log.impl.model.strategy.EventSource s = (com.bytedance.sdk.component.log.impl.model.strategy.EventSource) strategy;
            return s == null ? null : new EventSource(s.interval, s.runTime);
        }

        @Override
        public String getName() {
            return config.name;
        }

        @Override
        public EventCipher getConfig() {
            return cipher;
        }

        @Override
        public EventCipher getCipher() {
            return cipher;
        }

        @Override
        public ConfigInfo getTableInfo() {
            return tableInfo;
        }

        @Override
        public Encoder getEncoder() {
            return encoder;
        }

        @Override
        public DatabaseProvider getDatabaseProvider() {
            return tables::getDatabase;
        }

        @Override
        public EventSource getDefaultSource() {
            return defaultSource;
        }

        @Override
        public EventSource getSharedSource() {
            return sharedSource;
        }

        @Override
        public EventSource getAdEventSource() {
            return adEventSource;
        }

        @Override
        public NetConfig getNetConfig() {
            NetBody body = config.componentConfig.getNetBody();
            return body == null ? null : new NetConfig(body.isUploadEnabled(), new UploadConfig(body.getUploadUrl(), null, null), null);
        }

        @Override
        public Context getContext() {
            return config.context;
        }

        @Override
        public EventCipher getLoadInfo() {
            return cipher;
        }

        @Override
        public EventCipher getEventCipher() {
            return cipher;
        }

        @Override
        public EventSettings getSettings() {
            return settings;
        }

        @Override
        public void setLoadEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
