/*
 * Turns a display request's template JSON into a layout tree and hands the root to a callback.
 * When the request's thread mode is 1, load runs the parse on the calling thread. Otherwise it
 * submits a named task to a thread pool, which reaches parseTemplate through startParse.
 * parseTemplate reads four entries from the template JSON and builds a DynamicLayoutParser from
 * them. It renders with the request's density scale and display type plus two values from one of
 * those entries, then adds optional text and labels. setCallback must run before load, because
 * parseTemplate calls the stored callback on both success and failure.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.image.ThreadPoolHelper;
import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicCallback;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

public class TemplateLoader implements RenderLoader {
    /**
     * Read only when a parse finishes, so whichever callback is set at that moment receives the
     * result.
     */
    private DynamicCallback callback;


    /**
     * The callback gets the root on success. Any failure in the outer block is printed and the
     * callback gets null, which it reports as a failure. The callback runs on whichever thread
     * calls this method.
     */
    private void parseTemplate(final DisplaySize displaySize) {
        try {
            JSONObject templateJson = displaySize.getTemplateJson();
            // This field and the layout field below hold JSON as strings, so they are parsed again
            // here. If either one is missing, optString gives an empty string and the parse
            // throws, so the callback gets null.
            JSONObject data = new JSONObject(templateJson.optString(decrypt_string.decrypt(new int[]{14006, 194, 211, 219, 198, 218, 215, 194, 211, 233, 230, 218, 195, 209, 223, 216})));
            // If this entry is missing, v is null and the v.optDouble call below throws a
            // NullPointerException, which the outer catch turns into a null result.
            JSONObject v = templateJson.optJSONObject(decrypt_string.decrypt(new int[]{1203, 208, 193, 214, 210, 199, 218, 197, 214}));
            // May be null; it is passed to the parser without a check.
            JSONObject children = templateJson.optJSONObject(decrypt_string.decrypt(new int[]{38392, 185, 156, 171, 145, 130, 157}));
            JSONObject layout = new JSONObject((templateJson.optString(decrypt_string.decrypt(new int[]{39366, 162, 175, 160, 160, 153, 178, 163, 171, 182, 170, 167, 178, 163, 153, 150, 170, 179, 161, 175, 168}))));
            DynamicLayoutParser dynamicLayout = new DynamicLayoutParser(data, v, children, layout);
            double densityScale = displaySize.getDensityScale();
            int displayType = displaySize.getDisplayType();
            LayoutNode2 root = dynamicLayout.renderLayout(densityScale, displayType, v.optDouble(decrypt_string.decrypt(new int[]{58372, 119, 103, 107, 118, 97, 91, 97, 124, 101, 103, 112, 91, 109, 53, 60, 106})), v.optString(decrypt_string.decrypt(new int[]{10871, 20, 24, 26, 26, 18, 25, 3, 40, 25, 2, 26, 40, 30, 70, 79, 25})), displaySize);
            try{
                // Failures here, including a null root, are swallowed by the Throwable catch, and
                // the root, or null, is still passed to the callback below.
                JSONObject  dynamicExternalInfo = new JSONObject(v.optString(decrypt_string.decrypt(new int[]{1724, 216, 197, 210, 221, 209, 213, 223, 227, 223, 206, 217, 221, 200, 213, 202, 217})));
                root.setText(dynamicExternalInfo.optString(decrypt_string.decrypt(new int[]{11152, 243, 255, 252, 255, 226})));
                root.parseLabels(dynamicExternalInfo.optJSONArray(decrypt_string.decrypt(new int[]{1754, 183, 187, 174, 191, 168, 179, 187, 182, 133, 185, 191, 180, 174, 191, 168})));
            }catch (Throwable throwable){
                // the extra info is optional; failures here are ignored
            }
            // If the callback itself throws an Exception, the catch below calls it a second time
            // with null.
            callback.onParsed(root);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onParsed(null);
        }
    }

    /**
     * A static route into the private parse, used by the pool task; it behaves the same as calling
     * parseTemplate directly.
     */
    public static void startParse(TemplateLoader loader, DisplaySize request) {
        loader.parseTemplate(request);
    }

    @Override
    public void setCallback(DynamicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load(final DisplaySize R) {
        // Mode 1 parses synchronously, so the callback runs before load returns. Any other mode
        // returns at once, and the callback runs on a pool thread.
        if (R.getThreadMode() == 1) {
            LogUtils.log(decrypt_string.decrypt(new int[]{58617, 189, 128, 151, 152, 148, 144, 154, 183, 152, 141, 144, 143, 156, 169, 152, 139, 138, 156, 139}), decrypt_string.decrypt(new int[]{5302, 198, 215, 196, 197, 211, 150, 217, 216, 150, 195, 223, 150, 194, 222, 196, 211, 215, 210}));
            parseTemplate(R);
        } else {
            ThreadPoolHelper.execute(new NamedTask(decrypt_string.decrypt(new int[]{57710, 10, 23, 0, 15, 3, 7, 13, 30, 15, 28, 29, 11})) {
                @Override
                public void run() {
                    LogUtils.log(decrypt_string.decrypt(new int[]{62790, 2, 63, 40, 39, 43, 47, 37, 8, 39, 50, 47, 48, 35, 22, 39, 52, 53, 35, 52}), decrypt_string.decrypt(new int[]{35437, 29, 12, 31, 30, 8, 77, 2, 3, 77, 3, 2, 3, 77, 24, 4, 77, 25, 5, 31, 8, 12, 9}));
                    startParse(TemplateLoader.this, R);
                }
            }, 5);
        }
    }
}
