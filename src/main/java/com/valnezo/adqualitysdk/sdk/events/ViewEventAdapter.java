/*
 * Turns the generic JsCallback calls, whose arguments arrive as Object, into typed no-op hooks by
 * casting the first object to View and the last to Activity. The routing does not follow the
 * names: the four-argument onError reaches onViewChangedWithExtra, onClose reaches onViewShown,
 * onClick reaches onViewHidden and onShow reaches onViewChanged. Across the eight overrides, each
 * hook is reached by exactly one, so a subclass must choose which hook to override by this
 * routing, not by its name.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Base event bridge that forwards every {@link JsCallback} method to a no-op
 * overload taking a {@link View} and an {@link Activity}. Subclass and override
 * only the methods relevant to the current use case.
 */
public class ViewEventAdapter implements JsCallback {

    public void onViewChanged(JSONObject jsonObject, View view, Activity activity) {}
    public void onViewTouched(JSONObject jsonObject, View view, Activity activity) {}
    public void onViewClicked(JSONObject jsonObject, View view, Activity activity) {}
    public void onViewHidden(JSONObject jsonObject, View view, Activity activity) {}
    public void onViewShown(JSONObject jsonObject, View view, Activity activity) {}
    public void onViewHiddenWithExtra(JSONObject jsonObject, View view, Object extra, Activity activity) {}
    public void onViewChangedWithExtra(JSONObject jsonObject, View view, Object extra, Activity activity) {}
    public void onViewTouchedWithExtra(JSONObject jsonObject, View view, Object extra, Activity activity) {}

    @Override
    public void onError(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        // An argument of the wrong type fails here with ClassCastException before the hook runs;
        // null passes the cast and reaches the hook as null.
        onViewChangedWithExtra(jsonObject, (View) objectOne, extra, (Activity) objectTwo);
    }

    @Override
    public void onError(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // The three-argument onError reaches the touch hook, not an error hook.
        onViewTouched(jsonObject, (View) objectOne, (Activity) objectTwo);
    }

    @Override
    public void onClose(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        onViewTouchedWithExtra(jsonObject, (View) objectOne, extra, (Activity) objectTwo);
    }

    @Override
    public void onClose(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        onViewShown(jsonObject, (View) objectOne, (Activity) objectTwo);
    }

    @Override
    public void onLoad(JSONObject jsonObject, Object objectOne, Object extra, Object objectTwo) {
        onViewHiddenWithExtra(jsonObject, (View) objectOne, extra, (Activity) objectTwo);
    }

    @Override
    public void onLoad(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        onViewClicked(jsonObject, (View) objectOne, (Activity) objectTwo);
    }

    @Override
    public void onClick(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        onViewHidden(jsonObject, (View) objectOne, (Activity) objectTwo);
    }

    @Override
    public void onShow(JSONObject jsonObject, Object objectOne, Object objectTwo) {
        // onViewShown is reached only from the three-argument onClose, not from here.
        onViewChanged(jsonObject, (View) objectOne, (Activity) objectTwo);
    }
}
