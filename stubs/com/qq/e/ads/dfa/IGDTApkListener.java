// Stand-in for the GDT SDK's public listener of downloaded-APK loads and install errors.
package com.qq.e.ads.dfa;

import com.qq.e.comm.util.AdError;

public interface IGDTApkListener {

    void onApkLoad(GDTApk apk);

    void onError(AdError error);
}
