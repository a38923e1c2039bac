/*
 * Base for Retrofit clients. Subclasses supply the base URL and the debug flag. create builds a
 * Retrofit proxy on the OkHttpClient taken from the shared app.net.okhttp.BaseHttpClient
 * singleton, which is configured each time it is built. Request bodies are made by that same
 * singleton's converter.
 */
package app.net.callback2;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import app.net.okhttp.BaseHttpClient.Environment;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseHttpClient {
    public abstract String getBaseUrl();

    /**
     * @return false 生产环境, true 测试环境
     */
    public boolean isDebug() {
        return false;
    }

    /**
     * @return HttpClient
     */
    public OkHttpClient buildHttpClient() {
        // The singleton is shared, so every build reconfigures it and sets its environment for all
        // of its users, not only for this client.
        app.net.okhttp.BaseHttpClient.getInstance().configure(true, true);
        app.net.okhttp.BaseHttpClient.getInstance().setEnvironment(isDebug() ? Environment.TEST : Environment.PRODUCTION);
        return app.net.okhttp.BaseHttpClient.getInstance().getOkHttpClient();
    }

    /**
     * @param clazz 需要生成的实例对象
     * @param <T>   泛型参数
     * @return 请求代理
     */
    public <T> T create(Class<T> clazz) {
        String baseUrl = getBaseUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{58034, 193, 215, 192, 196, 215, 192, 146, 208, 211, 193, 215, 146, 199, 192, 222, 146, 209, 211, 220, 220, 221, 198, 146, 208, 215, 146, 220, 199, 222, 222, 147}));
        }
        // Snake-case naming maps a Java field myField to the JSON key my_field. Lenient parsing
        // lets Retrofit's converter accept loosely formed JSON.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setLenient().create();

        // Retrofit also rejects a base URL whose path does not end in a slash.
        return new Retrofit.Builder().client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .build()
                .create(clazz);
    }
    /**
     * 构建请求参数体
     *
     * @param params 字符串请求参数
     * @return 请求体
     */
    public RequestBody buildRequestBody(String params) {
        // params is stored as the value of one decoded key, so "x=1" is sent as a one-entry
        // object; a null params is put as a null value. The body is built by the singleton's
        // converter, not by the Gson set up in create.
        Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{12868, 38, 43, 32, 61}), params);
        return app.net.okhttp.BaseHttpClient.getInstance().getConverter().toRequestBody(map);
    }
    
}
