// Stand-in for the Zk ad engine's AdEngine.
package com.zk.adengine.lk_interfaces;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import java.util.Map;

public interface AdEngine {
    AdBitmap createBitmap(int width, int height, Bitmap.Config config);

    AdBitmap loadBitmap(String key, float unit, int mode);

    void onTouchDown(MotionEvent event, int dx, int dy);

    void onTouchUp(MotionEvent event, int dx, int dy);

    void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY);

    void onViewEvent(View view, Map map);

    void onElementPress(String name, int value, int dx, int dy, Map map);

    void onElementRelease(String name, int value, int dx, int dy, Map map);

    void onElementMove(String name, int value, int dx, int dy, Map map);

    void onAction(String name, int value, String edittext);

    void onElementChanged(String name, int value, int dx, Map map);

    void loadSound(String id);

    void playSound(String id, float vol, boolean loop, boolean forceStartNew);

    void onReady();

    void vibrate(long millis);

    void startActivity(Intent intent);

    void onBusy();

    void onTouchMove(MotionEvent event, int dx, int dy);

    void onIdle();

    void wakeUp();

    void setAdInfo(String appId, String[] appKeys, String backUrl, String[] backPics, String slideid, String picUrl, String[] dotTypes, String[] dotUrls);

    void registerSensor(String value, String[] downloadUrl);

    default void start() {
    }

    default void finish() {
    }

    void onVideoProgress(String text, int value, int value2, int value3, Map map);

    void onVideoStart(String text, int value, int value2, Map map);

    void onVideoComplete(String text, int value, int value2, int value3, Map map);

    void onVideoPause(String text, int value, int value2, int value3, Map map);

    default void refresh() {
    }

    default void registerArray(String text, String[] strings) {
    }

    default void registerVariable(String text, String[] strings, String text2, String[] strings2, String text3, String text4, String[] strings3, String[] strings4) {
    }
}
