// Stand-in for the vivo ad SDK's click handler (the caller's callback decides, else the click is handled).
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

public class AdClickHandler {
    public interface ClickCallback {
        void onClickHandled(AdModel ad);

        boolean interceptClick(AdModel ad);
    }

    public static int handleClick(Context context, AdModel adModel, AdConvertInfo params) {
        return handleClick(context, adModel, params, null);
    }

    /** 1 when the callback took the click itself, else 0 after telling it the click was handled. */
    public static int handleClick(Context context, AdModel adModel, AdConvertInfo params, ClickCallback callback) {
        if (callback != null && callback.interceptClick(adModel)) {
            return 1;
        }
        if (callback != null) {
            callback.onClickHandled(adModel);
        }
        return 0;
    }
}
