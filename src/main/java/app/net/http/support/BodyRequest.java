package app.net.http.support;

import com.iweisesz.android.volley.Request;
import com.iweisesz.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.http.DialogBuilder;
import app.net.http.ErrorInfo;
import app.net.http.ResponseBase;

/**
 * A queued request with a text body; the subclass turns the raw answer into its result type.
 */
public abstract class BodyRequest<T> extends Request<T> {
    /**
     * Connect and read each get 10 s. The read timeout limits each wait for data, not the whole
     * transfer.
     */
    private static final int TIMEOUT_MS = 10000;

    private final String body;
    private final ResponseBase.ResponseListener<T> listener;
    private final ResponseBase.ErrorListener errorListener;

    public BodyRequest(int method, String url, String body, ResponseBase.ResponseListener<T> listener,
                       ResponseBase.ErrorListener errorListener) {
        super(method, url, null);
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public String getBody() {
        return body;
    }

    public ResponseBase.ErrorListener getErrorListener() {
        return errorListener;
    }

    public abstract ResponseBase<T> parseNetworkResponse(DialogBuilder response);

    /**
     * An error status or an answer the subclass can't parse fails the request.
     */
    @Override
    protected T performRequest() throws VolleyError {
        DialogBuilder raw;
        try {
            raw = send();
        } catch (Exception e) {
            // Any failure in send, timeouts included, becomes an ErrorInfo without a response.
            throw new VolleyError(new ErrorInfo(e));
        }
        // Only 2xx counts as success; an error status keeps its answer in the ErrorInfo.
        if (raw.statusCode < 200 || raw.statusCode >= 300) {
            throw new VolleyError(new ErrorInfo(raw));
        }
        ResponseBase<T> parsed = parseNetworkResponse(raw);
        if (!parsed.isSuccess()) {
            // The subclass's parse error, such as SdkCallback2, is what the error listener gets.
            throw new VolleyError(parsed.error);
        }
        return parsed.result;
    }

    @Override
    protected void deliverResponse(T result) {
        if (listener != null) {
            listener.onResponse(result);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (errorListener != null) {
            // Unwraps the ErrorInfo set in performRequest. Any other VolleyError is wrapped, with
            // response null.
            errorListener.onErrorResponse(error.getCause() instanceof ErrorInfo
                    ? (ErrorInfo) error.getCause() : new ErrorInfo(error));
        }
    }

    private DialogBuilder send() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Every method other than POST is sent as GET.
            boolean post = getMethod() == Method.POST;
            connection.setRequestMethod(post ? "POST" : "GET");
            // Only POST sends a body; a body given with another method is dropped.
            if (post && body != null) {
                connection.setDoOutput(true);
                // Content-Type always says JSON, whatever the body holds.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // getInputStream throws for codes of 400 and above, so those are read from the error
            // stream. That stream can be null, and then the body stays empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = stream.read(chunk)) != -1) {
                        data.write(chunk, 0, n);
                    }
                }
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // The null key is the status line. For headers with several values only the first
                // is kept.
                if (entry.getKey() != null && !entry.getValue().isEmpty()) {
                    headers.put(entry.getKey(), entry.getValue().get(0));
                }
            }
            return new DialogBuilder(code, data.toByteArray(), headers);
        } finally {
            // Runs on failure too, so the connection is released either way.
            connection.disconnect();
        }
    }
}
