// Stand-in for the Pangle express-ad manager: holds the express settings the host sets.
package com.bytedance.sdk.component.adexpress.core.config;

public class AdExpressManager {
    private static final AdExpressManager INSTANCE = new AdExpressManager();
    private volatile AdSdkConfig config;

    public static AdExpressManager getInstance() {
        return INSTANCE;
    }

    public AdSdkConfig getConfig() {
        return config;
    }

    public void setConfig(AdSdkConfig config) {
        this.config = config;
    }

    public ThreadConfig getThreadConfig() {
        return threadConfig;
    }

    private final ThreadConfig threadConfig = new ThreadConfig();

    /** The handler that express views post their UI work to. */
    public static class ThreadConfig {
        private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

        public android.os.Handler getMainHandler() {
            return mainHandler;
        }
    }

    private volatile android.database.sqlite.SQLiteDatabase database;
    private volatile IndexStore indexStore;
    private volatile Adapter adapter;
    private volatile NetworkProvider networkProvider;
    private volatile ProgressCallback progressCallback;
    private volatile Object delegate;
    private volatile Settings settings;

    public android.database.sqlite.SQLiteDatabase getDatabase() {
        return database;
    }

    public void setDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public IndexStore getIndexStore() {
        return indexStore;
    }

    public void setIndexStore(IndexStore indexStore) {
        this.indexStore = indexStore;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public NetworkProvider getNetworkProvider() {
        return networkProvider;
    }

    public void setNetworkProvider(NetworkProvider networkProvider) {
        this.networkProvider = networkProvider;
    }

    public ProgressCallback getProgressCallback() {
        return progressCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public Object getDelegate() {
        return delegate;
    }

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /** Stores the template index rows per group. */
    public interface IndexStore {
        void update(String groupKey, com.bytedance.sdk.component.adexpress.template.model.TemplateIndex index);

        void delete(String groupKey, String id);
    }

    /** The host side of the template cache. */
    public interface Adapter {
        android.content.Context getContext();

        android.os.Handler getHandler();

        com.bytedance.sdk.component.adexpress.template.model.ResourceBundle getRemoteTemplate();

        void refreshTemplate();
    }

    public interface NetworkProvider {
        com.bytedance.sdk.component.net.download.DownloadRequest createDownloadRequest();
    }

    public interface ProgressCallback {
        void onProgress(int progress);
    }

    public interface Settings {
        int getMaxWidth();
    }
}
