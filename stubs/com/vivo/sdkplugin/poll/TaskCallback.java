// Stand-in for the vivo union SDK's TaskCallback.
package com.vivo.sdkplugin.poll;

public interface TaskCallback {
    void onTimerTick(String text);
}
