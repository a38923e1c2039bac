/*
 * Builds a three-tile ad card. For type 1 material, bindAd loads three image URLs into three
 * square thumbnails, and onImageLoaded counts the arrivals. It reports success once all three are
 * shown, or failure on the first empty result. For other material, the middle tile is the real
 * material container, a video view for type 4 or otherwise a main image, flanked by two
 * asset-drawable tiles. onImageLoaded then shows the main image and blurs a reduced copy behind
 * it. Below the tiles, bindAd adds an info row and an action row holding a download icon and the
 * click button.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.vivo.mobilead.util.ClickViewStyleUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.ViewIdUtils;

import java.util.List;

public class ThreeImageTemplate2 extends TemplateBaseView {

    /**
     * Filled by bindAd for type 1 material. onImageLoaded uses loadedCount as the index, so
     * bitmaps land in callback arrival order, not by URL position.
     */
    private ImageView[] thumbnails = new ImageView[3];
    private ImageView mainImage;

    /**
     * Set on the first null bitmap or empty URL in the type 1 path. Later callbacks return at
     * once, so onMaterialLoaded(false) is reported a single time.
     */
    private boolean loadFailed = false;
    /**
     * Counts thumbnails that have received a bitmap. Reaching thumbnails.length, which is 3,
     * triggers onMaterialLoaded(true).
     */
    private int loadedCount = 0;

    /**
     * Chains through the attrs constructor to the three-argument super, with null attributes and
     * style 0.
     */
    public ThreeImageTemplate2(@NonNull Context context) {
        this(context, null);
    }

    public ThreeImageTemplate2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeImageTemplate2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getMinSize() {
        return new int[]{240, 150};
    }

    @Override
    public int getMaterialContainerWidth() {
        // Width and height are in dp times density. At density 1 this gives about 109.33 by 82 dp.
        return DensityUtils.dip2px(getContext(), 109.33f * density);
    }

    /**
     * Every tile uses this value for both sides, so each tile asks for an 82 by 82
     * dp-times-density square before the row's weights share out the spare width.
     */
    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), 82f * density);
    }

    @Override
    public void onImageLoaded(String imageUrl, Bitmap bitmap) {
        // Type 1 callbacks come from the three thumbnail loads started in bindAd. Every other
        // material type has a single main-image load.
        if (MaterialUtils.getMaterialType(adModel) == 1) {
            if (loadFailed) return;
            // One null bitmap or empty URL fails the whole set of three.
            if (bitmap == null || TextUtils.isEmpty(imageUrl)) {
                loadFailed = true;
                onMaterialLoaded(false);
            } else if (loadedCount < thumbnails.length) {
                thumbnails[loadedCount].setImageBitmap(bitmap);
                loadedCount++;
            }
            // For example, three good callbacks raise the count to 1, 2 and then 3, and success
            // fires on the third.
            if (loadedCount == thumbnails.length) {
                onMaterialLoaded(true);
            }
        } else {
            // 素材为空或已回收
            if (bitmap == null || bitmap.isRecycled()) {
                // A missing or recycled image is a success only for type 4, where the video
                // carries the content.
                onMaterialLoaded(MaterialUtils.getMaterialType(adModel) == 4);
                return;
            }
            if (mainImage != null) {
                mainImage.setImageBitmap(bitmap);
            }

            // The bitmap is shrunk to a third of the container before blurring, which keeps the
            // blur cheap. At density 1 that is roughly 36 by 27 dp in pixels.
            int src_width = getMaterialContainerWidth() / 3;
            int src_height = getMaterialContainerHeight() / 3;
            final Bitmap srcBitmap = BitmapUtils.resize(bitmap, src_width, src_height);
            float bitmap_blur_scale = 3;
            int bitmap_blur_radius = 50;
            // The blurred copy is added as the bottom child of materialContainer. A failed blur
            // still counts as success because the main image is already set.
            BitmapUtils.blur(srcBitmap, bitmap_blur_scale, bitmap_blur_radius, new BitmapUtils.BitmapCallback() {

                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (materialContainer != null) {
                        ImageView backgroundImageView = new ImageView(getContext());
                        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        backgroundImageView.setImageBitmap(bitmap);
                        FrameLayout.LayoutParams clickLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        materialContainer.addView(backgroundImageView, 0, clickLayoutParams);
                    }
                    onMaterialLoaded(true);
                }

                @Override
                public void onFail() {
                    onMaterialLoaded(true);
                }
            });
        }
    }

    @Override
    public void bindAd(AdModel adModel, AdParams adParams) {
        super.bindAd(adModel, adParams);
        // This default is replaced by adParams' source append when adParams is given. It feeds the
        // video binding and the download info in buildInfoRow.
        String fromAppend = decrypt_string.decrypt(new int[]{2072});
        if (adParams != null) {
            fromAppend = adParams.getSourceAppend();
        }

        // 素材层容器
        RelativeLayout materialLayer = new RelativeLayout(getContext());

        // 3张图片
        LinearLayout imageLayout = new LinearLayout(getContext());
        imageLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.addView(materialLayer, imageLp);
        materialLayer.addView(imageLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // 图片
        if (MaterialUtils.getMaterialType(adModel) == 1) {
            // At least three URLs are required, since images.get(i) runs for i from 0 to 2. Each
            // thumbnail slot is filled before its load starts, so onImageLoaded always finds a
            // view there.
            List<String> images = adModel.getMaterial().getImageUrls();
            for (int i = 0; i < 3; i++) {
                ImageView imageView = createThumbnailView();
                thumbnails[i] = imageView;
                // Each tile asks for a square of side getMaterialContainerHeight() with weight 1,
                // so spare row width is split evenly. Tiles after the first get a 3 dp times
                // density left gap.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
                if (i > 0) {
                    lp.setMargins(DensityUtils.dip2px(getContext(), 3 * density), 0, 0, 0);
                }
                imageLayout.addView(imageView, lp);
                loadImage(images.get(i));
            }
        } else {
            imageIndex = 0;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
            // The left tile is a fixed asset drawable stretched with FIT_XY, not ad material.
            ImageView adImg = createThumbnailView();
            adImg.setImageDrawable(DrawableUtils.getAssetDrawable(getContext(), decrypt_string.decrypt(new int[]{22803, 101, 122, 101, 124, 76, 126, 124, 119, 102, 127, 118, 76, 118, 107, 99, 97, 118, 96, 96, 76, 99, 127, 114, 112, 118, 123, 124, 127, 119, 118, 97, 76, 127, 118, 117, 103, 61, 99, 125, 116})));
            adImg.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLayout.addView(adImg, lp);

            // 主图
            if (MaterialUtils.getMaterialType(adModel) == 4) {
                // The video view is bound with the caller's audio focus when adParams is given,
                // and with null otherwise.
                materialContainer = createVideoContainer();
                videoView = createMediaView();
                LinearLayout.LayoutParams mvLp = new LinearLayout.LayoutParams(videoView.getLayoutParams());
                materialContainer.addView(videoView, mvLp);
                Boolean audioFocus = null;
                if (adParams != null) {
                    audioFocus = adParams.getAudioFocus();
                }
                // This gives the same value as fromAppend, which already holds adParams' source
                // append when adParams is non-null.
                String sourceAppend = adParams != null ? adParams.getSourceAppend() : fromAppend;
                videoView.bind(adModel, sourceAppend, decrypt_string.decrypt(new int[]{21064, 124}), audioFocus);
                materialContainer.setOnADWidgetClickListener(clickListener);
            } else {
                materialContainer = createImageContainer();
                mainImage = createMainImageView();
                LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                materialContainer.addView(mainImage, imgLp);
                materialContainer.setOnADWidgetClickListener(clickListener);
            }
            // The centre tile uses the same square and weight as the side tiles, plus the 3 dp
            // times density left gap that separates tiles.
            LinearLayout.LayoutParams mainImageLp = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
            mainImageLp.setMargins(DensityUtils.dip2px(getContext(), 3 * density), 0, 0, 0);
            imageLayout.addView(materialContainer, mainImageLp);

            LinearLayout.LayoutParams adImageLp = new LinearLayout.LayoutParams(getMaterialContainerHeight(), getMaterialContainerHeight(), 1);
            adImageLp.setMargins(DensityUtils.dip2px(getContext(), 3 * density),  0, 0, 0);
            // The right tile mirrors the left one, with a second asset drawable and the same 3 dp
            // times density left gap.
            ImageView adImg2 = createThumbnailView();
            adImg2.setImageDrawable(DrawableUtils.getAssetDrawable(getContext(), decrypt_string.decrypt(new int[]{29312, 246, 233, 246, 239, 223, 237, 239, 228, 245, 236, 229, 223, 229, 248, 240, 242, 229, 243, 243, 223, 240, 236, 225, 227, 229, 232, 239, 236, 228, 229, 242, 223, 242, 233, 231, 232, 244, 174, 240, 238, 231})));
            adImg2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageLayout.addView(adImg2, adImageLp);

            // 加载主图
            loadImage(MaterialUtils.getImageUrl(adModel));
        }

        // ri and ro are fixed 4 dp and 10 dp, not scaled by density. Read as x/y pairs, the eight
        // entries round the first corner with ro and the third with ri, and leave the second and
        // fourth square.
        float ri = DensityUtils.dip2px(getContext(), 4f);
        float ro = DensityUtils.dip2px(getContext(), 10f);
        float[] radii = new float[]{ro, ro, 0, 0, ri, ri, 0, 0};
        View playCountLayout = createBottomLayout(adModel, adParams, false, radii);
        // Added to materialLayer rather than rootLayout, so it overlays the tile row.
        materialLayer.addView(playCountLayout);

        LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The info row follows the tiles with ROW_SPACING above it, and the action row follows
        // with ITEM_SPACING above it.
        infoLp.topMargin = ROW_SPACING;
        rootLayout.addView(buildInfoRow(fromAppend), infoLp);

        LinearLayout.LayoutParams actionLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        actionLp.topMargin = ITEM_SPACING;
        rootLayout.addView(buildActionRow(), actionLp);
    }

    private LinearLayout buildInfoRow(String fromAppend) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);

        // Logo
        AdLogoView adLogoView = new AdLogoView(context, DensityUtils.dip2px(context, 14f * density));
        // The logo is a LOGO_SIZE square with ITEM_SPACING to its right. It also forwards clicks
        // and loads the ad's icon URL.
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(LOGO_SIZE, LOGO_SIZE);
        logoLp.rightMargin = ITEM_SPACING;
        adLogoView.setLayoutParams(logoLp);
        adLogoView.setOnADWidgetClickListener(clickListener);
        loadLogo(adLogoView, MaterialUtils.getIconUrl(adModel));
        row.addView(adLogoView);

        // 文字区
        LinearLayout infoCol = new LinearLayout(context);
        infoCol.setOrientation(LinearLayout.VERTICAL);

        LinearLayout headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);

        TextView nameText = new TextView(context);
        nameText.setTextColor(0xFF333333);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * density);
        // When the app-info tag shares the header row, the name is capped at
        // NAME_MAX_WIDTH_WITH_TAG to leave room for it. Longer names end in an ellipsis on one
        // line.
        int maxNameWidth = (adModel.hasAppInfo() && adModel.getAppInfo() != null) ? NAME_MAX_WIDTH_WITH_TAG : NAME_MAX_WIDTH;
        nameText.setMaxWidth(maxNameWidth);
        nameText.setSingleLine();
        AdTextBinder.bindName(context, adModel, nameText, getDisplayName(adModel), density);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        headerRow.addView(nameText);

        // The tag is added only when hasAppInfo is true and getAppInfo is non-null. It is centred
        // vertically against the name, ROW_SPACING to its right.
        if (adModel.hasAppInfo() && adModel.getAppInfo() != null) {
            LinearLayout searchTagLayout = createAppInfoLayout(adModel.getAppInfo());
            LinearLayout.LayoutParams searchLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            searchLayout.leftMargin = ROW_SPACING;
            searchLayout.gravity = Gravity.CENTER_VERTICAL;
            headerRow.addView(searchTagLayout, searchLayout);
        }
        infoCol.addView(headerRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView sourceText = new TextView(context);
        sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f *density);
        sourceText.setTextColor(Color.GRAY);
        // The description is capped at 252 dp times density on one line and ends in an ellipsis if
        // longer.
        sourceText.setMaxWidth(DensityUtils.dip2px(context, 252f *density));
        sourceText.setSingleLine();
        sourceText.setEllipsize(TextUtils.TruncateAt.END);
        sourceText.setText(MaterialUtils.getDescription(adModel));
        LinearLayout.LayoutParams sourceTextLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sourceTextLps.topMargin = TEXT_SPACING;
        infoCol.addView(sourceText, sourceTextLps);

        // The click area is bound to infoCol after the name, tag and description are in it, but
        // before the download info is appended.
        clickAreaView = ClickBinder.bindInfoArea(
                context,
                infoCol,
                adModel,
                3f * density,
                10f * density,
                clickAreaView,
                clickListener);

        // Download info appears only for download ads, in gray, TEXT_SPACING below the
        // description.
        if (AdTypeUtils.isDownloadAd(adModel)) {
            View downloadLayout = createInfoLayout(adModel, false, fromAppend, DOWNLOAD_INFO_MAX_WIDTH, DOWNLOAD_INFO_TEXT_SIZE, Color.GRAY, false);

            LinearLayout.LayoutParams downloadLayoutLps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            downloadLayoutLps.topMargin = TEXT_SPACING;
            infoCol.addView(downloadLayout, downloadLayoutLps);
        }

        row.addView(infoCol, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Places a fixed icon at the right edge and lets the click button fill the width to its left.
     */
    private RelativeLayout buildActionRow() {
        RelativeLayout rl = new RelativeLayout(context);
        rl.setGravity(Gravity.CENTER_VERTICAL);

        // The download button is a fixed 20 dp square that ignores density, unlike the other sizes
        // in this row.
        int ad_icon_size = DensityUtils.dp2px(getContext(), 20f);

        RelativeLayout.LayoutParams rl_Lps = new RelativeLayout.LayoutParams(ad_icon_size, ad_icon_size);
        RelativeLayout downloadLayout = createIconLayout(false);
        rl_Lps.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_Lps.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_Lps.setMargins(ITEM_SPACING, 0, 0, 0);
        // The generated id is needed because rl_Lps2 refers to this view with LEFT_OF. It must be
        // set before getId() is read below, or the rule would name no view.
        downloadLayout.setId(ViewIdUtils.generateViewId());
        rl.addView(downloadLayout, rl_Lps);

        // Replaces the shared coverClickView field. Its text comes from adModel, it forwards
        // clicks to clickListener, and ClickViewStyleUtils then styles it from adModel.
        coverClickView = new CoverClickView(getContext());
        coverClickView.init();
        coverClickView.setText(adModel);
        coverClickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f * density);

        coverClickView.setOnAWClickListener(clickListener);
        ClickViewStyleUtils.apply(getContext(), 5, adModel, coverClickView);

        // MATCH_PARENT width combined with LEFT_OF stretches the button from the left edge up to
        // the icon. Its height is 35 dp times density.
        RelativeLayout.LayoutParams rl_Lps2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 35 * density));

        rl_Lps2.addRule(RelativeLayout.LEFT_OF, downloadLayout.getId());
        rl.addView(coverClickView, rl_Lps2);

        return rl;
    }

}
