/*
 * Shared logic for a configured touch gesture: subclasses supply checkSwipe, and the press, move,
 * release and restart callbacks decide when it fires while driving either an optional drag
 * animation or an optional drawn touch trail. A non-positive mode means the gesture is armed from
 * the start. A positive mode leaves it inactive until onRestart arms it, and reset returns it to
 * that initial state. Callbacks return Boolean.TRUE when the gesture fires and null otherwise.
 */
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.shape.CanvasDecorator;
import com.qq.e.dl.shape.TouchPath;

import org.json.JSONObject;

public abstract class BaseGesture implements Gesture {
    private final int mode;
    /**
     * True only when the params value under its key is exactly 1; it gates firing in onMove and
     * onRestart but not in onRelease.
     */
    private final boolean enabledFlag;
    private final ActionEvent config;
    private final SlideController slideController;
    private final TouchPath touchPath;
    /**
     * While false, the gesture waits for onRestart; the constructor and reset set it to the
     * inverse of isEnabled.
     */
    private boolean active;

    public BaseGesture(ActionEvent config) {
        this.config = config;
        // With no params, every optional part is absent, mode is 0 and the gesture starts active,
        // so hasEffect reports false.
        if (this.config.params == null || this.config.params.length() <= 0) {
            enabledFlag = false;
            slideController = null;
            touchPath = null;
            mode = 0;
            active = !isEnabled();
            return;
        }
        enabledFlag = this.config.params.optInt(decrypt_string.decrypt(new int[]{
                21774,
                106,
                99
        })) == 1;
        mode = this.config.params.optInt(decrypt_string.decrypt(new int[]{
                35097,
                112,
                116,
                119,
                125
        }), 0);
        active = !isEnabled();
        // A slide controller, when configured, takes precedence: the touch trail is built only
        // when no slide controller exists, so at most one of the two is non-null.
        slideController = SlideController.create(this.config.params);
        if (slideController != null) {
            this.touchPath = null;
        } else {
            this.touchPath = TouchPath.create(this.config.params);
        }
    }

    @Override
    public boolean isEnabled() {
        return mode > 0;
    }

    /**
     * 返回配置的模式值, 未配置或不大于0时返回0
     */
    @Override
    public int getMode() {
        return mode <= 0 ? 0 : mode;
    }

    /**
     * 解析传入的事件, 判断是否符合ActionEvent动作的要求.
     */
    public abstract boolean checkSwipe(View view, MotionEvent event, PointF start, PointF end);

    @Override
    public ActionEvent getConfig() {
        return config;
    }

    @Override
    public Boolean onPress(View view, MotionEvent event, PointF start) {
        if (slideController != null) {
            slideController.beginDrag(view, start);
        }
        if (touchPath != null) {
            touchPath.startPath(view, event);
        }
        return null;
    }

    @Override
    public Boolean onRelease(View view, MotionEvent event, PointF start, PointF end) {
        // Release fires on active alone, without enabledFlag, and the slide controller always
        // settles, using its success action when this fires and its failure action otherwise.
        boolean checkResult = active && checkSwipe(view, event, start, end);
        if (slideController != null) {
            slideController.settle(checkResult, view);
        }
        if (touchPath != null) {
            touchPath.clearPath(view, event);
        }
        return checkResult ? Boolean.TRUE : null;
    }

    @Override
    public boolean hasEffect() {
        return enabledFlag || slideController != null || touchPath != null;
    }

    @Override
    public Boolean onMove(View view, MotionEvent event, PointF start, PointF end) {
        // Firing during a move ends the drag early: the view settles as a success and the trail is
        // wiped instead of being extended.
        boolean checkResult = (enabledFlag && active && checkSwipe(view, event, start, end));
        if (slideController != null) {
            if (checkResult) {
                slideController.settle(true, view);
            } else {
                slideController.onDrag(view, end);
            }
        }
        if (touchPath != null) {
            if (checkResult) {
                touchPath.clearPath(view, event);
            } else {
                touchPath.extendPath(view, event);
            }
        }
        return checkResult ? Boolean.TRUE : null;
    }

    @Override
    public CanvasDecorator getLayer() {
        // 只有触屏签名在绘制
        return touchPath;
    }

    @Override
    public void reset() {
        active = !isEnabled();
    }

    @Override
    public Boolean onRestart(View view, MotionEvent event, PointF start, PointF end) {
        // Only the first restart after construction or reset can fire, because later calls find
        // active already true. With mode 0 the gesture starts active, so restart never fires.
        boolean ret = false;
        if (!active) {
            active = true;
            ret = (enabledFlag && checkSwipe(view, event, start, end));
        }
        if (ret && slideController != null) {
            slideController.settle(true, view);
        }
        if (ret && touchPath != null) {
            touchPath.clearPath(view, event);
        }
        return ret ? Boolean.TRUE : null;
    }
}
