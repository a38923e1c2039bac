/*
 * Gesture that does no recognition of its own: on each press, move and release it writes the
 * current MotionEvent and View into the action's params object. It then returns a non-null result,
 * so the dispatcher hands the action to its callback. It reports an effect but is not enabled, so
 * it joins the touch and move lists but never gets a delayed restart task.
 */
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.shape.CanvasDecorator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecorder implements Gesture {
    private final ActionEvent config;

    public EventRecorder(ActionEvent config) {
        this.config = config;
    }

    @Override
    public Boolean onPress(View v, MotionEvent event, PointF downPoint) {
        recordEvent(v, event);
        // FALSE still counts as a decision, so the dispatcher dispatches the action. A consumed
        // action leaves the state at down, and an unconsumed one on an idle touch moves it to
        // drag.
        return Boolean.FALSE;
    }

    private void recordEvent(View v, MotionEvent event) {
        try {
            // Both entries are overwritten on every call, so params only ever holds the latest
            // event and view. A JSONException from put is dropped so recording never interrupts
            // touch handling.
            config.params.put(decrypt_string.decrypt(new int[]{463, 162, 160, 187, 166, 160, 161, 138, 185, 170, 161, 187}), event);
            config.params.put(decrypt_string.decrypt(new int[]{8228, 82, 77, 65, 83}), v);
        } catch (JSONException e) {
            // Ignore
        }
    }

    @Override
    public Boolean onRelease(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
        recordEvent(v, event);
        // TRUE on release moves the dispatcher into its drag-end state if the callback consumes
        // the action.
        return Boolean.TRUE;
    }

    @Override
    public boolean hasEffect() {
        return true;
    }

    @Override
    public void reset() {
        // No-op
    }

    @Override
    public CanvasDecorator getLayer() {
        // No layer, this implementation has no visual effect
        return null;
    }

    @Override
    public Boolean onRestart(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
        // Never called as this handler is not delayed
        return null;
    }

    @Override
    public boolean isEnabled() {
        // Not a delayed gesture
        return false;
    }

    @Override
    public Boolean onMove(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
        recordEvent(v, event);
        return Boolean.FALSE;
    }

    @Override
    public ActionEvent getConfig() {
        return config;
    }

    @Override
    public int getMode() {
        // The dispatcher uses this value as a delay only for enabled gestures, and this one is
        // never enabled.
        return 0;
    }
}
