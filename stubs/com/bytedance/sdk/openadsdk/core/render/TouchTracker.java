// Stand-in for the Pangle ad SDK's touch tracker: records the touches on the view it is attached to.
package com.bytedance.sdk.openadsdk.core.render;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchTracker implements View.OnTouchListener {
    private View targetView;
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private long downTime;
    private long upTime;
    private JSONArray touchRecords = new JSONArray();
    private final JSONObject touchExtras = new JSONObject();

    public void attachView(View view) {
        targetView = view;
        if (view != null) {
            view.setOnTouchListener(this);
        }
    }

    public void detachView(View view) {
        if (view != null && view == targetView) {
            view.setOnTouchListener(null);
            targetView = null;
        }
    }

    public View getTargetView() {
        return targetView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                touchRecords = new JSONArray();
                try {
                    touchExtras.put("toolType", event.getToolType(0));
                    touchExtras.put("deviceId", event.getDeviceId());
                    touchExtras.put("source", event.getSource());
                } catch (JSONException ignored) {
                }
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                upTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        try {
            touchRecords.put(new JSONObject().put("action", event.getActionMasked())
                    .put("x", event.getRawX()).put("y", event.getRawY()).put("time", System.currentTimeMillis()));
        } catch (JSONException ignored) {
        }
        return false;
    }

    public float getDownX() {
        return downX;
    }

    public float getDownY() {
        return downY;
    }

    public float getUpX() {
        return upX;
    }

    public float getUpY() {
        return upY;
    }

    public long getDownTime() {
        return downTime;
    }

    public long getUpTime() {
        return upTime;
    }

    public JSONArray getTouchRecords() {
        return touchRecords;
    }

    public JSONObject getTouchExtras() {
        return touchExtras;
    }
}
