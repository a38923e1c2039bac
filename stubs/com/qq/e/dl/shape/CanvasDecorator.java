// Stand-in for the GDT dynamic-layout canvas layer: drawn below (draw) and above (drawStroke) a view's content.
package com.qq.e.dl.shape;

import android.graphics.Canvas;

public interface CanvasDecorator {

    void draw(Canvas canvas, int width, int height);

    default void drawStroke(Canvas canvas, int width, int height) {
    }

    /** Restricts later drawing to this layer's shape; most layers do not clip. */
    default void clip(Canvas canvas, int width, int height) {
    }

    default void beforeDraw(Canvas canvas, int width, int height) {
        draw(canvas, width, height);
    }

    default void afterDraw(Canvas canvas, int width, int height) {
        drawStroke(canvas, width, height);
    }
}
