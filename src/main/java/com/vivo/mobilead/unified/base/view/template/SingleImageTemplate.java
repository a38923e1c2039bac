/*
 * Builds a feed ad card with a text column on the left, a material box on the right and an action
 * row below it. The material box holds a video when the material type is 4 and an image otherwise.
 * bindAd calls super.bindAd first, then adds every view to rootLayout in order, and only at the
 * end calls loadImage with the ad's image URL. onImageLoaded puts the bitmap into imageView, adds
 * a blurred copy behind the box's other children, and reports through onLoadFinished.
 * createTitleLayout and createActionLayout read the adModel field instead of taking a parameter,
 * so they must only run inside bindAd after the super call.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.view.click.CoverClickView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.ClickViewUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.ViewIdUtils;

/**
 * 单张封面图、左文案右图的信息流模板
 */
public class SingleImageTemplate extends TemplateBaseView {

    /**
     * Only assigned in the non-video branch of bindAd, so for video ads it stays null and
     * onImageLoaded must check it before use.
     */
    private ImageView imageView;

    public SingleImageTemplate(@NonNull Context context) {
        this(context, null);
    }

    public SingleImageTemplate(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleImageTemplate(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getMaterialContainerWidth() {
        // Scales 109.33 by density before the dp-to-px conversion. The same size sets the material
        // box layout and, divided by 3, the downscaled size that onImageLoaded blurs.
        return DensityUtils.dip2px(getContext(), density * 109.33F);
    }

    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), density * 82.0F);
    }

    /**
     * Fixed pair, not scaled by density; ThreeImageTemplate returns {240, 180} here instead.
     */
    @Override
    public int[] getMinSize() {
        return new int[]{240, 100};
    }

    @Override
    public void bindAd(final AdModel adModel, AdParams adParams) {
        super.bindAd(adModel, adParams);

        // Default value, replaced by the AdParams value whenever adParams is non-null.
        String source_append = decrypt_string.decrypt(new int[]{18118});
        if (adParams != null) {
            source_append = adParams.getSourceAppend();
        }

        // Holds the material box pinned to the right edge and the info column laid out to its
        // left, so both share one row above the action bar.
        RelativeLayout containerAndBtnLayout = new RelativeLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(containerAndBtnLayout, layoutParams);

        // 创建图片容器
        if (MaterialUtils.getMaterialType(adModel) == 4) {
            //video
            materialContainer = createVideoContainer();
            videoView = createVideoView();
            LinearLayout.LayoutParams imagesLayoutParams = new LinearLayout.LayoutParams(videoView.getLayoutParams());
            materialContainer.addView(videoView, imagesLayoutParams);
            // Stays null when adParams is null, and that null is passed on to bindVideo.
            Boolean audioFocus = null;
            String videoOption = decrypt_string.decrypt(new int[]{9665, 245});
            if (adParams != null) {
                audioFocus = adParams.getAudioFocus();
                source_append = adParams.getSourceAppend();
            }
            videoView.bindVideo(adModel, source_append, videoOption, audioFocus);
            materialContainer.setOnADWidgetClickListener(clickListener);
        } else {
            materialContainer = createImageContainer();
            imageView = createMainImageView();
            materialContainer.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            materialContainer.setOnADWidgetClickListener(clickListener);
        }
        materialContainer.setId(ViewIdUtils.generateViewId());
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight());
        containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        containerAndBtnLayout.addView(materialContainer, containerParams);

        // title、来源、描述文案Column
        LinearLayout infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams infoLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LEFT_OF together with ALIGN_PARENT_LEFT bounds the MATCH_PARENT width, so the column
        // fills only the space between the left edge and the material box.
        infoLayoutParams.addRule(RelativeLayout.LEFT_OF, materialContainer.getId());
        infoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        infoLayoutParams.setMargins(0, 0, DensityUtils.dip2px(getContext(), density * 13.33F), 0);
        containerAndBtnLayout.addView(infoLayout, infoLayoutParams);

        // 标题
        infoLayout.addView(createTitleLayout(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 来源
        TextView sourceText = new TextView(context);
        sourceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, density * 10.0F);
        sourceText.setTextColor(0xFF888888);
        sourceText.setGravity(Gravity.LEFT);
        sourceText.setText(MaterialUtils.getSourceText(adModel));
        sourceText.setIncludeFontPadding(false);
        sourceText.setMaxWidth(sourceMaxWidth);
        sourceText.setSingleLine();
        sourceText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams sourceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceParams.topMargin = topMargin;
        infoLayout.addView(sourceText, sourceParams);

        // The existing clickAreaView is passed in and the returned view replaces it in the field,
        // so repeated binds keep one reference.
        clickAreaView = ClickBinder.bindClickArea(context, infoLayout, adModel, 3 * density, (int) (9 * density), clickAreaView, clickListener);

        // 描述文案
        if (AdTypeUtils.needShowSource(adModel)) {
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.topMargin = topMargin;
            infoLayout.addView(createInfoLayout(adModel, false, source_append, sourceTextSize, sourceMargin, 0xFF888888, false), descParams);
        }

        // These are plain dp values converted to px without the density factor that the other
        // sizes in this method use.
        float corner = DensityUtils.dip2px(getContext(), 4);
        float bigCorner = DensityUtils.dip2px(getContext(), 10);
        // Eight values: bigCorner twice, two zeros, corner twice, two zeros. They are handed
        // unchanged to createBottomLayout.
        float[] radius = new float[]{
                bigCorner, bigCorner, 0, 0,
                corner, corner, 0, 0
        };

        // Added after the video or image view, so it draws above them. The blurred backdrop is
        // later inserted at index 0 and therefore draws beneath everything.
        materialContainer.addView(createBottomLayout(adModel, adParams, false, radius));

        // 操作按钮与广告标识
        RelativeLayout linearLayout = createActionLayout();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getContext(), 28f * density));
        linearParams.setMargins(0, DensityUtils.dip2px(getContext(), 12.67f * density), 0, 0);
        rootLayout.addView(linearLayout, linearParams);

        String image = MaterialUtils.getImageUrl(adModel);

        // The image URL is loaded for video ads too. In that case the bitmap only feeds the
        // blurred backdrop, because imageView is null.
        loadImage(image);
    }

    /**
     * Builds the bottom row: a 20dp logo square pinned to the right and vertically centered, and
     * coverClickView stretched across the remaining width to its left. The logo id is generated
     * first so the LEFT_OF rule can resolve it.
     */
    private RelativeLayout createActionLayout() {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        int logoSize = DensityUtils.dp2px(getContext(), 20);
        int start = logoLeftMargin;

        RelativeLayout logoLayout = createIconLayout(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(logoSize, logoSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(start, 0, 0, 0);
        logoLayout.setId(ViewIdUtils.generateViewId());
        layout.addView(logoLayout, params);

        coverClickView = new CoverClickView(getContext());
        coverClickView.applyDefaultStyle();
        coverClickView.setText(adModel);
        // 13dp is fixed here, unlike the density-scaled text sizes elsewhere in this class.
        coverClickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        coverClickView.setOnAWClickListener(clickListener);
        ClickViewUtils.setup(getContext(), 5, adModel, coverClickView);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 28f));
        viewParams.addRule(RelativeLayout.LEFT_OF, logoLayout.getId());
        layout.addView(coverClickView, viewParams);

        return layout;
    }

    /**
     * Builds a single-line, end-ellipsized title row. When the ad carries extra info, the title is
     * capped at longTitleMaxWidth instead of maxTextWidth and the extra info layout is placed to
     * its right.
     */
    private LinearLayout createTitleLayout() {
        LinearLayout titleInfoLayout = new LinearLayout(context);
        titleInfoLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView titleText = new TextView(context);
        titleText.setTextColor(0xFF333333);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, density * 14.0F);
        titleText.setSingleLine();
        int maxWidth = adModel.hasExtraInfo() && adModel.getExtraInfo() != null ? longTitleMaxWidth : maxTextWidth;
        titleText.setMaxWidth(maxWidth);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setText(getTitleText(adModel));
        titleInfoLayout.addView(titleText);

        if (adModel.hasExtraInfo() && adModel.getExtraInfo() != null) {
            LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoParams.leftMargin = titleLeftMargin;
            infoParams.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout extraInfoLayout = createExtraInfoLayout(adModel.getExtraInfo());
            titleInfoLayout.addView(extraInfoLayout, infoParams);
        }

        return titleInfoLayout;
    }

    /**
     * A null or recycled bitmap finishes immediately. The result is true only for material type 4,
     * where the video is the real material, and false for an image ad. Otherwise the bitmap is
     * shown and shrunk to a third of the box size, for example w×h becomes w/3×h/3 with integer
     * division. It is then blurred and inserted at index 0 as a backdrop.
     */
    @Override
    public void onImageLoaded(String key, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            onLoadFinished(MaterialUtils.getMaterialType(adModel) == 4);
            return;
        }
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }

        Bitmap scaleBitmap = BitmapUtils.scale(bitmap, getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3);
        // Both callbacks report success, because the main image has already been set. A failed
        // blur only loses the backdrop.
        BitmapUtils.blur(scaleBitmap, 3, 50, new BitmapUtils.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (materialContainer != null) {
                    ImageView blurImageView = new ImageView(getContext());
                    blurImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    blurImageView.setImageBitmap(bitmap);
                    materialContainer.addView(blurImageView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Reported even when materialContainer is null, so loading always finishes once a
                // usable bitmap arrives.
                onLoadFinished(true);
            }

            @Override
            public void onFail() {
                onLoadFinished(true);
            }
        });
    }

}
