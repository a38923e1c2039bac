package app.window.util;

import com.hjq.window.ScreenOrientationMonitor;

/**
 * 屏幕方向工具类
 */
public final class OrientationHelper {

    // 默认实现，不做任何处理
    public static void notifyOrientation(
            ScreenOrientationMonitor.OnScreenOrientationCallback callbackObject,
            int orientationFlag) {
    }
}
