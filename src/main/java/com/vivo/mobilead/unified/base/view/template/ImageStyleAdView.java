/*
 * Renders a template ad whose material, an image or a type 4 video, fills a fixed frame that is
 * density-scaled and followed by a bottom bar, an optional ad mark and an optional rating row.
 * bindAd builds these views in order and starts the image load last. onImageLoaded then shows the
 * bitmap, blurs a shrunken copy into a background layer placed under the frame's other children,
 * and reports readiness through onMaterialReady.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.AdTypeUtils;

public class ImageStyleAdView extends TemplateBaseView {
    // 素材图片
    private ImageView blurImageView;

    public ImageStyleAdView(@NonNull Context context) {
        this(context, null);
    }

    public ImageStyleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageStyleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        // A null or recycled bitmap skips all drawing, and readiness is then true only when the
        // material is a video (type 4).
        if(bitmap != null && !bitmap.isRecycled()) {
            if(blurImageView != null) {
                blurImageView.setImageBitmap(bitmap);
                // The cover image is set only inside this check, and blurImageView is created only
                // for image material, so video material never gets its cover set here.
                if(coverImageView != null) {
                    coverImageView.setImageBitmap(bitmap);
                }
            }
            // 压缩图像并添加毛玻璃效果到背景
            Bitmap compressBitmap = BitmapUtils.compress(bitmap, getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3);
            // The blur works on a copy shrunk to a third of the frame in each dimension. It also
            // runs for video material. Success and failure both report ready, so a failed blur
            // only loses the background.
            BitmapUtils.blur(compressBitmap, 3.0f, 50, new BitmapUtils.BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Index 0 makes the blurred layer the first child, so it is drawn under the
                    // material view added in bindAd. A null container skips only the layer.
                    if (materialContainer != null) {
                        ImageView view = new ImageView(getContext());
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.setImageBitmap(bitmap);
                        materialContainer.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    }
                    onMaterialReady(true);
                }
                @Override
                public void onFail() {
                    onMaterialReady(true);
                }
            });
        }
        else {
            onMaterialReady(MaterialUtils.getMaterialType(adModel) == 4);
        }
    }

    @Override
    public void bindAd(AdModel model, AdParams params) {
        // defaultSource is the fallback used only when params is null. Otherwise getSourceAppend
        // supplies the text for both the ad mark and the video binding.
        String defaultSource = decrypt_string.decrypt(new int[]{8372});
        String produce = defaultSource;
        if(params != null) {
            produce = params.getSourceAppend();
        }
        // 如果是视频素材
        if(MaterialUtils.getMaterialType(model) == 4){
            // For type 4 the video view keeps its own layout params and receives the click binding
            // itself. The image branch binds clicks on the whole container instead.
            materialContainer = createVideoContainer();
            videoView = createVideoView();
            materialContainer.addView(videoView, new LinearLayout.LayoutParams(videoView.getLayoutParams()));
            // audioFocus stays null when params is absent and is passed on unchanged.
            Boolean audioFocus = null;
            if(params != null){
                audioFocus = params.getAudioFocus();
            }
            videoView.bindData(model, (params == null ? defaultSource : params.getSourceAppend())
                    , decrypt_string.decrypt(new int[]{39199, 43}), audioFocus);
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindClick(videoView, model);
        }
        else {
            materialContainer = createImageContainer();
            blurImageView = createImageView();
            materialContainer.addView(blurImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindClick(materialContainer, model);
        }

        // Children go into rootLayout in this order: the material frame, the bottom bar, then the
        // rating row if one is shown.
        rootLayout.addView(materialContainer, new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));

        addCloseButton(model);
        boolean isPlainImage;
        // isPlainImage is true only for image material with no extraView, and video always passes
        // false.
        if(MaterialUtils.getMaterialType(model) == 4) {
            isPlainImage = false;
        }
        else {
            isPlainImage = extraView == null;
        }

        // The current clickAreaView is passed in and is replaced by the one returned.
        clickAreaView = ClickBinder.addClickArea(context, materialContainer, isPlainImage, density, model, clickAreaView, clickListener);

        // The bottom bar is 26 dp tall with an 8 dp top gap, both multiplied by density.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(getContext(), density * 26));
        // Example: at density 1.5 the bar is 39 dp tall with a 12 dp gap before dp-to-pixel
        // conversion.
        params1.setMargins(0, DensityUtils.dip2px(getContext(), density * 8), 0, 0);
        rootLayout.addView(createAdLayout(model, params, true), params1);
        // 渲染广告标识
        if(AdTypeUtils.needAdMark(model)){
            LinearLayout.LayoutParams sideLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The ad mark gets a top margin of 5 dp times density and is handed produce, the
            // source text chosen above.
            sideLayoutParams.topMargin = DensityUtils.dip2px(getContext(), density * 5);
            addAdMark(model, produce, sideLayoutParams);
        }
        // The rating row needs both the show flag and non-null rating info, and is 16 dp times
        // density tall.
        if(model.isShowRating() && model.getRatingInfo() != null) {
            LinearLayout ratingLayout = createRatingView(model.getRatingInfo());
            rootLayout.addView(ratingLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), density * 16)));
        }
        // The load starts only after materialContainer exists, because onImageLoaded inserts its
        // blurred layer into that container.
        loadImage(MaterialUtils.getImageUrl(model));
    }

    @Override
    public int[] getMinSize() {
        return new int[]{200, 394};
    }

    @Override
    public int getMaterialContainerHeight() {
        // 592.59 is 333.33 × 16 / 9, so the frame keeps a 9:16 portrait shape at every density.
        return DensityUtils.dip2px(getContext(), density * 592.59f);
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), density * 333.33f);
    }
}
