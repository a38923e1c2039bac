// Stand-in for the EasyWindow floating-window library's screen orientation monitor.
package com.hjq.window;

public class ScreenOrientationMonitor {

    public interface OnScreenOrientationCallback {
        void onScreenOrientationChange(int orientation);
    }
}
