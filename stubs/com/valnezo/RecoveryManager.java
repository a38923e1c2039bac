// Stand-in for the mediation SDK's controller recovery manager (keeps the start inputs to rebuild a failed controller).
package com.valnezo;

import android.content.Context;

public class RecoveryManager {
    private static final int MAX_RECOVERIES = 1;

    private final Context context;
    private final ActivityHolder activityHolder;
    private final ServerConfig serverConfig;
    private final int loadMode;
    private final CachedFileDownloader storage;
    private final String storageDir;
    private boolean controllerLoaded;
    private int recoveryCount;

    public RecoveryManager(Context context, ActivityHolder activityHolder, ServerConfig serverConfig, int loadMode,
                           CachedFileDownloader storage, String storageDir) {
        this.context = context;
        this.activityHolder = activityHolder;
        this.serverConfig = serverConfig;
        this.loadMode = loadMode;
        this.storage = storage;
        this.storageDir = storageDir;
    }

    public synchronized void setControllerLoaded(boolean loaded) {
        controllerLoaded = loaded;
    }

    public synchronized int getRecoveryInfo() {
        return recoveryCount;
    }

    /** A ready controller that is not the primary one (the fallback took over) is rebuilt, a limited number of times. */
    public synchronized boolean shouldRecover(SdkTypes.ControllerType type, SdkTypes.ControllerState state) {
        return !controllerLoaded && state == SdkTypes.ControllerState.READY
                && type != SdkTypes.ControllerType.PRIMARY && recoveryCount < MAX_RECOVERIES;
    }

    public synchronized void prepareRecovery() {
        recoveryCount++;
    }

    public synchronized int getRecoveryCount() { return recoveryCount; }
    public Context getContext() { return context; }
    public ActivityHolder getActivityHolder() { return activityHolder; }
    public ServerConfig getServerConfig() { return serverConfig; }
    public int getLoadMode() { return loadMode; }
    public CachedFileDownloader getStorage() { return storage; }
    public String getStorageDir() { return storageDir; }
}
