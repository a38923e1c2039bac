/*
 * Turns a live CrashRecord into a JSON report with app, network, device, environment and crash
 * sections, encrypts it, and saves it in the crash directory under the record's fileName. The
 * encrypted bytes and the file are written back onto the record so a later uploader task can send
 * and then delete them. Failures at each stage are sent as a 9801002 event: code 1 for an empty
 * report, 2 for empty encrypted output, 0 for any thrown exception.
 */
package com.qq.e.comm.plugin.crash;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.e.comm.plugin.crash.Encryptor;
import com.qq.ads.comm.plugin.util.DeviceUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.IdUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集相关的Crash信息，包装到本地，便于后续的上传
 * <p>
 */

public class CrashReportWriter implements CrashTask {

    /**
     * Returns true only after reporting an empty report or an empty encryption result; a
     * successful save and a caught exception both return false.
     */
    @Override
    public boolean process(CrashRecord crashRecord) {
        try {
            JSONObject reportJSON = buildReport(crashRecord);
            if (reportJSON.length() == 0) {
                reportError(1, null);
                return true;
            }

            byte[] content = Encryptor.encrypt(reportJSON.toString().getBytes(Constants.CHARSET));
            if (content == null || content.length == 0) {
                reportError(2, null);
                return true;
            }
            // data and file are assigned before saving, so if saveBytes throws, the record still
            // carries them and the failure is reported as code 0.
            crashRecord.data = content;
            File file = new File(com.qq.e.comm.plugin.crash.SdkGlobals.getCrashDir(), crashRecord.fileName);
            crashRecord.file = file;
            FileUtil.saveBytes(file, content);
        } catch (Throwable e) {
            reportError(0, e);
        }
        return false;
    }

    /**
     * A null stack gives an empty array. Each frame gets a source file name (a fixed placeholder
     * for native frames or a missing name), the class and method joined by a separator, and a line
     * number only when it is non-negative, since Java reports unknown or native lines as negative
     * values.
     */
    private JSONArray stackToJson(StackTraceElement[] stacks)
            throws JSONException {
        JSONArray ret = new JSONArray();
        if (stacks == null) {
            return ret;
        }
        for (StackTraceElement e : stacks) {
            JSONObject obj = new JSONObject();
            String sourceFileName;
            if (e.isNativeMethod()) {
                sourceFileName = decrypt_string.decrypt(new int[]{57953, 47, 0, 21, 8, 23, 4, 65, 44, 4, 21, 9, 14, 5});
            } else {
                sourceFileName = e.getFileName();
                if (sourceFileName == null) {
                    sourceFileName = decrypt_string.decrypt(new int[]{43228, 137, 178, 183, 178, 179, 171, 178, 252, 143, 179, 169, 174, 191, 185});
                }
            }

            obj.put(decrypt_string.decrypt(new int[]{53423, 192, 205, 197, 202, 204, 219, 240, 193, 206, 194, 202}), sourceFileName);
            obj.put(decrypt_string.decrypt(new int[]{57162, 57, 51, 39, 40, 37, 38, 21, 36, 43, 39, 47}), e.getClassName() + decrypt_string.decrypt(new int[]{23172, 170}) + e.getMethodName());
            int lineNumber = e.getLineNumber();
            if (lineNumber >= 0) {
                obj.put(decrypt_string.decrypt(new int[]{5646, 125, 119, 99, 108, 97, 98, 81, 111, 106, 106, 124, 81, 97, 104, 104, 125, 107, 122}), e.getLineNumber());
            }
            ret.put(obj);
        }
        return ret;
    }

    /**
     * Any exception from the section builders propagates to process, which reports it as code 0.
     */
    private JSONObject buildReport(CrashRecord record) throws Throwable {
        Context context = com.qq.e.comm.plugin.crash.SdkGlobals.getContext();
        NetworkInfo2 networkInfo = ServiceLocator.getInstance().getNetworkInfo();

        JSONObject result = new JSONObject();
        JSONObject appInfo = buildAppInfo();
        result.put(decrypt_string.decrypt(new int[]{4014, 221, 202, 197}), appInfo);

        JSONObject netInfo = buildNetInfo(networkInfo);
        result.put(decrypt_string.decrypt(new int[]{60177, 112, 97, 97}), netInfo);

        JSONObject deviceInfo = buildDeviceInfo(context);
        result.put(decrypt_string.decrypt(new int[]{44306, 118, 119, 100, 123, 113, 119}), deviceInfo);

        JSONObject envInfo = buildEnvInfo(record);
        result.put(decrypt_string.decrypt(new int[]{60330, 217, 222, 203, 222, 207}), envInfo);

        JSONObject crashInfo = buildCrashInfo(networkInfo, record);
        result.put(decrypt_string.decrypt(new int[]{33350, 37, 52, 39, 53, 46}), crashInfo);

        return result;
    }

    private JSONObject buildAppInfo() throws JSONException {
        JSONObject ret = new JSONObject();

        String pkg = com.qq.e.comm.plugin.crash.SdkGlobals.getPackageName();
        ret.put(decrypt_string.decrypt(new int[]{27360, 129, 144, 144, 169, 132}), pkg);

        // Joins the version name and version code into one string; the bare code is also stored
        // separately below.
        String versionName = com.qq.e.comm.plugin.crash.SdkGlobals.getVersionName() + decrypt_string.decrypt(new int[]{31599, 65}) + com.qq.e.comm.plugin.crash.SdkGlobals.getVersionCode();
        ret.put(decrypt_string.decrypt(new int[]{20156, 202, 217, 206}), versionName);

        int versionCode = com.qq.e.comm.plugin.crash.SdkGlobals.getVersionCode();
        ret.put(decrypt_string.decrypt(new int[]{19382, 198, 192}), versionCode);

        // The debug flag key is added only in debug builds and is otherwise absent, not 0.
        if (com.qq.e.comm.plugin.crash.SdkGlobals.isDebug()) {
            ret.put(decrypt_string.decrypt(new int[]{27860, 186, 164}), 1);
        }
        return ret;
    }

    private JSONObject buildNetInfo(NetworkInfo2 networkInfo) throws JSONException {
        JSONObject ret = new JSONObject();

        String sdkIp = networkInfo.getSdkIp();
        ret.put(decrypt_string.decrypt(new int[]{25906, 66, 89, 85}), sdkIp);
        String netType = networkInfo.getNetType();
        ret.put(decrypt_string.decrypt(new int[]{45308, 138, 153, 142}), netType);

        return ret;
    }

    private JSONObject buildDeviceInfo(Context context) throws JSONException {
        JSONObject deviceJSON = new JSONObject();

        // A constant 2 is stored under this key on every report.
        deviceJSON.put(decrypt_string.decrypt(new int[]{45088, 79, 83}), 2);
        int os = Build.VERSION.SDK_INT;
        deviceJSON.put(decrypt_string.decrypt(new int[]{33491, 188, 160, 133, 182, 161}), os);
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        deviceJSON.put(decrypt_string.decrypt(new int[]{14131, 71, 84, 71, 101, 86, 65}), targetSdkVersion);
        String androidId = getAndroidId(context);
        deviceJSON.put(decrypt_string.decrypt(new int[]{11425, 207, 192, 204, 196}), androidId);
        String brand = Build.BRAND;
        deviceJSON.put(decrypt_string.decrypt(new int[]{58163, 81, 65, 82, 93, 87}), brand);
        String model = Build.MODEL;
        deviceJSON.put(decrypt_string.decrypt(new int[]{54411, 230, 228, 239, 238, 231}), model);
        String romInfo = DeviceUtil.getRomInfo();
        deviceJSON.put(decrypt_string.decrypt(new int[]{40634, 219, 200, 217, 210}), romInfo);

        return deviceJSON;
    }

    private JSONObject buildEnvInfo(CrashRecord record) throws JSONException {
        JSONObject envJSON = new JSONObject();

        // This flag is added only when the lifecycle monitor says so; otherwise the key is absent.
        if (ActivityLifecycleMonitor.getInstance().isRemovedOnBackground()) {
            envJSON.put(decrypt_string.decrypt(new int[]{62790, 32, 41, 52, 35, 33, 52, 41, 51, 40, 34}), 1);
        }
        long sdkUptime = com.qq.e.comm.plugin.crash.SdkGlobals.getStartTime();
        // Stores the SDK start time itself, while the crash uptime below is the elapsed
        // milliseconds since that start.
        envJSON.put(decrypt_string.decrypt(new int[]{52965, 140, 145}), sdkUptime);
        String netType = HttpStatusUtil.getNetworkType().getName();
        envJSON.put(decrypt_string.decrypt(new int[]{36789, 219, 208, 193}), netType);
        long crashUptime = record.uptime;
        envJSON.put(decrypt_string.decrypt(new int[]{20597, 25, 28, 19, 16}), crashUptime);

        return envJSON;
    }

    private JSONObject buildCrashInfo(NetworkInfo2 networkInfo, CrashRecord record) throws JSONException {
        JSONObject crashInfo = new JSONObject();

        String uuid = record.uuid;
        crashInfo.put(decrypt_string.decrypt(new int[]{58444, 47, 62, 45, 63, 36, 5, 8}), uuid);

        String sdkSessionId = networkInfo.getSessionId();
        crashInfo.put(decrypt_string.decrypt(new int[]{28498, 34, 32, 61, 49, 55, 33, 33}), sdkSessionId);

        // Needs a live record; a restored record has a null thread and throwable, so this throws
        // NullPointerException, which process reports as code 0.
        String threadName = record.thread.getName();
        crashInfo.put(decrypt_string.decrypt(new int[]{63401, 221, 193, 219, 204, 200, 205}), threadName);

        long threadId = record.thread.getId();
        crashInfo.put(decrypt_string.decrypt(new int[]{22064, 89, 94, 84, 85, 72}), threadId);

        long crashTime = record.timestamp;
        crashInfo.put(decrypt_string.decrypt(new int[]{32542, 106, 119, 115, 123}), crashTime);
        crashInfo.put(decrypt_string.decrypt(new int[]{32022, 98, 111, 102, 115}), decrypt_string.decrypt(new int[]{53848, 18, 57, 46, 57}));

        Throwable throwable = record.throwable;
        // getName returns the fully qualified class name, which the prefix checks below depend on.
        String simpleName = throwable.getClass().getName();
        // 对非指定前缀的包装异常，改用其cause
        if (throwable.getCause() != null && !simpleName.
                startsWith(decrypt_string.decrypt(new int[]{60381, 183, 188, 171, 188}))
                && !simpleName.startsWith(decrypt_string.decrypt(new int[]{55824, 113, 126, 116, 98, 127, 121, 116}))
                && !simpleName.startsWith(decrypt_string.decrypt(new int[]{18225, 90, 94, 69, 93, 88, 95}))
        ) {
            // Only one level is unwrapped: a wrapper whose class name lacks all three prefixes is
            // replaced by its cause, even if that cause is itself a wrapper.
            throwable = throwable.getCause();
            simpleName = throwable.getClass().getName();
        }

        crashInfo.put(decrypt_string.decrypt(new int[]{58074, 180, 187, 183, 191}), simpleName);
        // The message can be null, and org.json removes the key when put receives null, so the
        // reason field may be missing.
        String execReason = throwable.getMessage();
        crashInfo.put(decrypt_string.decrypt(new int[]{52564, 38, 49, 53, 39, 59, 58}), execReason);

        crashInfo.put(decrypt_string.decrypt(new int[]{12351, 76, 75, 94, 92, 84, 75, 77, 94, 92, 90}), stackToJson(record.stackTrace));
        return crashInfo;
    }

    /**
     * Decodes the settings key name through IdUtil, then reads it from Settings.Secure; any
     * failure in either step returns a fixed fallback string.
     */
    private String getAndroidId(Context context) {
        String perName = decrypt_string.decrypt(new int[]{59690, 115, 71, 82, 27, 112, 114, 120, 92, 72, 25, 120, 69, 114, 24, 31, 66, 72, 125, 127, 23});
        try {
            String name = IdUtil.decode(perName);
            return Settings.Secure.getString(context.getContentResolver(), name);
        } catch (Throwable e) {
            return decrypt_string.decrypt(new int[]{60280});
        }
    }

    private void reportError(final int code, final Throwable t) {
        // The throwable's message is attached only when a throwable is given; the integer code is
        // always added.
        ReportEvent reportEvent = new ReportEvent(9801002);
        if (t != null) {
            ReportParams reportParams = new ReportParams();
            String errMsg = t.getMessage();
            reportParams.put(decrypt_string.decrypt(new int[]{2680, 23, 12}), errMsg);
            reportEvent.setInfo(reportParams);
        }
        reportEvent.putInt(code);
        EventReporter.report(reportEvent);
    }

}
