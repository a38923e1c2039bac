// Stand-in for the vivo ad SDK's touch record of an ad view (start/end point, touched, clicked).
package com.vivo.mobilead.model;

public class TouchInfo {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private boolean touch;
    private long touchTime;

    public void setStartCoordinate(float x, float y) {
        startX = x;
        startY = y;
    }

    public void setEndCoordinate(float x, float y) {
        endX = x;
        endY = y;
    }

    public void setTouch(boolean touch, long touchTime) {
        this.touch = touch;
        this.touchTime = touchTime;
    }

    public boolean isTouch() {
        return touch;
    }

    public long getTouchTime() {
        return touchTime;
    }

    /** A touch counts as a click when it ended where it started. */
    public boolean isClick() {
        return touch && startX == endX && startY == endY;
    }
}
