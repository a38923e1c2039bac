/*
 * Receives a (key, ad) pair for one DynamicLoader request and hands the ad back to the loader only
 * when the key matches the one the request expected. The constructor keeps the request's name,
 * type, key and report params, and passes the host to PairCallback.
 */
package com.qq.e.comm.plugin.dynamic2;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.dynamic.AdReportParams;
import com.qq.ads.comm.plugin.util.Logger2;

public class PairResultHandler extends PairCallback<Pair<String, AdInfo3>> {
    public final DynamicLoader outer;
    public final String expectedKey;
    public final String name;
    public final int type;
    public final AdReportParams reportParams;

    public PairResultHandler(DynamicLoader dynamicLoader, ViewHolderHost viewHolderHost, String expectedKey, String name, int type, AdReportParams adReportParams) {
        super(viewHolderHost);
        this.outer = dynamicLoader;
        this.expectedKey = expectedKey;
        this.name = name;
        this.type = type;
        this.reportParams = adReportParams;
    }

    @Override
    public void onEvent(Pair<String, AdInfo3> pair) {
        String tag = decrypt_string.decrypt(new int[]{61398, 146, 175, 184, 183, 187, 191, 181, 133, 181, 164, 191, 166, 162});
        // A null pair is logged and dropped.
        if (pair == null) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{45386, 37, 36, 11, 46, 6, 37, 43, 46, 47, 46, 106, 47, 56, 56, 37, 56, 102, 106, 58, 43, 35, 56, 106, 36, 63, 38, 38}));
            return;
        }
        String first = pair.first;
        // Calling equals on expectedKey makes a null first element a plain mismatch rather than an
        // exception; mismatched pairs are logged and ignored, while a match passes name, type,
        // key, the AdInfo3 and the report params to the loader.
        if (!this.expectedKey.equals(first)) {
            Logger2.log(tag, decrypt_string.decrypt(new int[]{43886, 1, 0, 47, 10, 34, 1, 15, 10, 11, 10, 78, 7, 9, 0, 1, 28, 11, 66, 78, 7, 0, 11, 22, 78, 3, 7, 29, 3, 15, 26, 13, 6}));
        } else {
            DynamicLoader.access$000(this.outer, this.name, this.type, this.expectedKey, pair.second, this.reportParams);
        }
    }
}
