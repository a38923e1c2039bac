/*
 * Builds one vertical ad tile with an icon, a one-line title and an action button, records touch
 * coordinates, and turns taps into click callbacks for a single listener. The constructor chain
 * lays out the three children once through setupViews, sized by the screen orientation at that
 * moment. bind later fills them from an ad model, loading the icon asynchronously or from the
 * bitmap cache. onTouchEvent stores the release coordinates that the whole-tile click handler
 * reads. All three click paths stamp the item's position before forwarding to the listener set
 * with setOnADWidgetItemClickListener.
 */
package com.vivo.mobilead.unified.base.view.item;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.click.AdClickView;
import com.vivo.mobilead.unified.base.view.click.AdLogoView;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

/**
 * The three status getters below answer from touchInfo, which only onTouchEvent updates.
 */
public class AdItemView extends LinearLayout implements S8View, ClickStatusCallback {
    private AdLogoView iconView;
    private TextView titleView;
    private AdClickView actionView;
    /**
     * Index in the owning list, assigned by the two-argument constructor only after setupViews has
     * run; this works because every click listener reads the field when the click happens, not
     * when the listener is built.
     */
    private int position;
    private DownloadListener2 clickListener;
    /**
     * Last ACTION_UP coordinates, view-local (upX, upY) and on screen (rawUpX, rawUpY); they stay
     * 0 until the first release and are truncated to int in the whole-tile click report.
     */
    private float upX;
    private float upY;
    private float rawUpX;
    private float rawUpY;
    /**
     * Captured once in setupViews, so a later rotation does not resize the icon or change the
     * button margin of an existing view.
     */
    private boolean isPortrait;
    private final TouchInfo touchInfo = new TouchInfo();

    private String encodedStringA = decrypt_string.decrypt(new int[]{55579, 42});
    private String encodedStringB = decrypt_string.decrypt(new int[]{60337, 130});
    private String encodedStringC = decrypt_string.decrypt(new int[]{10990, 219});

    public AdItemView(Context context, int position) {
        this(context, null);
        this.position = position;
    }

    public AdItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdItemView(Context context, @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setupViews(context);
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    /**
     * Records start and end points in touchInfo and stamps the touch time on release or cancel; a
     * cancel marks the view touched but keeps the up coordinates of the previous release. The
     * fields are set before calling the superclass, whose release handling triggers onClick, so
     * the click handler sees this release's coordinates.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.upX = event.getX();
                this.upY = event.getY();
                this.rawUpX = event.getRawX();
                this.rawUpY = event.getRawY();
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_CANCEL:
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnADWidgetItemClickListener(DownloadListener2 clickListener) {
        this.clickListener = clickListener;
    }


    private void setupViews(final Context context) {
        isPortrait = DensityUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
        // Whole-tile tap: builds conversion info from the stored up coordinates and reports it. If
        // building or reporting throws, the listener is still called with whatever info was built
        // before the failure, or with the blank AdConvertInfo made first.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    AdConvertInfo adConvertInfo = new AdConvertInfo();
                    try {
                        adConvertInfo = AdConvertInfo.create((int) rawUpX, (int) rawUpY, (int) upX, (int) upY, false, ClickMode.Type.CLICK).setPosition(position)
                                .setHandlerJump(NativeManager.getInstance().handlerJump(v)).setArea(NativeManager.getInstance().getArea(v));
                        ClickReporter.report(v, adConvertInfo);
                    } catch (Throwable e) {}
                    clickListener.onAdClick(v, adConvertInfo);
                }
            }
        });
        int iconWidth;
        // The icon is square, 58.3 dp per side in portrait and 48.6 dp in landscape.
        iconView = new AdLogoView(context, DensityUtils.dip2px(context, 13f));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (isPortrait) {
            iconWidth = DensityUtils.dip2px(context, 58.3f);
        } else {
            iconWidth = DensityUtils.dip2px(context, 48.6f);
        }
        LayoutParams iconParams = new LayoutParams(iconWidth, iconWidth);
        // Icon clicks reuse the info produced by the icon view and only overwrite its position;
        // this path expects non-null info, as it has no null check, unlike the button listener.
        iconView.setOnADWidgetClickListener(new DownloadListener2() {
            @Override
            public void onAdClick(View view, AdConvertInfo adConvertInfo) {
                if (clickListener != null) {
                    adConvertInfo.setPosition(position);
                    clickListener.onAdClick(view, adConvertInfo);
                }
            }
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // The title is held to one line and 5 ems, ending in an ellipsis when longer.
        titleView.setMaxEms(5);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{12706, 129, 145, 145, 145, 145, 145, 145})));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(context, 6);
        actionView = new AdClickView(context);
        actionView.setBackground(RoundDrawableFactory.create(context, 12f, decrypt_string.decrypt(new int[]{56693, 86, 64, 54, 77, 68, 51, 51})));
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        actionView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{30488, 59, 94, 94, 94, 94, 94, 94})));
        actionView.setGravity(Gravity.CENTER);
        actionView.setIncludeFontPadding(false);
        // The button is a fixed 67 x 24 dp; its top margin ends up 8 dp in portrait and 6 dp in
        // landscape.
        LayoutParams actionParams = new LayoutParams(DensityUtils.dip2px(context, 67), DensityUtils.dip2px(context, 24));
        actionParams.topMargin = DensityUtils.dip2px(context, 6);
        if (isPortrait) {
            actionParams.topMargin = DensityUtils.dip2px(context, 8);
        } else {
            actionParams.topMargin = DensityUtils.dip2px(context, 6);
        }
        actionView.setOnADWidgetClickListener(new DownloadListener2() {
            @Override
            public void onAdClick(View view, AdConvertInfo adConvertInfo) {
                // Button clicks that arrive with null info are dropped instead of forwarded.
                if (clickListener != null && adConvertInfo != null) {
                    adConvertInfo.setPosition(position);
                    clickListener.onAdClick(view, adConvertInfo);
                }
            }
        });
        // Child order sets the vertical stack: icon on top, then title, then button.
        addView(iconView, iconParams);
        addView(titleView, titleParams);
        addView(actionView, actionParams);
    }

    public void bind(AdModel data) {
        // A null model leaves the current content as it is. Otherwise title and button text are
        // set at once, while the icon may arrive later.
        if (data == null) {
            return;
        }
        String imageUrl = AdInfoUtils.getIconUrl(data);
        String title = AdInfoUtils.getTitle(data);
        String action = AdInfoUtils.getButtonText(getContext(), data);

        // URLs with this suffix are fetched through the image loader; others come from the bitmap cache.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.endsWith(decrypt_string.decrypt(new int[]{15707, 117, 60, 50, 61}))) {
            // Both loader results are posted to this view's message queue so that iconView is
            // changed on the UI thread; a failed load shows a placeholder bitmap loaded through
            // DrawableUtils.
            ImageLoader.getInstance().load(imageUrl, new ImageLoadListener() {
                @Override
                public void onSuccess(String url, final byte[] bytes, final File file) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            iconView.setImageData(bytes, file);
                        }
                    });
                }

                @Override
                public void onFail(VivoAdError adError) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            iconView.setImageBitmap(DrawableUtils.loadBitmap(getContext(), decrypt_string.decrypt(new int[]{774, 112, 111, 112, 105, 89, 107, 105, 98, 115, 106, 99, 89, 99, 126, 111, 114, 89, 96, 106, 105, 103, 114, 89, 98, 99, 96, 103, 115, 106, 114, 40, 118, 104, 97})));
                        }
                    });
                }
            });
        } else {
            // An empty URL also takes this branch; a cache miss falls back to a placeholder bitmap
            // loaded through DrawableUtils.
            Bitmap bitmap = CacheManager.getInstance().getBitmap(imageUrl);
            if (bitmap == null) {
                iconView.setImageBitmap(DrawableUtils.loadBitmap(getContext(), decrypt_string.decrypt(new int[]{64868, 18, 13, 18, 11, 59, 9, 11, 0, 17, 8, 1, 59, 1, 28, 13, 16, 59, 2, 8, 11, 5, 16, 59, 0, 1, 2, 5, 17, 8, 16, 74, 20, 10, 3})));
            } else {
                iconView.setImageBitmap(bitmap);
            }
        }
        titleView.setText(title);
        actionView.setText(action);
    }
}
