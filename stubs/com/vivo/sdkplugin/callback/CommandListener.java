// Stand-in for the vivo union SDK's CommandListener.
package com.vivo.sdkplugin.callback;

public interface CommandListener {
    void onCommand(int value);
}
