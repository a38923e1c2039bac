// Stand-in for the GDT SDK's splash logo view (the app's logo from bytes or a resource).
package com.qq.e.comm.plugin.splash.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class LogoView extends ImageView {
    private boolean hasImage;

    public LogoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(byte[] bytes) {
        android.graphics.Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        setImageBitmap(bitmap);
        hasImage = bitmap != null;
    }

    public void setImage(int resId) {
        setImageResource(resId);
        hasImage = resId != 0;
    }

    public boolean hasImage() {
        return hasImage;
    }

    /** The logo sits at the bottom, full width; the other layout flags leave it there. */
    public void attachTo(ViewGroup parent, boolean hasRequester, int position, boolean clickable) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(this, params);
    }
}
