/*
 * Loads a JSON config for a subclass, which supplies an address, a fallback string and a type
 * code, and delivers it to a ConfigListener. load() returns the already-loaded object if there is
 * one. Otherwise it tries a cache file named from the address, and if that is empty it fetches the
 * address over HTTP and writes the body to that file. Every failure path falls back to
 * getPluginKey(). All paths end in readCache, which decodes and parses the text under the instance
 * lock and keeps the result in cachedJson.
 */
package com.qq.e.comm.plugin.config2;

import android.text.TextUtils;

import com.qq.e.comm.plugin.request2.RequestDispatcher;
import com.qq.e.comm.plugin.request2.RequestErrorHandler;
import com.qq.e.comm.plugin.request2.RequestService;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.CipherUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class PluginMetaBase {
    /**
     * When called from readCache or load, the listener always receives a non-null object.
     */
    public interface ConfigListener {
        void onConfigLoaded(JSONObject obj);
    }

    private static final String TAG = "a";
    /**
     * Set only after text other than the fallback parses successfully; once true, load() answers
     * from cachedJson without touching disk or network.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * volatile because load() reads it outside the lock on its fast path.
     */
    private volatile JSONObject cachedJson;

    public abstract int getType();

    public abstract String getConfigValue();

    public abstract String getPluginKey();

    /**
     * Static entry point used by the anonymous request handler in load().
     */
    public static void dispatchRead(PluginMetaBase target, String data, ConfigListener callback) {
        target.readCache(data, callback);
    }

    private void readCache(String jsonString, ConfigListener callback) {
        synchronized (this) {
            // Reference comparison: the built-in default is only re-read while nothing is cached
            if (jsonString != PluginMetaBase.this.getPluginKey() || cachedJson == null) {
                try {
                    // The result is parsed as JSON; if decoding or parsing fails, the exception is
                    // swallowed and cachedJson keeps its previous value.
                    String decrypted = CipherUtil.encryptString(jsonString);
                    if (!TextUtils.isEmpty(decrypted)) {
                        cachedJson = new JSONObject(decrypted);
                        // Parsing the fallback leaves loaded false, so a later load() still tries
                        // the cache file and network again.
                        if (jsonString != PluginMetaBase.this.getPluginKey()) {
                            loaded.set(true);
                        }
                    }
                } catch (Exception ignored) {
                }
                // Ensures listeners never get null: if parsing fails and nothing was cached, they
                // receive an empty object.
                if (cachedJson == null) {
                    cachedJson = new JSONObject();
                }
            }

            // The listener runs while this lock is held, so readCache calls from other threads
            // wait until it returns.
            if (callback != null) {
                callback.onConfigLoaded(cachedJson);
            }
        }
    }

    public void load(final ConfigListener listener) {
        // 如果已经加载过，直接返回
        if (loaded.get()) {
            if (listener != null) {
                listener.onConfigLoaded(cachedJson);
            }
            return;
        }

        // 获取配置值
        String configValue = getConfigValue();
        if (TextUtils.isEmpty(configValue)) {
            readCache(getPluginKey(), listener);
            return;
        }

        // 构建缓存文件
        final String fileName = FileUtil.getEncodedName(configValue);
        if (TextUtils.isEmpty(fileName)) {
            readCache(getPluginKey(), listener);
            return;
        }

        final File cacheFile = new File(FileUtil.getPluginSubDir(), fileName);
        String existingJsonString = FileUtil.readFileAsString(cacheFile);

        // A non-empty cached file is used as is with no age check; only a missing or empty file
        // leads to a network request.
        if (!TextUtils.isEmpty(existingJsonString)) {
            readCache(existingJsonString, listener);
            return;
        }

        // 创建请求
        HttpPostRequest request = new HttpPostRequest(configValue, RequestParams.HttpMethod.GET, null);
        RequestDispatcher.getInstance().submitWithListener(request, RequestService.NetworkPriority.DEFAULT, new RequestErrorHandler() {
            @Override
            public void onFailure(RequestParams params, int statusCode, Exception e) {
                Logger2.logException(TAG, e.getMessage(), e);
                dispatchRead(PluginMetaBase.this, getPluginKey(), listener);
            }

            @Override
            public void onResponse(RequestParams params, QuicResponse response) {
                // Only a 200 response with a non-empty body is parsed and then written to the
                // cache file; the return inside the lock skips the fallback below.
                if (response.getStatusCode() == 200) {
                    try {
                        String responseString = response.readString();
                        if (!TextUtils.isEmpty(responseString)) {
                            dispatchRead(PluginMetaBase.this, responseString, listener);
                            // A class-wide lock serializes cache writes across all subclasses.
                            synchronized (PluginMetaBase.class) {
                                FileUtil.writeStringQuietly(cacheFile, responseString);
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        Logger2.logThrowable(ex.getMessage(), ex);
                    }
                } else {
                    int responseCode = response.getStatusCode();
                    // A non-200 status is reported as event 9200019 with this loader's type and
                    // the status code, then falls through to the fallback.
                    EventReporter.report(9200019, null, getType(), responseCode, null);
                }

                // Reached on a non-200 status, an empty body, or an exception while reading the
                // body.
                dispatchRead(PluginMetaBase.this, getPluginKey(), listener);
            }
        });
    }
}
