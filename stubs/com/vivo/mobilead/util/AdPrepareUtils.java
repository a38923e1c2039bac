// Stand-in for the vivo ad SDK's ad resource preparation (nothing is fetched ahead here).
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;

public class AdPrepareUtils {

    /**
     * Does nothing here, unlike the SDK, which fetches ad resources ahead.
     */
    public static void prepare(Context context, AdModel adModel) {
    }
}
