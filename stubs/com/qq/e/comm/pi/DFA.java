// Stand-in for the GDT SDK's downloaded-APK front door interface (plugin side).
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

public interface DFA {

    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
