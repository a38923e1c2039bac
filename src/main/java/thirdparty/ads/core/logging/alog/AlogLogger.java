/*
 * Declares a logging contract covering setup, tagged messages at levels from verbose to fatal with
 * optional throwables, and flush, release and shutdown calls.
 */
package thirdparty.ads.core.logging.alog;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Logging bridge exposed through the "alog" ATS API; methods are bound by their numeric ids.
 */
@ATSApi("alog")
public interface AlogLogger {

    /**
     * Binding depends on these ids, so declarations can be reordered freely, but changing a number
     * rebinds the method; ids run from 1 to 17 without repeats.
     */
    @ATSMethod(1)
    void configure(Context context, JSONObject config);

    @ATSMethod(14)
    void fatal(String tag, String message);

    @ATSMethod(15)
    void fatalWithDetail(String tag, String message, Throwable throwable);

    @ATSMethod(16)
    void fatalThrowable(String tag, Throwable throwable);

    @ATSMethod(7)
    void flush();

    @ATSMethod(9)
    void info(String tag, String message);

    @ATSMethod(17)
    void shutdown();

    @ATSMethod(11)
    void warn(String tag, String message);

    @ATSMethod(2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(3)
    void release();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void init(Context context, String logDir, String cacheDir);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(8)
    void debug(String tag, String message);

    @ATSMethod(13)
    void errorWithDetail(String tag, String message, Throwable throwable);

    /**
     * Unlike its neighbours, this variant takes only a throwable and no message text.
     */
    @ATSMethod(12)
    void error(String tag, Throwable throwable);

    /**
     * Verbose has id 10, between debug's 8 and warn's 11.
     */
    @ATSMethod(10)
    void verbose(String tag, String message);

}
