package sdk.net.http.client.request;

import com.iweisesz.android.volley.Request;
import com.iweisesz.android.volley.Response;
import com.iweisesz.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A request that sends a JSON body and reads a JSON object back (an empty answer gives an empty
 * object).
 */
public class JsonBodyRequest extends Request<JSONObject> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client is shared by every request, so connections are pooled across them. Connect and
     * read each give up after 20 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;

    public JsonBodyRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    protected JSONObject performRequest() throws VolleyError {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(getUrl());
        // Only POST carries a body, and a null body is sent as "{}". Any other method goes out as
        // a bodiless GET, the builder's default.
        if (getMethod() == Method.POST) {
            builder.post(RequestBody.create(JSON, body == null ? "{}" : body.toString()));
        }
        // Try-with-resources closes the response on every path, including the thrown status error,
        // so no connection is leaked.
        try (okhttp3.Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                // Any non-2xx status fails with the code in the message, and the body is not read.
                throw new VolleyError("HTTP " + response.code());
            }
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            // A blank or whitespace-only reply gives an empty object instead of a parse error.
            return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (IOException | JSONException | IllegalArgumentException e) {
            throw new VolleyError(e);
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
