/*
 * Runs a log-only diagnostic of how the host app declares the SDK's content providers and
 * permissions. checkProviders is the entry point. It returns at once unless a context is available
 * and logging is enabled. Otherwise it queries the package manager for the app's providers and
 * checks their class names, authorities, flags and an XML resource named in meta-data against
 * fixed expectation lists from getCoreProviders and getLegacyProviders, then compares requested
 * and granted permissions. parseProviderXml turns that resource into ProviderEntry objects, whose
 * equals lets List.remove cross off expected entries. Results go only to log lines and
 * Logger2.report calls; nothing is returned or changed.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.permission.PermissionSettings;
import com.bytedance.sdk.openadsdk.tools.Logger2;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider权限和配置检查工具
 */
public class ProviderPermissionChecker {
    /**
     * Builds a new mutable list of eight permission names on each call, so checkProviders can
     * remove items from it without affecting later calls; whatever names remain after removal are
     * the ones warned about.
     */
    private static List<String> getRequiredPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(decrypt_string.decrypt(new int[]{28676,101,106,96,118,107,109,96,42,116,97,118,105,109,119,119,109,107,106,42,77,74,80,65,86,74,65,80}));
        permissions.add(decrypt_string.decrypt(new int[]{22548,117,122,112,102,123,125,112,58,100,113,102,121,125,103,103,125,123,122,58,85,87,87,81,71,71,75,90,81,64,67,91,70,95,75,71,64,85,64,81}));
        permissions.add(decrypt_string.decrypt(new int[]{20765,124,115,121,111,114,116,121,51,109,120,111,112,116,110,110,116,114,115,51,92,94,94,88,78,78,66,74,84,91,84,66,78,73,92,73,88}));
        permissions.add(decrypt_string.decrypt(new int[]{47337,136,135,141,155,134,128,141,199,153,140,155,132,128,154,154,128,134,135,199,187,172,168,173,182,185,161,166,167,172,182,186,189,168,189,172}));
        permissions.add(decrypt_string.decrypt(new int[]{44711,198,201,195,213,200,206,195,137,215,194,213,202,206,212,212,206,200,201,137,240,245,238,243,226,248,226,255,243,226,245,233,230,235,248,244,243,232,245,230,224,226}));
        permissions.add(decrypt_string.decrypt(new int[]{57810,179,188,182,160,189,187,182,252,162,183,160,191,187,161,161,187,189,188,252,128,151,131,135,151,129,134,141,155,156,129,134,147,158,158,141,130,147,145,153,147,149,151,129}));
        permissions.add(decrypt_string.decrypt(new int[]{2403,2,13,7,17,12,10,7,77,19,6,17,14,10,16,16,10,12,13,77,34,32,32,38,48,48,60,32,44,34,49,48,38,60,47,44,32,34,55,42,44,45}));
        permissions.add(decrypt_string.decrypt(new int[]{51296,1,14,4,18,15,9,4,78,16,5,18,13,9,19,19,9,15,14,78,33,35,35,37,51,51,63,38,41,46,37,63,44,47,35,33,52,41,47,46}));
        return permissions;
    }

    /**
     * Returns a new single-entry list each time; checkProviders shrinks it with List.remove, so a
     * shared cached list would be emptied by the first run.
     */
    private static List<ProviderEntry> getLegacyProviders() {
        List<ProviderEntry> providers = new ArrayList<>();
        providers.add(new ProviderEntry(
                decrypt_string.decrypt(new int[]{11109,0,29,17,0,23,11,4,9,72,21,4,17,13}), 
                decrypt_string.decrypt(new int[]{11732,160,160,139,177,172,160,177,166,186,181,184,139,166,187,187,160}), 
                decrypt_string.decrypt(new int[]{22823,9})));
        return providers;
    }
    
    /**
     * Holds one expected or parsed provider declaration; when parseProviderXml builds it, name is
     * the XML tag name, and type and value come from two attributes of that tag.
     */
    public static class ProviderEntry {
        public String name;
        public String type;
        public String value;

        public ProviderEntry(String name, String type, String value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        /**
         * Equality looks only at name and value and ignores type, so an XML entry crosses off an
         * expected entry even when its type attribute differs.
         */
        @Override
        public boolean equals(Object o) {
            // A null name or value on this side makes the result false even against an identical
            // entry, because both checks require this object's field to be non-null.
            if (o instanceof ProviderEntry) {
                ProviderEntry entry = (ProviderEntry) o;
                return name != null && name.equals(entry.name) &&
                        value != null && value.equals(entry.value);
            }
            // Any other argument falls back to Object identity, which can never match this
            // instance since the argument is not a ProviderEntry.
            return super.equals(o);
        }

        /**
         * Joins four fixed fragments around name, type and value for the missing-entry warnings;
         * StringBuilder.append prints a null field as the text null.
         */
        @Override
        public String toString() {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append(decrypt_string.decrypt(new int[]{28588,144})).append(name);
                sb.append(decrypt_string.decrypt(new int[]{22882,66,12,3,15,7,95,64})).append(type);
                sb.append(decrypt_string.decrypt(new int[]{59504,82,80,0,17,4,24,77,82})).append(value);
                sb.append(decrypt_string.decrypt(new int[]{14250,136,138,133,148}));
                return sb.toString();
            } catch (Throwable e) {
                // Any failure while building the text falls back to the default
                // class-name-and-hash form, so logging an entry never throws from here.
                return super.toString();
            }
        }
    }

    /**
     * Builds four expected entries that all share one value. The assignment inside the first
     * constructor call stores that value in sharedValue, and the next three entries reuse it.
     * Because equals compares name and value, each entry is crossed off only by an XML tag with
     * the matching name and exactly that value.
     */
    private static List<ProviderEntry> getCoreProviders() {
        List<ProviderEntry> providers = new ArrayList<>();
        String sharedValue;
        
        providers.add(new ProviderEntry(
                decrypt_string.decrypt(new int[]{28858,223,194,206,223,200,212,219,214,151,202,219,206,210}), 
                decrypt_string.decrypt(new int[]{43146,254,254,213,239,242,254,239,248,228,235,230,213,238,229,253,228,230,229,235,238}), 
                sharedValue = decrypt_string.decrypt(new int[]{27677,89,114,106,115,113,114,124,121})));
        providers.add(new ProviderEntry(
                decrypt_string.decrypt(new int[]{52017,84,73,69,84,67,95,80,93,28,87,88,93,84,66,28,65,80,69,89}), 
                decrypt_string.decrypt(new int[]{41443,151,151,188,134,155,151,134,145,141,130,143,188,133,138,143,134,144,188,135,140,148,141,143,140,130,135}), 
                sharedValue));
        providers.add(new ProviderEntry(
                decrypt_string.decrypt(new int[]{46258,212,219,222,215,193,159,194,211,198,218}), 
                decrypt_string.decrypt(new int[]{50578,230,230,205,251,252,230,247,224,252,243,254,205,244,251,254,247,205,246,253,229,252,254,253,243,246}), 
                sharedValue));
        providers.add(new ProviderEntry(
                decrypt_string.decrypt(new int[]{56384,35,33,35,40,37,109,48,33,52,40}), 
                decrypt_string.decrypt(new int[]{58072,172,172,135,177,182,172,189,170,182,185,180,135,187,185,187,176,189,135,188,183,175,182,180,183,185,188}), 
                sharedValue));
        return providers;
    }

    /**
     * 获取当前进程名
     */
    private static String getProcessName(Context context) {
        // When the process-name lookup throws, a fixed fallback string is returned, so the process
        // log line always has text to print.
        try {
            return ProcessUtils.getCurrentProcessName(context);
        } catch (Throwable t) {
            return decrypt_string.decrypt(new int[]{20276,65,90,95,90,91,67,90});
        }
    }

    /**
     * 执行Provider检查
     */
    public static void checkProviders() {
        // Without an SDK context the whole check is skipped silently.
        Context context = AdSdkContext.getContext();
        if (context == null) {
            return;
        }

        // The check produces only log output, so with logging disabled it returns before any
        // package-manager queries run.
        if (!LogUtils.isLogEnabled()) {
            return;
        }

        // 检测并记录当前进程名
        String currentProcess = getProcessName(context);
        String processInfoMessage = decrypt_string.decrypt(new int[]{17511,90,90,72500,71210,117692,81516,69738,113533}) + currentProcess;
        String logTag = decrypt_string.decrypt(new int[]{18061,217,217,204,233,222,233,230,160,196,227,228,249,206,229,232,238,230,232,255});
        LogUtils.info(logTag, processInfoMessage);
        LogUtils.info(logTag,
                decrypt_string.decrypt(new int[]{24785,236,236,72366,81056,71139,162,181,186,66420,78260,106461,70526,79954,77547,181,180,179,164,182,106461,78540,80154,78791,127388,73663,67601,69018,81873,80154,236,236}));

        // The package name is the prefix of both expected authorities compared in the loop.
        String packageName = context.getPackageName();

        boolean mainProviderCheckPassed = false;
        boolean mainProviderDebugCheckPassed = false;

        // 检查主进程的ContentProvider配置
        String processName = context.getApplicationInfo().processName;
        // Lists the providers that run in the application's default process under its uid;
        // MATCH_ALL asks the package manager not to filter the results.
        List<ProviderInfo> providers =
                context.getPackageManager().queryContentProviders(processName, context.getApplicationInfo().uid, PackageManager.MATCH_ALL);
        // Each provider enters at most one branch. A match on the class name leads to the
        // authority check; otherwise a match on the authority leads to the version, flag and XML
        // checks. A provider matching neither is ignored.
        for (ProviderInfo providerInfo : providers) {
            String name = providerInfo.name;
            if (decrypt_string.decrypt(new int[]{55056,115,127,125,62,114,105,100,117,116,113,126,115,117,62,99,116,123,62,127,96,117,126,113,116,99,116,123,62,125,101,124,100,121,96,98,127,62,68,68,93,101,124,100,121,64,98,127,102,121,116,117,98}).equals(name)) {
                // The expected authority is the package name plus a fixed suffix, so it follows
                // the host app's package.
                String authority = packageName + decrypt_string.decrypt(new int[]{55182,160,218,218,195,251,226,250,231,222,252,225,248,231,234,235,252});
                // mainProviderCheckPassed is set in both outcomes, because it records only that
                // the provider class was found. A wrong authority is reported through the warning
                // and the report call alone.
                if (!TextUtils.isEmpty(authority) && authority.equals(providerInfo.authority)) {
                    LogUtils.info(logTag,
                            decrypt_string.decrypt(new int[]{46022,135,168,162,180,169,175,162,139,167,168,175,160,163,181,178,232,190,171,170,130539,146,146,139,179,170,178,175,150,180,169,176,175,162,163,180,74379,117928,120997,126462}));
                    mainProviderCheckPassed = true;
                    // Logger2.report is called with 3 and one of two codes. This branch, the clean
                    // XML result and the low-version branch use one code; the flag,
                    // leftover-entry, empty-XML, mismatch and exception paths use the other.
                    Logger2.report(3, decrypt_string.decrypt(new int[]{11776,49}));
                } else {
                    LogUtils.warn(logTag,
                            decrypt_string.decrypt(new int[]{59906,67,108,102,112,109,107,102,79,99,108,107,100,103,113,118,44,122,111,110,107567,86,86,79,119,110,118,107,82,112,109,116,107,102,103,112,97103,103788,111872,111674,70936,99,108,102,112,109,107,102,56,99,119,118,106,109,112,107,118,107,103,113,70926,90613,113088,92673,100775,113511,102277,98913}));
                    mainProviderCheckPassed = true;
                    Logger2.report(3, decrypt_string.decrypt(new int[]{57851,203}));
                }
            } else {
                // This branch matches by authority rather than class name, so any provider class
                // published under this authority is examined.
                if (providerInfo.authority.equals(packageName + decrypt_string.decrypt(new int[]{4795,149,239,239,253,210,215,222,235,201,212,205,210,223,222,201}))) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;

                    // 如果在7.0及以上版本，判断exported和grantUriPermissions值是否符合预期
                    if (sdkInt >= Build.VERSION_CODES.N && targetSdkVersion >= Build.VERSION_CODES.N) {
                        // Each flag problem is warned and reported on its own, and neither one
                        // stops the XML check that follows.
                        if (providerInfo.exported) {
                            LogUtils.warn(logTag,
                                    decrypt_string.decrypt(new int[]{40500,117,90,80,70,91,93,80,121,85,90,93,82,81,71,64,26,76,89,88,118809,96,96,114,93,88,81,100,70,91,66,93,80,81,70,69497,123226,114998,114700,90414,85,90,80,70,91,93,80,14,81,76,68,91,70,64,81,80,90424,71107,118262,73271,130449,118609,129971,128599}));
                            Logger2.report(3, decrypt_string.decrypt(new int[]{57851,203}));

                        }

                        // A false grantUriPermissions is the flagged case here, the opposite sense
                        // of the exported check above.
                        if (!providerInfo.grantUriPermissions) {
                            LogUtils.warn(logTag,
                                    decrypt_string.decrypt(new int[]{39028,53,26,16,6,27,29,16,57,21,26,29,18,17,7,0,90,12,25,24,120409,32,32,50,29,24,17,36,6,27,2,29,16,17,6,67897,124698,116598,116300,92014,21,26,16,6,27,29,16,78,19,6,21,26,0,33,6,29,36,17,6,25,29,7,7,29,27,26,7,92024,70531,117686,71799,130001,117009,130547,126999}));
                            Logger2.report(3, decrypt_string.decrypt(new int[]{57851,203}));

                        }

                        try {
                            ComponentName componentName = new ComponentName(packageName, providerInfo.name);
                            // Fetches the provider again with GET_META_DATA, because the
                            // ProviderInfo from queryContentProviders was requested without that
                            // flag and may carry no meta-data bundle.
                            ProviderInfo info = context.getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA);
                            Bundle metaData = info.metaData;
                            String resId = decrypt_string.decrypt(new int[]{15946,43,36,46,56,37,35,46,100,57,63,58,58,37,56,62,100,12,3,6,15,21,26,24,5,28,3,14,15,24,21,26,11,30,2,25});
                            // The meta-data value is read as an Object and converted through its
                            // text form into a resource id. A missing key becomes the text null
                            // and throws NumberFormatException, and a missing bundle throws
                            // NullPointerException; both land in the catch below.
                            int providerConfigId = Integer.valueOf(String.valueOf(metaData.get(resId)));
                            // A null result means parsing failed, and an empty one means no tag
                            // carried both attributes; the else branch treats both as a problem.
                            List<ProviderEntry> xmlProviders = parseProviderXml(context, providerConfigId);

                            if (xmlProviders != null && !xmlProviders.isEmpty()) {
                                List<ProviderEntry> coreList = getCoreProviders();
                                List<ProviderEntry> legacyList = getLegacyProviders();
                                // Crosses off expected entries: List.remove drops the first
                                // element equal under ProviderEntry.equals. For example, if the
                                // XML holds tags matching three of the four core entries plus the
                                // legacy entry, one core entry remains and is warned below. A
                                // duplicate tag removes nothing after the first match.
                                for (ProviderEntry entry : xmlProviders) {
                                    if (entry != null) {
                                        coreList.remove(entry);
                                        legacyList.remove(entry);
                                    }
                                }
                                // Each leftover entry in either list gets its own warning, but the
                                // report is made only once.
                                if (!coreList.isEmpty() || !legacyList.isEmpty()) {
                                    for (ProviderEntry entry : coreList) {
                                        LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{16449,97,97,97,97,21,21,7,40,45,36,17,51,46,55,40,37,36,51,81787,72784,73604,117184,118190,73669,114523}) + entry.toString());
                                    }
                                    for (ProviderEntry entry : legacyList) {
                                        LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{55046,38,38,38,38,82,82,64,111,106,99,86,116,105,112,111,98,99,116,108604,101143,99561,83727,88809,100482,75804}) + entry.toString());
                                    }
                                    Logger2.report(3, decrypt_string.decrypt(new int[]{57851,203}));
                                } else {
                                    LogUtils.info(logTag, decrypt_string.decrypt(new int[]{46005,244,219,209,199,218,220,209,248,212,219,220,211,208,198,193,155,205,216,217,130456,225,225,243,220,217,208,229,199,218,195,220,209,208,199,74488,117979,121046,126349}));
                                    Logger2.report(3, decrypt_string.decrypt(new int[]{11776,49}));

                                }
                            } else {
                                LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{50643,146,189,183,161,188,186,183,158,178,189,186,181,182,160,167,253,171,190,191,101374,135,135,149,186,191,182,131,161,188,165,186,183,182,161,101374,84028,105047,87198,113341,105169,105451,80607,85540,103953,83408,108150,103606,106580,110000}));
                                Logger2.report(3, decrypt_string.decrypt(new int[]{57851,203}));

                            }
                        } catch (final Throwable th) {
                            // Catches failures in the meta-data lookup, the id conversion and the
                            // comparison, so one bad declaration does not abort the permission
                            // checks that follow.
                            LogUtils.error(logTag, decrypt_string.decrypt(new int[]{19729,80,127,117,99,126,120,117,92,112,127,120,119,116,98,101,63,105,124,125,66364,69,69,87,120,125,116,65,99,126,103,120,117,116,99,121948,78463,120840,116478,111133,116454,73427,118034,77492,72820,75926,75122}), th);
                            Logger2.report(3, decrypt_string.decrypt(new int[]{57851,203}));

                        }
                    } else {
                        LogUtils.error(logTag,
                                decrypt_string.decrypt(new int[]{24165,49,49,35,12,9,0,53,23,10,19,12,1,0,23,69736,117093,120804,118375,118568,106879,17,4,23,2,0,17,88}) + targetSdkVersion + decrypt_string.decrypt(new int[]{58544,150,192,216,223,222,213,141}) + sdkInt + decrypt_string.decrypt(new int[]{14328,212,216,138,157,137,141,145,138,157,197}) + Build.VERSION_CODES.N);
                        Logger2.report(3, decrypt_string.decrypt(new int[]{11776,49}));

                    }
                    // Set whenever the authority matched, even if the version check failed or an
                    // error was caught, so the closing warning fires only when no provider with
                    // this authority was listed.
                    mainProviderDebugCheckPassed = true;
                }
            }
        }
        
        try {
            // GET_PERMISSIONS returns the permissions declared in the manifest, whether or not
            // they are granted at runtime; grants are checked in a later block.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                // Starts from the eight required names and removes each one the app requests;
                // extra requested permissions are ignored. For example, if six of the eight are
                // requested, two warnings follow.
                List<String> remainedList = getRequiredPermissions();
                for (String p : permissions) {
                    if (p != null) {
                        remainedList.remove(p);
                    }
                }

                if (!remainedList.isEmpty()) {
                    for (String p : remainedList) {
                        LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{35008,224,224,224,224,121647,67645,129018,120017,126851,73360,96218}) + p + decrypt_string.decrypt(new int[]{33627,97367,67756,118937,66392,123134,119358,124636,125752}));
                    }
                } else {
                    LogUtils.info(logTag, decrypt_string.decrypt(new int[]{30913,128,175,165,179,174,168,165,140,160,175,168,167,164,178,181,239,185,172,173,79596,73602,126609,125324,67503,70562,75513}));
                }
            } else {
                // A null or empty requested list gives a single warning instead of one warning per
                // required permission.
                LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{18129,144,191,181,163,190,184,181,156,176,191,184,183,180,162,165,255,169,188,189,67836,164,162,180,162,252,161,180,163,188,184,162,162,184,190,191,120732,80319,67827,73696,113117,118054,70931,116434,75124,71604,74582,77490}));
            }
        } catch (final Throwable th) {
            // A lookup failure is logged with its throwable, and the runtime checks below still
            // run.
            LogUtils.error(logTag, decrypt_string.decrypt(new int[]{34667,42,5,15,25,4,2,15,38,10,5,2,13,14,24,31,69,19,6,7,117062,30,24,14,24,70,27,14,25,6,2,24,24,2,4,5,71206,129029,70258,68740,96359,68764,119977,67432,124110,120334,123628,126728}), th);
        }

        // 检查权限配置
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // Runtime grants are checked only when both the device and the target are at least M
            // (API 23), the level at which runtime permissions began; otherwise an error logs the
            // target, the device level and 23.
            if (sdkInt >= Build.VERSION_CODES.M && targetSdkVersion >= Build.VERSION_CODES.M) {
                // The four permissions are queried independently. Each missing grant yields its
                // own warning and sets no flag or report.
                boolean isStorageGranted = PermissionSettings.getInstance().hasPermission(context, decrypt_string.decrypt(new int[]{42863,14,1,11,29,0,6,11,65,31,10,29,2,6,28,28,6,0,1,65,61,42,46,43,48,63,39,32,33,42,48,60,59,46,59,42}));
                boolean isPhoneStateGranted = PermissionSettings.getInstance().hasPermission(context, decrypt_string.decrypt(new int[]{48660,117,122,112,102,123,125,112,58,100,113,102,121,125,103,103,125,123,122,58,85,87,87,81,71,71,75,87,91,85,70,71,81,75,88,91,87,85,64,93,91,90}));
                boolean isBackgroundLocationGranted = PermissionSettings.getInstance().hasPermission(context, decrypt_string.decrypt(new int[]{29324,237,226,232,254,227,229,232,162,252,233,254,225,229,255,255,229,227,226,162,205,207,207,201,223,223,211,202,197,194,201,211,192,195,207,205,216,197,195,194}));
                boolean isLocationGranted = PermissionSettings.getInstance().hasPermission(context, decrypt_string.decrypt(new int[]{15604,149,154,144,134,155,157,144,218,132,145,134,153,157,135,135,157,155,154,218,163,166,189,160,177,171,177,172,160,177,166,186,181,184,171,167,160,187,166,181,179,177}));
                if (!isStorageGranted) {
                    LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{26845,80501,67804,69534,130701,66684,69588,125802,80651,104401,80690,124960,79788,80912,124849,80843,104391,188,179,185,175,178,180,185,243,173,184,175,176,180,174,174,180,178,179,243,143,152,156,153,130,141,149,146,147,152,130,142,137,156,137,152}));
                }
                if (!isPhoneStateGranted) {
                    LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{9829,95437,83556,82214,110645,84676,82284,107986,95667,121193,95626,108184,96532,94888,108809,95603,121215,4,11,1,23,10,12,1,75,21,0,23,8,12,22,22,12,10,11,75,36,38,38,32,54,54,58,38,42,36,55,54,32,58,41,42,38,36,49,44,42,43}));
                }
                if (!isBackgroundLocationGranted) {
                    LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{27623,80207,68582,68772,130487,67398,68846,125008,79921,103659,79880,125722,78998,81706,124043,80113,103677,134,137,131,149,136,142,131,201,151,130,149,138,142,148,148,142,136,137,201,166,164,164,162,180,180,184,161,174,169,162,184,171,168,164,166,179,174,168,169}));
                }
                if (!isLocationGranted) {
                    LogUtils.warn(logTag, decrypt_string.decrypt(new int[]{17082,69650,74427,75257,120042,77339,75187,114957,69996,114102,69973,115271,73163,71287,118230,70060,114080,219,212,222,200,213,211,222,148,202,223,200,215,211,201,201,211,213,212,148,237,232,243,238,255,229,255,226,238,255,232,244,251,246,229,233,238,245,232,251,253,255}));
                }
            } else {
                LogUtils.error(logTag, decrypt_string.decrypt(new int[]{64383,109015,105342,105532,93487,111986,93311,94974,93053,92722,66661,11,30,13,24,26,11,66}) + targetSdkVersion + decrypt_string.decrypt(new int[]{58544,150,192,216,223,222,213,141}) + sdkInt + decrypt_string.decrypt(new int[]{14328,212,216,138,157,137,141,145,138,157,197}) + Build.VERSION_CODES.M);
            }
        } catch (final Throwable th) {
            // A failure anywhere in the runtime checks is logged, and the summary warnings still
            // run.
            LogUtils.error(logTag, decrypt_string.decrypt(new int[]{42302,128918,116031,115325,78702,75401,128744,129596,129798,88626,77513,118270,115419,129864,77528,121848,78651,77509,116379,128091,114873,118109}), th);

        }
        
        // These summary warnings fire only when the matching provider was never seen in the loop,
        // not when its later checks failed.
        if (!mainProviderCheckPassed) {
            LogUtils.warn(logTag,
                    decrypt_string.decrypt(new int[]{5770,93,93,95778,96811,94595,100295,92644,222,222,199,255,230,254,227,218,248,229,252,227,238,239,248,125318,105853,83272,104073,95535,83951,94989,98025,125318,82604,83091,84475,82503,104934,83356,93,93}));
        }
        if (!mainProviderDebugCheckPassed) {
            LogUtils.warn(logTag,
                    decrypt_string.decrypt(new int[]{25130,253,253,66178,69259,66851,127847,73028,126,126,108,67,70,79,122,88,69,92,67,78,79,88,105766,125405,78312,123433,65935,78671,67501,68169,105766,79372,77875,81243,79591,126278,78140,253,253}));

        }

        // Ends the run with a closing info line.
        LogUtils.info(logTag,
                decrypt_string.decrypt(new int[]{52105,180,180,111094,104440,114363,250,237,226,104852,102978,104607,88772,111847,107337,108226,111962,109782,180,180}));
    }
    
    /**
     * 解析Provider XML配置
     */
    private static List<ProviderEntry> parseProviderXml(Context context, int resId) {
        // The parser is declared outside the try so the finally block can close it whether parsing
        // succeeds or throws.
        XmlResourceParser xmlParser = null;
        try {
            List<ProviderEntry> providers = new ArrayList<>();
            // Loads a compiled XML resource by the id read from meta-data; an unknown id throws,
            // and the method returns null.
            xmlParser = context.getResources().getXml(resId);
            
            int eventType = xmlParser.getEventType();
            // Walks every event until END_DOCUMENT and acts only on start tags; text and end tags
            // are passed over by the next call at the bottom of the loop.
            while (eventType != XmlResourceParser.END_DOCUMENT) {
                if (eventType == XmlResourceParser.START_TAG) {
                    String name = xmlParser.getName();
                    int count = xmlParser.getAttributeCount();
                    String type = null;
                    String value = null;
                    String countName;
                    // Scans all attributes by name; if an attribute name repeats, its last value
                    // wins.
                    for (int i = 0; i < count; i++) {
                        countName = xmlParser.getAttributeName(i);
                        if (countName.equals(decrypt_string.decrypt(new int[]{38842,212,219,215,223}))) {
                            type = xmlParser.getAttributeValue(i);
                        } else if (countName.equals(decrypt_string.decrypt(new int[]{55379,35,50,39,59}))) {
                            value = xmlParser.getAttributeValue(i);
                        }
                    }
                    // Tags lacking either attribute, such as a plain root element, are left out.
                    // The tag name becomes the entry name, so tags are matched the same way at any
                    // depth.
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(value)) {
                        providers.add(new ProviderEntry(name, type, value));
                    }
                }
                eventType = xmlParser.next();
            }
            return providers;
        } catch (final Throwable th) {
            // Any failure discards the partial list and returns null, which checkProviders handles
            // the same way as an empty list.
            return null;
        } finally {
            if (xmlParser != null) {
                xmlParser.close();
            }
        }
    }
}
