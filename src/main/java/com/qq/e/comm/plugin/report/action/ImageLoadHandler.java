/*
 * Loads an image named in the request, submits it to ActionService with the position id and the
 * request's key, type and id, and answers the page with the submit result. Loading is
 * asynchronous: both the success and error callbacks of ImageLoader lead to reportImageResult,
 * with the error path passing a null bitmap. Each finished load therefore produces one reply to
 * the page and one 1130015 event carrying the same result.
 */
package com.qq.e.comm.plugin.report.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.imageloader.ImageLoadCallback;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.imageloader.ImageResult;
import com.qq.e.comm.plugin.service.ActionService;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.RouteRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageLoadHandler extends ActionBase {
    private final String posId;

    public ImageLoadHandler(String adPosId) {
        this.posId = adPosId;
    }

    /**
     * Reads four string fields, and any absent field becomes an empty string through optString.
     * Without params the method returns and the page gets no reply.
     */
    private void loadImage(final JsBridge bridge, final RouteRequest request) {
        final JSONObject data = request.getParams();
        if (data == null) {
            return;
        }
        final String imageType = data.optString(decrypt_string.decrypt(new int[]{1080, 76, 81, 76, 84, 93}));
        final String imageUrl = data.optString(decrypt_string.decrypt(new int[]{27732, 61, 57, 51, 1, 38, 56}));
        final String imageKey = data.optString(decrypt_string.decrypt(new int[]{59031, 251, 254, 249, 252}));
        final String imageId = data.optString(decrypt_string.decrypt(new int[]{47107, 103, 102, 112, 96}));
        // No target view is passed, so the loaded image is used only through the callback.
        ImageLoader.getInstance().loadIntoWithCallback(imageUrl, null, new ImageLoadCallback() {
            @Override
            public void onError(String str, int i, Exception exc) {
                invokeReportImageResult(ImageLoadHandler.this, bridge, request, imageKey, imageType, imageId, null);
            }

            @Override
            public void onSuccess(String str, ImageView imageView, ImageResult imageResult) {
                Bitmap resultBitmap = imageResult.getBitmap();
                // When the result holds no decoded bitmap, it is decoded from the result's file.
                // decodeFile returns null if decoding fails, so a null bitmap can still reach the
                // submit call.
                if (resultBitmap == null) {
                    resultBitmap = BitmapFactory.decodeFile(imageResult.getFile().getAbsolutePath());
                }
                invokeReportImageResult(ImageLoadHandler.this, bridge, request, imageKey, imageType, imageId, resultBitmap);

            }
        });
    }

    private void reportImageResult(JsBridge bridge, RouteRequest request, String key, String type, String id, Bitmap resultBitmap) {
        // The value returned here becomes the reply payload, the logged value and the reported
        // event value.
        int result = ActionService.submitImage(posId, key, type, id, resultBitmap);
        JSONObject json = new JSONObject();
        String imageId = decrypt_string.decrypt(new int[]{22028, 111, 99, 104, 105});
        try {
            json.putOpt(imageId, result);
        } catch (JSONException e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
        Logger2.logArgs(decrypt_string.decrypt(new int[]{34910, 45, 54, 63, 44, 59, 10, 49, 10, 55, 51, 59, 50, 55, 48, 59, 126, 44, 59, 45, 43, 50, 42, 126}) + result, new Object[0]);
        // The reply reaches the page before the 1130015 event is reported.
        bridge.dispatch(new ActionEvent(request, ActionEvent.ActionEventType.RESULT, json));
        EventReporter.report(1130015, null, Integer.valueOf(result));
    }

    @Override
    public String getActionName() {
        return decrypt_string.decrypt(new int[]{7976, 93, 88, 76, 73, 92, 77, 124, 65, 69, 77, 68, 65, 70, 77, 123, 64, 73, 90, 77, 108, 73, 92, 73});
    }

    /**
     * Lets the anonymous callback call the private reportImageResult on an explicit instance.
     */
    public static void invokeReportImageResult(ImageLoadHandler thisObj, JsBridge bridge, RouteRequest request, String key, String type, String id, Bitmap resultBitmap) {
        thisObj.reportImageResult(bridge, request, key, type, id, resultBitmap);
    }

    @Override
    public void process(AdWebView bridge, RouteRequest request) {
        // Unlike the other two handlers, no start event is counted here; the only reply comes
        // later from the loader callback.
        loadImage(bridge.getJsBridge(), request);
    }
}
