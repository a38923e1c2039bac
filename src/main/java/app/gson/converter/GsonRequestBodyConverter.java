/*
 * Serialises a value into a request body. The adapter writes JSON through Gson's JsonWriter into
 * an in-memory okio Buffer, using a fixed charset. The buffered bytes then become the body, sent
 * with a fixed media type.
 */
package app.gson.converter;

import com.common.decrypt_string;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get(decrypt_string.decrypt(new int[]{9213,156,141,141,145,148,158,156,137,148,146,147,210,151,142,146,147,198,221,158,149,156,143,142,152,137,192,168,169,187,208,197}));
    private static final Charset CHARSET = Charset.forName(decrypt_string.decrypt(new int[]{37659,78,79,93,54,35}));

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes characters into the buffer with CHARSET.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer chain. Without it, characters still held by the
        // OutputStreamWriter would be missing from the bytes read next.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
