/*
 * A BodyRequest with a String body whose network response is decoded into a String. It keeps its
 * own copies of the body and success listener so LogRequestQueue can read them back and build a
 * fresh request.
 */
package app.log.upload;

import androidx.annotation.Nullable;

import com.common.decrypt_string;

import app.net.http.DialogBuilder;
import app.net.http.ResponseBase;
import app.net.http.SdkCallback2;
import app.net.http.support.BodyRequest;
import app.net.http.support.HeaderParser;

public class LogRequest extends BodyRequest<String> {
    private String body;
    private ResponseBase.ResponseListener listener;

    public LogRequest(int method, String url, @Nullable String body, ResponseBase.ResponseListener<String> listener, @Nullable ResponseBase.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        // Stored locally so getBody and getListener can return them. LogRequestQueue reads both
        // when it resends the request.
        this.body = body;
        this.listener = listener;
    }

    public String getBody() {
        return body;
    }

    @Override
    public ResponseBase<String> parseNetworkResponse(DialogBuilder response) {
        try {
            // HeaderParser picks the charset from the response headers, and a fixed constant is
            // passed as its second argument.
            String charset = HeaderParser.parseCharset(response.headers, decrypt_string.decrypt(new int[]{35061, 128, 129, 147, 216, 205}));
            String parsed = new String(response.data, charset);
            return ResponseBase.success(parsed, HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return ResponseBase.error(new SdkCallback2(e));
        }
    }

    public ResponseBase.ResponseListener getListener() {
        return this.listener;
    }
}
