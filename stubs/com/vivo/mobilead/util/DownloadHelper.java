// Stand-in for the vivo ad SDK's download starter; the click goes through the click handler.
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

public class DownloadHelper {
    /** The click handler's result, kept by the caller as the download's jump result. */
    public static int startDownload(Context context, AdModel adModel, AdConvertInfo info) {
        return AdClickHandler.handleClick(context, adModel, info);
    }
}
