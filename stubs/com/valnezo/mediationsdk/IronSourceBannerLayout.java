// Stand-in for the mediation SDK's core banner view IronSourceBannerLayout.
package com.valnezo.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private boolean loaded;
    private boolean destroyed;

    public IronSourceBannerLayout(Context context, ISBannerSize size) {
        super(context);
        this.size = size;
    }

    public ISBannerSize getSize() { return size; }
    public boolean isLoaded() { return loaded; }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (!loaded) {
            destroyed = true;
            removeAllViews();
        }
    }

    public boolean isDestroyed() { return destroyed; }
}
