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

    public AdConvertInfo bindView(android.view.View view) {
        this.view = view;
        return this;
    }
}
