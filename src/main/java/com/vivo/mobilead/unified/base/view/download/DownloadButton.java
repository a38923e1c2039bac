/*
 * Builds a horizontal ad download button from a 52 by 60 dp image and a framed text label of up to
 * two lines, records where the user touched it, and turns a click into a conversion event.
 * onTouchEvent stores the coordinates of each finger lift, and the click listener set in the
 * three-argument constructor reads them, reports the click and passes it to the listener given to
 * setDownloadListener. bindAd, called after construction, decides whether the label frame stays
 * visible, and the overridden getters expose the touch state kept in touchInfo.
 */
package com.vivo.mobilead.unified.base.view.download;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S4View;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.PackageUtils;

public class DownloadButton extends LinearLayout implements S4View, ClickStatusCallback {
    private ImageView iconView;
    private ViewGroup iconContainer;
    private TextView labelView;

    /**
     * Shared by onTouchEvent, which writes it, and the three overridden getters, which read it.
     */
    private final TouchInfo touchInfo = new TouchInfo();
    /**
     * Screen-relative and view-relative coordinates of the most recent ACTION_UP; they stay 0
     * until the first lift.
     */
    private float lastRawX;
    private float lastRawY;
    private float lastX;
    private float lastY;
    private DownloadListener2 downloadListener;
    private String encodedString1 = decrypt_string.decrypt(new int[]{32919, 166});
    private String encodedString2 = decrypt_string.decrypt(new int[]{9210, 200});
    private String encodedString3 = decrypt_string.decrypt(new int[]{47381, 38});

    public DownloadButton(Context context) {
        this(context, null);
    }

    @Override
    public long getTouchTime() {
        return this.touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return this.touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return this.touchInfo.isTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Other actions leave the touch state untouched.
        int action = motionEvent.getAction();
        // Only the start point is stored on press; the touch flag and time are set on lift or
        // cancel.
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchInfo.setStartCoordinate(motionEvent.getX(), motionEvent.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            // These are stored before super.onTouchEvent runs, so the click that the lift triggers
            // builds its conversion info from this lift and not an older one.
            this.lastRawX = motionEvent.getRawX();
            this.lastRawY = motionEvent.getRawY();
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            this.touchInfo.setEndCoordinate(motionEvent.getX(), motionEvent.getY());
            this.touchInfo.setTouch(true, System.currentTimeMillis());
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture still counts as a touch with the current time, but keeps the
            // previous end and last coordinates.
            this.touchInfo.setTouch(true, System.currentTimeMillis());
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setDownloadListener(DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // Works only on a button built through the one- or two-argument constructor, since the
        // three-argument one creates no iconView.
        this.iconView.setScaleType(scaleType);
    }

    public DownloadButton(Context context, @Nullable AttributeSet attrs) {
        // The chained call installs the click listener first; the child views below are then added
        // in order, image first and label frame second, which fixes their left-to-right placement.
        this(context, attrs, 0);
        setOrientation(LinearLayout.HORIZONTAL);
        this.iconView = new ImageView(context);
        this.iconView.setBackground(new BitmapDrawable(context.getResources(), DrawableUtils.getBitmap(context, decrypt_string.decrypt(new int[]{26633,127,96,127,102,86,100,102,109,124,101,108,86,126,108,107,86,109,102,126,103,101,102,104,109,39,121,103,110}))));
        LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 52.0f), DensityUtils.dp2px(context, 60.0f));
        addView(this.iconView, layoutParams);
        this.iconContainer = new FrameLayout(context);
        // The right padding keeps the label 6 dp away from the frame's right edge.
        this.iconContainer.setPadding(0, 0, DensityUtils.dip2px(context, 6.0f), 0);
        this.iconContainer.setBackground(new BitmapDrawable(context.getResources(), DrawableUtils.getBitmap(context, decrypt_string.decrypt(new int[]{16313,207,208,207,214,230,212,214,221,204,213,220,230,206,220,219,230,221,214,206,215,213,214,216,221,230,203,208,222,209,205,230,219,222,151,201,215,222}))));
        // The container width follows the label while its height matches the 60 dp icon.
        addView(this.iconContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 60.0f)));
        this.labelView = new TextView(context);
        this.labelView.setTextColor(ColorUtils.parseColor(decrypt_string.decrypt(new int[]{55353,26,12,122,1,8,127,127})));
        // The size is in dp, so it scales with density.
        this.labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        this.labelView.setGravity(Gravity.CENTER_VERTICAL);
        // With a 36 dp maximum width and exactly two lines, longer labels wrap or are cut off
        // instead of widening the button.
        this.labelView.setMaxWidth(DensityUtils.dip2px(context, 36.0f));
        this.labelView.setLines(2);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Places the label in the middle of the container.
        frameParams.gravity = Gravity.CENTER;
        this.iconContainer.addView(this.labelView, frameParams);
    }

    // The label is only shown on vivo phones when the ad's app is not installed and a label is available.
    public void bindAd(AdModel adModel, Context context) {
        if (SystemUtils.isVivoPhone()) {
            if (adModel != null) {
                boolean isAppInstalled = false;
                // Serves both as the starting label and as the package name used when the ad has
                // no app info.
                String label = decrypt_string.decrypt(new int[]{23623});
                // Web and deep-link ads skip the install check, so they keep the starting label.
                if (!adModel.isWebAd() && !adModel.isDeepLinkAd()) {
                    AdAppInfo appInfo = adModel.getAppInfo();
                    String pkgName = label;
                    if (appInfo != null) {
                        pkgName = appInfo.getPackageName();
                    }
                    isAppInstalled = PackageUtils.isInstalled(context, pkgName);
                }
                // A label from the video info replaces the starting one only for an app ad whose
                // app is missing, that is not a reserved ad and whose video info passes
                // AdInfoUtils.isValid; otherwise the starting label stays and the empty check
                // below decides.
                if (!isAppInstalled && !adModel.isWebAd() && !adModel.isDeepLinkAd()) {
                    if (!adModel.isReservedAd()) {
                        AdVideoInfo videoInfo = adModel.getVideoInfo();
                        if (AdInfoUtils.isValid(videoInfo) && videoInfo != null) {
                            label = videoInfo.getLabel();
                        }
                    }
                }
                if (!TextUtils.isEmpty(label)) {
                    this.labelView.setText(label);
                    return;
                }
                // An empty label hides both the frame and the text, leaving just the image.
                this.iconContainer.setVisibility(GONE);
                this.labelView.setVisibility(GONE);
                return;
            }
            this.iconContainer.setVisibility(GONE);
            this.labelView.setVisibility(GONE);
            return;
        }
        // On devices that SystemUtils does not report as vivo phones, the label is always hidden,
        // whatever the ad.
        this.iconContainer.setVisibility(GONE);
        this.labelView.setVisibility(GONE);
    }

    /**
     * Creates no child views; the two-argument constructor adds them once this returns.
     */
    public DownloadButton(Context context, @Nullable AttributeSet attrs, int i) {
        super(context, attrs, i);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click is neither reported nor forwarded.
                if (DownloadButton.this.downloadListener != null) {
                    // Float coordinates are cut to int by the casts, so a lift at raw x 120.7 is
                    // sent as 120.
                    AdConvertInfo convertInfo = AdConvertInfo.create((int) DownloadButton.this.lastRawX, (int) DownloadButton.this.lastRawY, (int) DownloadButton.this.lastX, (int) DownloadButton.this.lastY, true, ClickMode.Type.BUTTON_CLICK).withView(view);
                    // The click is reported before the listener runs, so the report is sent even
                    // if the listener fails.
                    ClickReporter.report(view, convertInfo);
                    DownloadButton.this.downloadListener.onClick(view, convertInfo);
                }
            }
        });
    }

    /**
     * These static accessors let code outside the class read the private listener and the last
     * lift coordinates of a given button.
     */
    public static DownloadListener2 getDownloadListener(DownloadButton button) {
        return button.downloadListener;
    }

    public static float getLastRawX(DownloadButton button) {
        return button.lastRawX;
    }
    public static float getLastRawY(DownloadButton button) {
        return button.lastRawY;
    }
    public static float getLastX(DownloadButton button) {
        return button.lastX;
    }
    public static float getLastY(DownloadButton button) {
        return button.lastY;
    }
}
