/*
 * Sends a saved, encrypted crash record to the configured upload URL and deletes the local file
 * once the server accepts it. process checks its preconditions (a non-empty URL, data that is
 * neither empty nor all zero bytes, and a WiFi or 4G network), stores the record in a field, then
 * runs call either posted to the front of a handler's queue for main-thread crashes or inline, and
 * blocks for the result. call posts the Base64-encoded data and parses a JSON reply, and every
 * failure is reported as a 9801001 event with a numeric code.
 */
package com.qq.e.comm.plugin.crash;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.crash.HandlerExecutor;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;

/**
 * 把Crash的信息发送给UpLoad
 * <p>
 */

public class CrashUploader implements CrashTask, Callable<Boolean> {

    /**
     * Set by process before call runs; call reads it, so an instance handles one record at a time.
     */
    private CrashRecord record;

    @Override
    public boolean process(CrashRecord crashRecord) {
        // A missing upload URL is reported as code -1.
        if (TextUtils.isEmpty(com.qq.e.comm.plugin.crash.SdkGlobals.getUploadUrl())) {
            reportResult(-1, null);
            return false;
        }
        if (isEmptyContent(crashRecord)) {
            return false;
        }

        NetworkType networkType = HttpStatusUtil.getNetworkType();
        // Other network types skip the upload without reporting anything.
        if (networkType != NetworkType.WIFI && networkType != NetworkType.NET_4G) {
            return false;
        }

        record = crashRecord;
        FutureTask<Boolean> uploadTask = new FutureTask<Boolean>(this);
        // For a main-thread crash the task is queued at the front of the HandlerExecutor handler,
        // and get below blocks the caller until that handler runs it; otherwise it runs on the
        // current thread.
        if (crashRecord.mainThread) {
            HandlerExecutor.getHandler().postAtFrontOfQueue(uploadTask);
        } else {
            uploadTask.run();
        }
        try {
            // Any exception thrown by call arrives here wrapped in ExecutionException.
            Boolean ret = uploadTask.get();
            if (ret != null && ret) {
                File file = crashRecord.file;
                if (file != null) {
                    // 上传成功后删除本地文件
                    file.delete();
                }
                return true;
            }
        } catch (InterruptedException ie) {
            reportResult(-998, Log.getStackTraceString(ie));
            return false;
        } catch (ExecutionException ee) {
            final int code;
            final String message;
            Throwable cause = ee.getCause();
            // Timeouts report -4 with just the message; any other failure in call reports -999
            // with the full stack trace.
            if (cause instanceof SocketTimeoutException) {
                code = -4;
                message = cause.getMessage();
            } else {
                code = -999;
                message = Log.getStackTraceString(cause);
            }
            reportResult(code, message);
            return false;
        } catch (Throwable t) {
            reportResult(-1000, Log.getStackTraceString(t));
            return false;
        }

        // Reached when call returned false, in which case call has already reported the HTTP
        // status or server error.
        return false;
    }

    private void reportResult(final int code, final String err) {
        ReportEvent reportEvent = new ReportEvent(9801001);
        reportEvent.putInt(code);
        if (!TextUtils.isEmpty(err)) {
            ReportParams reportParams = new ReportParams();
            reportParams.put(decrypt_string.decrypt(new int[]{8204, 97, 127, 107}), err);
            reportEvent.setInfo(reportParams);
        }
        EventReporter.report(reportEvent);
    }

    /**
     * Null or empty data returns true without reporting. Data made only of zero bytes is reported
     * as -3 for a restored record (null thread) or -2 for a live one: {0,0,0} counts 3 zeros equal
     * to the length and is reported, while {0,5} stops counting at index 1, so 1 is not 2 and it
     * returns false.
     */
    private boolean isEmptyContent(CrashRecord crashRecord) {
        byte[] content = crashRecord.data;
        if (content == null || content.length == 0) {
            return true;
        }
        int zeroLen = 0;
        for (byte b : content) {
            if (b != 0) {
                break;
            }
            zeroLen++;
        }
        if (zeroLen == content.length) {
            int type = crashRecord.thread == null ? -3 : -2;
            reportResult(type, null);
            return true;
        }
        return false;
    }

    @Override
    public Boolean call()
            throws Exception {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            connection = (HttpURLConnection) new URL(com.qq.e.comm.plugin.crash.SdkGlobals.getUploadUrl()).openConnection();
            // Main-thread crashes use 2000 ms connect and read timeouts, other crashes 4000 ms.
            connection.setConnectTimeout(record.mainThread ? 2000 : 4000);
            connection.setReadTimeout(record.mainThread ? 2000 : 4000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{14028, 143, 163, 162, 184, 169, 162, 184, 225, 152, 181, 188, 169}), decrypt_string.decrypt(new int[]{1713, 208, 193, 193, 221, 216, 210, 208, 197, 216, 222, 223, 158, 201, 156, 198, 198, 198, 156, 215, 222, 195, 220, 156, 196, 195, 221, 212, 223, 210, 222, 213, 212, 213}));
            writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), Constants.CHARSET));
            writer.write(decrypt_string.decrypt(new int[]{50955, 102, 120, 108, 54}));
            // The body is a fixed prefix followed by the data in URL-safe Base64 ('-' and '_'
            // instead of '+' and '/'), with no '=' padding and no line breaks.
            writer.write(Base64.encodeToString(record.data, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP));
            writer.flush();
            int responseCode = connection.getResponseCode();
            // A non-200 status is reported using the HTTP status itself as the code.
            if (responseCode != 200) {
                reportResult(responseCode, null);
                return false;
            }
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String block;
            // Lines are appended without separators, so line breaks in the reply are dropped
            // before JSON parsing.
            while ((block = reader.readLine()) != null) {
                sb.append(block);
            }

            String response = sb.toString();
            JSONObject object = new JSONObject(response);
            // optInt returns 0 when the key is absent or not numeric, so a reply without it counts
            // as success.
            int ret = object.optInt(decrypt_string.decrypt(new int[]{48293, 198, 202, 193, 192}));
            if (ret != 0) {
                reportResult(ret, object.optString(decrypt_string.decrypt(new int[]{16617, 132, 154, 142})));
                return false;
            }
        } finally {
            // Each cleanup step has its own try, so a resource that was never created (still null)
            // or fails to close does not stop the others from closing.
            try {
                writer.close();
            } catch (Throwable ignored) {
            }
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
            try {
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
        return true;
    }

}
