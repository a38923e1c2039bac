/*
 * Watches for ANR events, finds the current process's entry in an ANR log, and uploads a report
 * built from it. start() picks a FileObserver watcher below Lollipop and an AnrWatchTask
 * otherwise. submitReport gathers a main-thread stack JSON and an error string, checks the
 * registered interceptor, and for source 200 swaps in what parseLogFile extracts. parseLogFile,
 * readUntilMatch and readBlock share one BufferedReader, so every search consumes lines and the
 * header, process and block searches must run in that order. The last reported ANR time is kept in
 * lastTimestamp and persisted in SharedPreferences, so repeats within 20 seconds are dropped even
 * after a restart.
 */
package app.anr.monitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.Process;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.crash.ChannelType;
import app.crash.CrashInterceptor;
import app.crash.CrashListener;
import app.crash.FileUtil;
import app.crash.IoUtil;
import app.crash.LogUtil;
import app.crash.SdkState;
import app.battery.report.TrackerManager;
import app.report.CrashReportBuilder;
import app.report2.ReportManager;

import org.json.JSONObject;

/**
 * 进程日志上报器：监听 ANR 事件并负责解析、缓存与上报。
 */
public class ProcessLogReporter {
    /**
     * Set only after a watcher is created, so later start() calls return early.
     */
    private volatile boolean started = false;

    // 去重策略相关
    private volatile long lastTimestamp;// 上一次上报的ANR时间戳（用于判断是否是新的ANR事件）
    /**
     * Guaranteed by the constructor to be an Application instance.
     */
    private final Context appContext;
    private final SharedPreferences prefs;

    // ANR 事件观察者
    private AnrEventObserver legacyWatcher;
    /**
     * Created only on Lollipop and later; start() does nothing with it beyond construction.
     */
    private AnrWatchTask modernWatcher;

    // 构建主线程堆栈时使用的开关
    public static volatile boolean enabled = true;

    /**
     * 构造函数：初始化持久化状态
     */
    public ProcessLogReporter(Context context) {
        // Rejects null or any non-Application context before touching SharedPreferences.
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{51584, 227, 239, 238, 244, 229, 248,
                    244, 160, 237, 245, 243, 244, 160, 238, 239, 244, 160, 226, 229, 160, 238, 245, 236, 236, 160, 239,
                    242, 160, 238, 239, 244, 160, 225, 240, 240, 236, 233, 227, 225, 244, 233, 239, 238}));
        }
        this.appContext = context;
        this.prefs = context.getSharedPreferences(decrypt_string.decrypt(new int[]{5871, 142, 129, 157, 176, 130, 128,
                129, 134, 155, 128, 157, 176, 155, 142, 141, 131, 138}), Context.MODE_PRIVATE);
        // Restores the time saved by parseLogFile; the default 0 means no earlier report, which
        // disables the 20-second duplicate check.
        this.lastTimestamp = prefs.getLong(decrypt_string.decrypt(new int[]{11452, 200, 206, 221, 223, 217, 227, 221,
                210, 206, 227, 212, 221, 204, 204, 217, 210, 227, 200, 213, 209, 217}), 0);
    }

    /**
     * 启动 ANR 监听逻辑：
     * - Android 5.0 以下使用文件监听
     * - 其余版本使用 AnrWatchTask
     */
    public void start() {
        if (started) return;

        // Below API 21 a FileObserver on a decoded directory path fires on CLOSE_WRITE, that is,
        // when a writer closes a file there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            String path = decrypt_string.decrypt(new int[]{50016, 79, 4, 1, 20, 1, 79, 1, 14, 18, 79});
            legacyWatcher = new AnrEventObserver(this, path, FileObserver.CLOSE_WRITE);
            legacyWatcher.startWatching();
        } else {
            modernWatcher = new AnrWatchTask(this);
        }

        // Marked only after setup has completed.
        started = true;
    }

    /**
     * 尝试从日志文件中读取感兴趣的行并封装为 JSON
     *
     * @param path              日志文件路径
     * @param pid               当前 App 的进程 id
     * @param processName       当前 App 的进程名
     */
    public JSONObject parseLogFile(String path, int pid, String processName) {
        // Used to split both the header line and the process line into fields by index.
        String delimiter = decrypt_string.decrypt(new int[]{8503, 107, 68});
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        // A missing or unreadable file yields null without an exception.
        if (!file.exists() || !file.canRead()) return null;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            Pattern headerPattern = Pattern.compile(decrypt_string.decrypt(new int[]{24875, 6, 80, 30, 86, 119, 88,
                    91, 66, 79, 119, 88, 119, 79, 0, 119, 88, 74, 95, 119, 88, 119, 79, 0, 6, 119, 79, 0, 6, 119, 79, 0,
                    119, 88, 119, 79, 80, 25, 86, 17, 119, 79, 80, 25, 86, 17, 119, 79, 80, 25, 86, 119, 88, 6, 80, 30,
                    86}));
            Pattern stopPattern = Pattern.compile(decrypt_string.decrypt(new int[]{28839, 138, 220, 146, 218, 251, 212,
                    194, 201, 195, 251, 212, 251, 195, 140, 251, 212, 138, 220, 146, 218}));
            Pattern processPattern = Pattern.compile(decrypt_string.decrypt(new int[]{62196, 183, 153, 144, 168, 135,
                    152, 157, 154, 145, 206, 168, 135, 220, 168, 167, 223, 221}));
            Pattern blockPattern = Pattern.compile(decrypt_string.decrypt(new int[]{39119, 237, 225, 228, 237, 147, 188,
                    231, 171, 174, 170, 162, 160, 161, 147, 188, 230, 180, 255, 227, 254, 178, 191, 189, 166, 160, 242,
                    147, 171, 228, 147, 188, 187, 166, 171, 242, 147, 171, 228, 147, 188, 225, 229}));
            String pattern = decrypt_string.decrypt(new int[]{26900, 109, 109, 109, 109, 57, 89, 89, 57, 112, 112, 52,
                    92, 92, 46, 121, 121, 46, 103, 103});
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);

            // 头部行：切分后第 2 段为进程 id，第 4、5 段拼成时间
            Object[] headerInfo = readUntilMatch(reader, headerPattern);
            if (headerInfo == null) return null;
            // Field index 2 of the header becomes the pid; a short line or non-numeric field
            // throws into the catch below, so the whole parse returns null.
            long pidLog = Long.parseLong(headerInfo[1].toString().split(delimiter)[2]);
            // Fields 4 and 5 are joined with a decoded separator and parsed by the decoded date
            // pattern in Locale.US.
            String timeLog = headerInfo[1].toString().split(delimiter)[4] + decrypt_string.decrypt(new int[]{53613, 77})
                    + headerInfo[1].toString().split(delimiter)[5];
            Date logDate = dateFormat.parse(timeLog);
            // The search resumes after the header line, so the process line must appear later in
            // the file.
            Object[] matchedProcess = readUntilMatch(reader, processPattern);

            if (matchedProcess == null) {
                return null;
            }

            String[] segments = matchedProcess[1].toString().split(delimiter);
            String processNameLog = segments[2];
            // Only an entry whose pid matches and whose process name matches ignoring case is
            // reported; anything else falls through to the final return null.
            if (pidLog == pid && processNameLog.equalsIgnoreCase(processName)) {
                long timestamp = logDate.getTime();
                // 与上一次记录相差 20 秒以内视为重复，不再上报
                if (lastTimestamp != 0 && Math.abs(lastTimestamp - timestamp) < 20 * 1000) {
                    return null; // 去重
                }
                // Saved before any block is found, so an entry that later yields no block still
                // suppresses a re-parse within 20 seconds.
                lastTimestamp = timestamp;
                if (prefs != null) {
                    prefs.edit().putLong(decrypt_string.decrypt(new int[]{39980, 88, 94, 77, 79, 73, 115, 77, 66, 94,
                            115, 68, 77, 92, 92, 73, 66, 115, 88, 69, 65, 73}), lastTimestamp).apply();
                }

                JSONObject json = new JSONObject();
                json.put(decrypt_string.decrypt(new int[]{18410, 139, 132, 152, 190, 131, 135, 143}), timestamp);

                boolean found = false;
                // Each pass reads one candidate block; stopPattern is tried first, so a line
                // matching both ends the loop, as does end of file.
                while (true) {
                    Object[] result = readUntilMatch(reader, stopPattern, blockPattern);
                    if (result == null) break;
                    if (result[0] != blockPattern) break;

                    // Default name used when nameRegex finds nothing in the block header line.
                    String blockName = decrypt_string.decrypt(new int[]{64890});
                    Pattern nameRegex = Pattern.compile(decrypt_string.decrypt(new int[]{22783, 221, 209, 212, 221}));
                    Matcher matcher = nameRegex.matcher(result[1].toString());
                    if (matcher.find()) {
                        // 去掉匹配结果首尾各一个字符
                        blockName = matcher.group().substring(1, matcher.group().length() - 1);
                    }
                    int blockId = -1;
                    // The block id is the text after a decoded marker; a non-numeric value throws
                    // and the whole parse returns null.
                    Pattern regex = Pattern.compile(decrypt_string.decrypt(new int[]{45247, 203, 214, 219, 130, 227,
                            219, 148}));
                    Matcher lnMcher = regex.matcher(result[1].toString());
                    if (lnMcher.find()) {
                        String ln = lnMcher.group();
                        blockId = Integer.parseInt(ln.substring(ln.indexOf(decrypt_string.decrypt(new int[]{16020, 169})) + 1));
                    }
                    // The block body is always consumed, even when rejected, so the next search
                    // starts after it.
                    String blockText = readBlock(reader);
                    // Only the first block with an id, non-empty text and a name equal, ignoring
                    // case, to a decoded value is accepted.
                    if (blockId != -1 && !TextUtils.isEmpty(blockName) && !TextUtils.isEmpty(blockText)
                            && blockName.equalsIgnoreCase(decrypt_string.decrypt(new int[]{59480, 53, 57, 49, 54}))) {
                        json.put(decrypt_string.decrypt(new int[]{33233, 188, 176, 184, 191, 130, 165, 176, 178, 186,
                                151, 163, 190, 188, 133, 163, 176, 178, 180}), blockText);
                        found = true;
                        break;
                    }
                }

                // No accepted block means null, although the timestamp was already stored.
                if (!found) {
                    return null;
                }

                // Added only to accepted results, after the block text.
                json.put(decrypt_string.decrypt(new int[]{20134, 210, 206, 212, 195, 199, 194, 249, 200, 211, 203, 196,
                        195, 212}), 1);
                return json;
            }

        } catch (Exception e) {
            // Any failure, including date or number parsing, is printed and the method returns
            // null.
            e.printStackTrace();
        } finally {
            IoUtil.closeQuietly(reader);
        }
        return null;
    }

    /**
     * 提交 ANR 报告进行上报
     *
     * @param source      触发来源，为 200 时解析日志文件
     */
    public boolean submitReport(int source, String logPath, int pid) {
        JSONObject stackReport = null;
        try {
            // A failure here leaves stackReport null; the log file may still supply it below.
            stackReport = AnrStackCollector.buildMainThreadStackJson(enabled);
        } catch (Throwable t) {
            // 忽略异常，作为兜底
            t.printStackTrace();
        }

        String mainThreadReport = AnrStackCollector.formatOwnProcessError(appContext,pid);

        // An empty error string ends the method before the interceptor is consulted.
        if (TextUtils.isEmpty(mainThreadReport)){
            return false;
        }

        try {
            // A missing, disabled or throwing interceptor makes the method return false with
            // nothing uploaded.
            CrashInterceptor interceptor = SdkState.getCallbackRegistry().getInterceptor();
            if (interceptor == null){
                return false;
            }else {
                if (!interceptor.isCaptureEnabled()){
                    return false;
                }
            }
        } catch (Throwable t) {
            return false;
        }

        if (source == 200) {
            // The app's package name serves as the expected process name and the own pid as the
            // expected pid.
            JSONObject resJson = parseLogFile(logPath, Process.myPid(), appContext.getPackageName());
            // Only a non-empty parse result replaces the stack JSON.
            if (resJson != null && resJson.length() > 0) {
                stackReport = resJson; // 用日志文件的解析结果替换
            }
        }

        // When no stack JSON exists the method skips upload but still returns true.
        if (stackReport != null && stackReport.length() > 0) {
            try {
                stackReport.put(decrypt_string.decrypt(new int[]{61289, 25, 0, 13}), Process.myPid());
                stackReport.put(decrypt_string.decrypt(new int[]{23517, 173, 188, 190, 182, 188, 186, 184}),
                        appContext.getPackageName());
                // Besides the zero-valued field, pid and package name are added directly to the
                // stack JSON before it is serialised.
                stackReport.put(decrypt_string.decrypt(new int[]{60249, 48, 42, 6, 43, 60, 52, 54, 45, 60, 6, 41, 43,
                        54, 58, 60, 42, 42}), 0);

                CrashReportBuilder antFridaReporterPro = new CrashReportBuilder(new JSONObject());
                // The whole stack JSON is stored as one string value.
                antFridaReporterPro.put(decrypt_string.decrypt(new int[]{54707, 215, 210, 199, 210}),
                        stackReport.toString());
                antFridaReporterPro.put(decrypt_string.decrypt(new int[]{55597, 68, 94, 114, 76, 67, 95}), 1);
                // Each currentTimeMillis call is separate, so these time fields can differ by a
                // few milliseconds.
                antFridaReporterPro.put(decrypt_string.decrypt(new int[]{23038, 138, 151, 147, 155, 141, 138, 159, 147,
                        142}), System.currentTimeMillis());
                antFridaReporterPro.put(decrypt_string.decrypt(new int[]{33567, 122, 105, 122, 113, 107, 64, 107, 102,
                        111, 122}), decrypt_string.decrypt(new int[]{56522, 171, 164, 184}));
                antFridaReporterPro.put(decrypt_string.decrypt(new int[]{16504, 25, 22, 10, 39, 12, 17, 21, 29}),
                        System.currentTimeMillis());
                antFridaReporterPro.put(decrypt_string.decrypt(new int[]{44286, 157, 140, 159, 141, 150, 161, 138, 151,
                        147, 155}), System.currentTimeMillis());

                String stackTrace = decrypt_string.decrypt(new int[]{62180, 133, 138, 150, 187, 141, 138, 130, 139});
                antFridaReporterPro.put(stackTrace,mainThreadReport);

                // The ANR handler returns the builder whose JSON is uploaded; the log file is
                // saved with null content first.
                CrashReportBuilder savedReporter = TrackerManager.getInstance().applyHandler(ChannelType.ANR, antFridaReporterPro);
                FileUtil.saveLogFile(appContext, ChannelType.ANR.getValue(), null);
                ReportManager.getInstance().upload(savedReporter.getJson());
                // Listeners are notified only after the upload call returns.
                dispatchReport(mainThreadReport);
                return true;
            } catch (Throwable t) {
                // Any failure while building or uploading is logged; the method still returns
                // true.
                LogUtil.logWarning(t);
            }
        }

        return true;
    }

    /**
     * 按优先级读取日志行直到匹配指定正则
     */
    private Object[] readUntilMatch(BufferedReader reader, Pattern... patterns) throws IOException {
        // Returns {pattern, line} so callers can tell by reference which pattern matched; patterns
        // are tried in argument order and must match the whole line.
        if (reader == null || patterns == null || patterns.length <= 0) return null;
        try {
            String line = "";
            while ((line = reader.readLine()) != null) {
                for (Pattern pattern : patterns) {
                    Matcher matcher = pattern.matcher(line);
                    if (matcher.matches()) {
                        return new Object[]{pattern, line};
                    }
                }
            }
        } catch (Throwable t) {
            // 读取失败时按未匹配处理
        }
        return null;
    }

    /**
     * 触发 ANR 回调（集合中所有注册的回调都会收到）
     */
    private static void dispatchReport(String crashInfo) {
        // Every registered listener receives the ANR channel, the error text and null.
        for (CrashListener cb :
                SdkState.getCallbackRegistry().getListeners()) {
            cb.onCrash(ChannelType.ANR, crashInfo, null);
        }
    }

    /**
     * 读取到下一个空行之前的所有行，拼接为文本
     */
    private String readBlock(BufferedReader reader) throws IOException {
        // Non-blank lines are appended, each followed by a decoded separator; the first blank line
        // is consumed and ends the block, and at end of file whatever was collected is returned,
        // possibly empty.
        if (reader == null) return null;

        String line = "";
        StringBuilder builder = new StringBuilder();

        while ((line = reader.readLine()) != null) {
            if (line.trim().length() > 0) {
                builder.append(line);
                builder.append(decrypt_string.decrypt(new int[]{189, 183}));
            } else {
                return builder.toString();
            }
        }

        return builder.toString();
    }
}
