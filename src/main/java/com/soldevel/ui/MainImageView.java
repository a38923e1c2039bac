/*
 * ImageView that, on every draw, records where its drawable appears and at what size, in view
 * pixels, for the getters to return. The values stay 0 until the first onDraw with a drawable, and
 * they keep their last values while no drawable is set.
 */
package com.soldevel.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class MainImageView extends ImageView {
    /**
     * Bounds are relative to the view and are written only in onDraw.
     */
    private int imageLeft, imageTop, imageWidth, imageHeight;

    public MainImageView(Context context) {
        super(context);
    }

    public MainImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageLeft() {
        return imageLeft;
    }

    public int getImageTop() {
        return imageTop;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable image = getDrawable();
        if (image != null) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // Intrinsic sizes are -1 for drawables without an inherent size, and the ratios below
            // then come out negative.
            int imageWidth = image.getIntrinsicWidth();
            int imageHeight = image.getIntrinsicHeight();
            float scaleFactor;
            // 计算等比缩放因子
            if (getScaleType() == ScaleType.FIT_CENTER ||
                    getScaleType() == ScaleType.FIT_XY
                    || getScaleType() == ScaleType.FIT_START
                    || getScaleType() == ScaleType.FIT_END
            ) {
                // Fit types take the smaller ratio so the whole image fits. For example, 1000x500
                // in a 500x500 view gives min(0.5, 1) = 0.5, which is 500x250.
                scaleFactor = Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
            } else if (getScaleType() == ScaleType.CENTER) {
                scaleFactor = 1f;
            } else if (getScaleType() == ScaleType.CENTER_INSIDE) {
                // Works like the fit case but never enlarges. For example, 100x50 in a 500x500
                // view gives min(1, 5) = 1 and stays 100x50.
                scaleFactor = Math.min(1f, Math.min((float) viewWidth / imageWidth, (float) viewHeight / imageHeight));
            } else {
                // Every other scale type, such as CENTER_CROP, takes the larger ratio so the image
                // covers the view. For example, 1000x500 in a 500x500 view gives 1.0, so the left
                // edge is -250.
                scaleFactor = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
            }
            // 计算等比缩放后的实际像素值
            this.imageWidth = Math.round(imageWidth * scaleFactor);
            this.imageHeight = Math.round(imageHeight * scaleFactor);
            // 计算图片在 ImageView 中的居中位置
            imageLeft = (viewWidth - this.imageWidth) / 2;
            // Centering 500x250 in 500x500 gives left 0 and top 125. Integer division rounds odd
            // differences toward zero.
            imageTop = (viewHeight - this.imageHeight) / 2;
            // FIT_END aligns the image to the bottom-right. FIT_START aligns it to the top-left.
            if (getScaleType() == ScaleType.FIT_END) {
                imageLeft = viewWidth - this.imageWidth;
                imageTop = viewHeight - this.imageHeight;
            } else if (getScaleType() == ScaleType.FIT_START) {
                imageLeft = 0;
                imageTop = 0;
            } else if (getScaleType() == ScaleType.FIT_XY) {
                this.imageWidth = viewWidth;
                this.imageHeight = viewHeight;
                imageLeft = 0;
                imageTop = 0;
            }
        }
    }
}
