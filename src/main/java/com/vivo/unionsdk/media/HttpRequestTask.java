/*
 * Performs one HTTP request in SafetyTask's doTask, sending the constructor's parameters as a
 * form-encoded or JSON body, and reports the outcome to a DataLoadListener. On a 200 response with
 * a parser, the body is read line by line, turned into a JSONObject and handed to the parser,
 * whose DataResult goes to onDataLoadSucceeded. A StreamCallback listener instead receives the raw
 * stream, and other cases call onDataLoadFailed with a ServiceStatus code. The task is skipped
 * while ShortcutManager reports disabled, and the finally block closes the stream and disconnects.
 */
package com.vivo.unionsdk.media;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.ShortcutManager;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpRequestTask extends SafetyTask{

    private static final Charset CHARSET = StandardCharsets.UTF_8;

    private HashMap<String, String> params;
    private String url;
    private DataLoadListener listener;
    private BaseParser parser;
    /**
     * 1 selects GET; any other value, including the default 0, selects POST.
     */
    private int method = 0;

    /**
     * When true, adds a Content-Type header and sends the parameters as a JSON object instead of
     * form encoding.
     */
    private boolean jsonBody = false;

    /**
     * i is the method code and str the target URL; the map is kept by reference and can gain a
     * signature entry in doTask.
     */
    public HttpRequestTask(HashMap<String, String> map, int i, String str, DataLoadListener listener, BaseParser parser) {
        this.params = map;
        this.url = str;
        this.listener = listener;
        this.parser = parser;
        this.method = i;
    }

    /**
     * Each key and value is URL-encoded in UTF-8 and followed by '&', so entries a=1 and b="x y"
     * yield a=1&b=x+y& in the map's iteration order. A null value is replaced by a decrypted
     * literal, and if encoding fails that literal is returned for the whole body.
     */
    private String encodeParams(Map<String, String> map) {
        String decrypted = decrypt_string.decrypt(new int[]{64538});
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (Map.Entry entry : map.entrySet()) {
                stringBuilder.append(URLEncoder.encode((String) entry.getKey(), CHARSET.name()));
                stringBuilder.append('=');
                String str = (String) entry.getValue();
                stringBuilder.append(str == null ? decrypted : URLEncoder.encode(str, CHARSET.name()));
                stringBuilder.append('&');
            }

            return stringBuilder.toString();
        } catch (UnsupportedEncodingException unused) {
            return decrypted;
        }
    }

    @Override
    public void doTask() {
        String closeErrorMessage = decrypt_string.decrypt(new int[]{19950, 141, 130, 129, 157, 139, 206, 139, 150, 141, 139, 158, 154, 135, 129, 128});
        String tag = decrypt_string.decrypt(new int[]{14000, 254, 213, 196, 199, 223, 194, 219, 228, 209, 195, 219});
        // Returns before opening any connection, so the listener gets no callback at all in this
        // case.
        if (!ShortcutManager.getInstance().isEnabled()) {
            return;
        }
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
            if (method == 1) {
                httpURLConnection.setRequestMethod("GET");
            } else {
                httpURLConnection.setRequestMethod("POST");
            }
            // Only the connect timeout is set; reads use the connection's default.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setInstanceFollowRedirects(true);
            if (jsonBody) {
                httpURLConnection.setRequestProperty(decrypt_string.decrypt(new int[]{16242, 49, 29, 28, 6, 23, 28, 6, 95, 38, 11, 2, 23}),
                        decrypt_string.decrypt(new int[]{44872, 41, 56, 56, 36, 33, 43, 41, 60, 33, 39, 38, 103, 34, 59, 39, 38, 115, 104, 61, 60, 46, 101, 112}));
            }
            if (this.params != null) {
                // The signing result is used only when it has at least two entries and both the
                // first and second are non-empty; they are then added as one extra parameter
                // before the body is built.
                String[] signParams = UrlHelpers.getSignParamForPostRequest(this.params);
                String realKey;
                String realValue;
                if (signParams.length > 1) {
                    realKey = signParams[0];
                    realValue = signParams[1];
                } else {
                    realKey = null;
                    realValue = null;
                }
                if (!TextUtils.isEmpty(realKey) && !TextUtils.isEmpty(realValue)) {
                    params.put(realKey, realValue);
                }
                // The params are written as the request body, which needs output enabled.
                httpURLConnection.setDoOutput(true);
                PrintWriter printWriter = new PrintWriter(httpURLConnection.getOutputStream());

                String postParam;
                if (jsonBody) {
                    JSONObject jsonObject = new JSONObject(params);
                    postParam = jsonObject.toString();
                } else {
                    postParam = encodeParams(this.params);
                }
                // Writing, flushing and closing here completes the request body before the
                // response code is requested.
                printWriter.write(postParam);
                printWriter.flush();
                printWriter.close();
            }
            // A 200 without a parser falls through to the stream-callback or failure branch.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK && this.parser != null) {
                inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, CHARSET));
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                    // A decrypted separator is appended after each line, since readLine strips
                    // line endings.
                    stringBuilder.append(decrypt_string.decrypt(new int[]{28243, 94, 89}));
                }
                try {
                    // Parse errors, including invalid JSON, report status 1 and are logged here
                    // without reaching the outer catch.
                    DataResult parseData = this.parser.parseData(new JSONObject(stringBuilder.toString()));
                    if (this.listener != null) {
                        this.listener.onDataLoadSucceeded(parseData);
                    }
                } catch (Exception e) {
                    if (this.listener != null) {
                        this.listener.onDataLoadFailed(new ServiceStatus(1));
                    }
                    LOG.e(tag, decrypt_string.decrypt(new int[]{2769, 161, 176, 163, 162, 180, 241, 180, 169, 178, 180, 161, 165, 184, 190, 191}), e);
                }
            } else if (this.listener instanceof StreamCallback) {
                // Stream callbacks read the raw response themselves
                inputStream = httpURLConnection.getInputStream();
                // A null stream reports status 2; otherwise handleStream gets the open stream,
                // which the finally block closes after it returns.
                if (inputStream == null) {
                    this.listener.onDataLoadFailed(new ServiceStatus(2));
                } else {
                    ((StreamCallback) this.listener).handleStream(inputStream);
                }
            } else {
                // Non-200 responses with a listener that is not a StreamCallback report status 2.
                DataLoadListener dataLoadListener = this.listener;
                if (dataLoadListener != null) {
                    dataLoadListener.onDataLoadFailed(new ServiceStatus(2));
                }
            }
        } catch (Exception e) {
            // Exceptions from connecting, writing the body, reading the response code or opening
            // the stream report status 0.
            DataLoadListener dataLoadListener = this.listener;
            if (dataLoadListener != null) {
                dataLoadListener.onDataLoadFailed(new ServiceStatus(0));
            }
            LOG.e(tag, decrypt_string.decrypt(new int[]{28454, 84, 67, 87, 6, 67, 94, 69, 67, 86, 82, 79, 73, 72}), e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // A close failure reports status 2 even if a success callback was already
                    // delivered.
                    LOG.e(tag, closeErrorMessage, e);
                    DataLoadListener dataLoadListener = this.listener;
                    if (dataLoadListener != null) {
                        dataLoadListener.onDataLoadFailed(new ServiceStatus(2));
                    }
                }
            }
            if (httpURLConnection != null) {
                // Runs on every path once the connection exists, including after exceptions.
                httpURLConnection.disconnect();
            }
        }
    }


}
