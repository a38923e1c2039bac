// Stand-in for the vivo ad SDK's base of the native template views (material area, video/image material, click area, render result).
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdRatingInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.view.click.AdLogoView;
import com.vivo.mobilead.unified.base.view.material.MaterialVideoView;
import com.vivo.mobilead.unified.interstitial.rounded.RoundedClickLayout;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.imageloader.ImageLoadCallback;
import com.vivo.mobilead.util.imageloader.ImageLoader;

import java.io.File;

public abstract class TemplateBaseView extends MaterialBaseView {
    // Row sizes and margins, in px.
    public static final int RIGHT_TOP_MARGIN = 12;
    public static final int BOTTOM_MARGIN = 12;
    public static final int SIDE_ICON_WIDTH = 120;
    public static final int SIDE_ICON_HEIGHT = 120;
    public static final int TEXT_TOP_MARGIN = 16;
    public static final int LOGO_RIGHT_MARGIN = 16;
    public static final int TITLE_MAX_WIDTH = 400;
    public static final int TITLE_MAX_WIDTH_WITH_RATING = 260;
    public static final int RATING_LEFT_MARGIN = 8;
    public static final int ITEM_TOP_MARGIN = 8;
    public static final int ITEM_SPACING = 16;
    public static final int ROW_SPACING = 12;
    public static final int TEXT_SPACING = 8;
    public static final int LOGO_SIZE = 96;
    public static final int NAME_MAX_WIDTH = 400;
    public static final int NAME_MAX_WIDTH_WITH_TAG = 260;
    public static final int DOWNLOAD_INFO_MAX_WIDTH = 120;
    public static final int DOWNLOAD_INFO_TEXT_SIZE = 120;
    public static final int CORNER_TOP_MARGIN = 12;
    public static final int COVER_BOTTOM_MARGIN = 12;
    public static final int COVER_DOWNLOAD_INFO_MAX_WIDTH = 120;
    public static final int COVER_DOWNLOAD_INFO_TEXT_SIZE = 120;
    public static final int INFO_BOTTOM_MARGIN = 16;
    public static final int BUTTON_HEIGHT = 84;

    /** Told once the template's material is ready (true) or could not be shown (false). */
    public interface RenderListener {
        void onRenderResult(boolean success);
    }

    public Context context;
    /** The template's own column of rows (the base's rootLayout is the last ad icon layout). */
    public LinearLayout rootLayout;
    public RoundedClickLayout materialContainer;
    public MaterialVideoView videoView;
    public ImageView coverImageView;
    public View extraView;
    public View clickAreaView;
    public RelativeLayout playButton;
    public int imageIndex;
    public int topMargin = 8;
    public int titleLeftMargin = 8;
    public int logoLeftMargin = 8;
    public int sourceMargin = 120;
    public int sourceTextSize = 120;
    public int sourceMaxWidth = 200;
    public int maxTextWidth = 400;
    public int longTitleMaxWidth = 260;
    public int clickMode;
    public int displayType;
    private RenderListener renderListener;

    public TemplateBaseView(Context context) {
        this(context, null, 0);
    }

    public TemplateBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        addView(rootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void onMaterialReady(boolean ready) {
        if (renderListener != null) {
            renderListener.onRenderResult(ready);
        }
    }

    /** The loaded material image; a failed load gives a null bitmap. */
    public void onImageLoaded(String url, Bitmap bitmap) {
    }

    /** Loads the material image; the result comes to onImageLoaded on the main thread. */
    public void loadImage(final String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String imageUrl, Bitmap bitmap) {
                main.post(() -> onImageLoaded(imageUrl, bitmap));
            }

            @Override
            public void onDataLoaded(String imageUrl, byte[] data, File file) {
                main.post(() -> onImageLoaded(imageUrl, null));
            }

            @Override
            public void onError(VivoAdError error) {
                main.post(() -> onImageLoaded(url, null));
            }
        });
    }

    public void bindIcon(final AdLogoView logoView, String url) {
        final Handler main = new Handler(Looper.getMainLooper());
        ImageLoader.getInstance().load(url, new ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(String imageUrl, Bitmap bitmap) {
                main.post(() -> logoView.setImageBitmap(bitmap));
            }

            @Override
            public void onDataLoaded(String imageUrl, byte[] data, File file) {
                main.post(() -> logoView.setImageData(data, file));
            }

            @Override
            public void onError(VivoAdError error) {
            }
        });
    }

    public RoundedClickLayout createImageContainer() {
        return new RoundedClickLayout(getContext());
    }

    public RoundedClickLayout createVideoContainer() {
        return new RoundedClickLayout(getContext());
    }

    public ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public MaterialVideoView createVideoView() {
        MaterialVideoView view = new MaterialVideoView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));
        return view;
    }

    /** Clicks on the view go to the template's click listener. */
    public void bindClick(View view, AdModel adModel) {
        view.setOnClickListener(clickListener);
    }

    /** A close mark over the material; tapping it hides the template. */
    public void addCloseButton(AdModel adModel) {
        TextView close = new TextView(getContext());
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> setVisibility(GONE));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        materialContainer.addView(close, params);
    }

    /** The ad mark row (app info and feedback links) under the material. */
    public void addAdMark(AdModel adModel, String sourceAppend, LinearLayout.LayoutParams params) {
        LinearLayout mark = createInfoLayout(adModel, false, sourceAppend, TITLE_MAX_WIDTH, TITLE_MAX_WIDTH,
                Color.GRAY, false);
        if (mark != null) {
            rootLayout.addView(mark, params);
        }
    }

    public LinearLayout createExtraInfoLayout(AdAppInfo extraInfo) {
        return createAppInfoLayout(extraInfo);
    }

    public LinearLayout createRatingView(AdRatingInfo ratingInfo) {
        LinearLayout layout = new LinearLayout(getContext());
        TextView score = new TextView(getContext());
        score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);
        score.setText(String.valueOf(ratingInfo.getScore()));
        layout.addView(score);
        return layout;
    }

    public String getTitle(AdModel adModel) {
        return AdTypeUtils.isAppAd(adModel) ? adModel.getAppInfo().getAppName() : AdInfoUtils.getTitle(adModel);
    }

    public int[] getMinSize() {
        return new int[]{0, 0};
    }

    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), density * 333.33f);
    }

    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), density * 187.5f);
    }

    /** A title text of the ad, at most the given number of lines. */
    public TextView createTitleView(int maxLines, AdModel adModel) {
        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * density);
        title.setMaxLines(maxLines);
        title.setText(getTitle(adModel));
        return title;
    }

    public void bindAdInfo(AdModel adModel) {
        this.adModel = adModel;
    }

    /** A video of the ad over the whole layout. */
    public void attachVideo(ViewGroup layout, AdModel adModel, String sourceAppend) {
        MaterialVideoView video = new MaterialVideoView(getContext());
        video.bindData(adModel, sourceAppend, null, null);
        layout.addView(video, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /** Fades the template in. */
    public void startEntryAnimation() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).start();
    }

    public void addDownloadInfo(AdModel adModel, String sourceAppend, LinearLayout.LayoutParams params) {
        addAdMark(adModel, sourceAppend, params);
    }

    public void addSourceView(AdModel adModel, String sourceAppend, LinearLayout.LayoutParams params) {
        addAdMark(adModel, sourceAppend, params);
    }

    public void addMaterialDecorations(AdModel adModel) {
        addCloseButton(adModel);
    }

    public void bindMaterialView(View view, AdModel adModel) {
        bindClick(view, adModel);
    }

    public void bindView(View view, AdModel adModel) {
        bindClick(view, adModel);
    }

    public void loadLogo(AdLogoView logoView, String url) {
        bindIcon(logoView, url);
    }

    public ImageView createBackgroundImage() {
        return createImageView();
    }

    public ImageView createMainImageView() {
        return createImageView();
    }

    public ImageView createThumbView() {
        return createImageView();
    }

    public ImageView createThumbnailView() {
        return createImageView();
    }

    public TextView createTextView(int maxLines, AdModel adModel) {
        return createTitleView(maxLines, adModel);
    }

    public MaterialVideoView createMediaView() {
        return createVideoView();
    }

    public String getDisplayName(AdModel adModel) {
        return getTitle(adModel);
    }

    public String getTitleText(AdModel adModel) {
        return getTitle(adModel);
    }

    public void onLoadFinished(boolean ready) {
        onMaterialReady(ready);
    }

    public void onMaterialLoaded(boolean ready) {
        onMaterialReady(ready);
    }

    public void setContentVisible(boolean ready) {
        onMaterialReady(ready);
    }
}
