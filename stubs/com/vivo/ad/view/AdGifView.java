// Stand-in for the vivo ad SDK's clickable ad image (GIF capable) with rounded corners.
package com.vivo.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class AdGifView extends android.widget.ImageView implements View.OnClickListener, ADWidgetClickable {
    public DownloadListener2 clickListener;
    public int clickRawX;
    public int clickRawY;
    public int clickX;
    public int clickY;

    protected final int radius;

    public AdGifView(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    protected AdGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.radius = 0;
    }

    /** Tints the image with the given colour. */
    public void setGifRoundWithOverlayColor(int color) {
        setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    /** Shows the image given as bytes (or, without bytes, as a file). */
    public void setImageData(byte[] data, java.io.File file) {
        android.graphics.Bitmap bitmap = data != null
                ? android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length)
                : file != null ? android.graphics.BitmapFactory.decodeFile(file.getPath()) : null;
        setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clickRawX = (int) event.getRawX();
            clickRawY = (int) event.getRawY();
            clickX = (int) event.getX();
            clickY = (int) event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        this.clickListener = clickListener;
        setOnClickListener(clickListener == null ? null : this);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onAdClick(v, com.vivo.mobilead.model.AdConvertInfo.create(clickRawX, clickRawY, clickX, clickY, false, 0).bindView(v));
        }
    }

    public void setGifData(byte[] data, java.io.File file) {
        setImageData(data, file);
    }
}
