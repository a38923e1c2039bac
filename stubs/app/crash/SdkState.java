// Stand-in for the crash SDK's global state: configuration, registered callbacks and run info.
package app.crash;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SdkState {
    private static final Config config = new Config();
    private static final AppInfo appInfo = new AppInfo();
    private static final CallbackRegistry callbackRegistry = new CallbackRegistry();
    private static final Reporter reporter = new Reporter();
    private static final Map<String, Object> customParams = new HashMap<>();
    private static long initTime;
    private static int runState;
    private static String appVersion;
    private static String tag;

    static void init(Context context, ReportConfig reportConfig) {
        config.context = context;
        config.extraParams = reportConfig.getMetadata();
        appInfo.reportConfig = reportConfig;
        appInfo.statusMap = reportConfig.getExtras();
        appInfo.extraInfo = reportConfig.getMetadata();
        reporter.config = reportConfig.getExtras();
        initTime = System.currentTimeMillis();
        runState = 1;
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            appVersion = null;
        }
    }

    public static Config getConfig() {
        return config;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static CallbackRegistry getCallbackRegistry() {
        return callbackRegistry;
    }

    public static Reporter getReporter() {
        return reporter;
    }

    public static Map<String, Object> getCustomParams() {
        return customParams;
    }

    public static long getInitTime() {
        return initTime;
    }

    public static int getRunState() {
        return runState;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getTag() {
        return tag;
    }

    public static boolean isDebug() {
        return config.debug;
    }

    public static class Config {
        private Context context;
        private Map<String, Object> extraParams;
        private boolean debug;

        public Context getContext() {
            return context;
        }

        public Map<String, Object> getExtraParams() {
            return extraParams;
        }

        public boolean isDebug() {
            return debug;
        }
    }

    public static class AppInfo {
        private ReportConfig reportConfig;
        private Map<String, Object> statusMap;
        private Map<String, Object> extraInfo;

        public ReportConfig getReportConfig() {
            return reportConfig;
        }

        public Map<String, Object> getStatusMap() {
            return statusMap;
        }

        public Map<String, Object> getExtraInfo() {
            return extraInfo;
        }
    }

    public static class CallbackRegistry {
        private CrashInterceptor interceptor;
        private final List<CrashListener> listeners = new ArrayList<>();
        private final Map<ChannelType, List<ExtraDataProvider>> providers = new HashMap<>();
        private final Map<String, String> debugMap = new HashMap<>();

        void setInterceptor(CrashInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        public CrashInterceptor getInterceptor() {
            return interceptor;
        }

        public List<CrashListener> getListeners() {
            return Collections.unmodifiableList(new ArrayList<>(listeners));
        }

        public List<ExtraDataProvider> getProviders(ChannelType type) {
            return providers.get(type);
        }

        public Map<String, String> getDebugMap() {
            return debugMap;
        }
    }

    public static class Reporter {
        private Map<String, Object> config;
        private String appId;

        public Map<String, Object> getConfig() {
            return config;
        }

        public String getAppId() {
            return appId;
        }
    }
}
