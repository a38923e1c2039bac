/*
 * Shows a horizontal row of star images for a rating, picking a full, half or empty bitmap for
 * each star. init loads the three bitmaps, takes the default star size from the empty bitmap, and
 * sets five stars at rating 5 with a 3dp gap before building the row. setRating throws away and
 * rebuilds every child ImageView. onMeasure sizes the row from the stored star size, count and
 * spacing rather than from the children.
 */
package com.vivo.ad.ending;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;

public class StarRatingView extends LinearLayout {

    /**
     * These bitmaps are loaded once in init and the same instances are shared by every star
     * ImageView.
     */
    private Bitmap emptyStar;
    private Bitmap fullStar;
    private Bitmap halfStar;

    private int starCount;
    private float rating;

    private int starSpacing;
    /**
     * When true, populateStars leaves the first star without the left gap; it is read only while
     * stars are built, so it takes effect on the next setRating.
     */
    private boolean firstNoMargin = false;
    private int starWidth;
    private int starHeight;

    public StarRatingView(Context context) {
        this(context, null);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        emptyStar = DrawableUtils.loadBitmap(context, decrypt_string.decrypt(new int[]{22251, 157, 130, 157, 132, 180, 134, 132, 143, 158, 135, 142, 180, 137, 130, 145, 180, 158, 130, 180, 153, 138, 159, 130, 133, 140, 180, 133, 132, 134, 138, 135, 197, 155, 133, 140}));
        fullStar = DrawableUtils.loadBitmap(context, decrypt_string.decrypt(new int[]{46196, 2, 29, 2, 27, 43, 25, 27, 16, 1, 24, 17, 43, 22, 29, 14, 43, 1, 29, 43, 6, 21, 0, 29, 26, 19, 43, 4, 6, 17, 7, 7, 90, 4, 26, 19}));
        halfStar = DrawableUtils.loadBitmap(context, decrypt_string.decrypt(new int[]{21193, 191, 160, 191, 166, 150, 164, 166, 173, 188, 165, 172, 150, 171, 160, 179, 150, 188, 160, 150, 187, 168, 189, 160, 167, 174, 150, 161, 168, 165, 175, 231, 185, 167, 174}));
        // The default star size is the empty bitmap's pixel size until setStarSize replaces it.
        starWidth = emptyStar.getWidth();
        starHeight = emptyStar.getHeight();

        starCount = 5;
        rating = 5;
        starSpacing = DensityUtils.dip2px(context, 3);
        populateStars(getContext());
    }

    public void setStarSize(int width, int height) {
        // A non-positive width or height leaves the size unchanged, but a layout pass is still
        // requested.
        if (width > 0 && height > 0) {
            this.starWidth = DensityUtils.dip2px(getContext(), width);
            this.starHeight = DensityUtils.dip2px(getContext(), height);
        }
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width covers every star plus one gap between each pair of neighbours, plus 10px of
        // slack; e.g. 5 stars of 30px with 9px spacing give 150 + 36 + 10 = 196.
        int measuredWidth = starWidth * starCount + (starCount - 1) * starSpacing + 10;
        int measuredHeight = starHeight;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setFirstNoMargin(boolean firstNoMargin) {
        this.firstNoMargin = firstNoMargin;
    }

    public void setRating(float rating) {
        // Values above starCount are capped at it and values below 4 are raised to 4, so with five
        // stars a finite rating is stored in the range 4 to 5.
        if (rating > starCount) {
            this.rating = starCount;
        } else {
            if (rating < 4) this.rating = 4;
            else this.rating = rating;
        }
        // The old stars are removed first, otherwise populateStars would append a second row after
        // them.
        removeAllViews();
        populateStars(getContext());
    }

    private void populateStars(Context context) {
        for (int i = 0; i < starCount; i++) {
            ImageView imageView = new ImageView(context);

            LayoutParams layoutParams = new LayoutParams(starWidth, starHeight);
            if (!firstNoMargin || i > 0)
                layoutParams.leftMargin = starSpacing;
            // Star i (zero-based) is full when the rating exceeds i+1, empty below i+0.3, half
            // from i+0.3 to i+0.7 and full above that; e.g. 4.5 gives stars 0-3 full and star 4
            // half, 4.8 makes star 4 full and 4.2 leaves it empty.
            if (rating > i + 1) {
                imageView.setImageBitmap(fullStar);
            } else if (rating < i + 0.3f) {
                imageView.setImageBitmap(emptyStar);
            } else if (rating >= i + 0.3f && rating <= i + 0.7f) {
                imageView.setImageBitmap(halfStar);
            } else {
                imageView.setImageBitmap(fullStar);
            }
            addView(imageView, layoutParams);
        }
    }

}
