/*
 * Builds the title bar for the hybrid ad page from a HybridADSetting and exposes its child views.
 * The constructor adds five children to the RelativeLayout: a back button at the left, a thin
 * vertical separator, a close button, a centred title, and a one-pixel-high rule along the bottom.
 * The back button, separator and close button are chained left to right through view ids used in
 * RIGHT_OF rules. Each button shows the named drawable from the settings or, failing that, a
 * built-in bitmap. The separator and close button start INVISIBLE, and the getters let callers
 * attach listeners or change visibility later.
 */
package com.qq.e.comm.plugin.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.solnenix.rhsdk.R;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;

/**
 * The bar sizes each child from the settings and screen density, so it has no measuring logic of
 * its own; the layout rules set in the constructor do all the positioning.
 */
public class TitleBarView extends RelativeLayout {

    /**
     * The child views are created once in the constructor and never replaced, so references
     * returned by the getters stay valid for the life of the bar.
     */
    private final ImageView backButtonView;
    private final View separatorView;
    private final ImageView closeButtonView;
    private final TextView titleView;
    private final View bottomSeparatorView;

	public TitleBarView(final Context context, final HybridADSetting hybridADSetting) {
        super(context);
        // Colours, sizes and the title text are read from the settings once, so later changes to
        // that settings object do not reach the bar.
        this.setBackgroundColor(hybridADSetting.getTitleBarColor());

        this.backButtonView = new ImageView(context);
        this.backButtonView.setScaleType(ScaleType.FIT_CENTER);
        // The back button needs this id because the separator is placed RIGHT_OF it.
        this.backButtonView.setId(R.style.AdBannerDesc_style);
        float density = context.getResources().getDisplayMetrics().density;
        // Built-in bitmaps are scaled by half the screen density; with density 3.0 the factor is
        // 1.5, so a 48 by 48 bitmap gets a 72 by 72 pixel slot.
        float scaledDensity = density / 2;
        int imgWidth = 0;
        int imgHeight = 0;
        Drawable drawable;
        // The lookup runs only for a non-empty name, because && short-circuits. Any result that is
        // not a BitmapDrawable, null included, goes to the built-in image. A custom drawable is
        // laid out at its intrinsic size without the half-density factor.
        if (!TextUtils.isEmpty(hybridADSetting.getBackButtonImage()) && 
        		(drawable = BitmapUtil.getDrawableByName(context, hybridADSetting.getBackButtonImage())) instanceof BitmapDrawable) {
        	imgWidth = drawable.getIntrinsicWidth();
        	imgHeight = drawable.getIntrinsicHeight();
        	this.backButtonView.setImageDrawable(drawable);
        } else {
            // Fall back to the built-in back button image
            Bitmap bitmap = BitmapUtil.decodeBitmap(decrypt_string.decrypt(new int[]{
            		47873, 104, 87, 67, 78, 83, 118, 49, 74, 70, 102, 110, 64, 64, 64, 64, 79, 82, 84, 105, 
            		68, 84, 102, 64, 64, 64, 71, 102, 64, 64, 64, 67, 88, 67, 64, 76, 64, 64, 64, 66, 69, 116, 
            		120, 49, 73, 64, 64, 64, 64, 76, 71, 67, 76, 87, 68, 84, 64, 64, 64, 64, 115, 77, 85, 
            		80, 112, 77, 85, 76, 120, 76, 107, 76, 116, 77, 107, 80, 115, 77, 107, 76, 115, 77, 85, 
            		76, 114, 77, 123, 88, 115, 77, 123, 76, 116, 77, 106, 88, 114, 77, 123, 76, 115, 77, 85, 
            		80, 115, 77, 123, 84, 114, 77, 123, 80, 115, 76, 69, 80, 112, 77, 85, 76, 103, 51, 85, 
            		98, 103, 64, 64, 64, 64, 69, 50, 83, 82, 85, 109, 76, 64, 51, 78, 88, 88, 75, 46, 115, 
            		123, 84, 85, 118, 77, 83, 114, 117, 42, 88, 107, 119, 105, 105, 75, 88, 53, 64, 64, 64, 
            		64, 89, 106, 109, 68, 80, 87, 83, 72, 121, 51, 76, 88, 67, 96, 79, 102, 71, 72, 120, 66, 
            		106, 80, 118, 53, 87, 52, 74, 102, 51, 81, 64, 50, 57, 86, 112, 91, 52, 85, 42, 83, 88, 
            		81, 69, 46, 98, 67, 72, 76, 46, 109, 110, 118, 96, 119, 64, 80, 79, 91, 104, 85, 71, 72, 
            		78, 52, 46, 119, 57, 105, 72, 82, 73, 115, 103, 51, 114, 102, 89, 115, 89, 85, 46, 118, 
            		123, 104, 71, 99, 78, 76, 70, 107, 48, 110, 107, 98, 53, 107, 121, 100, 104, 81, 69, 66, 
            		80, 88, 85, 88, 113, 104, 52, 114, 114, 76, 110, 51, 64, 84, 107, 72, 75, 83, 76, 64, 110, 
            		72, 64, 80, 64, 69, 53, 82, 52, 51, 123, 105, 53, 112, 109, 102, 64, 64, 64, 64, 67, 75, 
            		83, 84, 52, 68, 115, 106, 75, 102, 102, 102, 60, 60
            }));
            // The cast to int truncates, so fractional pixel sizes round down.
            imgWidth = (int) (bitmap.getWidth() * scaledDensity);
            imgHeight = (int) (bitmap.getHeight() * scaledDensity);
            this.backButtonView.setImageBitmap(bitmap);
        }
        // The view is given exactly the image size, and FIT_CENTER keeps the image within that box
        // at its aspect ratio.
        LayoutParams backButtonLayoutParams = new LayoutParams(imgWidth, imgHeight);
        backButtonLayoutParams.addRule(CENTER_VERTICAL, TRUE);
        backButtonLayoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        this.addView(this.backButtonView, backButtonLayoutParams);

        this.separatorView = new View(context);
        // The close button refers to this id in its RIGHT_OF rule, so the id must stay unique
        // among the bar's children.
        this.separatorView.setId(R.style.AdBannerTitle_style);
        this.separatorView.setBackgroundColor(hybridADSetting.getSeparatorColor());
        // The separator is 1dp wide, and its height in dp comes from getBackSeparatorLength.
        LayoutParams separatorViewparams = new LayoutParams(DensityUtil2.dp2px(context, 1),
                DensityUtil2.dp2px(context, hybridADSetting.getBackSeparatorLength()));
        separatorViewparams.addRule(CENTER_VERTICAL, TRUE);
        separatorViewparams.addRule(RIGHT_OF, R.style.AdBannerDesc_style);
        this.addView(this.separatorView, separatorViewparams);

        this.closeButtonView = new ImageView(context);
        this.closeButtonView.setId(R.style.AdDesc_style);
        this.closeButtonView.setScaleType(ScaleType.FIT_CENTER);
        int listenerWidth = 0;
        int listenerHeight = 0;
        Drawable closeDrawable;
        // The close image follows the same rule as the back image: a non-empty name that resolves
        // to a BitmapDrawable wins, and anything else uses the built-in bitmap.
        if (!TextUtils.isEmpty(hybridADSetting.getCloseButtonImage()) && 
        		(closeDrawable = BitmapUtil.getDrawableByName(context, hybridADSetting.getCloseButtonImage())) instanceof BitmapDrawable) {
        	listenerWidth = closeDrawable.getIntrinsicWidth();
        	listenerHeight = closeDrawable.getIntrinsicHeight();
        	this.closeButtonView.setImageDrawable(closeDrawable);
        } else {
            // Fall back to the built-in close button image
            Bitmap bitmapListener = BitmapUtil.decodeBitmap(decrypt_string.decrypt(new int[]{
            		4859, 146, 173, 185, 180, 169, 140, 203, 176, 188, 156, 148, 186, 186, 186, 186, 181, 
            		168, 174, 147, 190, 174, 156, 186, 186, 186, 189, 156, 186, 186, 186, 185, 162, 185, 
            		186, 182, 186, 186, 186, 184, 191, 142, 130, 203, 179, 186, 186, 186, 186, 176, 151, 
            		185, 182, 173, 190, 174, 186, 186, 186, 186, 138, 183, 175, 170, 136, 182, 145, 182, 
            		137, 183, 129, 182, 137, 183, 145, 182, 137, 183, 145, 170, 138, 183, 145, 182, 137, 
            		183, 175, 170, 142, 183, 145, 182, 131, 182, 175, 201, 186, 156, 178, 186, 136, 183, 
            		145, 182, 138, 183, 145, 170, 138, 183, 175, 182, 203, 138, 140, 202, 152, 186, 186, 
            		186, 186, 191, 163, 169, 168, 175, 151, 182, 186, 149, 168, 181, 185, 194, 158, 180, 
            		138, 152, 175, 152, 173, 186, 148, 154, 189, 185, 180, 129, 163, 202, 156, 186, 186, 
            		186, 183, 189, 177, 169, 190, 189, 174, 168, 182, 157, 143, 203, 137, 190, 181, 140, 
            		151, 186, 182, 169, 173, 189, 191, 188, 138, 191, 205, 184, 130, 191, 194, 144, 156, 
            		188, 130, 169, 139, 139, 182, 140, 186, 177, 178, 173, 184, 129, 184, 186, 138, 129, 
            		186, 185, 138, 130, 170, 178, 138, 173, 200, 186, 154, 138, 153, 130, 136, 195, 191, 
            		208, 179, 161, 142, 145, 151, 140, 195, 138, 205, 138, 138, 138, 142, 178, 142, 201, 
            		208, 171, 206, 136, 138, 146, 194, 181, 207, 206, 147, 208, 151, 145, 174, 140, 169, 
            		158, 180, 203, 161, 142, 189, 149, 153, 203, 185, 137, 194, 200, 184, 159, 143, 184, 
            		145, 129, 203, 162, 131, 191, 154, 131, 139, 162, 190, 203, 191, 154, 131, 139, 162, 
            		203, 195, 186, 139, 188, 151, 145, 175, 140, 186, 144, 154, 180, 190, 190, 204, 136, 
            		176, 154, 185, 161, 162, 171, 204, 202, 153, 176, 181, 204, 144, 136, 154, 149, 143, 
            		154, 153, 143, 129, 170, 195, 182, 129, 207, 181, 159, 195, 154, 149, 162, 152, 154, 
            		163, 156, 170, 202, 154, 140, 194, 186, 161, 188, 189, 137, 191, 203, 185, 138, 188, 
            		202, 149, 184, 168, 171, 156, 183, 212, 205, 163, 141, 195, 185, 157, 184, 171, 189, 
            		149, 182, 205, 141, 153, 141, 169, 148, 202, 143, 173, 173, 173, 174, 173, 194, 170, 
            		172, 195, 171, 144, 131, 200, 153, 173, 176, 142, 142, 140, 186, 186, 186, 186, 185, 
            		177, 169, 174, 206, 190, 137, 144, 177, 156, 156, 156, 198, 198
            }));
            // The close bitmap is scaled with the same density / 2 factor, so both built-in
            // buttons keep their relative sizes on every screen.
            listenerWidth = (int) (bitmapListener.getWidth() * scaledDensity);
            listenerHeight = (int) (bitmapListener.getHeight() * scaledDensity);
            this.closeButtonView.setImageBitmap(bitmapListener);
        }
        LayoutParams closeViewParams = new LayoutParams(listenerWidth, listenerHeight);
        closeViewParams.addRule(CENTER_VERTICAL, TRUE);
        // Because the separator is INVISIBLE rather than GONE, it still takes up its width, so the
        // close button sits at the same spot whether or not the separator shows.
        closeViewParams.addRule(RIGHT_OF, R.style.AdBannerTitle_style);
        this.addView(this.closeButtonView, closeViewParams);

        this.titleView = new TextView(context);
        // TextView.setTextSize with one float argument takes scaled pixels, so the size follows
        // the user's font scale.
        this.titleView.setTextSize(hybridADSetting.getTitleSize());
        this.titleView.setTextColor(hybridADSetting.getTitleColor());
        this.titleView.setText(hybridADSetting.getTitle());
        this.titleView.setGravity(Gravity.CENTER);
        // A title wider than 160dp stays on one line and is cut with an ellipsis at its end, which
        // keeps it from running into the buttons.
        this.titleView.setMaxWidth(DensityUtil2.dp2px(context, 160));
        this.titleView.setSingleLine(true);
        this.titleView.setEllipsize(TruncateAt.END);
        LayoutParams titleViewParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, independent of the button chain, so it does not
        // shift when the buttons appear or hide.
        titleViewParams.addRule(CENTER_IN_PARENT, TRUE);
        this.addView(this.titleView, titleViewParams);

        // This rule has no id because no other child is positioned relative to it.
        this.bottomSeparatorView = new View(context);
        this.bottomSeparatorView.setBackgroundColor(hybridADSetting.getSeparatorColor());
        LayoutParams bottomSeparatorParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dp2px(context, 1));
        // It is full width and 1dp high, drawn along the bottom edge in the same colour as the
        // vertical separator.
        bottomSeparatorParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        this.addView(this.bottomSeparatorView, bottomSeparatorParams);

        // INVISIBLE hides both views but keeps their space in the layout; a caller shows them
        // again through getSeparatorView and getCloseButtonView.
        this.separatorView.setVisibility(View.INVISIBLE);
        this.closeButtonView.setVisibility(View.INVISIBLE);
    }

    /**
     * Callers use these getters to attach click handling and to toggle visibility, since the bar
     * sets neither itself.
     */
    public ImageView getBackButtonView() {
        return this.backButtonView;
    }

    public View getSeparatorView() {
        return this.separatorView;
    }

    /**
     * The close button starts INVISIBLE, so a caller must make it visible before the user can see
     * or tap it.
     */
    public ImageView getCloseButtonView() {
        return this.closeButtonView;
    }

    /**
     * The title view is returned as built, so a caller can replace the text set from getTitle.
     */
    public TextView getTitleView() {
        return this.titleView;
    }
}
