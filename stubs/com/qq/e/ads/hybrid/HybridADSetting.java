// Stand-in for the GDT SDK's public settings of the hybrid ad page's title bar.
package com.qq.e.ads.hybrid;

import android.graphics.Color;

public class HybridADSetting {

    // The defaults; the host app sets none.
    private final int titleBarColor = Color.WHITE;
    private final int titleColor = Color.BLACK;
    private final int titleSize = 16;
    private final String title = null;
    private final String backButtonImage = null;
    private final String closeButtonImage = null;
    private final int separatorColor = Color.LTGRAY;
    private final int backSeparatorLength = 20;

    public int getTitleBarColor() {
        return titleBarColor;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public String getBackButtonImage() {
        return backButtonImage;
    }

    public String getCloseButtonImage() {
        return closeButtonImage;
    }

    public int getSeparatorColor() {
        return separatorColor;
    }

    public int getBackSeparatorLength() {
        return backSeparatorLength;
    }
}
