// Stand-in for the vivo ad SDK's conversion settings model; a threshold of -1 means none.
package com.vivo.mobilead.model;

public class AdConvertInfo {
    public int threshold = -1;
    public int rawX;
    public int rawY;
    public int x;
    public int y;
    public boolean auto;
    public int clickMode;
    public android.view.View view;
    public int area;
    public boolean handlerJump;
    public double coverRate;
    public double alphaRate;
    public double ratio;
    public int clickScene;
    public int type;
    public int position;
    public int alpha;
    public String alphaText;
    public String coordinate;
    public String areaCoordinate;

    public static AdConvertInfo create(int rawX, int rawY, int x, int y, boolean auto, int clickMode) {
        AdConvertInfo info = new AdConvertInfo();
        info.rawX = rawX;
        info.rawY = rawY;
        info.x = x;
        info.y = y;
        info.auto = auto;
        info.clickMode = clickMode;
        return info;
    }

    public static AdConvertInfo create(int rawX, int rawY, int x, int y, boolean auto, ClickMode.Mode mode) {
        return create(rawX, rawY, x, y, auto, mode.ordinal());
    }

    public AdConvertInfo bindView(android.view.View view) {
        this.view = view;
        return this;
    }

    public AdConvertInfo setArea(int area) {
        this.area = area;
        return this;
    }

    public AdConvertInfo setHandlerJump(boolean handlerJump) {
        this.handlerJump = handlerJump;
        return this;
    }

    public AdConvertInfo setCoverRate(double coverRate) {
        this.coverRate = coverRate;
        return this;
    }

    public AdConvertInfo setAlphaRate(double alphaRate) {
        this.alphaRate = alphaRate;
        return this;
    }

    public AdConvertInfo setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public AdConvertInfo setClickScene(int clickScene) {
        this.clickScene = clickScene;
        return this;
    }

    public AdConvertInfo setType(int type) {
        this.type = type;
        return this;
    }

    public AdConvertInfo setRawClickX(int rawX) {
        this.rawX = rawX;
        return this;
    }

    public AdConvertInfo setRawClickY(int rawY) {
        this.rawY = rawY;
        return this;
    }

    public AdConvertInfo setClickX(int x) {
        this.x = x;
        return this;
    }

    public AdConvertInfo setClickY(int y) {
        this.y = y;
        return this;
    }

    public AdConvertInfo setButtonClick(boolean auto) {
        this.auto = auto;
        return this;
    }

    public AdConvertInfo setClickMode(int clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    public AdConvertInfo setPosition(int position) {
        this.position = position;
        return this;
    }

    public double offsetX;
    public double offsetY;

    public AdConvertInfo setOffsetX(double offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public AdConvertInfo setOffsetY(double offsetY) {
        this.offsetY = offsetY;
        return this;
    }
}
