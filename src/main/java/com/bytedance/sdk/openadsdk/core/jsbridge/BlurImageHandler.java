/*
 * Synchronous bridge method that takes image data from the page and decodes it into a Bitmap. It
 * blurs the Bitmap using one sixth of its width and height and hands the result, with a parsed
 * status code, to DisplayUtils.reportImageAsync for the AdInfo2 bound at registration. The reply
 * carries code 1 and a message when the input is null, the image cannot be decoded or no AdInfo2
 * is bound. On success, or on an unexpected error, the reply is empty. The constructor is private,
 * so u is the only way to build an instance.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.BitmapUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * 模糊图片Handler。
 */
public class BlurImageHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    /**
     * May be null; blurAndSend checks it only after the image has been decoded.
     */
    private AdInfo2 adInfo;

    private BlurImageHandler(AdInfo2 adInfo2) {
        adInfo = adInfo2;
    }

    public static void u(BridgeRequest bridge, AdInfo2 adInfo) {
        BlurImageHandler blurImageHandler = new BlurImageHandler(adInfo);
        bridge.registerMethod(decrypt_string.decrypt(new int[]{25707, 25, 14, 27, 4, 25, 31, 59, 7, 10, 18, 10, 9, 7,
                14, 56, 8, 25, 14, 14, 5, 24, 3, 4, 31}), blurImageHandler);
    }

    @Override
    public JSONObject invoke(JSONObject jsonObject, CallContext callContext) throws Exception {
        return blurAndSend(jsonObject);
    }

    /**
     * 收到图片数据后，进行模糊处理并交给DisplayUtils。
     *
     * @param jsonObject H5发过来的数据
     * @return 处理结果
     */
    private JSONObject blurAndSend(JSONObject jsonObject) {
        // Logged on every call, before the input is checked.
        LogUtils.debug(decrypt_string.decrypt(new int[]{12509, 143, 184, 173, 178, 175, 169, 141, 177, 188, 164, 188,
                191, 177, 184, 142, 190, 175, 184, 184, 179, 174, 181, 178, 169, 144, 184, 169, 181, 178, 185}),
                decrypt_string.decrypt(new int[]{41526, 68, 83, 70, 89, 68, 66, 102, 90, 87, 79, 87, 84, 90, 83, 101,
                        85, 68, 83, 83, 88, 69, 94, 89, 66, 22}));

        JSONObject result = new JSONObject();
        // Code 1 marks each failure reply; a successful call leaves the object with no code or
        // message.
        if (jsonObject == null) {
            putResult(result, 1, decrypt_string.decrypt(new int[]{51876, 212, 197, 214, 197, 201, 215, 132, 205, 215,
                    132, 202, 209, 200, 200}));
            return result;
        }

        try {
            String imgDataKey = decrypt_string.decrypt(new int[]{3846, 111, 107, 103, 97, 99});
            // optString turns a missing or null value into an empty string instead of throwing.
            final String imgData = jsonObject.optString(imgDataKey);

            String statusKey = decrypt_string.decrypt(new int[]{41559, 35, 46, 39, 50});
            String status = jsonObject.optString(statusKey);

            Bitmap bmp = BitmapUtils.decodeBitmap(imgData);
            if (bmp == null) {
                String errMsg = decrypt_string.decrypt(new int[]{22465, 168, 172, 160, 166, 164, 131, 160, 178, 164,
                        247, 245, 225, 181, 174, 225, 131, 168, 181, 172, 160, 177, 225, 164, 179, 179, 174, 179});
                putResult(result, 1, errMsg);
                return result;
            }

            if (adInfo != null) {
                // Integer division: a 600 x 300 image gives arguments 100 and 50, and a side under
                // 6 pixels gives 0.
                bmp = BitmapUtils.blurBitmap(bmp, bmp.getWidth() / 6, bmp.getHeight() / 6);
                // No result from the report is read, so the reply to the page does not depend on
                // it.
                reportImageAsync(bmp, status);
            } else {
                String errMsg = decrypt_string.decrypt(new int[]{11817, 68, 72, 93, 76, 91, 64, 72, 69, 100, 76, 93,
                        72, 9, 64, 90, 9, 71, 92, 69, 69});
                putResult(result, 1, errMsg);
                return result;
            }
        } catch (Throwable e) {
            // Any error from decoding, blurring or reporting returns the result as it stands,
            // which at this point is still empty.
            return result;
        }

        return result;
    }

    /**
     * 将处理后的图片交给DisplayUtils。
     *
     * @param bmp 处理后的图片
     */
    private void reportImageAsync(final Bitmap bmp, String status) {
        // The ad id comes from AdIdUtils for the same AdInfo2; the flag true and the string
        // argument are fixed values.
        DisplayUtils.reportImageAsync(
                AdSdkContext.getContext(),
                adInfo,
                AdIdUtils.getAdId(adInfo),
                decrypt_string.decrypt(new int[]{28617, 185, 165, 168, 176, 168, 171, 165, 172, 150, 186, 161, 166,
                        190, 150, 186, 189, 168, 189, 188, 186}),
                bmp, true,
                parseStatus(status)
        );
    }

    /**
     * 解析图片状态。
     *
     * @param status 状态
     * @return 解析出的状态
     */
    private int parseStatus(String status) {
        // Maps the page's status text to a code: empty gives 0, the first constant gives 2, the
        // second gives 3, and any other text gives 0; the comparison is exact and case-sensitive.
        if (TextUtils.isEmpty(status)) {
            return 0;
        }
        String statusForTwo = decrypt_string.decrypt(new int[]{54376, 30, 1, 12, 13, 7});
        if (statusForTwo.equals(status)) {
            return 2;
        } else {
            String statusForThree = decrypt_string.decrypt(new int[]{64294, 69, 71, 72, 80, 71, 85});
            return statusForThree.equals(status) ? 3 : 0;
        }
    }

    private void putResult(JSONObject jsonObject, int code, String msg) {
        // Guards against a null target; the callers in this class pass a freshly created object.
        if (jsonObject == null) {
            return;
        }
        try {
            String codeKey = decrypt_string.decrypt(new int[]{22949, 198, 202, 193, 192});
            jsonObject.put(codeKey, code);
            String msgKey = decrypt_string.decrypt(new int[]{19882, 201, 197, 206, 207, 231, 217, 205});
            jsonObject.put(msgKey, msg);
        } catch (Exception e) {
            // On a put failure only the message is logged, and the caller still returns the partly
            // filled object.
            LogUtils.debug(decrypt_string.decrypt(new int[]{8289, 51, 4, 17, 14, 19, 21, 49, 13, 0, 24, 0, 3, 13, 4,
                    50, 2, 19, 4, 4, 15, 18, 9, 14, 21, 44, 4, 21, 9, 14, 5}), msg);
        }
    }

}
