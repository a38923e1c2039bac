/*
 * OkHttp request body holding a JSON string, set through fluent setters from a JSONObject,
 * JSONArray, Map or raw text. It is written to the sink as UTF-8 under a fixed media type, which
 * RequestBodies.createJsonBody also uses.
 */
package app.net.okhttp.body;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {

    public static final MediaType mediaType = MediaType.parse(decrypt_string.decrypt(new int[]{65483, 170, 187, 187, 167, 162, 168, 170, 191, 162, 164, 165, 228, 161, 184, 164, 165, 240, 168, 163, 170, 185, 184, 174, 191, 246, 190, 191, 173, 230, 243}));

    /**
     * Each setter replaces the previous content, so the last call wins.
     */
    private String content;

    public JsonRequestBody setContentFromObject(JSONObject jsonObject) {
        this.content = jsonObject.toString();
        return this;
    }

    public JsonRequestBody setContentFromArray(JSONArray jsonArray) {
        this.content = jsonArray.toString();
        return this;
    }

    public JsonRequestBody setContentFromMap(Map<String, Object> map) {
        this.content = new JSONObject(map).toString();
        return this;
    }


    public JsonRequestBody setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        // Null or empty content is sent as an empty JSON object {}, so the body is never blank.
        if (!TextUtils.isEmpty(content)) return content;
        return new JSONObject().toString();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // contentLength is not overridden, so OkHttp treats the length as unknown (-1).
        sink.writeUtf8(getContent());
    }
}
