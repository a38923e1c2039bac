/*
 * Turns the parameters of an incoming command into a VivoPayInfo and hands it to
 * CallbackDispatcher.notifyPayResult. The constructor registers the command under code 50203
 * through the Callback base class. doExec, the entry point, calls buildPayInfo. buildPayInfo reads
 * each field with getParam and feeds it to a VivoPayInfo.Builder. When the first parameter it
 * reads does not equal an expected value, buildPayInfo returns null, and notifyPayResult receives
 * that null.
 */
package com.vivo.sdkplugin.callback;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.cmd.Callback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.LOG;

public class PayCallback extends Callback {
    public PayCallback() {
        super(50203);
    }

    private VivoPayInfo buildPayInfo() {
        // This value is read, logged and compared before any other field, so a mismatch skips all
        // the builder work.
        String param = getParam(decrypt_string.decrypt(new int[]{35713, 243, 228, 242, 244, 237, 245, 194, 238, 229, 228}));
        String str = decrypt_string.decrypt(new int[]{28985, 90, 75, 92, 88, 77, 92, 111, 80, 79, 86, 105, 88, 64, 112, 87, 95, 86, 25, 75, 92, 77, 122, 86, 93, 92, 25, 4, 25}) + param;
        LOG.d(decrypt_string.decrypt(new int[]{10215, 134, 146, 147, 143, 130, 137, 147, 142, 132, 201, 178, 137, 142, 136, 137, 181, 130, 138, 136, 147, 130, 183, 134, 158, 160, 134, 138, 130, 168, 149, 131, 130, 149, 174, 137, 129, 136, 164, 134, 139, 139, 133, 134, 132, 140}), str);
        // Any mismatch returns null, and doExec passes that null on unchanged.
        if (!TextUtils.equals(param, decrypt_string.decrypt(new int[]{61299, 67}))) {
            return null;
        }
        VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
        // Each setter receives getParam's string as it is. Nothing is checked or converted here,
        // so values such as the amount and the expiry reach the builder as raw text.
        builder.setAppId(getParam(decrypt_string.decrypt(new int[]{6226, 51, 34, 34, 27, 54})));
        builder.setCpOrderNo(getParam(decrypt_string.decrypt(new int[]{60353, 162, 177, 142, 179, 165, 164, 179, 143, 180, 172, 163, 164, 179})));
        builder.setProductName(getParam(decrypt_string.decrypt(new int[]{18522, 42, 40, 53, 62, 47, 57, 46, 20, 59, 55, 63})));
        builder.setProductDesc(getParam(decrypt_string.decrypt(new int[]{16117, 133, 135, 154, 145, 128, 150, 129, 177, 144, 134, 150})));
        builder.setOrderAmount(getParam(decrypt_string.decrypt(new int[]{24350, 113, 108, 122, 123, 108, 95, 115, 113, 107, 112, 106})));
        builder.setVivoSignature(getParam(decrypt_string.decrypt(new int[]{45585, 103, 120, 103, 126, 66, 120, 118, 127, 112, 101, 100, 99, 116})));
        builder.setExtUid(getParam(decrypt_string.decrypt(new int[]{61951, 154, 135, 139, 138, 150, 155})));
        builder.setNotifyUrl(getParam(decrypt_string.decrypt(new int[]{5055, 209, 208, 203, 214, 217, 198, 234, 205, 211})));
        builder.setExpireTime(getParam(decrypt_string.decrypt(new int[]{638, 27, 6, 14, 23, 12, 27, 42, 23, 19, 27})));
        // The first extra param is a fixed key/value pair. The second reuses one key both as its
        // name and to read its value with getParam, so the incoming value is forwarded under the
        // same key.
        builder.appendExtParams(decrypt_string.decrypt(new int[]{55524, 151, 145, 134, 180, 143, 131, 170, 133, 137, 129}), decrypt_string.decrypt(new int[]{30676, 183, 187, 185, 250, 162, 189, 162, 187, 250, 179, 181, 185, 177}));
        String str2 = decrypt_string.decrypt(new int[]{54270, 142, 159, 135, 177, 142, 155, 140, 159, 138, 151, 145, 144, 170, 135, 142, 155});
        builder.appendExtParams(str2, getParam(str2));
        builder.setExtInfo(getParam(decrypt_string.decrypt(new int[]{3170, 7, 26, 22, 43, 12, 4, 13})));
        return builder.build();
    }

    @Override
    public void doExec(Context context, boolean z) {
        CallbackDispatcher.getInstance().notifyPayResult(buildPayInfo());
    }
}
