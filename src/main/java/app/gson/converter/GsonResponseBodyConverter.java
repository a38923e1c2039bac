/*
 * Turns a response body into a value. The body's character stream is read through Gson's
 * JsonReader with the resolved adapter. The document must then be exhausted, and the body is
 * closed in every outcome.
 */
package app.gson.converter;

import com.common.decrypt_string;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

import okhttp3.ResponseBody;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Data left after the first complete value, such as "{} {}", is rejected instead of
            // silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException(decrypt_string.decrypt(new int[]{47073,171,178,174,175,193,133,142,130,148,140,132,143,149,193,150,128,146,193,143,142,149,193,135,148,141,141,152,193,130,142,143,146,148,140,132,133,207}));
            }
            return result;
        } finally {
            // The body is closed on success and on every exception, including the trailing-data
            // error above.
            value.close();
        }

    }

}
