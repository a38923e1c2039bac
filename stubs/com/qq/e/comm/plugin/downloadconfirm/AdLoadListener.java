// Stand-in for the GDT SDK's listener of a click's load steps (the download confirm flow answers it).
package com.qq.e.comm.plugin.downloadconfirm;

import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;

public interface AdLoadListener {

    ApkDownloadTask2 getDownloader();
}
