// Stand-in for the vivo ad SDK's video view base (a layout with a cover view; subclasses build the rest).
package com.vivo.mobilead.player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;

public abstract class BaseVideoView extends RelativeLayout {
    protected View coverView;

    public BaseVideoView(Context context) {
        super(context);
        coverView = new ImageView(context);
        initView();
    }

    /** Puts the cover above the views that initView added. */
    protected void afterInitView() {
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void setOnTouchListenerIntercept(boolean intercept);

    public abstract void initView();

    public abstract void bindAdModel(AdModel ad);

    public abstract void setNeedLooper(boolean needLooper);

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract void pausePlayback();

    public abstract void resetPlayback();

    public abstract void resumePlayback();

    public abstract int getLastCurrentPosition();

    public abstract void setMediaCallback(AdWebEventListener callback);
}
