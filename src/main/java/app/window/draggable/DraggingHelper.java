/*
 * Static hooks for the start, progress and end of a window drag, each taking the drag callback and
 * the window. Every body is empty, so calling them neither notifies the callback nor changes the
 * window.
 */
package app.window.draggable;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.BaseDraggable;

/**
 * 窗口拖拽工具类，各方法均为空的默认实现
 */
public final class DraggingHelper {

    public static void notifyDragStart(BaseDraggable.DraggingCallback callback, EasyWindow<?> window) {
    }

    public static void notifyDragging(BaseDraggable.DraggingCallback callback, EasyWindow<?> window) {
    }

    public static void notifyDragEnd(BaseDraggable.DraggingCallback callback, EasyWindow<?> window) {
    }
}
