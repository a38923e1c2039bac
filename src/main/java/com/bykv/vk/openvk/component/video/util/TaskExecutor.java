/*
 * Static helpers for a cache layer that sits between callers and HTTP responses: they build and
 * parse range text, check upstream responses, write multi-line header text for a request, and
 * create CacheEntry records in a VideoCacheStore. getTotalLength is the single length source
 * shared by describeRequest, validateResponse and getOrCreateEntry, so all three agree on the body
 * size. describeRequest builds its text from a live BaseResponse after removeRestrictedHeaders
 * filters the header list, while buildContentRange builds comparable text from a stored
 * CacheEntry. Thread helpers either hand work to TaskRunner or to one main-looper Handler, and all
 * logging is gated on VideoSettings.logEnabled.
 */
package com.bykv.vk.openvk.component.video.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.HlsPlaylist;
import com.bykv.vk.openvk.component.video.cache.VideoSettings;
import com.bykv.vk.openvk.component.video.database.CacheEntry;
import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.net.response.BaseResponse;
import com.bykv.vk.openvk.component.video.net.response.Request2;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.common.decrypt_string;

import java.io.Closeable;
import java.io.File;
import java.io.FilenameFilter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TaskExecutor {
    /**
     * Android Application 全局唯一的主线程 Handler
     */
    private static final Handler mainHandler;

    /**
     * Resolved once at class load from a name produced by decrypt_string.decrypt; Charset.forName
     * throws for an unknown name, which would make class initialization fail.
     */
    public static final Charset DEFAULT_CHARSET = Charset.forName(decrypt_string.decrypt(new int[]{33227, 158, 159, 141, 230, 243}));

    static {
        // Bound to the main looper in the static initializer, so anything posted through it runs
        // on the main thread whichever thread first loads this class.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Null, empty or unparsable input all give 0, so callers cannot tell a real "0" from a
     * failure; use parseIntOrDefault with a sentinel when that matters.
     */
    public static int toInt(final String string) {
        return parseIntOrDefault(string, 0);
    }

    /**
     * Null is a no-op and any Throwable from close is swallowed, errors included; the ServerSocket
     * and Socket overloads below follow the same rule.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * True when the value starts with one decoded prefix or equals, exactly and case-sensitively,
     * one of two decoded constants; null is false. validateResponse applies it to a header value,
     * not to a URL.
     */
    public static boolean isDirectUrl(String url) {
        return url != null &&
                (url.startsWith(decrypt_string.decrypt(new int[]{29671, 145, 142, 131, 130, 136, 200})) ||
                        decrypt_string.decrypt(new int[]{32534, 119, 102, 102, 122, 127, 117, 119, 98, 127, 121, 120, 57, 121, 117, 98, 115, 98, 59, 101, 98, 100, 115, 119, 123}).equals(url) ||
                        decrypt_string.decrypt(new int[]{43045, 71, 76, 75, 68, 87, 92, 10, 74, 70, 81, 64, 81, 8, 86, 81, 87, 64, 68, 72}).equals(url));
    }

    /**
     * Case-sensitive prefix tests only; null gives false. filterHttpUrls relies on this to pick
     * entries.
     */
    public static boolean isHttpUrl(String url) {
        return (url != null) &&
                (url.startsWith(decrypt_string.decrypt(new int[]{7947, 99, 127, 127, 123, 49, 36, 36})) ||
                        url.startsWith(decrypt_string.decrypt(new int[]{26531, 203, 215, 215, 211, 208, 153, 140, 140})));
    }

    /**
     * Returns null instead of an empty list when the input is null, empty, or nothing passes
     * isHttpUrl; kept entries stay in input order and duplicates are kept.
     */
    public static List<String> filterHttpUrls(String... array) {
        List<String> list = null;

        if ((array != null) && (array.length != 0)) {
            list = new ArrayList<String>(array.length);
            for (String url : array) {
                if (isHttpUrl(url)) {
                    list.add(url);
                }
            }

            if (list.isEmpty()) {
                list = null;
            }
        }
        return list;
    }

    /**
     * With S the decoded separator: (0, 99) gives "0S99", (100, 0) gives "100S", (-1, 50) gives
     * "S50", and (0, 0) gives null because startPos 0 is not above 0 and endPos is not positive.
     * endPos is never compared with startPos, so (10, 5) yields "10S5".
     */
    public static String buildRangeSpec(final int startPos, final int endPos) {
        final String kHyphen = decrypt_string.decrypt(new int[]{55115, 102});
        if ((startPos >= 0) && (endPos > 0)) {
            return startPos + kHyphen + endPos;
        } else if (startPos > 0) {
            return startPos + kHyphen;
        } else if ((startPos < 0) && (endPos > 0)) {
            return kHyphen + endPos;
        }

        return null;
    }

    /**
     * Only prefixes a decoded constant to buildRangeSpec's text; a null spec stays null instead of
     * producing a bare prefix.
     */
    public static String buildRangeHeader(final int startPos, final int endPos) {
        String ret = buildRangeSpec(startPos, endPos);
        return (ret != null) ? (decrypt_string.decrypt(new int[]{16881, 147, 136, 133, 148, 130, 204}) + ret) : null;
    }

    /**
     * TextUtils.isEmpty covers both null and ""; whitespace, non-digits and values outside the int
     * range make Integer.parseInt throw, which also yields defaultValue.
     */
    public static int parseIntOrDefault(final String string, final int defaultValue) {
        if (TextUtils.isEmpty(string)) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(string);
        } catch (NumberFormatException ignored) {
            return defaultValue;
        }
    }

    /**
     * Null or empty input returns a one-element decoded constant; otherwise each non-null tag adds
     * name, decoded separator, value and decoded terminator, and null tags are skipped without
     * leaving a gap.
     */
    public static String formatHeaders(List<HlsPlaylist.PlaylistTag> headers) {
        if ((headers == null) || (headers.size() == 0)) {
            return decrypt_string.decrypt(new int[]{63697});
        }

        StringBuilder sb = new StringBuilder();
        final int size = headers.size();
        for (int i = 0; i < size; ++i) {
            HlsPlaylist.PlaylistTag header = headers.get(i);
            if (header != null) {
                sb.append(header.name).append(decrypt_string.decrypt(new int[]{51919, 245, 239}))
                        .append(header.value).append(decrypt_string.decrypt(new int[]{1285, 8, 15}));
            }
        }

        return sb.toString();
    }

    /**
     * Same layout as formatHeaders but for map entries, in the map's own entrySet iteration order;
     * a null key or value is appended as the text "null" by StringBuilder.
     */
    public static String formatMap(Map<String, String> headers) {
        if ((headers == null) || (headers.size() == 0)) {
            return decrypt_string.decrypt(new int[]{768});
        }

        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = headers.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            sb.append(entry.getKey()).append(decrypt_string.decrypt(new int[]{40305, 75, 81}))
                    .append(entry.getValue()).append(decrypt_string.decrypt(new int[]{7995, 54, 49}));
        }
        return sb.toString();
    }

    /**
     * Returns null for a null or unsuccessful response; otherwise the first line joins the
     * upper-cased URL, status code and content type with spaces, each header follows on its own
     * line, and an extra length-derived line is added when no header matched the checks below.
     */
    public static String describeRequest(BaseResponse resp, int startPos) {
        if ((resp == null) || !resp.isSuccessful()) {
            return null;
        }

        StringBuilder ret = new StringBuilder();
        String EOL = decrypt_string.decrypt(new int[]{51845, 136, 143});
        ret.append(resp.getUrl().toUpperCase()).append(' ')
                .append(resp.getStatusCode()).append(' ')
                .append(resp.getContentType()).append(EOL);

        if (VideoSettings.logEnabled) {
            String tmp = resp.getUrl().toUpperCase() + decrypt_string.decrypt(new int[]{61195, 43}) + resp.getStatusCode() + decrypt_string.decrypt(new int[]{61195, 43}) +
                    resp.getContentType();
            Log.i(decrypt_string.decrypt(new int[]{7026, 38, 51, 53, 45, 34, 32, 61, 42, 43, 45, 26, 23, 19, 22, 23, 0, 1}), tmp);
        }

        // header
        boolean missingContentRange = true;
        // removeRestrictedHeaders removes some entries from the list it receives and returns that
        // list, or null when it was null or empty, in which case no header lines are written.
        List<HlsPlaylist.PlaylistTag> headers = removeRestrictedHeaders(resp.getHeaders());
        if (headers != null) {
            final int size = headers.size();
            for (int i = 0; i < size; ++i) {
                HlsPlaylist.PlaylistTag header = headers.get(i);
                if (header == null) {
                    continue;
                }

                String key = header.name;
                String value = header.value;

                ret.append(key).append(decrypt_string.decrypt(new int[]{5774, 180, 174}))
                        .append(value).append(EOL);


                // Either a case-insensitive key match on one decoded name, or a second decoded
                // name paired with a specific decoded value, clears missingContentRange so the
                // synthesized line below is skipped.
                if (decrypt_string.decrypt(new int[]{51662, 141, 161, 160, 186, 171, 160, 186, 227, 156, 175, 160, 169, 171}).equalsIgnoreCase(key)) {
                    missingContentRange = false;
                } else if (decrypt_string.decrypt(new int[]{60625, 144, 178, 178, 180, 161, 165, 252, 131, 176, 191, 182, 180, 162}).equalsIgnoreCase(key) &&
                        decrypt_string.decrypt(new int[]{29648, 178, 169, 164, 181, 163}).equalsIgnoreCase(value)) {
                    missingContentRange = false;
                }
            }
        }

        // The synthesized line is written only when no header cleared the flag and getTotalLength
        // finds a positive length; otherwise no line is added.
        if (missingContentRange) {
            int contentLength = getTotalLength(resp);
            if (contentLength > 0) {
                // startPos is clamped to 0 but not checked against the length; for startPos -1 and
                // contentLength 1000 the numbers written are 0, 999 and 1000.
                ret.append(decrypt_string.decrypt(new int[]{23519, 156, 176, 177, 171, 186, 177, 171, 242, 141, 190, 177, 184, 186, 229, 255, 189, 166, 171, 186, 172, 255}))
                        .append(Math.max(startPos, 0)).append(decrypt_string.decrypt(new int[]{50602, 135})).append(contentLength - 1).append(decrypt_string.decrypt(new int[]{34689, 174})).append(contentLength).append(EOL);
            }
        }

        // result string
        ret.append(decrypt_string.decrypt(new int[]{19709, 190, 146, 147, 147, 152, 158, 137, 148, 146, 147, 199, 221, 158, 145, 146, 142, 152})).append(EOL).append(EOL);
        // The closing line is followed by two terminators, so the text ends with an empty line
        // after the last header.
        String result = ret.toString();
        if (VideoSettings.logEnabled) {
            Log.i(decrypt_string.decrypt(new int[]{18223, 123, 110, 104, 112, 127, 125, 96, 119, 118, 112, 120, 125, 102, 123, 106, 112, 123, 96, 112, 98, 127}), result);
        }

        return result;
    }
    /**
     * Builds the same kind of header text as describeRequest but from a stored entry, with no
     * network response; entry is dereferenced without a check, so it must be non-null. startPos <=
     * 0 selects the whole-body form, anything larger the partial form.
     */
    public static String buildContentRange(CacheEntry entry, int startPos) {
        StringBuilder ret = new StringBuilder();

        String EOL = decrypt_string.decrypt(new int[]{40375, 186, 189});
        if (startPos <= 0) {
            ret.append(decrypt_string.decrypt(new int[]{48759, 63, 35, 35, 39, 88, 70, 89, 70, 87, 69, 71, 71, 87, 56, 60})).append(EOL);
        } else {
            ret.append(decrypt_string.decrypt(new int[]{39091, 251, 231, 231, 227, 156, 130, 157, 130, 147, 129, 131, 133, 147, 227, 210, 193, 199, 218, 210, 223, 147, 240, 220, 221, 199, 214, 221, 199})).append(EOL);
        }

        // The second header line carries entry.value; the first line chosen above already depends
        // on startPos.
        ret.append(decrypt_string.decrypt(new int[]{13509, 132, 166, 166, 160, 181, 177, 232, 151, 164, 171, 162, 160, 182, 255, 229, 167, 188, 177, 160, 182}))
                .append(EOL)
                .append(decrypt_string.decrypt(new int[]{27683, 96, 76, 77, 87, 70, 77, 87, 14, 119, 90, 83, 70, 25, 3})).append(entry.value).append(EOL);

        String prefix2 = decrypt_string.decrypt(new int[]{58628, 71, 107, 106, 112, 97, 106, 112, 41, 72, 97, 106, 99, 112, 108, 62, 36});
        // For entry.size 1000 and startPos 200 the partial branch writes the numbers 200, 999 and
        // 1000 on one line and 800 (size minus startPos) as the length; startPos 0 writes 1000 as
        // the length.
        if (startPos <= 0) {
            ret.append(prefix2).append(entry.size).append(EOL);
        } else {
            ret.append(decrypt_string.decrypt(new int[]{13750, 245, 217, 216, 194, 211, 216, 194, 155, 228, 215, 216, 209, 211, 140, 150, 212, 207, 194, 211, 197, 150})).append(startPos)
                    .append(decrypt_string.decrypt(new int[]{48938, 7})).append(entry.size - 1).append(decrypt_string.decrypt(new int[]{2852, 11})).append(entry.size).append(EOL)
                    .append(prefix2).append((entry.size - startPos)).append(EOL);
        }

        // result string
        ret.append(decrypt_string.decrypt(new int[]{60702, 93, 113, 112, 112, 123, 125, 106, 119, 113, 112, 36, 62, 125, 114, 113, 109, 123})).append(EOL).append(EOL);
        String result = ret.toString();
        if (VideoSettings.logEnabled) {
            Log.i(decrypt_string.decrypt(new int[]{30127, 251, 238, 232, 240, 255, 253, 224, 247, 246, 240, 248, 253, 230, 251, 234, 240, 251, 224, 240, 226, 255}), result);
        }

        return result;
    }

    public static void closeQuietly(final ServerSocket closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    public static void closeQuietly(final Socket closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The descriptor is synced before closing so written bytes are flushed to storage; null is a
     * no-op and any Throwable from sync or close is swallowed.
     */
    public static void syncAndClose(RandomAccessFile file) {
        if (file == null) {
            return;
        }
        try {
            file.getFD().sync();
            file.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the number of cores available in the current device.
     */
    public static int getCpuCount() {
        // On API 17 and later availableProcessors is used, clamped to at least 1; older devices
        // fall back to counting directory entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 1);
        }

        // Entries under this decoded directory path whose names match a decoded pattern are
        // counted as cores.
        final String CPU_PATH_PREFIX = decrypt_string.decrypt(new int[]{34224, 159, 195, 201, 195, 159, 212, 213, 198, 217, 211, 213, 195, 159, 195, 201, 195, 196, 213, 221, 159, 211, 192, 197, 159});

        int cpuCores = 1; // always 1 on failure
        try {
            File dir = new File(CPU_PATH_PREFIX);
            if (dir.exists()) {
                File[] files = dir.listFiles(new FilenameFilter() {
                    private Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{24310, 168, 149, 134, 131, 173, 198, 219, 207, 171, 221, 210}));

                    @Override
                    public boolean accept(File dir, String filename) {
                        return pattern.matcher(filename).matches();
                    }
                });
                if (files != null) {
                    // Taking the max with the starting value of 1 keeps an empty listing from
                    // reporting zero cores.
                    cpuCores = Math.max(files.length, cpuCores);
                }
            }
        } catch (Throwable ignored) {
        }

        return cpuCores;
    }

    /**
     * Returns -1 on failure; otherwise returns the total length.
     */
    public static int getTotalLength(BaseResponse resp) {
        // Status 200 parses one decoded header directly, status 206 parses the text after the last
        // decoded separator in another header, and any other status, including other successful
        // ones, gives -1.
        if (resp == null) {
            return -1;
        }

        if (resp.getStatusCode() == HttpURLConnection.HTTP_OK) {
            return parseIntOrDefault(
                    resp.getHeader(decrypt_string.decrypt(new int[]{12720, 243, 223, 222, 196, 213, 222, 196, 157, 252, 213, 222, 215, 196, 216}), null), -1);
        } else if (resp.getStatusCode() == HttpURLConnection.HTTP_PARTIAL) {
            String crs = resp.getHeader(decrypt_string.decrypt(new int[]{63191, 148, 184, 185, 163, 178, 185, 163, 250, 133, 182, 185, 176, 178}), null);
            if (!TextUtils.isEmpty(crs)) {
                int idx = crs.lastIndexOf(decrypt_string.decrypt(new int[]{18965, 58}));
                // The index check requires at least one character after the separator; if the text
                // after it is "1000" the result is 1000, and a non-numeric tail gives -1 through
                // parseIntOrDefault.
                if ((idx >= 0) && (idx < crs.length() - 1)) {
                    return parseIntOrDefault(crs.substring(idx + 1), -1);
                }
            }
        }

        return -1;
    }

    /**
     * 校验 HTTP HEAD/GET 响应
     *
     * @param resp         响应
     * @param checkRanges  是否支持 Range 请求
     * @param checkContent 非 HEAD 请求时，是否检查 Content 的合法性
     * @return 错误信息，如果为 null，则表示响应合法
     */
    public static String validateResponse(BaseResponse resp, boolean checkRanges, boolean checkContent) {
        // Checks run in a fixed order and the first failure returns a decoded message, usually
        // with the offending value appended, logged under TAG when logging is on; null means every
        // enabled check passed.
        final String TAG = decrypt_string.decrypt(new int[]{2103, 99, 118, 112, 104, 103, 101, 120, 111, 110, 104, 101, 82, 68, 71, 88, 89, 68, 82});

        // 0.1 判空
        if (resp == null) {
            String result = decrypt_string.decrypt(new int[]{29964, 126, 105, 127, 124, 99, 98, 127, 105, 44, 98, 121, 96, 96});
            if (VideoSettings.logEnabled) {
                Log.e(TAG, result);
            }
            return result;
        }

        // 0.2 HTTP 状态码
        if (!resp.isSuccessful()) {
            String httpCode = decrypt_string.decrypt(new int[]{17816, 234, 253, 235, 232, 247, 246, 235, 253, 184, 251, 247, 252, 253, 162, 184});
            if (VideoSettings.logEnabled) {
                Log.e(TAG, httpCode + resp.getStatusCode());
            }
            return httpCode + resp.getStatusCode();
        }

        String contentType = resp.getHeader(decrypt_string.decrypt(new int[]{14362, 89, 117, 116, 110, 127, 116, 110, 55, 78, 99, 106, 127}), null);
        // A missing header is passed as null, fails isDirectUrl, and the message ends with the
        // text "null".
        if (!isDirectUrl(contentType)) {
            String icyMime = decrypt_string.decrypt(new int[]{31194, 153, 181, 180, 174, 191, 180, 174, 247, 142, 163, 170, 191, 224, 250});
            if (VideoSettings.logEnabled) {
                Log.e(TAG, icyMime + contentType);
            }
            return icyMime + contentType;
        }

        // Because getTotalLength returns -1 for statuses other than 200 and 206, a successful
        // response with any other code fails here even though isSuccessful passed.
        int contentLength = getTotalLength(resp);
        if (contentLength <= 0) {
            String contentLen = decrypt_string.decrypt(new int[]{15172, 7, 43, 42, 48, 33, 42, 48, 105, 8, 33, 42, 35, 48, 44, 126, 100});
            if (VideoSettings.logEnabled) {
                Log.e(TAG, contentLen + contentLength);
            }
            return contentLen + contentLength;
        }

        // 1.1 Range 请求
        if (checkRanges) {
            String acceptRange = resp.getHeader(decrypt_string.decrypt(new int[]{29600, 225, 195, 195, 197, 208, 212, 141, 242, 193, 206, 199, 197, 211}), null);
            // A missing header and a header lacking the decoded token fail alike; contains is a
            // case-sensitive substring test.
            if ((acceptRange == null) || !acceptRange.contains(decrypt_string.decrypt(new int[]{30293, 55, 44, 33, 48, 38}))) {
                String noRange = decrypt_string.decrypt(new int[]{38952, 105, 75, 75, 77, 88, 92, 5, 122, 73, 70, 79, 77, 91, 18, 8});
                if (VideoSettings.logEnabled) {
                    Log.e(TAG, noRange + acceptRange);
                }
                return noRange + acceptRange;
            }
        }

        // 1.2 检查 Content 的合法性
        if (checkContent && resp.getStream() == null) {
            // Reached only when checkContent is set and the response exposes no stream, so a
            // header-only response passes by calling with checkContent false.
            String eof = decrypt_string.decrypt(new int[]{39262, 44, 59, 45, 46, 49, 48, 45, 59, 126, 60, 49, 58, 39, 126, 48, 43, 50, 50});
            if (VideoSettings.logEnabled) {
                Log.e(TAG, eof);
            }
            return eof;
        }

        return null;
    }

    /**
     * 判断当前线程是否主线程
     */
    public static boolean isMainThread() {
        // Compares thread identity with the main looper's thread; works from any thread without a
        // Looper of its own.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * On the main thread the task goes to TaskRunner.execute so the main thread is not blocked; on
     * any other thread it runs synchronously and the caller waits until it finishes. A null task
     * is ignored.
     */
    public static void dispatchTask(NamedTask task) {
        if (null != task) {
            if (TaskExecutor.isMainThread()) {
                TaskRunner.execute(task);
                if (VideoSettings.logEnabled) {
                    Log.e(decrypt_string.decrypt(new int[]{58788, 240, 229, 227, 251, 244, 246, 235, 252, 253, 251, 241, 240, 237, 232}), decrypt_string.decrypt(new int[]{60349, 212, 211, 203, 210, 214, 216, 157, 212, 211, 157, 205, 210, 210, 209, 157, 201, 213, 207, 216, 220, 217}));
                }
            } else {
                task.run();
                if (VideoSettings.logEnabled) {
                    Log.e(decrypt_string.decrypt(new int[]{58788, 240, 229, 227, 251, 244, 246, 235, 252, 253, 251, 241, 240, 237, 232}), decrypt_string.decrypt(new int[]{26325, 188, 187, 163, 186, 190, 176, 245, 182, 180, 185, 185, 188, 187, 178, 245, 161, 189, 167, 176, 180, 177}));
                }
            }
        }

    }

    /**
     * Already on the main thread the runnable runs before this returns; otherwise it is posted to
     * mainHandler and runs later. Null is ignored.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (null != runnable) {
            if (isMainThread()) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
        }
    }

    /**
     * Null or empty maps give null; each entry becomes one PlaylistTag in entrySet order, and any
     * Throwable prints its stack trace and returns null, dropping the partly filled list.
     */
    public static List<HlsPlaylist.PlaylistTag> toHeaderList(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return null;
        }
        try {
            Set<Map.Entry<String, String>> entries = headers.entrySet();
            List<HlsPlaylist.PlaylistTag> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : entries) {
                list.add(new HlsPlaylist.PlaylistTag(entry.getKey(), entry.getValue()));
            }
            return list;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从列表中移除部分请求头，返回同一列表
     */
    public static List<HlsPlaylist.PlaylistTag> removeRestrictedHeaders(List<HlsPlaylist.PlaylistTag> headers) {
        // An empty list gives null rather than the list itself, matching the null case.
        if (headers == null || headers.size() == 0) {
            return null;
        }


        if (VideoSettings.logEnabled) {
            final int size = headers.size();
            for (int i = 0; i < size; ++i) {
                HlsPlaylist.PlaylistTag header = headers.get(i);
                if (header == null) {
                    continue;
                }
                String tmp = header.name + decrypt_string.decrypt(new int[]{5665, 27, 1}) + header.value;
                Log.i(decrypt_string.decrypt(new int[]{44401, 37, 48, 54, 46, 33, 35, 62, 41, 40, 46, 33, 35, 52, 46, 55, 56, 61, 37, 52, 35}), tmp);
            }
        }

        List<HlsPlaylist.PlaylistTag> restrictedHeaders = new ArrayList<>();
        // Names are matched case-sensitively with equals against four decoded names; matches are
        // gathered first and removed with removeAll afterwards, since removing inside this
        // for-each would throw ConcurrentModificationException.
        for (HlsPlaylist.PlaylistTag header : headers) {
            if (decrypt_string.decrypt(new int[]{28136, 160, 135, 155, 156}).equals(header.name) ||
                    decrypt_string.decrypt(new int[]{29895, 140, 162, 162, 183, 234, 134, 171, 174, 177, 162}).equals(header.name) ||
                    decrypt_string.decrypt(new int[]{47717, 38, 10, 11, 11, 0, 6, 17, 12, 10, 11}).equals(header.name) ||
                    decrypt_string.decrypt(new int[]{18338, 242, 208, 205, 218, 219, 143, 225, 205, 204, 204, 199, 193, 214, 203, 205, 204}).equals(header.name)) {
                restrictedHeaders.add(header);
            }
        }
        headers.removeAll(restrictedHeaders);

        if (VideoSettings.logEnabled) {
            final int size = headers.size();
            for (int i = 0; i < size; ++i) {
                HlsPlaylist.PlaylistTag header = headers.get(i);
                if (header == null) {
                    continue;
                }
                String tmp = header.name + decrypt_string.decrypt(new int[]{5665, 27, 1}) + header.value;
                Log.i(decrypt_string.decrypt(new int[]{9255, 115, 102, 96, 120, 119, 117, 104, 127, 126, 120, 119, 104, 116, 115, 120, 97, 110, 107, 115, 98, 117}), tmp);
            }
        }

        return headers;
    }

    /**
     * 查询缓存记录，不存在时根据响应创建并写入数据库
     */
    public static CacheEntry getOrCreateEntry(BaseResponse resp, VideoCacheStore database,
                                              String tag, int contentLength) {
        // Looks up by tag and contentLength; on a miss a record is created only when the total
        // length is positive and a decoded header is non-empty, otherwise null is returned and
        // nothing is stored.
        CacheEntry entry = database.query(tag, contentLength);
        if (entry == null) {
            int totalLength = getTotalLength(resp);
            String lastETag = resp.getHeader(decrypt_string.decrypt(new int[]{58820, 135, 171, 170, 176, 161, 170, 176, 233, 144, 189, 180, 161}), null);
            if ((totalLength > 0) && !TextUtils.isEmpty(lastETag)) {
                // These defaults share one decoded constant and remain when the response has no
                // request or when JSON building throws.
                String frequest = decrypt_string.decrypt(new int[]{18272});
                String fheaders = decrypt_string.decrypt(new int[]{18272});
                String extraJson = decrypt_string.decrypt(new int[]{18272});

                Request2 request = resp.getRequest();
                if (request != null) {
                    frequest = request.url;
                    fheaders = formatMap(request.headers);
                }
                // The stored extra JSON holds the request URL, the request headers via formatMap
                // and the response headers via formatHeaders under three decoded keys.
                String fextra = formatHeaders(resp.getHeaders());
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(decrypt_string.decrypt(new int[]{47333, 151, 128, 148, 144, 128, 150, 145, 176, 151, 137}), frequest);
                    extra.put(decrypt_string.decrypt(new int[]{39776, 18, 5, 17, 21, 5, 19, 20, 40, 5, 1, 4, 5, 18, 19}), fheaders);
                    extra.put(decrypt_string.decrypt(new int[]{4528, 194, 213, 195, 192, 223, 222, 195, 213, 248, 213, 209, 212, 213, 194, 195}), fextra);
                    extraJson = extra.toString();
                } catch (Throwable ignored) {
                }
                // The new record is inserted before being returned, so a later query with the same
                // tag and contentLength can find it.
                entry = new CacheEntry(tag, lastETag, totalLength, contentLength, extraJson);
                database.insert(entry);
            }
        }
        return entry;
    }


}
