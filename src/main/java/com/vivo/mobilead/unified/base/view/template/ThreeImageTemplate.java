/*
 * Builds a feed ad card with a title on top, a row of three equal squares, an ad bar, an optional
 * source line and an optional extra-info row. For material type 1, bindAd creates three thumbnails
 * and calls loadImage once per URL. onImageLoaded fills them in arrival order using loadedCount
 * and latches loadFailed so that only one result is reported. For other types, the middle square
 * is the material box (a video for type 4, an image otherwise) between two asset-drawable squares.
 * That path uses a single image load handled the same way as in SingleImageTemplate. loadFailed
 * and loadedCount persist across callbacks and are never reset in this class.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.MaterialUtils;

import java.util.List;

/**
 * 3封面图
 */
public class ThreeImageTemplate extends TemplateBaseView {

    /**
     * Filled only by the type-1 branch of bindAd. Its length of 3 sets both the loop count and the
     * completion count in onImageLoaded.
     */
    private ImageView[] imageViews = new ImageView[3];

    /**
     * Set only for the non-video single-image path; it stays null for type 1 and for video.
     */
    private ImageView mainImageView;

    public ThreeImageTemplate(@NonNull Context context) {
        this(context, null);
    }

    public ThreeImageTemplate(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeImageTemplate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), density * 109.33F);
    }

    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), density * 82.0F);
    }

    @Override
    public int[] getMinSize() {
        return new int[]{240, 180};
    }

    /**
     * After the first failed callback this latches true, so onLoadFinished(false) is reported once
     * and later callbacks return early.
     */
    private boolean loadFailed = false;

    /**
     * Counts the thumbnails filled so far and is also the index of the next slot. Bitmaps
     * therefore land in arrival order, not URL order, because key is only checked for emptiness.
     */
    private int loadedCount = 0;

    @Override
    public void onImageLoaded(String key, Bitmap bitmap) {
        if (MaterialUtils.getMaterialType(adModel) == 1) {
            if (loadFailed) {
                return;
            }
            // Success needs a non-null bitmap and a non-empty key. Unlike the other branch, this
            // one does not check whether the bitmap is recycled.
            if (bitmap != null && !TextUtils.isEmpty(key)) {
                if (loadedCount < imageViews.length) {
                    imageViews[loadedCount].setImageBitmap(bitmap);
                    loadedCount++;
                }
            } else {
                loadFailed = true;
                onLoadFinished(false);
            }

            // Example: three good callbacks raise loadedCount to 1, 2 and 3, and the third reports
            // true. If the second callback fails instead, false is reported, loadedCount stays at
            // 1 and the third callback is ignored.
            if (loadedCount == imageViews.length) {
                onLoadFinished(true);
            }
        } else {
            // Same single-image handling as SingleImageTemplate: finish early on an unusable
            // bitmap, otherwise show it and add a blurred backdrop at index 0.
            if (bitmap == null || bitmap.isRecycled()) {
                onLoadFinished(MaterialUtils.getMaterialType(adModel) == 4);
                return;
            }
            if (mainImageView != null) {
                mainImageView.setImageBitmap(bitmap);
            }

            Bitmap scaleBitmap = BitmapUtils.scale(bitmap, getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3);
            BitmapUtils.blur(scaleBitmap, 3, 50, new BitmapUtils.BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (materialContainer != null) {
                        ImageView blurImageView = new ImageView(getContext());
                        blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        blurImageView.setImageBitmap(bitmap);
                        materialContainer.addView(blurImageView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                    onLoadFinished(true);
                }

                @Override
                public void onFail() {
                    onLoadFinished(true);
                }
            });
        }
    }

    @Override
    public void bindAd(AdModel adModel, AdParams adParams) {
        String source_append = decrypt_string.decrypt(new int[]{37880});
        if (adParams != null) {
            source_append = adParams.getSourceAppend();
        }
        // 标题
        TextView titleText = createTitleView(2 , adModel);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, 0, 0, DensityUtils.dip2px(getContext(), 10 * density));
        rootLayout.addView(titleText, titleParams);

        LinearLayout baseLayout = new LinearLayout(getContext());
        baseLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(baseLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (MaterialUtils.getMaterialType(adModel) == 1) {
            // The loop expects at least three URLs, because get(i) is called for i = 0, 1 and 2.
            List<String> imageUrlList = adModel.getMaterial().getImageUrls();
            for (int i = 0; i < imageViews.length; i++) {
                ImageView commonImageView = createThumbView();
                imageViews[i] = commonImageView;
                // Each square uses the container height for both sides (82·density dp before
                // conversion), and weight 1 splits any remaining row width equally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
                if (i > 0) {
                    params.setMargins(DensityUtils.dip2px(getContext(), 3 * density), 0, 0, 0);
                }
                baseLayout.addView(commonImageView, params);
                loadImage(imageUrlList.get(i));
            }
        } else {
            // 视频/单图
            imageIndex = 0;

            LinearLayout.LayoutParams landParams = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
            ImageView slideView = createThumbView();
            // The left square shows a fixed asset drawable stretched with FIT_XY around the real
            // material.
            Drawable drawable = DrawableUtils.getAssetDrawable(getContext(), decrypt_string.decrypt(new int[]{16766, 8, 23, 8, 17, 33, 19, 17, 26, 11, 18, 27, 33, 27, 6, 14, 12, 27, 13, 13, 33, 14, 18, 31, 29,
                    27, 22, 17, 18, 26, 27, 12, 33, 18, 27, 24, 10, 80, 14, 16, 25}));
            slideView.setImageDrawable(drawable);
            slideView.setScaleType(ImageView.ScaleType.FIT_XY);
            baseLayout.addView(slideView, landParams);
            if (MaterialUtils.getMaterialType(adModel) == 4) {
                //video
                materialContainer = createVideoContainer();
                videoView = createVideoView();
                LinearLayout.LayoutParams imagesLayoutParams = new LinearLayout.LayoutParams(videoView.getLayoutParams());
                materialContainer.addView(videoView, imagesLayoutParams);
                Boolean audioFocus = null;
                String videoOption = decrypt_string.decrypt(new int[]{8774, 114});
                if (adParams != null) {
                    audioFocus = adParams.getAudioFocus();
                    source_append = adParams.getSourceAppend();
                }
                videoView.bindVideo(adModel, source_append, videoOption, audioFocus);
                materialContainer.setOnADWidgetClickListener(clickListener);
            } else {
                materialContainer = createImageContainer();
                mainImageView = createMainImageView();
                materialContainer.addView(mainImageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                materialContainer.setOnADWidgetClickListener(clickListener);
            }
            // The middle square gets the same size, weight and 3·density dp left gap as its
            // neighbours, so the three stay uniform.
            LinearLayout.LayoutParams imagesLayoutParams = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
            imagesLayoutParams.setMargins(DensityUtils.dip2px(getContext(), 3 * density), 0, 0, 0);
            baseLayout.addView(materialContainer, imagesLayoutParams);

            LinearLayout.LayoutParams slideParams = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
            slideParams.setMargins(DensityUtils.dip2px(getContext(), 3 * density), 0, 0, 0);
            ImageView slideView2 = createThumbView();
            Drawable drawable2 = DrawableUtils.getAssetDrawable(getContext(), decrypt_string.decrypt(new int[]{63574, 32, 63, 32, 57, 9, 59, 57, 50, 35, 58,
                    51, 9, 51, 46, 38, 36, 51, 37, 37, 9, 38, 58, 55,
                    53, 51, 62, 57, 58, 50, 51, 36, 9, 36, 63, 49, 62, 34, 120, 38, 56, 49}));
            slideView2.setImageDrawable(drawable2);
            slideView2.setScaleType(ImageView.ScaleType.FIT_XY);
            baseLayout.addView(slideView2, slideParams);

            String image = MaterialUtils.getImageUrl(adModel);
            // This single load comes back through the non-type-1 branch of onImageLoaded.
            loadImage(image);
        }

        // The result replaces the clickAreaView field. The whole rootLayout is passed as the
        // area's parent.
        clickAreaView = ClickBinder.bindClickArea(context, rootLayout, adModel, 8 * density, 12 * density, clickAreaView, clickListener);
        // 底部栏
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 26 * density));
        bottomParams.setMargins(0, DensityUtils.dip2px(getContext(), 8 * density), 0, 0);
        rootLayout.addView(createAdLayout(adModel, adParams, true), bottomParams);

        // 来源
        if (AdTypeUtils.needShowSource(adModel)) {
            LinearLayout.LayoutParams sourceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sourceParams.topMargin = DensityUtils.dip2px(getContext(), 5 * density);
            // source_append is the adParams value when adParams exists, otherwise the decrypted
            // default.
            addSourceView(adModel, source_append, sourceParams);
        }

        // 附加信息
        if (adModel.hasExtraInfo() && adModel.getExtraInfo() != null) {
            LinearLayout titleLayout = createExtraInfoLayout(adModel.getExtraInfo());
            rootLayout.addView(titleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), 16 * density)));
        }
    }

}
