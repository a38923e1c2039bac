// Stand-in for the Zk ad engine's AdEventListener.
package com.zk.adengine.lk_interfaces;

import android.view.MotionEvent;
import android.view.View;
import java.util.Map;

public interface AdEventListener {
    void onTouchUp(MotionEvent event, int x, int y);

    void onViewEvent(View view, Map params);

    void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY);

    void onTouchDown(MotionEvent event, int x, int y);

    void onLoadFailed(String data);

    void onLoadSuccess();

    void onStart();

    void onAction(String action, int percent, String value);

    void onVideoPlayEnd(String from, int state, int linkDisplayType, int progress, Map info);

    void onVideoPause(String from, int state, int linkDisplayType, int progress, Map info);

    void onVideoStart(String from, int state, int linkDisplayType, Map info);

    void onVideoProgress(String from, int state, int linkDisplayType, int progress, Map info);

    void onElementPress(String text, int value, int value2, int value3, Map map);

    void onElementRelease(String text, int value, int value2, int value3, Map map);

    void onElementMove(String text, int value, int value2, int value3, Map map);

    void onElementChanged(String text, int value, int value2, Map map);

    void onReady();

    void loadSound(String arg0);

    void onBusy();

    void onViewUpdate(View view, Map info);

    void onActionStart(String code, int tag, int id, int extra, Map data);

    void onActionUp(String code, int tag, int id, int extra, Map data);

    void onActionMove(String code, int tag, int id, int extra, Map data);

    void onActionEnd(String code, int tag, int id, Map data);

    void onShow();

    void onClick(String url, int x, String id);

    void onError(String error);

    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    void onTouchMove(MotionEvent event, int rawX, int rawY);

    void onEvent(String text);
}
