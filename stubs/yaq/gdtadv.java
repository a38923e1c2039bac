// Stand-in for the GDT SDK's native method bridge: each call runs a method body kept in the SDK's
// native library, which this build does not have. Where the callers show a body's plain work (the
// report queue, the config loader's key and loads) it is done here; every other call gives the
// type's default.
package yaq;

import android.net.Uri;

import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.report.ConfigLoader;
import com.qq.e.comm.plugin.report.queue.ReportItem;
import com.qq.e.comm.plugin.request2.RequestDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class gdtadv {

    // ConfigLoader.buildKey, startLoad and startLoadWithKey.
    private static final int CONFIG_BUILD_KEY = 498;
    private static final int CONFIG_START_LOAD = 504;
    private static final int CONFIG_START_LOAD_WITH_KEY = 505;
    // ReportQueue.addReport, sendBatch and flush.
    private static final int QUEUE_ADD_REPORT = 530;
    private static final int QUEUE_SEND_BATCH = 533;
    private static final int QUEUE_FLUSH = 536;

    /**
     * Refused report requests, as the SDK's queue items holding the URL each was sent to, kept until
     * the next flush.
     */
    private static final ConcurrentLinkedQueue<ReportItem> REPORTS = new ConcurrentLinkedQueue<>();

    @SuppressWarnings("unchecked")
    public static void getVresult(int id, int flag, Object... args) {
        switch (id) {
            case CONFIG_START_LOAD:
            case CONFIG_START_LOAD_WITH_KEY:
                // The load's request is built and sent by bodies in the native library, so the load
                // fails; 3000 is the code the config load listener gives any other failure.
                ((ConfigLoader.LoadCallback) args[2]).onError(new SdkException(
                        "The config load runs in the SDK's native library, which this build does not have", 3000));
                break;
            case QUEUE_ADD_REPORT:
                // (ad, url, query parameters, status or error code): the request as it was sent.
                REPORTS.add(new ReportItem((Integer) args[3], withQuery((String) args[1], (Map<String, String>) args[2]), null, 0, 0));
                break;
            case QUEUE_SEND_BATCH:
                // (ad, url, extras, status code): the extras are never sent, so the URL is the request.
                REPORTS.add(new ReportItem((Integer) args[3], (String) args[1], null, 0, 0));
                break;
            case QUEUE_FLUSH:
                flushReports();
                break;
            default:
                break;
        }
    }

    /**
     * Sends each kept report that its item still finds sendable again to the same URL, through the
     * SDK's request dispatcher.
     */
    private static void flushReports() {
        ReportItem report;
        while ((report = REPORTS.poll()) != null) {
            if (report.isSendable()) {
                RequestDispatcher.getInstance().submit(new HttpPostRequest(report.content,
                        RequestParams.HttpMethod.GET, null));
            }
        }
    }

    private static String withQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public static boolean getZresult(int id, int flag, Object... args) {
        return false;
    }

    public static int getIresult(int id, int flag, Object... args) {
        return 0;
    }

    public static long getJresult(int id, int flag, Object... args) {
        return 0L;
    }

    public static Object getobjresult(int id, int flag, Object... args) {
        // ConfigLoader.buildKey(isAltUrl): the key names the URL variant it is built from.
        if (id == CONFIG_BUILD_KEY) {
            return String.valueOf(args[0]);
        }
        return null;
    }
}
