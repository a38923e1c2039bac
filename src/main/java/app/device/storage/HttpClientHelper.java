/*
 * Sends POST requests with device and account headers, and builds query URLs. Each post method
 * takes the caller's parameter map and pulls a few entries out to use as header values. It removes
 * those entries so they stay out of the body, then nests what remains under a single key in a
 * JSONObject and sends its text. postJsonWithHeaders sends synchronously through OkHttp and throws
 * on failure; postFormRequest and postFormWithToken use HttpURLConnection and return either the
 * response text or an error string; sendTimedReport signs its fields and hands off to
 * HttpClient.postAsync. Header values are read at call time from the SdkManager and
 * RequestHeaders.DeviceInfo2 singletons.
 */
package app.device.storage;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.login.sdk.SdkLogger;
import app.login.sdk.SdkManager;
import app.net.callback.HttpCallback;
import app.net.okhttp.BaseHttpClient;
import app.net.okhttp.HttpClient;
import app.net.okhttp.body.JsonRequestBody;
import app.core.util.RequestSigner;

/**
 * Has only static methods and no fields, so no state is kept between calls; shared state lives in
 * the SdkManager, SdkLogger and BaseHttpClient singletons it reads.
 */
public class HttpClientHelper {

    /**
     * Returns the body text only for a 2xx status; any other status or transport failure ends in
     * an IOException. The caller's map is changed: entries used as headers are removed before the
     * body is built. It must therefore be mutable, since remove on an unmodifiable map throws
     * UnsupportedOperationException.
     */
    public static String postJsonWithHeaders(String url, Map<String, String> params) throws IOException {
        // Both values are used only as log messages in the finally block.
        String TAG = decrypt_string.decrypt(new int[]{12869,38,41,42,54,32,107});
        String TAG_FINISH = decrypt_string.decrypt(new int[]{49696,70,73,78,65,76,76,89,14});
        Map<String, Object> jsonMap = new HashMap<>();
        //需要在header内加入的内容
        String deviceId = params.get(decrypt_string.decrypt(new int[]{45095,84,78,64,73}));
        // Map.get returns null for a missing key, and that null is passed on unchanged to
        // addHeader below.
        String ack = params.get(decrypt_string.decrypt(new int[]{54009,141,145,144,139,157,186,145,152,151,151,156,149,176,157}));
        String channel = params.get(decrypt_string.decrypt(new int[]{58959,59,38,34,42,60,59,46,34,63}));
        // Removing the entries after reading them keeps these values out of the JSON body, so they
        // reach the server only as headers.
        params.remove(decrypt_string.decrypt(new int[]{45095,84,78,64,73}));
        params.remove(decrypt_string.decrypt(new int[]{54009,141,145,144,139,157,186,145,152,151,151,156,149,176,157}));
        params.remove(decrypt_string.decrypt(new int[]{58959,59,38,34,42,60,59,46,34,63}));
        String time;
        // The caller's entry wins and is removed from the body. Otherwise the value is
        // getConfigInt() joined to a short constant, and that concatenation is what turns the int
        // into a String.
        if (params.containsKey(decrypt_string.decrypt(new int[]{48152,108,125,118,125,117,125,118,108,81,124}))) {
            time = params.get(decrypt_string.decrypt(new int[]{48152,108,125,118,125,117,125,118,108,81,124}));
            params.remove(decrypt_string.decrypt(new int[]{48152,108,125,118,125,117,125,118,108,81,124}));
        } else {
            time = SdkManager.getInstance().getConfigInt() + decrypt_string.decrypt(new int[]{26108});
        }
        // The body is an object with one member whose value is the remaining params; for example,
        // params {a=1} give an object whose single key maps to {"a":"1"}.
        jsonMap.put(decrypt_string.decrypt(new int[]{18197,103,112,100}), params);
        JSONObject json = new JSONObject(jsonMap);
        // The URL and the full body text are written at error level, whatever the outcome.
        SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{9848,13,10,20,88,66,88}) + url);
        SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{15561,165,166,174,160,167,159,251,134,130,129,189,189,185,153,166,186,189,233,243,233,173,168,189,168,233,244,195}) + json.toString());

        // The client and the body builder come from two separate getInstance() calls. Only
        // the client from the first call executes the request.
        OkHttpClient okHttpClient = BaseHttpClient.getInstance().createClient();
        JsonRequestBody body = BaseHttpClient.getInstance().jsonBody()
                .setContent(json.toString());

        // ack, time and channel go out under the same names they had as params keys, because the
        // same decrypt calls produce both. The app key passes through AppHelper.encode first. The
        // other device values are fetched from RequestHeaders.DeviceInfo2 and SdkManager on every
        // call.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader(decrypt_string.decrypt(new int[]{11619,34,22,23,11,12,17,10,25,2,23,10,12,13}), deviceId)
                .addHeader(decrypt_string.decrypt(new int[]{30426,179,183,191,179}), RequestHeaders.DeviceInfo2.getUserAgent())
                .addHeader(decrypt_string.decrypt(new int[]{52268,65,67,72,73,64}), RequestHeaders.DeviceInfo2.getDeviceId())
                .addHeader(decrypt_string.decrypt(new int[]{1921,244,229,232,229}), RequestHeaders.DeviceInfo2.getAppId(SdkManager.getInstance().getApplication()))
                .addHeader(decrypt_string.decrypt(new int[]{5590,187,183,181}), AppHelper.encode(RequestHeaders.DeviceInfo2.getAppKey(SdkManager.getInstance().getApplication())))
                .addHeader(decrypt_string.decrypt(new int[]{27230,40,59,44,45,55,49,48,16,63,51,59}), RequestHeaders.DeviceInfo2.getSignTime(SdkManager.getInstance().getApplication()))
                .addHeader(decrypt_string.decrypt(new int[]{34659,19,15,2,23,5,12,17,14}), decrypt_string.decrypt(new int[]{62959,142,129,139,157,128,134,139}))
                .addHeader(decrypt_string.decrypt(new int[]{4774,203,240,195,212,213,207,201,200}), decrypt_string.decrypt(new int[]{8701,204,205,205}))
                .addHeader(decrypt_string.decrypt(new int[]{54009,141,145,144,139,157,186,145,152,151,151,156,149,176,157}), ack)
                .addHeader(decrypt_string.decrypt(new int[]{48152,108,125,118,125,117,125,118,108,81,124}), time)
                .addHeader(decrypt_string.decrypt(new int[]{58959,59,38,34,42,60,59,46,34,63}), channel)
                .addHeader(decrypt_string.decrypt(new int[]{16511,13,26,11,13,6,32,28,19,16,12,26}), decrypt_string.decrypt(new int[]{17706,73,70,69,89,79}))
                .addHeader(decrypt_string.decrypt(new int[]{28637,190,181,184,190,182,145,184,179,186,169,181,152,175,175,178,175}), decrypt_string.decrypt(new int[]{7566,225,254,235,224}))
                .addHeader(decrypt_string.decrypt(new int[]{25015,213,194,196,222,242,207,195}), SdkManager.getInstance().getAccountId())
                .addHeader(decrypt_string.decrypt(new int[]{54305,64,81,72,104,69}), RequestHeaders.DeviceInfo2.getClientVersion())
                .build();
        // Logs every header value, including device and account ids, at debug level.
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{44744,186,173,185,189,173,187,188,75071,115338,129020,242})+ request.headers());
        Response response = null;

        try {
            // execute() blocks the calling thread until the response arrives, so on Android this
            // must run off the main thread or a NetworkOnMainThreadException follows.
            response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {

                // string() reads the whole body into memory and can be consumed only once; the
                // finally block still closes the response.
                String resultStr = response.body().string();
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{53666,206,205,197,203,204,237,233,234,214,214,210,242,205,209,214,130,143,143,156,130,208,199,209,210,205,204,209,199,240,199,209,215,206,214,130,152,130,168}) + resultStr);
                return resultStr;
            } else {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{19639,197,210,196,199,216,217,196,210,151,222,196,151,209,214,222,219,153,210,197,197,216,197,244,216,211,210,151,141,151}) + response.code());
                // A 401 gets its own fixed message. Every other non-2xx status gets a message
                // ending in the code, so 500 yields a constant prefix followed by 500.
                if (response.code() == 401) {
                    throw new IOException(decrypt_string.decrypt(new int[]{24604,77350,77466,81420,78827,80789,78196,106256,125931,67804,67577,72935,73411,67050,128488,77761,66333,77330,78603,77488,67050,128488,77340,123368}));
                }
                throw new IOException(decrypt_string.decrypt(new int[]{14474,248,239,249,250,229,228,249,239,170,227,249,170,236,235,227,230,164,239,248,248,229,248,201,229,238,239,176}) + response.code());
            }
        } catch (Exception e) {
            // This catch also receives the IOExceptions thrown just above, so they are logged here
            // and rethrown unchanged. Java's precise rethrow lets the method still declare only
            // IOException.
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{9376,229,216,195,197,208,212,201,207,206,142})+ e.getMessage());
            throw e;
        } finally {
            // Runs on both the success and failure paths. response is still null only when
            // execute() itself threw, and in that case close is skipped.
            SdkLogger.getInstance().logError(TAG_FINISH);
            if (response != null) {
                SdkLogger.getInstance().logError(TAG);
                response.close();
            }
        }
    }

    // 对参数签名后异步提交
    public static void sendTimedReport(String url, int btnId, int sportId, String dateTime, HttpCallback callBack) {
        // Milliseconds since the epoch. The same value goes into the signed string and into the
        // body, so both carry the same number.
        long time = System.currentTimeMillis();
        // The signed text joins constant labels with btnId, sportId, time and dateTime in that
        // fixed order, and the result goes to RequestSigner.hexDigestPrimary. Reordering these
        // parts or changing a label changes the digest. dateTime is signed but never put in the
        // body.
        String sign = RequestSigner.hexDigestPrimary(decrypt_string.decrypt(new int[]{43278,109,97,99,126,97,96,107,96,122,71,106,51}) + btnId + decrypt_string.decrypt(new int[]{28011,77,31,14,5,14,6,14,5,31,34,15,86}) + sportId + decrypt_string.decrypt(new int[]{58652,58,104,117,113,121,111,104,125,113,108,33}) + time + decrypt_string.decrypt(new int[]{37551,137}) + dateTime);
        JSONObject data = new JSONObject();
        JSONObject datas = new JSONObject();
        try {
            // If a put fails, the trace is printed and the method carries on with whatever fields
            // were already added.
            data.put(decrypt_string.decrypt(new int[]{13780,183,187,185,164,187,186,177,186,160,157,176}), btnId);
            data.put(decrypt_string.decrypt(new int[]{45712,228,245,254,245,253,245,254,228,217,244}), sportId);
            data.put(decrypt_string.decrypt(new int[]{61642,190,163,167,175,185,190,171,167,186}), time);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Nests the fields under one key, the same body shape the other post methods produce.
            datas.put(decrypt_string.decrypt(new int[]{59109,151,128,148}), data);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        // The signature travels as a header in this map, not in the body.
        map.put(decrypt_string.decrypt(new int[]{58404,101,81,80,76,75,86,77,94,69,80,77,75,74}), sign);
        // Returns at once; the outcome reaches callBack through HttpClient.postAsync.
        HttpClient.postAsync(url, datas.toString(), map, callBack);
    }

    /**
     * Sends the JSON text built from params through HttpURLConnection and never throws. Exceptions
     * and non-200 statuses are turned into returned strings, so callers must tell success from
     * failure by the text itself. params loses its header entries, as in the other post methods.
     */
    public static String postFormRequest(String url, final TreeMap<String, String> params) {
        HttpURLConnection conn = null;
        Map<String, Object> jsonMap = new HashMap<>();
        // Both values are null when their key is absent, and they are passed as header values
        // unchanged.
        String deviceId = params.get(decrypt_string.decrypt(new int[]{42599,20,14,0,9}));
        String token = params.get(decrypt_string.decrypt(new int[]{11224,172,177,181,189,171,172,185,181,168}));
        String channel;
        params.remove(decrypt_string.decrypt(new int[]{42599,20,14,0,9}));
        params.remove(decrypt_string.decrypt(new int[]{11224,172,177,181,189,171,172,185,181,168}));
        // Uses the caller's entry if there is one and drops it from the body. Otherwise it falls
        // back to getConfigInt() joined to a constant, the same pattern as time in
        // postJsonWithHeaders.
        if (params.containsKey(decrypt_string.decrypt(new int[]{60542,10,27,16,27,19,27,16,10,55,26}))) {
            channel = params.get(decrypt_string.decrypt(new int[]{60542,10,27,16,27,19,27,16,10,55,26}));
            params.remove(decrypt_string.decrypt(new int[]{60542,10,27,16,27,19,27,16,10,55,26}));
        } else {
            channel = SdkManager.getInstance().getConfigInt() + decrypt_string.decrypt(new int[]{40434});
        }
        // Declared outside the try so the finally block can close it.
        InputStreamReader in = null;
        try {
            jsonMap.put(decrypt_string.decrypt(new int[]{896,242,229,241}), params);
            JSONObject json = new JSONObject(jsonMap);
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{59998,43,44,50,126,100,126}) + url);
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{40723,114,102,103,123,65,118,114,127,93,114,126,118,69,33,92,88,91,103,103,99,67,124,96,103,51,41,51,119,114,103,114,51,46,25}) + json.toString());
            final URL urls = new URL(url);
            // Both branches assign conn, and the rest of the method sets it up through the
            // HttpURLConnection type.
            if (urls.getProtocol().toUpperCase().equals(decrypt_string.decrypt(new int[]{18712,80,76,76,72,75}))) {
                final HttpsURLConnection httpsConn = (HttpsURLConnection) urls.openConnection();
                conn = httpsConn;
            } else {
                conn = (HttpURLConnection) urls.openConnection();
            }
            // setDoOutput(true) must come before getOutputStream, and the method and request
            // properties must be set before the connection opens, or the calls fail with
            // IllegalStateException or ProtocolException.
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{15404,111,67,66,88,73,66,88,1,120,85,92,73}), decrypt_string.decrypt(new int[]{51528,41,56,56,36,33,43,41,60,33,39,38,103,34,59,39,38}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{18251,8,35,42,57,56,46,63}), decrypt_string.decrypt(new int[]{14561,148,149,135,204,217}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{61473,98,78,79,79,68,66,85,72,78,79}), decrypt_string.decrypt(new int[]{21561,90,85,86,74,92}));
            conn.setUseCaches(false);
            // 20000 ms, that is 20 seconds, applies to connecting and separately to each blocking
            // read.
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{35428,37,17,16,12,11,22,13,30,5,16,13,11,10}), deviceId);
            // channel and token are sent under the same key strings used to look them up in
            // params.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{60542,10,27,16,27,19,27,16,10,55,26}), channel);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{11224,172,177,181,189,171,172,185,181,168}), token);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{25338,151,172,159,136,137,147,149,148}), decrypt_string.decrypt(new int[]{14871,38,39,39}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{17401,155,140,138,144,188,129,141}), SdkManager.getInstance().getAccountId());
            // getRequestProperties throws IllegalStateException once connected, so this log has to
            // stay before getOutputStream.
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{57752,208,253,249,252,253,234,184,162,184}) + conn.getRequestProperties().toString());
            // 向服务器写数据
            OutputStream out = conn.getOutputStream();
            // getBytes() without a charset uses the platform default, which is UTF-8 on Android.
            out.write(json.toString().getBytes());
            // The first getResponseCode() completes the request and reads the status line; later
            // calls return the same cached code without sending again.
            SdkLogger.getInstance().logInfo(url + decrypt_string.decrypt(new int[]{58364,220,159,147,146,146,153,159,136,149,147,146,193,194}) + conn.getResponseCode());
            String responseText;
            // Only an exact 200 reads the body. Another 2xx such as 201 falls to the last branch
            // and returns text ending in the code.
            if (conn.getResponseCode() == 200) {
                in = new InputStreamReader(conn.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(in);
                StringBuffer strBuffer = new StringBuffer();
                String line;
                // readLine strips line terminators, so a body of a, newline, b comes back as ab.
                while ((line = bufferedReader.readLine()) != null) {
                    strBuffer.append(line);
                }
                responseText = strBuffer.toString();
            } else if (conn.getResponseCode() == 401) {
                // A 401 is replaced by fixed text and its body is not read.
                responseText = decrypt_string.decrypt(new int[]{48483,127833,127973,123763,126612,124650,125963,82543,79508,120227,121478,115096,115644,120981,75927,127678,122466,127853,126580,127951,120981,75927,127843,81047});
            } else {
                // A 500 status, for example, returns a constant prefix followed by 500.
                responseText = decrypt_string.decrypt(new int[]{42559,90,77,77,80,77,109,90,76,79,80,81,76,90,124,80,91,90,5}) + conn.getResponseCode();
            }
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{33526,175,178,158,130,130,134,166,153,133,130,214,134,153,133,130,67841,126644,132,147,133,131,154,130,97772}) + responseText);
            return responseText;
        } catch (Exception e) {
            // Catches malformed URLs, timeouts and I/O failures alike, so none of them reach the
            // caller.
            e.printStackTrace();
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{53023,80,104,113,92,119,126,113,113,122,115,87,107,107,111,79,112,108,107,63,83176,107357,77829,122,109,109,112,109,63,118,113,121,112,37}) + e.getMessage());
            // String concatenation turns a null message into the word null, so the prefix is
            // always followed by some text.
            return decrypt_string.decrypt(new int[]{29173,144,141,150,144,133,129,156,154,155,102127}) + e.getMessage();
        } finally {
            // Runs after the return value is computed, so cleanup never changes what is returned.
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like postFormRequest but takes the token as an argument and sends a wider header set.
     * The three header entries taken from params fall back to a constant instead of null when
     * their key is absent.
     */
    public static String postFormWithToken(String url, final TreeMap<String, String> params, String token) {

        HttpURLConnection conn = null;
        Map<String, Object> jsonMap = new HashMap<>();
        // Default for uid, ack and channel, and also the suffix that turns getConfigInt() into a
        // header string.
        String fallback = decrypt_string.decrypt(new int[]{34260});
        // containsKey tells an absent key from one mapped to null. An absent key yields fallback,
        // while a key mapped to null still yields null. Each entry is then removed so it stays out
        // of the body.
        String uid = params.containsKey(decrypt_string.decrypt(new int[]{63610,14,18,19,8,30,57,18,27,20,20,31,22,51,30})) ?
                params.get(decrypt_string.decrypt(new int[]{63610,14,18,19,8,30,57,18,27,20,20,31,22,51,30})) : fallback;
        if (params.containsKey(decrypt_string.decrypt(new int[]{63610,14,18,19,8,30,57,18,27,20,20,31,22,51,30})))
            params.remove(decrypt_string.decrypt(new int[]{63610,14,18,19,8,30,57,18,27,20,20,31,22,51,30}));
        String ack = params.containsKey(decrypt_string.decrypt(new int[]{12299,127,98,102,110,120,127,106,102,123})) ?
                params.get(decrypt_string.decrypt(new int[]{12299,127,98,102,110,120,127,106,102,123})) : fallback;
        if (params.containsKey(decrypt_string.decrypt(new int[]{12299,127,98,102,110,120,127,106,102,123})))
            params.remove(decrypt_string.decrypt(new int[]{12299,127,98,102,110,120,127,106,102,123}));
        String channel = params.containsKey(decrypt_string.decrypt(new int[]{36211,16,28,30,3,28,29,22,29,7,58,23})) ?
                params.get(decrypt_string.decrypt(new int[]{36211,16,28,30,3,28,29,22,29,7,58,23})) : fallback;
        if (params.containsKey(decrypt_string.decrypt(new int[]{36211,16,28,30,3,28,29,22,29,7,58,23})))
            params.remove(decrypt_string.decrypt(new int[]{36211,16,28,30,3,28,29,22,29,7,58,23}));
        InputStreamReader in = null;
        try {
            jsonMap.put(decrypt_string.decrypt(new int[]{52446,172,187,175}), params);
            JSONObject json = new JSONObject(jsonMap);
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{42617,54,14,23,58,17,24,23,23,28,21,49,13,13,9,41,22,10,13,89,9,22,10,13,77198,117307,67,89,29,24,13,24,89,68,89}) + json.toString());
            final URL urls = new URL(url);
            String uppercase = urls.getProtocol().toUpperCase();
            // Both branches assign conn, and the rest of the method uses it as an
            // HttpURLConnection.
            if (uppercase.equals(decrypt_string.decrypt(new int[]{42794,98,126,126,122,121}))) {
                final HttpsURLConnection httpsConn = (HttpsURLConnection) urls.openConnection();
                conn = httpsConn;
            }else {
                conn = (HttpURLConnection) urls.openConnection();
            }
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{21739,168,132,133,159,142,133,159,198,191,146,155,142}), decrypt_string.decrypt(new int[]{10671,206,223,223,195,198,204,206,219,198,192,193,128,197,220,192,193}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{39228,127,84,93,78,79,89,72}), decrypt_string.decrypt(new int[]{14222,251,250,232,163,182}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{4550,133,169,168,168,163,165,178,175,169,168}), decrypt_string.decrypt(new int[]{34857,74,69,70,90,76}));
            conn.setUseCaches(false);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // The token argument is sent here, not taken from params.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{22613,20,32,33,61,58,39,60,47,52,33,60,58,59}), token);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{50177,104,108,100,104}), RequestHeaders.DeviceInfo2.getUserAgent());
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{51423,178,176,187,186,179}), RequestHeaders.DeviceInfo2.getDeviceId());
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{44555,126,111,98,111}), RequestHeaders.DeviceInfo2.getAppId(SdkManager.getInstance().getApplication()));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{22026,103,107,105}), AppHelper.encode(RequestHeaders.DeviceInfo2.getAppKey(SdkManager.getInstance().getApplication())));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{51545,47,60,43,42,48,54,55,23,56,52,60}), RequestHeaders.DeviceInfo2.getSignTime(SdkManager.getInstance().getApplication()));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{53795,78,117,70,81,80,74,76,77}), decrypt_string.decrypt(new int[]{42158,159,158,158}));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{63317,37,57,52,33,51,58,39,56}), decrypt_string.decrypt(new int[]{59919,110,97,107,125,96,102,107}));
            // uid and ack are sent under the same key strings used to read them from params.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{63610,14,18,19,8,30,57,18,27,20,20,31,22,51,30}), uid);
            // This value always comes from getConfigInt() plus fallback, whatever params held.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{10982,146,131,136,131,139,131,136,146,175,130}), SdkManager.getInstance().getConfigInt() + fallback);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{12299,127,98,102,110,120,127,106,102,123}), ack);
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{42608,18,5,3,25,53,8,4}), SdkManager.getInstance().getAccountId());
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{48219,58,43,50,18,63}), RequestHeaders.DeviceInfo2.getClientVersion());
            // The device token is fetched with SdkManager's current activity on every call.
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{7954,113,126,102,68,119,96,97,123,125,124}), RequestHeaders.DeviceInfo2.getDeviceToken(SdkManager.getInstance().getCurrentActivity()));
            conn.setRequestProperty(decrypt_string.decrypt(new int[]{22979,179,168,164,128,171,162,173,173,166,175,138,167}), SdkManager.getInstance().getOperatorName());
            // TextUtils.isEmpty is true for null or zero length, so a caller's null or empty
            // channel entry leads to no channel header.
            if (!TextUtils.isEmpty(channel)) {
                conn.setRequestProperty(decrypt_string.decrypt(new int[]{36211,16,28,30,3,28,29,22,29,7,58,23}), channel);
            }
            // Must stay before getOutputStream, because getRequestProperties throws once the
            // connection is open.
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{21614,38,11,15,10,11,28,78,84,78}) + conn.getRequestProperties().toString());
            // 向服务器写数据
            OutputStream out = conn.getOutputStream();
            out.write(json.toString().getBytes());
            SdkLogger.getInstance().logInfo(url + decrypt_string.decrypt(new int[]{56450,162,225,237,236,236,231,225,246,235,237,236,191,188}) + conn.getResponseCode());
            String responseText;
            // Status handling, line joining and the 401 text work as in postFormRequest.
            if (conn.getResponseCode() == 200) {
                in = new InputStreamReader(conn.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(in);
                StringBuffer strBuffer = new StringBuffer();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    strBuffer.append(line);
                }
                responseText = strBuffer.toString();
            } else if (conn.getResponseCode() == 401) {
                responseText = decrypt_string.decrypt(new int[]{41433,126947,126815,131017,127534,129616,127153,89813,76334,117017,116284,122146,122630,115759,78893,126468,115416,126935,127694,126837,115759,78893,126937,73773});
            } else {
                responseText = decrypt_string.decrypt(new int[]{48184,93,74,74,87,74,106,93,75,72,87,86,75,93,123,87,92,93,2}) + conn.getResponseCode();
            }
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{45591,78,83,127,99,99,103,71,120,100,99,55,103,120,100,99,80352,122453,101,114,100,98,123,99,85261}) + responseText);
            return responseText;
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{11629,34,26,3,46,5,12,3,3,8,1,37,25,25,29,61,2,30,25,77,108186,82223,119415,8,31,31,2,31,77,4,3,11,2,87}) + e.getMessage());
            // As in postFormRequest, a constant prefix is followed by the message, or by the word
            // null when there is no message.
            return decrypt_string.decrypt(new int[]{58295,210,207,212,210,199,195,222,216,217,72877}) + e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends the params to the URL as a query, each key and value URL-encoded, in key order.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        try {
            // The TreeMap copy sorts by key without touching the caller's map. A null key throws
            // NullPointerException under natural ordering.
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                // URLEncoder turns a space into a plus sign, and String.valueOf turns a null value
                // into the text null.
                sb.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, and the checked exception is wrapped
            // so the method declares none.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
