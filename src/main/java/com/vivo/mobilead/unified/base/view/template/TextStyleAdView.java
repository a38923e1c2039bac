/*
 * Renders a template ad with a density-scaled 9:16 material frame. The ad layout is overlaid at
 * the frame's top right and the ad mark at its bottom center. Below the frame comes a text row: a
 * square icon, a title that may share its line with a rating, a gray one-line description and a
 * button. bindAd runs the base bindAd first, builds the frame, overlays and text row, and starts
 * the image load last. onImageLoaded fills the image and cover views and inserts a blurred
 * background layer before signaling readiness.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.vivo.mobilead.unified.base.view.click.AdLogoView;
import com.vivo.mobilead.unified.base.view.click.CoverClickView;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.ViewUtils;

public class TextStyleAdView extends TemplateBaseView {
    // 素材图片
    private ImageView imageView;

    public TextStyleAdView(@NonNull Context context) {
        this(context, null);
    }

    public TextStyleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStyleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onImageLoaded(String url, Bitmap bitmap) {
        // A null or recycled bitmap skips drawing, and readiness is then true only for video
        // material (type 4).
        if(bitmap != null && !bitmap.isRecycled()) {
            // imageView exists only for image material, so the cover image is set only in that
            // case.
            if(imageView != null) {
                imageView.setImageBitmap(bitmap);
                if(coverImageView != null) {
                    coverImageView.setImageBitmap(bitmap);
                }
            }
            // 压缩图像并添加毛玻璃效果到背景
            Bitmap compressBitmap = BitmapUtils.compress(bitmap, getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3);
            // The blur uses a copy shrunk to about a third of the frame each way: at density 1.0
            // that is roughly 111 by 197 dp worth of pixels. It also runs for video material. Both
            // callbacks report ready, so a failed blur only loses the background.
            BitmapUtils.blur(compressBitmap, 3.0f, 50, new BitmapUtils.BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Inserting at index 0 puts the blurred layer under the material and under the
                    // overlays added in bindAd. A missing container skips only this layer.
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
        // The base bindAd runs before anything here. createTextLayout later reads the inherited
        // adModel field, not the model argument.
        super.bindAd(model, params);
        // defaultSource is only the fallback when params is null. produce goes to the ad mark info
        // layout and is passed to createTextLayout.
        String defaultSource = decrypt_string.decrypt(new int[]{40683});
        String produce = defaultSource;
        if(params != null) {
            produce = params.getSourceAppend();
        }
        // 如果是视频素材
        if(MaterialUtils.getMaterialType(model) == 4){
            // Type 4 builds a video view that gets the click binding itself. Image material binds
            // clicks on the whole container instead.
            materialContainer = createVideoContainer();
            videoView = createVideoView();
            materialContainer.addView(videoView, new LinearLayout.LayoutParams(videoView.getLayoutParams()));
            Boolean audioFocus = null;
            if(params != null){
                audioFocus = params.getAudioFocus();
            }
            // Without params the video receives defaultSource, which matches produce. With params
            // both come from getSourceAppend.
            videoView.bindData(model, (params == null ? defaultSource : params.getSourceAppend())
                    , decrypt_string.decrypt(new int[]{62229, 33}), audioFocus);
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindClick(videoView, model);
        }
        else {
            materialContainer = createImageContainer();
            imageView = createImageView();
            materialContainer.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindClick(materialContainer, model);
        }

        // The frame enters rootLayout before the text row, which is appended near the end, so the
        // row follows it.
        rootLayout.addView(materialContainer, new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));
        addCloseButton(model);

        // 渲染点击优化相关逻辑
        float radius = 11 * density;
        // Corner radius is 11 dp times density. The last numeric argument is 18 at density 1.0 or more
        // and 16 below it.
        clickAreaView = ClickBinder.addRoundedClickArea(context, materialContainer, model, 10 * density, radius, radius, density >= 1 ? 18 : 16, clickAreaView, clickListener);
        // The ad layout sits inside the frame, pinned top-right and RIGHT_TOP_MARGIN below the
        // top. These RelativeLayout rules only take effect when the parent lays children out as a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.topMargin = RIGHT_TOP_MARGIN;
        materialContainer.addView(createAdLayout(model, params, true), layoutParams);

        // When needed, the ad mark is an info layout centered at the frame's bottom, BOTTOM_MARGIN
        // up. It is drawn in white over the material and told whether the material is a video.
        if(AdTypeUtils.needAdMark(model)) {
            RelativeLayout.LayoutParams sideLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            sideLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            sideLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            sideLayoutParams.bottomMargin = BOTTOM_MARGIN;

            materialContainer.addView(createInfoLayout(model, MaterialUtils.getMaterialType(model) == 4, produce, SIDE_ICON_WIDTH, SIDE_ICON_HEIGHT, Color.WHITE, true), sideLayoutParams);
        }

        // The text row spans the full width and sits TEXT_TOP_MARGIN below the frame.
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = TEXT_TOP_MARGIN;

        // 构建文本items
        LinearLayout textLayout = createTextLayout(produce);
        rootLayout.addView(textLayout, textLayoutParams);
        // The load starts last, after materialContainer exists, because onImageLoaded adds its
        // blurred layer to it.
        loadImage(MaterialUtils.getImageUrl(model));
    }

    /**
     * Builds a horizontal row: the icon first, then a vertical column of the title line, the
     * description and the button. All ad data comes from the adModel field.
     */
    private LinearLayout createTextLayout(String produce) {
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);
        AdLogoView adLogoView = new AdLogoView(context, DensityUtils.dip2px(context, density * 14));
        // The icon is square, 69 dp times density on each side.
        int logoWidth = DensityUtils.dp2px(getContext(), density * 69);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(logoWidth, logoWidth);
        layoutParams.rightMargin = LOGO_RIGHT_MARGIN;
        adLogoView.setLayoutParams(layoutParams);
        // The icon forwards its clicks to the same clickListener as the frame.
        adLogoView.setOnADWidgetClickListener(clickListener);

        bindIcon(adLogoView, MaterialUtils.getIconUrl(adModel));
        textLayout.addView(adLogoView);

        // productTextWidth starts at TITLE_MAX_WIDTH and drops to TITLE_MAX_WIDTH_WITH_RATING when
        // a rating will share the title line.
        int productTextWidth = TITLE_MAX_WIDTH;
        LinearLayout verticalTextLayout = new LinearLayout(context);
        verticalTextLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topTextLayout = new LinearLayout(context);
        topTextLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView textview = new TextView(context);
        textview.setTextColor(0xFF333333);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * density);
        textview.setSingleLine();
        // The title is one dark gray line at 14 dp times density, and AdTextBinder.bindTitle
        // supplies its text.
        AdTextBinder.bindTitle(context, adModel, textview, getTitle(adModel), density);
        // 如果有评分，适配逻辑，缩小产品对应的文本区域大小，避免被遮挡
        if(adModel.isShowRating() && adModel.getRatingInfo() != null) {
            productTextWidth = TITLE_MAX_WIDTH_WITH_RATING;
        }
        // setMaxWidth takes pixels, so both width constants act as pixel values. A longer title is
        // cut with an ending ellipsis.
        textview.setMaxWidth(productTextWidth);
        textview.setEllipsize(TextUtils.TruncateAt.END);
        topTextLayout.addView(textview);
        // This is the same test that narrowed the title, so the rating view is added exactly when
        // the title was narrowed. It sits RATING_LEFT_MARGIN to the title's right and is centered
        // vertically.
        if(adModel.isShowRating() && adModel.getRatingInfo() != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = RATING_LEFT_MARGIN;
            params.gravity = Gravity.CENTER_VERTICAL;
            LinearLayout ratingLayout = createRatingView(adModel.getRatingInfo());
            topTextLayout.addView(ratingLayout, params);
        }
        verticalTextLayout.addView(topTextLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView gdview = new TextView(context);
        // The description text is gray at 10 dp times density, smaller than the 14 dp title.
        gdview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * density);
        gdview.setTextColor(Color.GRAY);

        // The description is one line capped at 252 dp times density and ends in an ellipsis when
        // too long.
        gdview.setMaxWidth(DensityUtils.dip2px(context, 252 * density));
        gdview.setSingleLine();
        gdview.setEllipsize(TextUtils.TruncateAt.END);
        gdview.setText(MaterialUtils.getDescription(adModel));

        // The description and the button each sit ITEM_TOP_MARGIN below the item before them.
        LinearLayout.LayoutParams gdParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gdParams.topMargin = ITEM_TOP_MARGIN;
        verticalTextLayout.addView(gdview, gdParams);

        // 底部button
        coverClickView = new CoverClickView(getContext());
        // coverClickView is an inherited field, so each call overwrites the button stored there.
        // applyStyle runs before the text and size are set, and applyButtonStyle with style 5 runs
        // after them.
        coverClickView.applyStyle();
        coverClickView.setText(adModel);
        coverClickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * density);
        coverClickView.setOnAWClickListener(clickListener);
        int style = 5;
        ViewUtils.applyButtonStyle(getContext(), style, adModel, coverClickView);

        // The button fills the column width and is 28 dp times density tall, for example 42 dp at
        // density 1.5.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(context, 28 * density));
        imageParams.topMargin = ITEM_TOP_MARGIN;
        verticalTextLayout.addView(coverClickView, imageParams);
        // The column takes the row's width after the icon and its LOGO_RIGHT_MARGIN.
        textLayout.addView(verticalTextLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return textLayout;
    }

    @Override
    public int[] getMinSize() {
        // A new array is built on every call, so a caller changing it affects no later result.
        return new int[]{200, 392};
    }

    @Override
    public int getMaterialContainerHeight() {
        // 592.59 is 333.33 × 16 / 9, giving the same 9:16 frame as the width getter at any
        // density.
        return DensityUtils.dip2px(getContext(), density * 592.59f);
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), density * 333.33f);
    }

}
