/*
 * Builds a large-cover ad card. At the top is a 16:9 material container, holding a video view for
 * type 4 material or otherwise a main image. An ad layout is pinned top-right over it, and for
 * download ads the download info is pinned bottom-centre. Below the cover come an info row and a
 * full-width click button. bindAd builds all of this and requests the main image last.
 * onImageLoaded shows the image, then blurs a reduced copy behind the container's content, and
 * each of its paths ends in onMaterialLoaded.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.vivo.mobilead.unified.base.view.click.AdLogoView;
import com.vivo.mobilead.unified.base.view.click.CoverClickView;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.ClickViewStyleUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.MaterialUtils;

public class VideoTemplate extends TemplateBaseView {

    /**
     * Null for type 4 material, where bindAd builds a video view instead. onImageLoaded then skips
     * the image and the cover, but still builds the backdrop.
     */
    private ImageView mainImage;

    public VideoTemplate(@NonNull Context context) {
        super(context);
    }

    @Override
    public int[] getMinSize() {
        return new int[]{240, 235};
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), 333.33f * density);
    }

    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), 187.5f * density);
    }

    @Override
    public void onImageLoaded(String imageUrl, Bitmap bitmap) {
        // 素材为空或已回收
        if (bitmap == null || bitmap.isRecycled()) {
            // A missing image counts as success only when the video view carries the content, and
            // as failure for image material.
            onMaterialLoaded(MaterialUtils.getMaterialType(adModel) == 4);
            return;
        }

        if (mainImage != null) {
            mainImage.setImageBitmap(bitmap);
            if (coverImageView != null) {
                coverImageView.setImageBitmap(bitmap);
            }
        }

        int src_width = getMaterialContainerWidth() / 3;
        int src_height = getMaterialContainerHeight() / 3;
        // The bitmap is downscaled to a third of the container before the blur. At density 1 that is
        // roughly 111 by 62.5 dp in pixels.
        final Bitmap srcBitmap = BitmapUtils.resize(bitmap, src_width, src_height);
        float bitmap_blur_scale = 3;
        int bitmap_blur_radius = 50;
        // The callback checks materialContainer when it runs and skips the backdrop if it is null.
        BitmapUtils.blur(srcBitmap, bitmap_blur_scale, bitmap_blur_radius, new BitmapUtils.BitmapCallback() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (materialContainer != null) {
                    ImageView backgroundImageView = new ImageView(getContext());
                    backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    backgroundImageView.setImageBitmap(bitmap);
                    FrameLayout.LayoutParams clickLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    // Index 0 puts the blurred copy beneath the image or video already in the
                    // container.
                    materialContainer.addView(backgroundImageView, 0, clickLayoutParams);
                }
                onMaterialLoaded(true);
            }

            @Override
            public void onFail() {
                // A failed blur still reports success, because the sharp image is already
                // displayed.
                onMaterialLoaded(true);
            }
        });
    }

    @Override
    public void bindAd(AdModel adModel, AdParams adParams) {
        super.bindAd(adModel, adParams);
        // Used only when adParams is null. It reaches the video binding and the cover download
        // info.
        String fromAppend = decrypt_string.decrypt(new int[]{37213});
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

            String sourceAppend = adParams != null ? adParams.getSourceAppend() : fromAppend;

            videoView.bind(adModel, sourceAppend, decrypt_string.decrypt(new int[]{28566, 162}), audioFocus);
            LinearLayout.LayoutParams mvLp = new LinearLayout.LayoutParams(videoView.getLayoutParams());
            materialContainer.addView(videoView, mvLp);
            materialContainer.setOnADWidgetClickListener(clickListener);
            // The video branch passes the media view itself to bindMaterialView, while the image
            // branch passes the whole container.
            bindMaterialView(videoView, adModel);
        } else {
            materialContainer = createImageContainer();
            mainImage = createMainImageView();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            materialContainer.addView(mainImage, layoutParams);
            materialContainer.setOnADWidgetClickListener(clickListener);
            bindMaterialView(materialContainer, adModel);
        }

        // Fixed 333.33 by 187.5 dp times density, the same size the blur source is derived from.
        LinearLayout.LayoutParams clickLayoutParams = new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight());
        rootLayout.addView(materialContainer, clickLayoutParams);

        addMaterialDecorations(adModel);

        // The same 11 dp times density padding is passed twice. The final number is 18 when
        // density is at least 1 and 16 below that, so density 0.8 gives 16.
        float scalePadding = 11f * density;
        clickAreaView = ClickBinder.bindCoverArea(context, materialContainer, adModel, 10f * density, scalePadding, scalePadding,
                density >= 1f ? 18 : 16, clickAreaView, clickListener);

        // TopLayout
        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the ad layout to the container's top-right corner, CORNER_TOP_MARGIN down from the
        // top.
        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topLayoutParams.topMargin = CORNER_TOP_MARGIN;
        materialContainer.addView(createAdLayout(adModel, adParams, true), topLayoutParams);

        // FooterLayout
        if (AdTypeUtils.isDownloadAd(adModel)) {
            RelativeLayout.LayoutParams downloadLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            downloadLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            downloadLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            downloadLayoutParams.bottomMargin = COVER_BOTTOM_MARGIN;
            // The second argument tells createInfoLayout whether the material is a video, since
            // this info overlays the cover.
            materialContainer.addView(createInfoLayout(adModel, MaterialUtils.getMaterialType(adModel) == 4, fromAppend, COVER_DOWNLOAD_INFO_MAX_WIDTH, COVER_DOWNLOAD_INFO_TEXT_SIZE, -1, true), downloadLayoutParams);
        }

        // Info Layout
        LinearLayout.LayoutParams infoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 18 dp times density separates the info row from the cover, and INFO_BOTTOM_MARGIN
        // separates it from the button.
        infoLayoutParams.topMargin = DensityUtils.dip2px(context,18f * density);
        infoLayoutParams.bottomMargin = INFO_BOTTOM_MARGIN;
        rootLayout.addView(buildInfoRow(fromAppend), infoLayoutParams);

        // Title
        coverClickView = new CoverClickView(getContext());
        coverClickView.init();
        coverClickView.setText(adModel);
        coverClickView.setOnAWClickListener(clickListener);
        coverClickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f * density);
        ClickViewStyleUtils.apply(getContext(), 5, adModel, coverClickView);
        // The button spans the full width at BUTTON_HEIGHT and is the last view added to
        // rootLayout.
        LinearLayout.LayoutParams titleViewLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BUTTON_HEIGHT);
        rootLayout.addView(coverClickView, titleViewLps);

        // Requested last, so materialContainer already holds the image or video when the backdrop
        // is inserted at index 0.
        loadImage(MaterialUtils.getImageUrl(adModel));
    }

    /**
     * Beside the logo, the name, the optional app-info tag and the description stack vertically in
     * one column. The name is always capped at NAME_MAX_WIDTH.
     */
    private LinearLayout buildInfoRow(String fromAppend) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        // Logo
        AdLogoView adLogoView = new AdLogoView(context, DensityUtils.dip2px(context, 14f * density));
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(LOGO_SIZE, LOGO_SIZE);
        logoLp.rightMargin = ITEM_SPACING;
        adLogoView.setLayoutParams(logoLp);
        adLogoView.setOnADWidgetClickListener(clickListener);
        loadLogo(adLogoView, MaterialUtils.getIconUrl(adModel));
        row.addView(adLogoView);

        // 文字区
        LinearLayout infoCol = new LinearLayout(context);
        infoCol.setOrientation(LinearLayout.VERTICAL);

        TextView nameText = new TextView(context);
        nameText.setTextColor(0xFF333333);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * density);
        nameText.setSingleLine();
        // bindName runs before setMaxWidth and setEllipsize, and those limits apply to whatever
        // text it sets.
        AdTextBinder.bindName(context, adModel, nameText, getDisplayName(adModel), density);
        nameText.setMaxWidth(NAME_MAX_WIDTH);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        infoCol.addView(nameText);

        // The tag appears only when both checks hold, TEXT_SPACING below the name.
        if (adModel.hasAppInfo() && adModel.getAppInfo() != null) {
            LinearLayout searchTagLayout = createAppInfoLayout(adModel.getAppInfo());
            LinearLayout.LayoutParams searchLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            searchLayout.topMargin = TEXT_SPACING;
            searchLayout.gravity = Gravity.CENTER_VERTICAL;
            infoCol.addView(searchTagLayout, searchLayout);
        }

        TextView sourceText = new TextView(context);
        sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f *density);
        sourceText.setTextColor(Color.GRAY);
        // The description shares the name's NAME_MAX_WIDTH cap and ends in an ellipsis if longer.
        sourceText.setMaxWidth(NAME_MAX_WIDTH);
        sourceText.setSingleLine();
        sourceText.setEllipsize(TextUtils.TruncateAt.END);
        sourceText.setText(MaterialUtils.getDescription(adModel));
        LinearLayout.LayoutParams sourceTextLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sourceTextLps.topMargin = TEXT_SPACING;
        infoCol.addView(sourceText, sourceTextLps);

        LinearLayout.LayoutParams infoColLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_VERTICAL centres the column against the logo when the two differ in height.
        infoColLp.gravity = Gravity.CENTER_VERTICAL;
        row.addView(infoCol, infoColLp);

        return row;
    }
}
