// Stand-in for the EasyWindow floating-window library's window builder.
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.draggable.BaseDraggable;
import com.hjq.window.draggable.MovingDraggable;

import java.util.ArrayList;
import java.util.List;

public class EasyWindow<X extends EasyWindow<?>> {
    private static final List<EasyWindow<?>> showing = new ArrayList<>();

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private String tag;
    private BaseDraggable draggable;
    private boolean shown;

    public interface OnWindowLifecycle {
        void onWindowShow(EasyWindow<?> window);

        void onWindowCancel(EasyWindow<?> window);
    }

    public EasyWindow(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public static synchronized boolean existShowingByTag(String tag) {
        for (EasyWindow<?> window : showing) {
            if (tag != null && tag.equals(window.tag)) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void cancelByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(showing)) {
            if (tag != null && tag.equals(window.tag)) {
                window.cancel();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(View view) {
        contentView = view;
        return self();
    }

    public View getContentView() {
        return contentView;
    }

    public X setDraggable() {
        return setDraggable(new MovingDraggable());
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return self();
    }

    public X setHeight(int height) {
        params.height = height;
        return self();
    }

    public X setTag(String tag) {
        this.tag = tag;
        return self();
    }

    public String getTag() {
        return tag;
    }

    public X setXOffset(int x) {
        params.x = x;
        return self();
    }

    public X setYOffset(int y) {
        params.y = y;
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X setAnimStyle(int style) {
        params.windowAnimations = style;
        return self();
    }

    public X setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return self();
    }

    public X setWindowType(int type) {
        params.type = type;
        return self();
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public boolean isShowing() {
        return shown;
    }

    /** Adds the content view to the activity's window manager. */
    public void show() {
        if (shown || contentView == null) {
            return;
        }
        if (params.token == null) {
            params.token = activity.getWindow().getDecorView().getWindowToken();
        }
        windowManager.addView(contentView, params);
        shown = true;
        if (draggable != null) {
            draggable.start(this);
        }
        synchronized (EasyWindow.class) {
            showing.add(this);
        }
    }

    public void update() {
        if (shown) {
            windowManager.updateViewLayout(contentView, params);
        }
    }

    public void cancel() {
        if (!shown) {
            return;
        }
        windowManager.removeViewImmediate(contentView);
        shown = false;
        synchronized (EasyWindow.class) {
            showing.remove(this);
        }
    }
}
