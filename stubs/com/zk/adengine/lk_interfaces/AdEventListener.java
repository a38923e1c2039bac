// Stand-in for the Zk ad engine's AdEventListener.
package com.zk.adengine.lk_interfaces;

import android.view.MotionEvent;
import android.view.View;
import java.util.Map;

public interface AdEventListener {
    default void onTouchUp(MotionEvent event, int x, int y) {
    }

    default void onViewEvent(View view, Map params) {
    }

    default void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {
    }

    default void onTouchDown(MotionEvent event, int x, int y) {
    }

    default void onLoadFailed(String data) {
    }

    default void onLoadSuccess() {
    }

    default void onStart() {
    }

    default void onAction(String action, int percent, String value) {
    }

    default void onVideoPlayEnd(String from, int state, int linkDisplayType, int progress, Map info) {
    }

    default void onVideoPause(String from, int state, int linkDisplayType, int progress, Map info) {
    }

    default void onVideoStart(String from, int state, int linkDisplayType, Map info) {
    }

    default void onVideoProgress(String from, int state, int linkDisplayType, int progress, Map info) {
    }

    default void onElementPress(String text, int value, int value2, int value3, Map map) {
    }

    default void onElementRelease(String text, int value, int value2, int value3, Map map) {
    }

    default void onElementMove(String text, int value, int value2, int value3, Map map) {
    }

    default void onElementChanged(String text, int value, int value2, Map map) {
    }

    default void onReady() {
    }

    default void loadSound(String arg0) {
    }

    default void onBusy() {
    }

    default void onViewUpdate(View view, Map info) {
    }

    default void onActionStart(String code, int tag, int id, int extra, Map data) {
    }

    default void onActionUp(String code, int tag, int id, int extra, Map data) {
    }

    default void onActionMove(String code, int tag, int id, int extra, Map data) {
    }

    default void onActionEnd(String code, int tag, int id, Map data) {
    }

    // The engine's show signal comes once its layout has loaded; a listener that does not take the
    // show itself takes it as the load success.
    default void onShow() {
        onLoadSuccess();
    }

    default void onClick(String url, int x, String id) {
    }

    default void onError(String error) {
    }

    default void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    }

    default void onTouchMove(MotionEvent event, int rawX, int rawY) {
    }
}
