/*
 * Holds process-wide download configuration in static fields: the host sets collaborators through
 * the setters, and the rest of the library reads them back through the getters. Some getters
 * return null until their setter has run. Others create a default on first read, such as a no-op
 * listener, DefaultAppConfig, DefaultDownloadUiFactory or an empty DownloadItem, and keep
 * returning it until a setter replaces it. The application context must be supplied through
 * initContext or setContext before getContext, or any code that calls it, is used. isConfigReady
 * reports whether the five collaborators it checks have all been supplied.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.download.api.config.NetworkClient;
import com.ss.android.download.api.config.ExceptionMonitor;
import com.ss.android.download.api.config.DownloadMonitorListener;
import com.ss.android.download.api.config.DownloadCheckGuard;
import com.ss.android.download.api.config.AutoInstallInterceptListener;
import com.ss.android.download.api.config.ApkFileHandler;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.config.AppConfig;
import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.download.api.config.ControllerConfig;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.DownloadDialogConfig;
import com.ss.android.download.api.config.DownloadEventHandler;
import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.config.DownloadListenerConfig;
import com.ss.android.download.api.config.DownloadModelListener;
import com.ss.android.download.api.config.DownloadNotifier;
import com.ss.android.download.api.config.DownloadSettingsConfig;
import com.ss.android.download.api.config.DownloadTaskConfig;
import com.ss.android.download.api.config.DownloadUiConfig;
import com.ss.android.download.api.config.DownloadUiFactory;
import com.ss.android.download.api.config.EventConfigProvider;
import com.ss.android.download.api.config.ModelEventListener;
import com.ss.android.download.api.defaults.DefaultAppConfig;
import com.ss.android.download.api.defaults.DefaultDownloadUiFactory;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadItem;
import com.ss.android.download.api.monitor.ExceptionListener;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.callback.EventCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

import org.json.JSONObject;

public class DownloadConfigs {

    /**
     * Always holds the application context of the Context passed in, never the passed object
     * itself; it is set by initContext or setContext.
     */
    private static Context appContext;
    /**
     * Field names do not always match their types or accessors. For example,
     * getDownloadSettingsListener holds the AppConfig returned by getAppConfig, and getAppConfig
     * holds the DownloadUiFactory returned by getAppDownloadConfig.
     */
    private static DownloadListenerConfig getDownloadListener;
    private static DownloadCallback getDownloadCallback;
    private static EventConfigProvider getDownloadEventConfig;
    private static DownloadEventHandler getDownloadEventListener;
    private static DownloadConfig getDownloadCallbackDefault;
    private static ControllerConfig getDownloadController;
    private static DownloadModelListener getDownloadModelListener;
    private static DownloadDialogConfig getDownloadDialogConfig;
    private static DownloadEventLogger getDownloadAdListener;
    private static AppConfig getDownloadSettingsListener;
    private static AppInfoConfig getAppInfoConfig;
    private static DownloadUiConfig getDownloadUiConfig;
    private static DownloadTaskConfig getDownloadTaskConfig;
    private static ModelEventListener getDownloadDirectory;
    private static ExceptionListener getExceptionListener;
    private static DownloadItem getDownloadSettings;
    private static DownloadUiFactory getAppConfig;
    private static DownloadSettingsConfig settingsConfig;
    private static DownloadNotifier getDownloadNotifier;
    private static EventCallback getDownloadListenerProxy;

    /**
     * Returns whatever setDownloadController stored; no default is created here.
     */
    @NonNull
    public static DownloadModelListener getDownloadModelListener() {
        return getDownloadModelListener;
    }

    public static EventConfigProvider getDownloadEventConfigs() {
        return getDownloadEventConfig;
    }

    /**
     * Creates a DefaultAppConfig on the first call if setDownloadSettingsListener has not run,
     * then returns that same instance until it is replaced.
     */
    @NonNull
    public static AppConfig getAppConfig() {
        if (getDownloadSettingsListener == null) {
            getDownloadSettingsListener = new DefaultAppConfig();
        }
        return getDownloadSettingsListener;
    }

    /**
     * Falls back to the shared empty defaultExtraJson when no AppInfoConfig is set or it has no
     * extra object. Callers can therefore use optInt or optString directly and get their defaults,
     * e.g. 0 for an optInt key.
     */
    @NonNull
    public static JSONObject getExtraJson() {
        if (getAppInfoConfig == null || getAppInfoConfig.getExtra() == null) {
            return defaultExtraJson;
        }
        return getAppInfoConfig.getExtra();
    }

    /**
     * Shared mutable fallback: anything put into it is seen by every later caller that gets the
     * fallback from getExtraJson.
     */
    public static final JSONObject defaultExtraJson = new JSONObject();

    /**
     * Stores a context only once. Later calls are ignored after one is stored, as are a null
     * context and one whose getApplicationContext is null.
     */
    public static void initContext(Context context) {
        if (appContext != null || context == null || context.getApplicationContext() == null) {
            return;
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Unlike initContext, this overwrites any stored context, and it throws
     * IllegalArgumentException instead of silently skipping bad input.
     */
    public static void setContext(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{19167, 156, 176, 177, 171, 186, 167, 171, 255, 182, 172, 255, 177, 170, 179, 179}));
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Throws instead of returning null, so initContext or setContext must have run first;
     * getDefaultDownloadDirectory turns this throw into a null result.
     */
    public static Context getContext() {
        if (appContext == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{58254, 205, 225, 224, 250, 235, 246, 250, 174, 231, 253, 174, 224, 251, 226, 226}));
        }
        return appContext;
    }

    /**
     * Creates a DefaultDownloadUiFactory on first use unless setAppDownloadConfig already stored a
     * factory; startDownloadTask shows its start toast through this factory.
     */
    @NonNull
    public static DownloadUiFactory getAppDownloadConfig() {
        if (getAppConfig == null) {
            getAppConfig = new DefaultDownloadUiFactory();
        }
        return getAppConfig;
    }

    /**
     * The lazily created handler's two methods have empty bodies, so events sent to it are
     * discarded.
     */
    @NonNull
    public static DownloadEventHandler getDownloadEventHandler() {
        if (getDownloadEventListener == null) {
            getDownloadEventListener = new DownloadEventHandler() {
                @Override
                public void onEvent(@Nullable Context context, @NonNull DownloadModel adModel, @Nullable DownloadController controller, @Nullable DownloadEventConfig config) {

                }

                @Override
                public void onLabeledEvent(@Nullable Context context, @NonNull DownloadModel model, @Nullable DownloadController controller, @Nullable DownloadEventConfig config, String tag, @NonNull String label) {

                }
            };
        }
        return getDownloadEventListener;
    }

    public static ControllerConfig getDownloadController() {
        return getDownloadController;
    }


    public static DownloadNotifier getDownloadNotifier() {
        return getDownloadNotifier;
    }

    public static DownloadListenerConfig getDownloadListenerConfig() {
        return getDownloadListener;
    }

    /**
     * The default logger ignores every event; the same instance is kept for later calls.
     */
    @NonNull
    public static DownloadEventLogger getDownloadAdListener() {
        if (getDownloadAdListener == null) {
            getDownloadAdListener = new DownloadEventLogger() {
                @Override
                public void onDownloadEvent(String event, int eventType, JSONObject jsonObject) {

                }
            };
        }
        return getDownloadAdListener;
    }

    /**
     * The default callback ignores status changes; getDefaultCallback returns this same instance.
     */
    public static EventCallback getEventCallback() {
        if (getDownloadListenerProxy == null) {
            getDownloadListenerProxy = new EventCallback() {
                @Override
                public void onStatusChanged(DownloadInfo downloadInfo, BaseException baseException, int type) {

                }
            };
        }
        return getDownloadListenerProxy;
    }

    public static DownloadDialogConfig getDownloadDialogConfig() {
        return getDownloadDialogConfig;
    }

    @Nullable
    public static DownloadCallback getDownloadCallbackConfig() {
        return getDownloadCallback;
    }

    /**
     * Builds a DownloadItem with the builder's defaults on first use unless setDownloadModelConfig
     * supplied one.
     */
    @NonNull
    public static DownloadItem getDownloadModelConfig() {
        if (getDownloadSettings == null) {
            getDownloadSettings = new DownloadItem.Builder().build();
        }
        return getDownloadSettings;
    }

    /**
     * The default listener ignores exceptions. getMonitorListener and getMonitor forward to
     * whatever this returns at call time, so a listener set later takes effect for them too.
     */
    @NonNull
    public static ExceptionListener getExceptionListenerOrDefault() {
        if (getExceptionListener == null) {
            getExceptionListener = new ExceptionListener() {
                @Override
                public void onException(final Throwable throwable, final String message) {

                }
            };
        }
        return getExceptionListener;
    }

    /**
     * True only after setDownloadConfig, setDownloadListener, setAppInfoConfig,
     * setDownloadUiConfig and setDownloadController have each stored a non-null value.
     */
    public static boolean isConfigReady() {
        return getDownloadCallbackDefault != null && getDownloadListener != null && getAppInfoConfig != null && getDownloadUiConfig != null && getDownloadModelListener != null;
    }

    public static DownloadTaskConfig getDownloadTaskConfig() {
        return getDownloadTaskConfig;
    }

    @NonNull
    public static ModelEventListener getDownloadDirectory() {
        if (getDownloadDirectory == null) {
            getDownloadDirectory = new ModelEventListener() {
                @Override
                public void onModelEvent(@Nullable Context context, @NonNull DownloadModel adModel, @Nullable DownloadController controller, @Nullable DownloadEventConfig config, String event, int eventType) {

                }
            };
        }
        return getDownloadDirectory;
    }

    /**
     * Returns null if anything throws, including getContext when no context is stored, or
     * getExternalFilesDir returning null.
     */
    public static String getDefaultDownloadDirectory() {
        try {
            int targetSdkVersion = getContext().getApplicationInfo().targetSdkVersion;
            // Under scoped storage the app-specific downloads directory is used
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && ((targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) || (targetSdkVersion > Build.VERSION_CODES.Q))) {
                // Taken on Android 10 or later when the target SDK is above 10, or exactly 10
                // without legacy external storage in effect. For example, an app targeting 29 on a
                // device running 29 with legacy storage still active falls through to the shared
                // path below.
                return getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
            // The shared-storage path is the external storage root, a separator, and a folder name
            // read from the extra JSON; a built-in default name is used when the key is absent.
            return new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append(getExtraJson().optString(decrypt_string.decrypt(new int[]{63376, 244, 245, 246, 241, 229, 252, 228, 207, 227, 241, 230, 245, 207, 244, 249, 226, 207, 254, 241, 253, 245}), decrypt_string.decrypt(new int[]{30540, 14, 53, 56, 41, 8, 35, 59, 34, 32, 35, 45, 40}))).toString();
        } catch (Throwable e) {
            return null;
        }

    }

    public static DownloadSettingsConfig getDownloadSettingsConfig() {
        return settingsConfig;
    }

    @Nullable
    public static DownloadUiConfig getDownloadUiConfigValue() {
        return getDownloadUiConfig;
    }

    /**
     * Setters overwrite without checks; isConfigReady and the getters see the new value
     * immediately.
     */
    public static void setDownloadConfig(@NonNull DownloadConfig downloadConfig) {
        getDownloadCallbackDefault = downloadConfig;
    }

    public static void setAppDownloadConfig(@NonNull DownloadUiFactory appDownloadConfig) {
        getAppConfig = appDownloadConfig;
    }

    public static void setDownloadListener(@NonNull DownloadListenerConfig downloadListener) {
        getDownloadListener = downloadListener;
    }

    public static void setDownloadSettingsListener(@NonNull AppConfig downloadSettingsListener) {
        getDownloadSettingsListener = downloadSettingsListener;
    }

    public static void setAppInfoConfig(@NonNull AppInfoConfig appInfoConfig) {
        getAppInfoConfig = appInfoConfig;
    }

    public static void setDownloadModelConfig(@NonNull DownloadItem downloadModelConfig) {
        getDownloadSettings = downloadModelConfig;
    }


    public static DownloadConfig getDownloadConfig() {
        return getDownloadCallbackDefault;
    }


    public static void setDownloadUiConfig(@NonNull DownloadUiConfig downloadUiConfig) {
        getDownloadUiConfig = downloadUiConfig;
    }

    /**
     * Forwards the value to AppDownloadController's setCustomSavePath; no logging happens here.
     */
    public static void sendDownloadLog(String url) {
        AppDownloadController.getInstance().setCustomSavePath(url);
    }

    /**
     * Stores into the DownloadModelListener field that getDownloadModelListener reads, not the one
     * getDownloadController returns.
     */
    public static void setDownloadController(DownloadModelListener downloadController) {
        getDownloadModelListener = downloadController;
    }


    public static void setExceptionListener(ExceptionListener exceptionListener) {
        getExceptionListener = exceptionListener;
    }

    /**
     * Produces a new tag string on each call; nothing is cached.
     */
    public static String getDownloadTag() {
        return decrypt_string.decrypt(new int[]{33779, 194, 221, 196, 221, 195});
    }

    /**
     * Alias that shares the lazy default created by getDownloadEventHandler.
     */
    public static DownloadEventHandler getDownloadEventListener() {
        return getDownloadEventHandler();
    }

    /**
     * Alias of getDownloadConfig; both return what setDownloadConfig stored.
     */
    public static DownloadConfig getDownloadCallbackDefault() {
        return getDownloadConfig();
    }

    public static AppInfoConfig getAppInfoConfig() {
        return getAppInfoConfig;
    }

    /**
     * Alias that creates and returns the same lazy default as getExceptionListenerOrDefault.
     */
    public static ExceptionListener getExceptionListener() {
        return getExceptionListenerOrDefault();
    }

    /**
     * Alias of getExtraJson, not of the DownloadItem returned by getDownloadModelConfig.
     */
    @NonNull
    public static JSONObject getDownloadSettings() {
        return getExtraJson();
    }

    /**
     * Plain get and set pairs without defaults, except monitorListener and monitor, which
     * getMonitorListener and getMonitor fill on first read.
     */
    private static ApkFileHandler apkFileHandler;
    private static AutoInstallInterceptListener autoInstallInterceptListener;
    private static DownloadCheckGuard checkGuard;
    private static DownloadMonitorListener monitorListener;
    private static ExceptionMonitor monitor;
    private static NetworkClient networkClient;
    private static ErrorLogger errorLogger;

    public static ApkFileHandler getApkFileHandler() {
        return apkFileHandler;
    }

    public static void setApkFileHandler(ApkFileHandler handler) {
        apkFileHandler = handler;
    }

    public static AutoInstallInterceptListener getAutoInstallInterceptListener() {
        return autoInstallInterceptListener;
    }

    public static void setAutoInstallInterceptListener(AutoInstallInterceptListener listener) {
        autoInstallInterceptListener = listener;
    }

    public static DownloadCheckGuard getCheckGuard() {
        return checkGuard;
    }

    public static void setCheckGuard(DownloadCheckGuard guard) {
        checkGuard = guard;
    }

    /**
     * The default forwards to the exception listener and passes the error code as the message,
     * e.g. code 1005 arrives as "1005". The DownloadInfo argument is not used.
     */
    @NonNull
    public static DownloadMonitorListener getMonitorListener() {
        if (monitorListener == null) {
            monitorListener = (info, exception, errorCode) -> getExceptionListenerOrDefault().onException(exception, String.valueOf(errorCode));
        }
        return monitorListener;
    }

    public static void setMonitorListener(DownloadMonitorListener listener) {
        monitorListener = listener;
    }

    @NonNull
    public static ExceptionMonitor getMonitor() {
        if (monitor == null) {
            // The default passes throwable and message to the exception listener unchanged.
            monitor = (throwable, message) -> getExceptionListenerOrDefault().onException(throwable, message);
        }
        return monitor;
    }

    public static NetworkClient getNetworkClient() {
        return networkClient;
    }

    public static void setNetworkClient(NetworkClient client) {
        networkClient = client;
    }

    /**
     * Alias of getEventCallback, sharing its lazily created no-op callback.
     */
    public static EventCallback getDefaultCallback() {
        return getEventCallback();
    }

    public static ErrorLogger getErrorLogger() {
        return errorLogger;
    }

    public static void setErrorLogger(ErrorLogger logger) {
        errorLogger = logger;
    }
}
