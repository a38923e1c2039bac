/*
 * Builds an ad card as a vertical column: a media area (a video player or an image, with a logo at
 * top-left and a play button), an ad text view, an optional app title row, a large call-to-action
 * button and an optional extra click view. bindAd assembles this column and wraps it in an
 * animation holder. When style is 52 the holder is a ProgressScrollView that unrolls the column;
 * otherwise it is a DefaultAnimationHolder. The holder's end listener sets animationDone, and
 * startEntryAnimation needs that flag before the inherited entry animation runs. When the media
 * image loads, a blurred copy is placed beneath the media area's other children and the content is
 * shown.
 */
package com.vivo.mobilead.unified.base.view.material.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.vivo.ad.view.RoundLayout;
import com.vivo.mobilead.unified.base.AdParams;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.view.click.AdLogoView;
import com.vivo.mobilead.unified.base.view.click.CoverClickView;
import com.vivo.mobilead.unified.base.view.template.TemplateBaseView;
import com.vivo.mobilead.unified.base.view.material.MaterialVideoView;
import com.vivo.mobilead.unified.interstitial.rounded.RoundedClickLayout;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.ViewUtils;

public class MaterialCardView extends TemplateBaseView {
    /**
     * Wraps the material column built in bindAd. It stays null until bindAd runs, so
     * setAnimationEnable called before then only updates animationDone.
     */
    private AnimationHolder animContainer;
    /**
     * Gate for startEntryAnimation. It is set true by the holder's end listener, or at once when
     * animation is disabled.
     */
    private boolean animationDone;
    private ImageView backgroundImage;
    /**
     * Chooses the holder type in bindAd. It is only set by the two-argument constructor, after the
     * chained constructors have finished.
     */
    private int style;

    public MaterialCardView(@NonNull Context context, int style) {
        this(context, (AttributeSet) null);
        this.style = style;
    }

    /**
     * Static accessor used by the anonymous listeners below. It returns its argument so a call can
     * be used as an expression.
     */
    public static boolean setAnimationDone(MaterialCardView card, boolean done) {
        card.animationDone = done;
        return done;
    }

    /**
     * Returns the same materialContainer as getImageContainer; the blur callback checks this
     * accessor for null before adding to the other.
     */
    public static RoundedClickLayout getAdContainer(MaterialCardView card) {
        return card.materialContainer;
    }

    public static RoundedClickLayout getImageContainer(MaterialCardView card) {
        return card.materialContainer;
    }

    public static OnClickListener getClickListener(MaterialCardView card) {
        return card.clickListener;
    }

    /**
     * Both this and setImageVisible forward to setContentVisible. The blur callback uses one on
     * success and the other on failure.
     */
    public static void updateContentVisible(MaterialCardView card, boolean visible) {
        card.setContentVisible(visible);
    }

    public static void setImageVisible(MaterialCardView card, boolean visible) {
        card.setContentVisible(visible);
    }

    /**
     * Disabling animation marks it done at once, so the entry animation is not left waiting for an
     * end callback that will not come. Enabling it clears the flag again.
     */
    public void setAnimationEnable(boolean enable) {
        if (this.animContainer != null) {
            this.animContainer.setAnimationEnable(enable);
        }
        this.animationDone = !enable;
    }

    public MaterialCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public GradientDrawable createRoundBackground(float[] cornerRadius) {
        // Keeps the shape from the base class and only replaces its fill with a fixed color parsed
        // from a decoded string.
        GradientDrawable background = super.createRoundBackground(cornerRadius);
        background.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{15171, 96, 119, 0, 115, 115, 115, 115, 115, 115})));
        return background;
    }

    @Override
    public void bindAd(AdModel model, AdParams params) {
        // Runs first; createMaterialLayout below reads the inherited adModel and adParams fields.
        super.bindAd(model, params);
        // With null params a decoded constant stands in for the source-append value that is passed
        // to attachVideo.
        String sourceAppend = params == null ? decrypt_string.decrypt(new int[]{64400}) : params.getSourceAppend();
        setBackgroundColor(AdInfoUtils.getBackgroundColor(model));
        if (AdTypeUtils.isTitleAd(model)) {
            attachVideo(this.rootLayout, model, sourceAppend);
        }
        LinearLayout materialContainer = createMaterialLayout();
        // Style 52 puts the column inside a ProgressScrollView as a plain child. The padding is
        // 32.67 dp on the left and right and 48 dp on the top and bottom, each multiplied by
        // density. At density 1.0 that is about 33 dp and 48 dp.
        if (this.style == 52) {
            materialContainer.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{34478, 141, 154, 234, 232, 232, 232, 232, 232, 232})));
            this.animContainer = new ProgressScrollView(getContext());
            int heightMargin = DensityUtils.dip2px(getContext(), this.density * 32.67f);
            int scrollMargin = DensityUtils.dip2px(getContext(), this.density * 48.0f);
            this.animContainer.setPadding(heightMargin, scrollMargin, heightMargin, scrollMargin);
            this.animContainer.addView(materialContainer);
        } else {
            // Every other style uses a DefaultAnimationHolder, which takes the column through
            // setContent instead of addView.
            this.animContainer = new DefaultAnimationHolder(getContext(), this.density);
            materialContainer.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{25678, 109, 119, 119, 8, 8, 8, 124, 11, 126})));
            this.animContainer.setContent(materialContainer);
        }
        setPadding(0, 0, 0, 0);
        // Once the holder's animation ends, the flag is set before startEntryAnimation is called,
        // because that method returns early while the flag is false.
        this.animContainer.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                MaterialCardView.setAnimationDone(MaterialCardView.this, true);
                MaterialCardView.this.startEntryAnimation();
            }
        });
        this.rootLayout.addView(this.animContainer);
        // The display type is taken from the model after the holder is attached to rootLayout.
        setDisplayType(MaterialUtils.getDisplayType(model));
    }

    private LinearLayout createTitleRow() {
        // The row is 24 dp high (times density), with a square icon of the same size and a title 8
        // dp to its right. The title is centred vertically, limited to one line and ellipsized at
        // the end.
        int iconSize = DensityUtils.dip2px(getContext(), this.density * 24.0f);
        LinearLayout layout = new LinearLayout(getContext());
        AdLogoView icon = new AdLogoView(getContext(), DensityUtils.dip2px(getContext(), this.density * 4.0f));
        icon.setOnADWidgetClickListener(this.clickListener);
        layout.addView(icon, iconSize, iconSize);
        loadLogo(icon, MaterialUtils.getIconUrl(this.adModel));
        TextView title = new TextView(getContext());
        title.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{63299, 96, 2, 118, 115, 115, 115, 115, 115, 115})));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.density * 12.0f);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setIncludeFontPadding(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title.setText(MaterialUtils.getTitle(this.adModel));
        title.setText(this.adModel.getAppInfo().getAppName());
        params.leftMargin = DensityUtils.dip2px(getContext(), this.density * 8.0f);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(title, params);
        return layout;
    }

    private LinearLayout createMaterialLayout() {
        int margin = DensityUtils.dip2px(getContext(), this.density * 12.0f);
        LinearLayout container = new LinearLayout(getContext());
        // The column is fixed to the material width (268 dp times density), and its height (-2)
        // wraps its children.
        container.setLayoutParams(new FrameLayout.LayoutParams(getMaterialContainerWidth(), -2));
        container.setOrientation(LinearLayout.VERTICAL);
        // Material type 4 builds a video area; any other type builds an image area. Both branches
        // set clickMode to 0 and give the area the shared click listener.
        if (MaterialUtils.getMaterialType(this.adModel) == 4) {
            this.clickMode = 0;
            this.materialContainer = createVideoContainer();
            this.videoView = createVideoView();
            // Audio focus stays null when no params are set. A decoded constant replaces the
            // source-append value in that case, as it does in bindAd.
            Boolean audioFocus = this.adParams != null ? this.adParams.getAudioFocus() : null;
            MaterialVideoView materialVideoView = this.videoView;
            AdModel adModel = this.adModel;
            AdParams adParams = this.adParams;
            materialVideoView.bindVideo(adModel, adParams == null ? decrypt_string.decrypt(new int[]{23299}) : adParams.getSourceAppend(), decrypt_string.decrypt(new int[]{31583, 107}), audioFocus);
            // Copies the video view's own layout params, so the video keeps the size
            // createVideoView gave it.
            this.materialContainer.addView(this.videoView, new LinearLayout.LayoutParams(this.videoView.getLayoutParams()));
            this.materialContainer.setOnADWidgetClickListener(this.clickListener);
            bindView(this.videoView, this.adModel);
        } else {
            this.clickMode = 0;
            this.materialContainer = createImageContainer();
            // Stays empty until onImageLoaded sets its bitmap; it is kept in a field for that
            // reason.
            this.backgroundImage = createBackgroundImage();
            this.materialContainer.addView(this.backgroundImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            this.materialContainer.setOnADWidgetClickListener(this.clickListener);
            bindView(this.materialContainer, this.adModel);
        }
        // The media area is fixed at 268 by 214.33 dp, each multiplied by density.
        container.addView(this.materialContainer, new LinearLayout.LayoutParams(getMaterialContainerWidth(), getMaterialContainerHeight()));
        bindAdInfo(this.adModel);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoParams.topMargin = margin;
        logoParams.leftMargin = margin;
        // The logo block sits at the top-left of the media area with a 12 dp margin (times
        // density).
        this.materialContainer.addView(createBaseLayout(this.adModel, this.adParams), logoParams);
        int playBtnSize = DensityUtils.dp2px(getContext(), this.density * 24.0f);
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(playBtnSize, playBtnSize);
        // Puts the play button in the top-right corner with the logo top-left.
        playParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        playParams.setMargins(0, margin, margin, 0);
        this.materialContainer.addView(createPlayButton(), playParams);
        // Ad text goes directly under the media area, with 12 dp margins on the left, top and
        // right, and none at the bottom.
        View textView = createTextView(2, this.adModel);
        LinearLayout.LayoutParams vivoTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vivoTextLayoutParams.setMargins(margin, margin, margin, 0);
        container.addView(textView, vivoTextLayoutParams);
        // The title row is only added for title ads. bindAd also attaches a video for those ads.
        if (AdTypeUtils.isTitleAd(this.adModel)) {
            View titleRow = createTitleRow();
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), this.density * 24.0f));
            titleParams.topMargin = margin;
            titleParams.leftMargin = margin;
            titleParams.rightMargin = margin;
            container.addView(titleRow, titleParams);
        }
        this.coverClickView = new CoverClickView(getContext());
        this.coverClickView.init();
        this.coverClickView.setText(this.adModel);
        this.coverClickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.density * 16.0f);
        this.coverClickView.setOnAWClickListener(this.clickListener);
        // The call-to-action button is 244 by 48 dp (times density), centred, with 28.67 dp above
        // it.
        int btnWidth = DensityUtils.dip2px(getContext(), this.density * 244.0f);
        int btnHeight = DensityUtils.dip2px(getContext(), this.density * 48.0f);
        this.coverClickView.setWidth(btnWidth);
        this.coverClickView.setHeight(btnHeight);
        LinearLayout.LayoutParams coverViewParams = new LinearLayout.LayoutParams(btnWidth, btnHeight);
        coverViewParams.topMargin = DensityUtils.dip2px(getContext(), this.density * 28.67f);
        coverViewParams.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(this.coverClickView, coverViewParams);
        // When ClickBinder can add its layout, an extra view 20.67 dp high goes 8 dp below the
        // button. Otherwise the button gets a 28 dp bottom margin, so the column still ends with
        // space.
        if (com.vivo.mobilead.util.ClickBinder.canBindAdLayout(this.hostContext, container, this.adModel)) {
            LinearLayout.LayoutParams customClickViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), this.density * 20.67f));
            customClickViewParams.topMargin = DensityUtils.dip2px(getContext(), this.density * 8.0f);
            customClickViewParams.gravity = Gravity.CENTER_HORIZONTAL;
            this.extraView = com.vivo.mobilead.util.ClickBinder.bindAdLayout(this.hostContext, container, customClickViewParams, this.adModel, (int) (this.density * 12.0f), this.extraView, this.clickListener);
        } else {
            coverViewParams.bottomMargin = DensityUtils.dip2px(getContext(), this.density * 28.0f);
        }
        ViewUtils.initView(this.hostContext, 5, this.adModel, this.coverClickView);
        return container;
    }

    private RelativeLayout createPlayButton() {
        // This 8 dp value is used as both width and height of the centred icon, inside a button 24
        // dp square.
        int padding = DensityUtils.dip2px(getContext(), this.density * 8.0f);
        this.playButton = new RelativeLayout(getContext());
        this.playButton.setContentDescription(decrypt_string.decrypt(new int[]{15671, 84, 91, 88, 68, 82, 116, 88, 89, 67, 86, 94, 89, 82, 69}));
        ImageView playIcon = new ImageView(getContext());
        playIcon.setImageDrawable(DrawableUtils.getDrawable(getContext(), decrypt_string.decrypt(new int[]{4872, 126, 97, 126, 103, 87, 101, 103, 108, 125, 100, 109, 87, 109, 112, 120, 122, 109, 123, 123, 87, 107, 100, 103, 123, 109, 38, 120, 102, 111})));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(padding, padding);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.playButton.addView(playIcon, layoutParams);
        this.playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards to the card's shared listener, so the play button counts as a click on
                // the ad.
                MaterialCardView.getClickListener(MaterialCardView.this).onClick(view);
            }
        });
        // All eight radii are 12 dp (times density), so the 24 dp button is drawn as a circle.
        float r = (float) DensityUtils.dip2px(getContext(), this.density * 12.0f);
        float[] radii = new float[]{r, r, r, r, r, r, r, r};
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{40258, 97, 118, 1, 114, 114, 114, 114, 114, 114})));
        shape.setCornerRadii(radii);
        this.playButton.setBackground(shape);
        return this.playButton;
    }

    @Override
    public int getMaterialContainerHeight() {
        return DensityUtils.dip2px(getContext(), this.density * 214.33f);
    }

    @Override
    public int getMaterialContainerWidth() {
        return DensityUtils.dip2px(getContext(), this.density * 268.0f);
    }

    @Override
    public int[] getMinSize() {
        // Fixed pair with no dependence on density, unlike the container sizes.
        return new int[]{240, 377};
    }

    @Override
    public void startEntryAnimation() {
        // Only runs once the container animation has finished or is disabled
        if (this.animationDone) {
            super.startEntryAnimation();
        }
    }

    @Override
    public RoundLayout createRoundLayout(Context context) {
        RoundLayout tagContainer = new RoundLayout(context);
        // This padding is 4 dp by 2 dp and is not multiplied by density, unlike the other sizes in
        // this class.
        int hPadding = DensityUtils.dip2px(getContext(), 4.0f);
        int vPadding = DensityUtils.dip2px(getContext(), 2.0f);
        tagContainer.setPadding(hPadding, vPadding, hPadding, vPadding);
        tagContainer.setCorner(10, -1);
        return tagContainer;
    }

    @Override
    public void onImageLoaded(String key, Bitmap bitmap) {
        // With no usable bitmap, content is shown only for video material (type 4), which has its
        // own video view. Image material stays hidden.
        if (bitmap == null || bitmap.isRecycled()) {
            boolean visible;
            if (MaterialUtils.getMaterialType(this.adModel) == 4) {
                visible = true;
            } else {
                visible = false;
            }
            setContentVisible(visible);
            return;
        }
        if (this.backgroundImage != null) {
            this.backgroundImage.setImageBitmap(bitmap);
            // The cover image gets the same bitmap, but only when the image branch created
            // backgroundImage.
            if (this.coverImageView != null) {
                this.coverImageView.setImageBitmap(bitmap);
            }
        }
        // Blur a downscaled copy and place it behind the content
        com.vivo.mobilead.util.BitmapUtils.blurBitmap(com.vivo.mobilead.util.BitmapUtils.scaleBitmap(bitmap, getMaterialContainerWidth() / 3, getMaterialContainerHeight() / 3), 3.0f, 50, new BitmapUtils.BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (MaterialCardView.getAdContainer(MaterialCardView.this) != null) {
                    ImageView imgView = new ImageView(MaterialCardView.this.getContext());
                    imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgView.setImageBitmap(bitmap);
                    // Index 0 puts the blurred image under the media area's other children, such
                    // as the image, logo and play button.
                    MaterialCardView.getImageContainer(MaterialCardView.this).addView(imgView, 0, new FrameLayout.LayoutParams(-1, -1));
                }
                // Content becomes visible whether or not the container existed. onFail shows it
                // too, so a failed blur never leaves the card hidden.
                MaterialCardView.updateContentVisible(MaterialCardView.this, true);
            }

            @Override
            public void onFail() {
                MaterialCardView.setImageVisible(MaterialCardView.this, true);
            }
        });
    }
}
