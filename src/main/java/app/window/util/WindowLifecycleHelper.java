/*
 * Static hooks for window lifecycle events: create, show, hide, destroy and orientation change,
 * each taking the lifecycle callback and the window. Every body is empty, so a call neither
 * reaches the callback nor alters the window, and its arguments, including the orientation int,
 * have no effect.
 */
package app.window.util;

import com.hjq.window.EasyWindow;

/**
 * 窗口生命周期工具类，各方法均为空的默认实现
 */
public final class WindowLifecycleHelper {

    public static void notifyCreate(EasyWindow.OnWindowLifecycle callback, EasyWindow<?> window) {
    }

    public static void notifyShow(EasyWindow.OnWindowLifecycle callback, EasyWindow<?> window) {
    }

    public static void notifyHide(EasyWindow.OnWindowLifecycle callback, EasyWindow<?> window) {
    }

    public static void notifyDestroy(EasyWindow.OnWindowLifecycle callback, EasyWindow<?> window) {
    }

    public static void notifyOrientationChange(
            EasyWindow.OnWindowLifecycle callback,
            EasyWindow<?> window,
            int orientation) {
    }
}
