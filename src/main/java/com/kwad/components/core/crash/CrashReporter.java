/*
 * Handles SDK crash and error reporting. Errors passed to report before setup finishes are held in
 * a pending list; once the background task started by initAsync has initialised CrashSender and
 * set the shared initialized flag, those errors are sent and later ones go straight to
 * CrashSender. Setup builds a CrashInfo from remote crash config, app and SDK identity, a crash
 * directory and the packages to watch. It also plugs in callbacks that add extra fields to each
 * crash message and notify registered listeners. Extra providers and listeners live in
 * copy-on-write lists, so threads can add to them while a crash is being handled.
 */
package com.kwad.components.core.crash;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kuaishou.aegon.Aegon;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.SdkEventReporter;
import com.kwad.sdk.core.config.ConfigKey;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.crash.CrashCallback;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.crash.CrashMessageProvider;
import com.kwad.sdk.crash.CrashPackageMarker;
import com.kwad.sdk.crash.CrashSender;
import com.kwad.sdk.crash.model.CrashModel;
import com.kwad.sdk.crash.model.message.ExceptionExtras;
import com.kwad.sdk.crash.model.message.ExceptionMessage;
import com.kwad.sdk.crash.utils.CrashUtils;
import com.kwad.sdk.callback.ServiceCallback;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.AsyncTask2;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwai.CpuMemoryProfiler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class CrashReporter {
    /**
     * Set to true only after CrashSender.init has run; report reads it to choose between caching
     * an error and sending it.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final List<CrashExtra> extraProviders = new CopyOnWriteArrayList<>();
    private static final List<CrashListener> crashListeners = new CopyOnWriteArrayList<>();

    /**
     * Guarded by the synchronized initAsync and never reset, so the background setup task is
     * scheduled at most once.
     */
    private static boolean initStarted;
    /**
     * Created lazily by cacheException and set back to null after dispatchPendingErrors has sent
     * its contents.
     */
    private static List<Throwable> pendingErrors;

    public static void addExtraProvider(CrashExtra extra) {
        extraProviders.add(extra);
    }

    /**
     * An empty config, or one that fails to parse, yields a default CrashModel, so callers never
     * receive null.
     */
    private static CrashModel parseCrashModel(final String config) {
        if (TextUtils.isEmpty(config)) {
            return new CrashModel();
        }
        try {
            JSONObject object = new JSONObject(config);
            CrashModel model = new CrashModel();
            model.parseJson(object);
            return model;
        } catch (Exception e) {
            Logger2.w(decrypt_string.decrypt(new int[]{39369, 130, 186, 136, 173, 140, 177, 170, 172, 185, 189, 160, 166, 167, 138, 166, 165, 165, 172, 170, 189, 166, 187, 129, 172, 165, 185, 172, 187}), e);
        }
        return new CrashModel();
    }

    /**
     * Example: "a.b.c.D" has dots at 1 and 3, so the result is "a.b". A name with fewer than two
     * dots gives -1 and returns null, and so does a null name, through the caught exception.
     */
    private static String extractPackagePrefix(final String className) {
        try {
            // cut the class name after its second '.'
            final int secondDotPosition = className.indexOf(46, className.indexOf(46) + 1);
            if (secondDotPosition > 0) {
                return className.substring(0, secondDotPosition);
            }
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
        }
        return null;
    }

    /**
     * Logs the error every time, then either caches it until initialization finishes or hands it
     * straight to CrashSender.
     */
    public static void report(Throwable th) {
        Logger2.printStackTrace(th);
        if (!initialized.get()) {
            cacheException(th);
        } else {
            CrashSender.reportException(th);
        }
    }

    private static void cacheException(Throwable th) {
        if (pendingErrors == null) {
            pendingErrors = new CopyOnWriteArrayList<>();
        }
        pendingErrors.add(th);
    }

    /**
     * Returns at once for a null context, or when setup has already finished or started.
     */
    public static synchronized void initAsync(Context context) {
        if (context == null || initialized.get() || initStarted) {
            return;
        }
        initStarted = true;
        ExecutorUtils.execute(new AsyncTask2() {
            @Override
            public final void doTask() {
                // When crash reporting is disabled in config, the flag is never set, so report
                // keeps caching errors, and later initAsync calls do nothing because initStarted
                // is already true.
                if (!ConfigManager.getBoolConfigOrDefault(ConfigKey.enableCrashReport)) {
                    return;
                }
                Logger2.d(decrypt_string.decrypt(new int[]{16389, 78, 118, 68, 97, 64, 125, 102, 96, 117, 113, 108, 106, 107, 70, 106, 105, 105, 96, 102, 113, 106, 119, 77, 96, 105, 117, 96, 119}), decrypt_string.decrypt(new int[]{33294, 103, 96, 103, 122}));
                // CrashSender.init runs before the flag is set, so report cannot send to an
                // uninitialised CrashSender; flushing after the flag is set sends the errors
                // cached up to that point.
                CrashSender.init(getCrashInfo());
                getInitFlag().set(true);
                flushPendingErrors();
            }
        });
    }

    /**
     * Sends cached errors in the order they were added, drops the list, then registers a
     * ServiceProvider error callback that forwards later errors to CrashSender. The callback is
     * registered only when pendingErrors is non-null; with nothing cached, the early return skips
     * it.
     */
    private static void dispatchPendingErrors() {
        if (pendingErrors == null) {
            return;
        }
        for (final Throwable pendingError : pendingErrors) {
            CrashSender.reportException(pendingError);
        }
        pendingErrors.clear();
        pendingErrors = null;
        ServiceProvider.addErrorCallback(new ServiceCallback<Throwable>() {
            private void handleError(final Throwable t) {
                CrashSender.reportException(t);
            }

            @Override
            public final void accept(Throwable t) {
                handleError(t);
            }
        });
    }

    /**
     * Runs again on every getCrashInfo call. It reads the current crash config and parses it into
     * a CrashModel, which supplies the catch and upload switches, tags, platform, version, build
     * type and channel. It also creates the crash directory if needed.
     */
    @NonNull
    private static CrashInfo buildCrashInfo() {
        String config = ConfigManager.getStringConfigOrDefault(ConfigKey.crashConfig);
        Logger2.d(decrypt_string.decrypt(new int[]{22610, 25, 33, 19, 54, 23, 42, 49, 55, 34, 38, 59, 61, 60, 17, 61, 62, 62, 55, 49, 38, 61, 32, 26, 55, 62, 34, 55, 32}),
                decrypt_string.decrypt(new int[]{23554, 97, 109, 108, 100, 107, 101, 81, 118, 112, 56}) + config);
        CrashModel crashModel = parseCrashModel(config);
        String crashTag = crashModel.crashTag;
        String crashSubTag = crashModel.crashSubTag;
        boolean flagA = CrashUtils.isCatchEnabled(crashModel);
        boolean flagB = CrashUtils.isUploadEnabled(crashModel);
        Context context = ServiceProvider.getContext();
        String crashDirectory = DataDirHelper.getCrashDirectory(context);
        return new CrashInfo.CrashInfoBuilder()
                .setContext(context)
                .setCatchEnabled(flagA)
                .setUploadEnabled(flagB)
                .setExternal(KsAdSDKImpl.get().getIsExternal())
                .setCrashTag(crashTag)
                .setCrashSubTag(crashSubTag)
                .setSdkVersion(ExceptionMessage.getSdkCrashVersionName(KsAdSDKImpl.get().getSDKVersion(), 1))
                .setSdkVersionCode(KsAdSDKImpl.get().getSDKVersionCode())
                .setApiVersion(ExceptionMessage.getSdkCrashVersionName(KsAdSDKImpl.get().getApiVersion(), 1))
                .setApiVersionCode(KsAdSDKImpl.get().getApiVersionCode())
                .setSdkType(1)
                .setSdkTag(decrypt_string.decrypt(new int[]{32864, 3, 15, 13, 78, 11, 23, 1, 4, 78, 19, 4, 11}))
                .setPackageName(context.getPackageName())
                .setAppId(ServiceProvider.getSdkConfig().appId)
                .setAppName(ServiceProvider.getSdkConfig().appName)
                .setAppVersion(AppUtils.getAppVersion(context))
                .setPlatform(crashModel.platform)
                .setDeviceId(DeviceIdUtils.getDeviceId())
                .setReportAppId(ServiceProvider.getSdkConfig().appId)
                .setConfigVersion(crashModel.version)
                .setBuildType(crashModel.buildType)
                .setChannel(crashModel.channel)
                .setProduct(decrypt_string.decrypt(new int[]{22780, 189, 146, 152, 142, 147, 149, 152}))
                .setCrashDir(crashDirectory)
                .setMessageProvider(new CrashMessageProvider() {
                    // Called for each crash message to build its extras; the SDK and API versions
                    // match the ones set on the builder, and each registered CrashExtra is added
                    // only when both its key and value are non-null.
                    @Override
                    public final ExceptionExtras createExtraMessage() {
                        ExceptionExtras extras = new ExceptionExtras();
                        extras.setReportInfo(ReportInfo.getInfo());
                        String appId = ServiceProvider.getSdkConfig().appId;
                        extras.putString(decrypt_string.decrypt(new int[]{10289, 92, 122, 66, 80, 85, 112, 65, 65, 120, 85}), appId);
                        String appName = ServiceProvider.getSdkConfig().appName;
                        extras.putString(decrypt_string.decrypt(new int[]{45209, 244, 210, 234, 248, 253, 216, 233, 233, 215, 248, 244, 252}), appName);
                        String packageName = context.getPackageName();
                        extras.putString(decrypt_string.decrypt(new int[]{16747, 6, 32, 24, 10, 15, 42, 27, 27, 59, 10, 8, 0, 10, 12, 14, 37, 10, 6, 14}),
                                packageName);
                        String appInfo = AppUtils.getAppVersion(context);
                        extras.putString(decrypt_string.decrypt(new int[]{35199, 18, 52, 12, 30, 27, 62, 15, 15, 41, 26, 13, 12, 22, 16, 17}), appInfo);
                        extras.putString(decrypt_string.decrypt(new int[]{7038, 19, 53, 13, 31, 26, 45, 26, 21, 48, 31, 19, 27}), decrypt_string.decrypt(new int[]{41147, 216, 212, 214, 149, 208, 204, 218, 223, 149, 200, 223, 208}));
                        String sdkCrashVersionName = ExceptionMessage.getSdkCrashVersionName(KsAdSDKImpl.get().getSDKVersion(), 1);
                        extras.putString(decrypt_string.decrypt(new int[]{61415, 138, 172, 148, 134, 131, 180, 131, 140, 177, 130, 149, 148, 142, 136, 137}), sdkCrashVersionName);
                        int sdkVersionCode = KsAdSDKImpl.get().getSDKVersionCode();
                        extras.putInt(decrypt_string.decrypt(new int[]{41797, 40, 14, 54, 36, 33, 22, 33, 14, 19, 32, 55, 54, 44, 42, 43, 6, 42, 33, 32}), sdkVersionCode);
                        String apiCrashVersionName = ExceptionMessage.getSdkCrashVersionName(KsAdSDKImpl.get().getApiVersion(), 1);
                        extras.putString(decrypt_string.decrypt(new int[]{36161, 44, 10, 50, 32, 37, 18, 37, 42, 0, 49, 40, 23, 36, 51, 50, 40, 46, 47}), apiCrashVersionName);
                        int apiVersionCode = KsAdSDKImpl.get().getApiVersionCode();
                        extras.putInt(decrypt_string.decrypt(new int[]{3520, 173, 139, 179, 161, 164, 147, 164, 139, 129, 176, 169, 150, 165, 178, 179, 169, 175, 174, 131, 175, 164, 165}), apiVersionCode);
                        extras.putInt(decrypt_string.decrypt(new int[]{55891, 62, 24, 32, 50, 55, 0, 55, 56, 7, 42, 35, 54}), 1);
                        extras.putInt(decrypt_string.decrypt(new int[]{58725, 8, 39, 16, 12, 9, 1, 43, 16, 8, 7, 0, 23}), 522);
                        for (CrashExtra extra : (List<CrashExtra>) getExtraProviders()) {
                            String key = extra.getKey();
                            JSONObject value = extra.getValue();
                            if (key != null && value != null) {
                                extras.putJson(extra.getKey(), extra.getValue());
                            }
                        }
                        return extras;
                    }
                })
                .setCrashCallback(new CrashCallback() {
                    // Reports a crash event for every type, logs an extra line only for types 1, 3
                    // and 4, then passes the crash detail to each registered listener in the order
                    // they were added.
                    @Override
                    public final void onCrash(final int type, final ExceptionMessage message) {
                        SdkEventReporter.reportCrash(context);
                        if (type == 1 || type == 3 || type == 4) {
                            String detail = decrypt_string.decrypt(new int[]{25407, 80, 81, 112, 92, 92, 74, 77, 77, 90, 91, 31, 92, 77, 94, 76, 87, 107, 70, 79, 90, 2}) + type;
                            Logger2.d(decrypt_string.decrypt(new int[]{15314, 153, 161, 147, 182, 151, 170, 177, 183, 162, 166, 187, 189, 188, 145, 189, 190, 190, 183, 177, 166, 189, 160, 154, 183, 190, 162, 183, 160}),
                                    detail);
                        }
                        for (CrashListener listener : (List<CrashListener>) getCrashListeners()) {
                            listener.onCrashOccur(type, message.mCrashDetail);
                        }
                    }
                })
                .setTrackedPackages(getTrackedPackages())
                .setCrashPackages(getCrashPackageName())
                .setCrashOptions(ConfigManager.getCrashOptions())
                .setExtraConfig(ConfigManager.getStringConfigOrDefault(ConfigKey.crashExtraConfig))
                .build();
    }

    /**
     * Collects the package prefixes of four classes through extractPackagePrefix, which can add
     * null entries. The pairs sit in separate try blocks, so a failure in the second pair keeps
     * the first two entries and is ignored without logging.
     */
    private static String[] getTrackedPackages() {
        List<String> list = new ArrayList<>();
        try {
            list.add(extractPackagePrefix(KsAdSDKImpl.class.getName()));
            list.add(extractPackagePrefix(DownloadTask.class.getName()));
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
        }
        try {
            list.add(extractPackagePrefix(CpuMemoryProfiler.class.getName()));
            list.add(extractPackagePrefix(Aegon.class.getName()));
        } catch (Throwable th) {
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Cuts the marker class name at the last occurrence of the delimiter. If the delimiter is
     * absent, lastIndexOf gives -1, substring throws, and the single slot stays null.
     */
    private static String[] getCrashPackageName() {
        String[] result = new String[1];
        try {
            String className = CrashPackageMarker.class.getName();
            String delimiter = decrypt_string.decrypt(new int[]{10543, 1});
            result[0] = className.substring(0, className.lastIndexOf(delimiter));
        } catch (Throwable th) {
            Logger2.printStackTraceOnly(th);
        }
        return result;
    }

    /**
     * Notified from the crash callback with the crash type code and the message's crash detail.
     */
    public interface CrashListener {
        void onCrashOccur(int code, String detail);
    }

    /**
     * Supplies one JSON entry per crash message; an entry whose key or value is null is left out.
     */
    public interface CrashExtra {
        String getKey();

        JSONObject getValue();
    }

    /**
     * Builds a new CrashInfo on each call, so it reflects the config at the time of the call.
     */
    public static CrashInfo getCrashInfo() {
        return buildCrashInfo();
    }

    /**
     * Exposes the shared flag itself, so setting it changes whether report caches or sends.
     */
    public static AtomicBoolean getInitFlag() {
        return initialized;
    }

    public static void flushPendingErrors() {
        dispatchPendingErrors();
    }

    /**
     * Returns the live listener list, not a copy.
     */
    public static List getCrashListeners() {
        return crashListeners;
    }

    public static List getExtraProviders() {
        return extraProviders;
    }

    public static void addCrashListener(CrashListener listener) {
        crashListeners.add(listener);
    }

    public static final class DataDirHelper {
        /**
         * mkdir creates only the last level, so the directory from getDataDir must already exist;
         * its result is not checked, and the path is returned either way.
         */
        public static String getCrashDirectory(Context context) {
            File dataDir = new File(getDataDir(context), decrypt_string.decrypt(new int[]{45053, 150, 138, 156, 153, 162, 152, 133}));
            if (!dataDir.exists()) {
                dataDir.mkdir();
            }
            return dataDir.getAbsolutePath();
        }

        private static File getDataDir(Context context) {
            // On API 29+ it uses app-specific external storage. getExternalFilesDir can return
            // null there, and then the internal data directory is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File externalDir = context.getExternalFilesDir(null);
                if (externalDir != null) {
                    return new File(externalDir.getAbsolutePath());
                }
            }
            File dataDir = null;
            // Context.getDataDir exists only from API 24, so on older versions dataDir stays null
            // and falls through to the constructed path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dataDir = context.getDataDir();
            }
            if (dataDir == null) {
                // build the data directory path by hand when the system does not provide it
                dataDir = new File(Environment.getDataDirectory().getPath() + decrypt_string.decrypt(new int[]{60283, 84, 31, 26, 15, 26, 84}) + context.getPackageName());
                // If the first constructed path does not exist, a second fixed prefix plus the
                // package name is returned without an existence check.
                if (!dataDir.exists()) {
                    dataDir = new File(decrypt_string.decrypt(new int[]{54070, 25, 82, 87, 66, 87, 25, 82, 87, 66, 87, 25}) + context.getPackageName());
                }
            }
            return dataDir;
        }
    }
}
