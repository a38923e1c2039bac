// Stand-in for the vivo ad SDK's touch data of a retain dialog event.
package com.vivo.mobilead.unified.base.view.dialog.event;

public class DialogEventData {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int buttonType;
    public int viewWidth;
    public int viewHeight;
    public double offsetX;
    public double offsetY;

    public int getDownX() {
        return downX;
    }

    public int getDownY() {
        return downY;
    }

    public int getUpX() {
        return upX;
    }

    public int getUpY() {
        return upY;
    }

    public int getButtonType() {
        return buttonType;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public int getX() {
        return getDownX();
    }

    public int getY() {
        return getDownY();
    }
}
