/*
 * Gives an ad model a fresh random request id when its video info calls for one. A non-zero click
 * download or deep-link type always assigns a new id. The other two checks, the first setting's
 * value and the request-id flag, only fill an id that is still empty.
 */
package com.vivo.mobilead.util.broadcast;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings2;
import com.vivo.ad.model.AdVideoInfo;

import java.util.List;
import java.util.UUID;

public class RequestIdUtil {
    public static String randomId() {
        return UUID.randomUUID().toString().replace(decrypt_string.decrypt(new int[]{2089, 4}), decrypt_string.decrypt(new int[]{1880}));
    }

    public static void fillAdIds(AdModel model) {
        if (model != null && model.getAdVideoInfo() != null) {
            AdVideoInfo ad = model.getAdVideoInfo();
            int clickDownloadType = ad.getClickDownloadType();
            int clickDeepLinkType = ad.getClickDeepLinkType();
            // This replaces any request id the model already has.
            if (clickDownloadType != 0 || clickDeepLinkType != 0) {
                model.setRequestId(randomId());
            }

            if (TextUtils.isEmpty(model.getRequestId())) {
                List<AdSettings2> list = model.getAdVideoInfo().getSettingsList();
                if (list != null && list.size() > 0) {
                    AdSettings2 item = list.get(0);
                    // For example, a first setting with value 11 assigns an id, while 10 does not.
                    if (item != null && item.getValue() > 10) {
                        model.setRequestId(randomId());
                    }
                }
            }

            if (TextUtils.isEmpty(model.getRequestId()) && ad.getRequestIdFlag() == 1) {
                model.setRequestId(randomId());
            }
        }
    }

    /**
     * Null entries are skipped by the null check in fillAdIds.
     */
    public static void fillAllAdIds(List<AdModel> list) {
        if (list != null && !list.isEmpty()) {
            for (AdModel model : list) {
                fillAdIds(model);
            }
        }
    }
}
