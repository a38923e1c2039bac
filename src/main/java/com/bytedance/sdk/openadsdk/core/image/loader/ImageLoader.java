package com.bytedance.sdk.openadsdk.core.image.loader;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.component.imageloader.LoadResult;
import com.bytedance.sdk.component.imageloader.ImageListener;
import com.bytedance.sdk.component.imageloader.ImageTransformer;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.image.ImageRequestFactory;
import com.bytedance.sdk.openadsdk.model.ImageSource;
import com.common.decrypt_string;

import java.util.Map;

public class ImageLoader {
    /**
     * A fresh instance is returned on each call. It ignores all events and can be used where a
     * non-null callback is wanted.
     */
    public static NoOpCallback newNoOpCallback() {
        return new NoOpCallback();
    }

    /**
     * 加载图片
     *
     * @param imageSource ImageSource
     * @param callback    LoadCallback
     * @param width       int
     * @param height      int
     * @param tag         String
     */
    public void load(final ImageSource imageSource, final LoadCallback callback, int width, int height,
                     String tag) {
        // The scale type defaults to CENTER_INSIDE.
        load(imageSource, callback, width, height, ImageView.ScaleType.CENTER_INSIDE, tag);
    }

    /**
     * 比 {@link #load(ImageSource, LoadCallback, int, int, String)} 多了超时时间等参数
     *
     * @param imageSource ImageSource
     * @param callback    LoadCallback
     * @param width       int
     * @param height      int
     * @param tag         String
     * @param timeoutMs   int
     */
    public void load(final ImageSource imageSource, final LoadCallback callback, int width, int height,
                     String tag, int timeoutMs, ImageTransformer transformer, boolean isEnableReject) {
        // The scale type defaults to CENTER_INSIDE. The timeout, transformer and reject flag pass
        // through unchanged.
        load(imageSource, callback, width, height, ImageView.ScaleType.CENTER_INSIDE, tag, timeoutMs, transformer, isEnableReject);
    }

    /**
     * 加载图片
     *
     * @param imageSource imageSource
     * @param callback    LoadCallback
     * @param width       int
     * @param height      int
     * @param scaleType   ScaleType
     * @param tag         String
     */
    public void load(final ImageSource imageSource, final LoadCallback callback, int width, int height,
                     ImageView.ScaleType scaleType, String tag) {

        // RGB_565 uses 2 bytes per pixel with no alpha, so a 100x100 image takes 20,000 bytes
        // instead of 40,000 with ARGB_8888. Transparent areas are not preserved. The tag is used
        // only when it is non-empty.
        ImageRequestFactory.create(imageSource.url).key(imageSource.key).width(width).
                height(height).tag(tag).config(Bitmap.Config.RGB_565).scaleType(scaleType).useTag(!TextUtils.isEmpty(tag)).
                load(new ImageListener() {
                    @ATSMethod(1)
                    @Override
                    public void onResult(LoadResult loadResult) {
                        dispatchResult(loadResult, callback);
                    }

                    @ATSMethod(2)
                    @Override
                    public void onError(int code, String message, Throwable exception) {
                        dispatchError(code, message, exception, callback);
                    }
                });
        // This runs as soon as the request is handed to the loader, not when it finishes.
        // Overrides must not assume a result or error has been delivered yet.
        notifyComplete();
    }

    /**
     * 比 {@link #load(ImageSource, LoadCallback, int, int, ImageView.ScaleType, String)} 多了超时时间等参数
     *
     * @param imageSource imageSource
     * @param callback    LoadCallback
     * @param width       int
     * @param height      int
     * @param scaleType   ScaleType
     * @param tag         String
     * @param timeoutMs   int
     */
    public void load(final ImageSource imageSource, final LoadCallback callback, int width, int height,
                     ImageView.ScaleType scaleType, String tag, int timeoutMs, ImageTransformer transformer, boolean isEnableReject) {
        // This is the same request as the shorter overload, plus a transformer, the reject flag
        // and a timeout passed to load.
        ImageRequestFactory.create(imageSource.url).key(imageSource.key).width(width).
                height(height).tag(tag).config(Bitmap.Config.RGB_565).scaleType(scaleType).transformer(transformer).enableReject(isEnableReject).useTag(!TextUtils.isEmpty(tag)).
                load(new ImageListener() {
                    @ATSMethod(1)
                    @Override
                    public void onResult(LoadResult loadResult) {
                        dispatchResult(loadResult, callback);
                    }

                    @ATSMethod(2)
                    @Override
                    public void onError(int code, String message, Throwable exception) {
                        dispatchError(code, message, exception, callback);
                    }
                }, timeoutMs);
        // This runs right after the request is issued, before any listener fires, so it does not
        // mark the end of loading.
        notifyComplete();
    }

    /**
     * 派发加载结果
     *
     * @param loadResult LoadResult
     * @param callback   LoadCallback
     */
    public void dispatchResult(LoadResult loadResult, LoadCallback callback) {
        // onComplete runs after onSuccess or onError whenever the callback is non-null, including
        // when the result has an unexpected type. dispatchError also reports completion.
        if (callback != null) {
            Object result = loadResult.getResult();
            int headerValue = readIntHeader(loadResult);
            // The loader may hand back raw bytes or a decoded Bitmap. Both carry the same header
            // value into ImageResult.
            if (result instanceof byte[]) {
                callback.onSuccess(loadResult, new ImageResult((byte[]) result, headerValue));
            } else if (result instanceof Bitmap) {
                callback.onSuccess(loadResult, new ImageResult((Bitmap) result, headerValue));
            } else {
                // Any other result type, including null, is reported as an error with code 0 and
                // no exception.
                callback.onError(0, decrypt_string.decrypt(new int[]{9356, 226, 227, 248, 172, 238, 229, 248, 225, 237, 252, 172, 227, 254, 172, 235, 229, 234, 172, 254, 233, 255, 249, 224, 248, 173}), null);
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * 从结果的头信息中读取整型值,读取失败返回0
     * @param res LoadResult
     * @return int
     */
    private int readIntHeader(LoadResult res) {
        // Returns 0 when headers are null, the key is absent, the value is not a String, or it
        // fails to parse. A missing header and a literal "0" therefore look the same to callers.
        Map headers = res.getHeaders();
        if (headers != null) {
            String headerKey = decrypt_string.decrypt(new int[]{64201, 160, 164, 168, 174, 172, 150, 186, 160, 179, 172});
            try {
                Object value = headers.get(headerKey);
                // Only String values are parsed. Numeric objects in the map fall through to 0.
                if (value != null && value instanceof String) {
                    // A value such as "12" gives 12. "abc" or an out-of-range number throws
                    // NumberFormatException, which is swallowed.
                    return Integer.parseInt((String) value);
                }
            } catch (Throwable e) {
            }
        }
        return 0;
    }

    /**
     * 派发加载失败结果
     *
     * @param code       int
     * @param message    String
     * @param exception  Throwable
     * @param callback LoadCallback
     */
    public void dispatchError(int code, String message, Throwable exception,
                               LoadCallback callback) {
        // Like dispatchResult, onComplete runs after onError whenever the callback is non-null.
        if (callback != null) {
            callback.onError(code, message, exception);
            callback.onComplete();
        }
    }

    /**
     * 一些收尾工作
     * 子类可覆写
     */
    public void notifyComplete() {

    }

    /**
     * 图片加载结果回调
     */
    public interface LoadCallback {

        /**
         * 加载成功回调
         *
         * @param result LoadResult
         * @param image ImageResult
         */
        void onSuccess(LoadResult result, ImageResult image);

        /**
         * 加载失败回调
         *
         * @param code       int
         * @param message    String
         * @param exception Throwable
         */
        void onError(int code, String message, Throwable exception);

        /**
         * 加载完成
         */
        void onComplete();
    }

    /**
     * Every method is empty, so success, error and completion are all discarded.
     */
    public static class NoOpCallback implements LoadCallback {
        @Override
        public void onSuccess(LoadResult result, ImageResult image) {
            // do nothing
        }

        @Override
        public void onError(int code, String message, Throwable exception) {
            // do nothing
        }

        @Override
        public void onComplete() {
            // do nothing
        }
    }
}
