/*
 * Static factories for OkHttp request bodies: a fluent JsonRequestBody, text bytes under a fixed
 * media type, URL-encoded forms that repeat one key for many values, a MultipartUploader, and a
 * JSON body built directly from a string.
 */
package app.net.okhttp.body;

import com.common.decrypt_string;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodies {

    private static final MediaType TEXT_MEDIA_TYPE;

    static {
        // Parsed once at class load and reused by every createTextBody call.
        TEXT_MEDIA_TYPE = MediaType.parse(decrypt_string.decrypt(new int[]{51538, 51, 34, 34, 62, 59, 49, 51, 38, 59, 61, 60, 125, 42, 127, 37, 37, 37, 127, 52, 61, 32, 63, 127, 39, 32, 62, 55, 60, 49, 61, 54, 55, 54, 105, 49, 58, 51, 32, 33, 55, 38, 111, 39, 38, 52, 127, 106}));
    }

    public static JsonRequestBody newJsonBodyBuilder() {
        return new JsonRequestBody();
    }

    public static RequestBody createTextBody(String content) {
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        return RequestBody.create(TEXT_MEDIA_TYPE, content.getBytes());
    }

    public static FormBody createFormBody(String key, Object[] values) {
        FormBody.Builder builder = new FormBody.Builder();
        String formKey = key;
        // The key gets a fixed suffix unless it already contains it, so an already-suffixed key is
        // not doubled.
        if (!formKey.contains(decrypt_string.decrypt(new int[]{11273, 82, 84}))) formKey += decrypt_string.decrypt(new int[]{11273, 82, 84});
        // Each value becomes a separate field under the same key. A null value becomes the text
        // null through String.valueOf, and an empty array gives an empty form.
        for (Object value : values) {
            builder.add(formKey, String.valueOf(value));
        }
        return builder.build();
    }


    public static MultipartUploader newFormBuilder() {
        return new MultipartUploader();
    }

    public static RequestBody createJsonBody(String json){
        // Reuses JsonRequestBody's media type, so both JSON paths send the same Content-Type.
        return RequestBody.create(JsonRequestBody.mediaType, json);
    }
}
