// Stand-in for the EasyWindow floating-window library's drag behaviour base.
package com.hjq.window.draggable;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable implements View.OnTouchListener {
    private EasyWindow<?> window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private DraggingCallback callback;

    public interface DraggingCallback {
        void onStartDragging(EasyWindow<?> window);

        void onExecuteDragging(EasyWindow<?> window);

        void onStopDragging(EasyWindow<?> window);
    }

    public void setDraggingCallback(DraggingCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void start(EasyWindow<?> window) {
        this.window = window;
        window.getContentView().setOnTouchListener(this);
    }

    public EasyWindow<?> getWindow() {
        return window;
    }

    /** Moves the window with the finger. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = window.getWindowParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                if (callback != null) {
                    callback.onStartDragging(window);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                params.x = startX + (int) (event.getRawX() - downX);
                params.y = startY + (int) (event.getRawY() - downY);
                window.update();
                if (callback != null) {
                    callback.onExecuteDragging(window);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onDragEnd(window);
                if (callback != null) {
                    callback.onStopDragging(window);
                }
                return false;
            default:
                return false;
        }
    }

    protected void onDragEnd(EasyWindow<?> window) {
    }
}
