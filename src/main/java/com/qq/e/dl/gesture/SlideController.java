/*
 * Moves a view with the finger and animates it to a resting place when the gesture ends. beginDrag
 * records the press point relative to the view's current translation and, on the first press only,
 * measures both bounds and the parent's size. onDrag then follows the finger within positiveBounds
 * using zero-duration animations. settle picks a target from negativeBounds according to the
 * success or failure action. beginDrag must come first, since onDrag reads startPoint and the
 * nearest-side settle actions read the parent size.
 */
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.common.decrypt_string;

import org.json.JSONObject;

public class SlideController {
    /**
     * Drag axis rule used by onDrag: 0 moves both axes, 1 horizontal only, 2 vertical only, and 3
     * to 6 move one axis capped against the negated current translation; any other value disables
     * dragging.
     */
    private final int mode;
    private final Bounds positiveBounds;

    /**
     * 0表示不移动,
     * 1/2按位置移向横向/纵向较近一侧的边界,
     * 3/4移向纵向最小/最大边界,
     * 5/6移向横向最小/最大边界,
     * 7回到原位
     */
    private final int primaryAction;
    /**
     * Same codes as primaryAction, used by settle when the gesture did not fire.
     */
    private final int secondaryAction;
    /**
     * Settle animation length in milliseconds; missing or negative values become 0.
     */
    private final int duration;
    private final Bounds negativeBounds;

    /**
     * Press point minus the view's translation at press time, so the current finger position minus
     * this gives an absolute translation.
     */
    private PointF startPoint;
    private int parentWidth = 0;
    private int parentHeight = 0;
    /**
     * Once true, later presses keep the bounds and parent size measured on the first press.
     */
    private boolean started;

    private SlideController(JSONObject config) {
        mode = config.optInt(decrypt_string.decrypt(new int[]{
                40399,
                171,
                171
        }), 0);
        positiveBounds = new Bounds(config.optJSONArray(decrypt_string.decrypt(new int[]{
                62589,
                25,
                28
        })), true);
        primaryAction = config.optInt(decrypt_string.decrypt(new int[]{
                11499,
                138,
                143,
                152
        }), 0);
        secondaryAction = config.optInt(decrypt_string.decrypt(new int[]{
                17458,
                83,
                86,
                84
        }), 0);
        negativeBounds = new Bounds(config.optJSONArray(decrypt_string.decrypt(new int[]{
                23255,
                182,
                182
        })), false);
        int duration = config.optInt(decrypt_string.decrypt(new int[]{
                50570,
                235,
                254
        }));
        this.duration = duration > 0 ? duration : 0;
    }

    /**
     * Returns null unless the flag under its key is exactly 1, which lets BaseGesture fall back to
     * a touch trail.
     */
    public static SlideController create(JSONObject config) {
        if (config.optInt(decrypt_string.decrypt(new int[]{
                33418,
                238,
                237
        })) == 1) {
            return new SlideController(config);
        }
        return null;
    }

    public void beginDrag(View v, PointF start) {
        // Example: translationX 40 and a press at x 100 give startPoint.x 60; a finger at 130 then
        // yields translation 70, the previous 40 plus the 30 moved.
        startPoint = new PointF(start.x - v.getTranslationX(), start.y - v.getTranslationY());
        if (started) {
            return;
        }
        started = true;
        positiveBounds.measure(v);
        negativeBounds.measure(v);
        // The parent is cast to View, so the view must be attached under a View parent when the
        // first press arrives.
        View p = (View) v.getParent();
        parentWidth = p.getWidth();
        parentHeight = p.getHeight();
    }

    public void onDrag(View v, PointF current) {
        Float tx = null;
        Float ty = null;
        switch (mode) {
            case 0:
                tx = current.x - startPoint.x;
                ty = current.y - startPoint.y;
                break;
            case 1:
                tx = current.x - startPoint.x;
                break;
            case 2:
                ty = current.y - startPoint.y;
                break;
            case 3:
                // Modes 3 to 6 take the smaller (3, 5) or larger (4, 6) of the finger-derived
                // translation and minus the current translation on their axis.
                ty = Math.min((current.y - startPoint.y), -v.getTranslationY());
                break;
            case 4:
                ty = Math.max((current.y - startPoint.y), -v.getTranslationY());
                break;
            case 5:
                tx = Math.min((current.x - startPoint.x), -v.getTranslationX());
                break;
            case 6:
                tx = Math.max((current.x - startPoint.x), -v.getTranslationX());
                break;
            default:
                return;
        }
        // An axis the mode leaves null stays null here, so only the moved axes are animated.
        Float dx = resolveBounds(v, tx, true);
        Float dy = resolveBounds(v, ty, false);
        if (dx != null || dy != null) {
            ViewPropertyAnimator anim = v.animate();
            if (dx != null) {
                anim.translationX(dx);
            }
            if (dy != null) {
                anim.translationY(dy);
            }
            // Duration 0 makes the view jump to each new position so it tracks the finger.
            anim.setDuration(0).start();
        }
    }

    public void settle(boolean success, View v) {
        // Action 0 leaves the view where it is.
        int evt = success ? primaryAction : secondaryAction;
        if (evt == 0) {
            return;
        }

        Float tx = null;
        Float ty = null;
        switch (evt) {
            case 1:
                // The nearest-side choice compares the view's centre in parent coordinates with
                // half the parent width. With parent width 1080, left 0, width 200 and
                // translationX 500, the centre is 600, past 540, so the view goes to the maximum X
                // bound.
                float tx1 = v.getTranslationX() + v.getLeft() + v.getWidth() / 2f;
                if (tx1 > parentWidth / 2f) {
                    tx = negativeBounds.getMaxX();
                } else {
                    tx = negativeBounds.getMinX();
                }
                break;
            case 2:
                float ty2 = v.getTranslationY() + v.getTop() + v.getHeight() / 2f;
                if (ty2 > parentHeight / 2f) {
                    ty = negativeBounds.getMaxY();
                } else {
                    ty = negativeBounds.getMinY();
                }
                break;
            case 3:
                ty = negativeBounds.getMinY();
                break;
            case 4:
                ty = negativeBounds.getMaxY();
                break;
            case 5:
                tx = negativeBounds.getMinX();
                break;
            case 6:
                tx = negativeBounds.getMaxX();
                break;
            case 7:
                tx = 0f;
                ty = 0f;
                break;
            default:
                return;
        }
        // An axis without a target is not left alone: if its current translation lies outside
        // negativeBounds, it is pulled back inside.
        Float dx = clampTranslation(v, tx, true);
        Float dy = clampTranslation(v, ty, false);
        ViewPropertyAnimator anim = v.animate();
        if (dx != null) {
            anim.translationX(dx);
        }
        if (dy != null) {
            anim.translationY(dy);
        }
        anim.setDuration(duration).start();
    }

    /**
     * 将位移限制在边界内;
     * 超出边界且view已在该边界时返回null, 无需移动
     */
    private Float resolveBounds(View v, Float translation, boolean horizontal) {
        if (translation == null) {
            return null;
        }

        float min = horizontal ? positiveBounds.getMinX() : positiveBounds.getMinY();
        float max = horizontal ? positiveBounds.getMaxX() : positiveBounds.getMaxY();
        float ct = horizontal ? v.getTranslationX() : v.getTranslationY();
        // Example: with bounds -100..100, a current translation of -100 and a requested -150, the
        // method returns null, so no animation is issued for an axis already pinned at its edge.
        if (translation < min) {
            if (ct != min) {
                return min;
            }
        } else if (translation > max) {
            if (ct != max) {
                return max;
            }
        } else {
            return translation;
        }
        return null;
    }

    /**
     * 如果translation为null, 将当前位移夹到边界内; 已在边界内则返回null
     */
    private Float clampTranslation(View v, Float translation, boolean horizontal) {
        // A chosen target is passed through without clamping.
        if (translation != null) {
            return translation;
        }

        float ct = horizontal ? v.getTranslationX() : v.getTranslationY();
        float min = horizontal ? negativeBounds.getMinX() : negativeBounds.getMinY();
        float max = horizontal ? negativeBounds.getMaxX() : negativeBounds.getMaxY();
        if (ct < min) {
            return min;
        } else if (ct > max) {
            return max;
        }
        return null;
    }
}
