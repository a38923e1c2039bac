/*
 * Collects template data from a list of ads and schedules one task per template entry. Each task
 * passes that entry's identifiers, checksum, path and resolved base URL, together with the shared
 * callback, to x.u().u. When no template data is found, the callback's f() is called at once
 * instead.
 */
package com.bytedance.sdk.openadsdk.core.d;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.x;
import com.bytedance.sdk.component.adexpress.template.model.it;
import com.bytedance.sdk.component.dr.lb;
import com.bytedance.sdk.component.dr.oe;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class u_2 {

    /**
     * A null callback returns without doing anything. A null or empty list, or one where no ad
     * yields data, calls callback.f() directly.
     */
    public static void u(List<r> ads, x.u callback) {
        if (callback == null) {
            return;
        }

        if (ads != null && ads.size() > 0) {
            List<it> dataRequestList = new ArrayList<>();
            for (r ad : ads) {
                if (ad != null) {
                    // Ads for which pe() holds are skipped; otherwise ty() is preferred, and cs()
                    // is used only when ty() gives null.
                    if (!ad.pe()) {
                        it data = ad.ty();
                        if (data == null) {
                            data = ad.cs();
                        }
                        if (data != null) {
                            dataRequestList.add(data);
                        }
                    }
                }
            }

            if (dataRequestList.size() <= 0) {
                callback.f();
                return;
            }

            // The same callback goes to every scheduled task, so with three template entries it is
            // handed to three separate calls.
            for (it data : dataRequestList) {
                final String remoteFile = data.ln;
                final String templateId = data.u;
                final String templateVersion = data.f;
                final String resType = data.z;
                final String md5 = data.it;
                final String path = data.ci;
                String baseUrl;
                if (com.bytedance.sdk.component.adexpress.u.u.u.u().z() != null) {
                    baseUrl = com.bytedance.sdk.component.adexpress.u.u.u.u().z().x();
                } else {
                    baseUrl = decrypt_string.decrypt(new int[]{12671});
                }
                // A non-empty per-template remote file wins over the base URL. The base URL comes
                // from z().x() when z() is non-null, and from a fixed fallback otherwise.
                final String bUrl = TextUtils.isEmpty(remoteFile) ? baseUrl : remoteFile;
                lb.u(new oe(decrypt_string.decrypt(new int[]{6691, 80, 66, 85, 70, 119, 70, 78, 83, 79, 66, 87, 70})) {
                    @Override
                    public void run() {
                        com.bytedance.sdk.component.adexpress.u.f.x.u().u(templateId, resType, templateVersion, md5, path, bUrl, callback);
                    }
                }, 10);
            }
        } else {
            callback.f();
        }
    }
}
