/*
 * Groups the string keys, type labels, paths and reporter address used when building crash
 * reports, plus a report format version of 1. All members are plain literals with no logic.
 */
package com.valnezo;

public class CrashReportConstants {
    public static final String DEVICE_OEM_KEY = "deviceOEM";
    public static final String DEVICE_MODEL_KEY = "deviceModel";
    public static final String DEVICE_OS_KEY = "deviceOS";
    public static final String DEVICE_OS_VERSION_KEY = "deviceOSVersion";
    public static final String DEVICE_API_LEVEL_KEY = "deviceApiLevel";
    /**
     * SDK_VERSION_KEY and SDK_VERSION_KEY_ALT hold the same string, so both name the same JSON
     * field.
     */
    public static final String SDK_VERSION_KEY = "SDKVersion";
    public static final String CONNECTION_TYPE_KEY = "connectionType";
    public static final String DEVICE_LANGUAGE_KEY = "deviceLanguage";
    public static final String LIMIT_AD_TRACKING_KEY = "isLimitAdTrackingEnabled";
    public static final String APP_VERSION_KEY = "appVersion";
    public static final String CONSENT_KEY = "consent";
    public static final String ADVERTISING_ID_KEY = "advertisingId";

    public static final String BUNDLE_ID_KEY = "bundleId";

    public static final String TOTAL_RAM_KEY = "totalRam";
    public static final String AVAIL_RAM_KEY = "availRam";
    public static final String LOW_MEMORY_KEY = "lowM";
    public static final String MEMORY_THRESHOLD_KEY = "mThreshold";
    public static final String OS_ARCH_KEY = "osArch";

    public static final int CRASH_REPORT_VERSION = 1;

    public static final String REPORTS_PATH = "reports";
    public static final String REPORTS_NAME = "REPORTS";

    public static final String ID_KEY = "id";
    public static final String STACK_TRACE_KEY = "stack_trace";
    /**
     * CRASH_DATE_KEY and CRASH_DATE_JSON_KEY are distinct keys, one in snake case and one in camel
     * case, and they are not interchangeable.
     */
    public static final String CRASH_DATE_KEY = "crash_date";
    public static final String CREP_NAME = "CRep";
    public static final String STRING1_KEY = "String1";
    /**
     * Crash type labels.
     */
    public static final String CRASH_TYPE_CRASH = "Crash";
    public static final String CAUGHT_IS_CRASH_TYPE = "Caught_IS_Crash";
    public static final String ANR_TYPE = "ANR";

    public static final String CRASH_DATE_JSON_KEY = "crashDate";
    public static final String STACKTRACE_CRASH_KEY = "stacktraceCrash";
    public static final String CRASH_TYPE_KEY = "crashType";
    public static final String NETWORK_KEY = "network";
    public static final String SYSTEM_PROPERTIES_KEY = "systemProperties";

    public static final String CRASH_REPORTER_URL = "https://o-crash.mediation.unity3d.com/reporter";

    public static final String SPACE = " ";


    /**
     * Connection type labels. WIFI and WIFI_LOWER differ only in case, so an exact string
     * comparison matches only one of them.
     */
    public static final String WIFI = "WIFI",
            MOBILE = "MOBILE",
    NONE = "none",
            WIFI_LOWER="wifi",
            CELLULAR = "cellular";


    public static final String SESSION_ID_KEY = "sId";
    public static final String SDK_VERSION_KEY_ALT = "SDKVersion";
    public static final String CRASH_REPORTER_VERSION_KEY = "CrashReporterVersion";
}
