// Stand-in for the GDT dynamic-layout gesture contract the touch dispatcher drives.
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.qq.e.dl.shape.CanvasDecorator;

public interface Gesture {

    boolean isEnabled();

    int getMode();

    ActionEvent getConfig();

    Boolean onPress(View view, MotionEvent event, PointF start);

    Boolean onMove(View view, MotionEvent event, PointF start, PointF end);

    Boolean onRelease(View view, MotionEvent event, PointF start, PointF end);

    Boolean onRestart(View view, MotionEvent event, PointF start, PointF end);

    boolean hasEffect();

    CanvasDecorator getLayer();

    void reset();
}
