package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.NonNull;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.AdTypeUtils;

/**
 * Feed template with one large image or video, followed by a play-count bar, a title, optional
 * download info and optional app info.
 */
public class SingleImageTemplate2 extends BaseFeedTemplateView {

    private ImageView imageView;

    public SingleImageTemplate2(@NonNull Context context) {
        super(context);
    }

    @Override
    public int[] getMinSize() {
        // The minimum size is taller than the three-image template's because of the large material
        // area plus the rows below it.
        return new int[]{240, 232};
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), 333.33f * scale);
    }

    @Override
    public int getMaterialContainerHeight() {
        // Together with the width, this keeps about a 16:9 ratio (333.33 / 187.5).
        return DensityUtils.dip2px(getContext(), 187.5f * scale);
    }

    @Override
    public void onBitmapLoaded(final String imageUrl, Bitmap bitmap) {
        // 素材为空或已回收
        if (bitmap == null || bitmap.isRecycled()) {
            onMaterialLoaded(MaterialUtils.getMaterialType(adModel) == 4);
            return;
        }

        // The secondary image is only updated when a main image exists, which means image material
        // only.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            if (secondaryImage != null) {
                secondaryImage.setImageBitmap(bitmap);
            }
        }

        int src_width = getMaterialContainerWidth() / 3;
        int src_height = getMaterialContainerHeight() / 3;
        final Bitmap srcBitmap = BitmapUtils.resize(bitmap, src_width, src_height);
        float bitmap_blur_scale = 3;
        int bitmap_blur_radius = 50;
        BitmapUtils.blur(srcBitmap, bitmap_blur_scale, bitmap_blur_radius, new BitmapUtils.BitmapCallback() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (clickLayout != null) {
                    ImageView backgroundImageView = new ImageView(getContext());
                    backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroundImageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams clickLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // The blurred copy goes in at index 0, behind the main view, so it fills any
                    // letterboxed area.
                    clickLayout.addView(backgroundImageView, 0, clickLayoutParams);
                }
                onMaterialLoaded(true);
            }

            @Override
            public void onFailed() {
                onMaterialLoaded(true);
            }
        });
    }

    @Override
    public void bindAd(AdModel adModel, AdParams adParams) {
        // This is the fallback source label, used only when adParams is null.
        String fromAppend = decrypt_string.decrypt(new int[]{350});
        if (adParams != null) {
            fromAppend = adParams.getSourceAppend();
        }

        // 主图
        if (MaterialUtils.getMaterialType(adModel) == 4) {
            clickLayout = createVideoClickLayout();
            mediaView = createMediaView();
            Boolean audioFocus = null;
            if (adParams != null) {
                audioFocus = adParams.getAudioFocus();
            }

            String sourceAppend = adParams != null ? adParams.getSourceAppend() : fromAppend;

            mediaView.bind(adModel, sourceAppend, decrypt_string.decrypt(new int[]{11281, 37}), audioFocus);
            LinearLayout.LayoutParams mvLp = new LinearLayout.LayoutParams(mediaView.getLayoutParams());
            clickLayout.addView(mediaView, mvLp);
            clickLayout.setOnADWidgetClickListener(clickListener);
            bindMaterialView(mediaView, adModel);
        } else {
            clickLayout = createImageClickLayout();
            imageView = createMainImageView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            clickLayout.addView(imageView, layoutParams);
            clickLayout.setOnADWidgetClickListener(clickListener);
            bindMaterialView(clickLayout, adModel);
        }

        LinearLayout.LayoutParams clickLayoutParams = new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight());
        rootLayout.addView(clickLayout, clickLayoutParams);

        addMaterialDecorations(adModel);

        // Click tracking is turned off only for non-video material that has no extra view.
        boolean noTrack = (MaterialUtils.getMaterialType(adModel) != 4) && (extraView == null);
        clickBinder = ClickBinder.bindMaterialArea(
                context,
                clickLayout,
                noTrack,
                scale,
                adModel,
                clickBinder,
                clickListener);

        float split_line_top_margin = 8f * scale;
        float play_count_layout_height = 26f * scale;

        View playCountLayout = createPlayCountLayout(adModel, adParams, true);
        LinearLayout.LayoutParams playCountLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), play_count_layout_height));
        playCountLayoutParams.setMargins(0, DensityUtils.dip2px(getContext(), split_line_top_margin), 0, 0);
        rootLayout.addView(playCountLayout, playCountLayoutParams);

        // Title
        TextView title = createTitleView(2, adModel);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, DensityUtils.dip2px(getContext(), split_line_top_margin), 0, 0);
        rootLayout.addView(title, titleParams);

        // Download
        if (AdTypeUtils.isDownloadAd(adModel)) {
            LinearLayout.LayoutParams downloadLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            downloadLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 5f * scale);
            addDownloadInfo(adModel, fromAppend, downloadLayoutParams);
        } else {
            // When there is no download info, a 5 dp times scale spacer keeps the vertical rhythm
            // the same as the download case.
            View downloadSpaceView = new View(getContext());
            LinearLayout.LayoutParams downloadSpaceViewParams = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(getContext(), 5f * scale));
            rootLayout.addView(downloadSpaceView, downloadSpaceViewParams);
        }

        // App Info
        if (adModel.hasAppInfo() && adModel.getAppInfo() != null) {
            LinearLayout infoLayout = createAppInfoLayout(adModel.getAppInfo());
            LinearLayout.LayoutParams appInfoLayoutLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), 16f * scale));
            rootLayout.addView(infoLayout, appInfoLayoutLps);
        }

        // The image load comes last, after clickLayout exists, because the blur callback adds to
        // clickLayout and skips the backdrop if it is null.
        loadImage(MaterialUtils.getImageUrl(adModel));
    }
}
