// Stand-in for the vivo ad SDK's download data report listener (logs each report).
package com.vivo.mobilead.download;

import android.util.Log;

import com.vivo.ic.dm.DownloadConfig;

public class XteaState {

    public static final DownloadConfig.DataReportListener reportListener =
            (event, data) -> Log.d("XteaState", event + " " + data);
}
