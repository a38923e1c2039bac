/*
 * Builds a single-material ad card. bindAd chooses a video container or an image container from
 * the material type, adds it to rootLayout at a fixed size, binds click areas, then adds an ad
 * row, a title, download info or a spacer, and an optional app-info row. It requests the main
 * image last. onImageLoaded receives that image, shows it, then blurs a one-third-size copy and
 * puts it behind the container's content. Every path through onImageLoaded ends in
 * onMaterialLoaded, either directly or from the blur callback.
 */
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

public class SingleImageTemplate2 extends TemplateBaseView {

    /**
     * Created only in the non-video branch of bindAd. For type 4 material it stays null, so
     * onImageLoaded then builds only the blurred backdrop.
     */
    private ImageView imageView;

    public SingleImageTemplate2(@NonNull Context context) {
        super(context);
    }

    @Override
    public int[] getMinSize() {
        return new int[]{240, 232};
    }

    @Override
    public int getMaterialContainerWidth() {
        // The dp value is multiplied by density before dip2px, and the height uses the same
        // factor. The ratio 333.33 to 187.5 stays about 1.78, which is 16:9.
        return DensityUtils.dip2px(getContext(), 333.33f * density);
    }

    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), 187.5f * density);
    }

    @Override
    public void onImageLoaded(final String imageUrl, Bitmap bitmap) {
        // 素材为空或已回收
        if (bitmap == null || bitmap.isRecycled()) {
            // A missing or recycled bitmap counts as success only for type 4 material, where the
            // video view carries the content. Image material reports failure.
            onMaterialLoaded(MaterialUtils.getMaterialType(adModel) == 4);
            return;
        }

        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            // The cover image mirrors the main bitmap, but only in the image branch, where
            // imageView exists.
            if (coverImageView != null) {
                coverImageView.setImageBitmap(bitmap);
            }
        }

        // Integer division to a third of the container size. For example, a 667 by 375 px
        // container gives a 222 by 125 px source, so the blur works on about a ninth of the
        // pixels.
        int src_width = getMaterialContainerWidth() / 3;
        int src_height = getMaterialContainerHeight() / 3;
        final Bitmap srcBitmap = BitmapUtils.resize(bitmap, src_width, src_height);
        float bitmap_blur_scale = 3;
        int bitmap_blur_radius = 50;
        // The callback reads materialContainer when it runs rather than capturing it now, and it
        // checks for null before adding the backdrop.
        BitmapUtils.blur(srcBitmap, bitmap_blur_scale, bitmap_blur_radius, new BitmapUtils.BitmapCallback() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (materialContainer != null) {
                    ImageView backgroundImageView = new ImageView(getContext());
                    backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroundImageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams clickLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Index 0 makes the blurred copy the first child, so it is drawn beneath the
                    // image or video that bindAd added.
                    materialContainer.addView(backgroundImageView, 0, clickLayoutParams);
                }
                onMaterialLoaded(true);
            }

            @Override
            public void onFail() {
                // A failed blur still reports success, because the sharp bitmap is already shown
                // and only the backdrop is missing.
                onMaterialLoaded(true);
            }
        });
    }

    @Override
    public void bindAd(AdModel adModel, AdParams adParams) {
        // This default is used only when adParams is null. Otherwise the caller's source append
        // replaces it, and the result later reaches addDownloadInfo.
        String fromAppend = decrypt_string.decrypt(new int[]{350});
        if (adParams != null) {
            fromAppend = adParams.getSourceAppend();
        }

        // 主图
        if (MaterialUtils.getMaterialType(adModel) == 4) {
            materialContainer = createVideoContainer();
            videoView = createMediaView();
            Boolean audioFocus = null;
            if (adParams != null) {
                audioFocus = adParams.getAudioFocus();
            }

            // This gives the same value as fromAppend in both cases, since fromAppend already took
            // adParams' source append when adParams is non-null.
            String sourceAppend = adParams != null ? adParams.getSourceAppend() : fromAppend;

            videoView.bind(adModel, sourceAppend, decrypt_string.decrypt(new int[]{11281, 37}), audioFocus);
            // Copies the media view's own layout params, so the container keeps the size that
            // createMediaView chose.
            LinearLayout.LayoutParams mvLp = new LinearLayout.LayoutParams(videoView.getLayoutParams());
            materialContainer.addView(videoView, mvLp);
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindMaterialView(videoView, adModel);
        } else {
            materialContainer = createImageContainer();
            imageView = createMainImageView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            materialContainer.addView(imageView, layoutParams);
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindMaterialView(materialContainer, adModel);
        }

        LinearLayout.LayoutParams clickLayoutParams = new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight());
        rootLayout.addView(materialContainer, clickLayoutParams);

        addMaterialDecorations(adModel);

        // True only for non-video material with no extraView. Video material or any extra view
        // makes it false.
        boolean noTrack = (MaterialUtils.getMaterialType(adModel) != 4) && (extraView == null);
        clickAreaView = ClickBinder.bindMaterialArea(
                context,
                materialContainer,
                noTrack,
                density,
                adModel,
                clickAreaView,
                clickListener);

        // The ad row sits 8 dp times density below the material and is 26 dp times density tall.
        // The title below reuses the same 8 dp margin.
        float split_line_top_margin = 8f * density;
        float play_count_layout_height = 26f * density;

        View playCountLayout = createAdLayout(adModel, adParams, true);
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
            downloadLayoutParams.topMargin = DensityUtils.dip2px(getContext(), 5f * density);
            addDownloadInfo(adModel, fromAppend, downloadLayoutParams);
        } else {
            // When there is no download info, a 5 dp times density spacer keeps the vertical rhythm
            // the same as the download case.
            View downloadSpaceView = new View(getContext());
            LinearLayout.LayoutParams downloadSpaceViewParams = new LinearLayout.LayoutParams(0, DensityUtils.dip2px(getContext(), 5f * density));
            rootLayout.addView(downloadSpaceView, downloadSpaceViewParams);
        }

        // App Info
        if (adModel.hasAppInfo() && adModel.getAppInfo() != null) {
            LinearLayout infoLayout = createAppInfoLayout(adModel.getAppInfo());
            LinearLayout.LayoutParams appInfoLayoutLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), 16f * density));
            rootLayout.addView(infoLayout, appInfoLayoutLps);
        }

        // The image load comes last, after materialContainer exists, because the blur callback adds to
        // materialContainer and skips the backdrop if it is null.
        loadImage(MaterialUtils.getImageUrl(adModel));
    }
}
