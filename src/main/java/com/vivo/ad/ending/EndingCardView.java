/*
 * Builds an end-of-ad card screen. It stacks a cropped background image under a dark mask, a
 * content card, a top-corner close text or reward text chosen by mode, a style label and a bottom
 * button. initViews creates and stacks every view once, from the constructor. bindAdModel then
 * puts the top text and the label on the sides chosen by the video align type, and
 * layoutInstallButton can later lift the install button and five-element view out of the card into
 * this view. Most setters forward to the EndingCardContent card. Touch coordinates saved on each
 * ACTION_UP feed the AdConvertInfo built for background clicks, and the bottom button reaches that
 * same background click.
 */
package com.vivo.ad.ending;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.ad.model.AnimationParams;
import com.vivo.ad.view.RoundLayout;
import com.vivo.ad.view.SlideGuideView;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.CloseButtonView;
import com.vivo.mobilead.unified.base.view.reward.RewardTextView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ButtonTextUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.ClickPolicy;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;

/**
 * 广告卡片布局，mode 为 0 时显示关闭文字按钮，为 1 时显示奖励文字
 */
public class EndingCardView extends BaseAdView implements AdViewCallback, S3View {

    /**
     * Model given to the constructor; click policy checks and updateStatus read this one, not the
     * model later passed to bindAdModel.
     */
    private AdModel adModel;
    private RelativeLayout contentLayout;
    private EndingCardContent contentCard;
    /**
     * Layout params shared with whichever top text exists (close text in mode 0, reward text in
     * mode 1); bindAdModel fills in its margins and alignment rules later.
     */
    private RelativeLayout.LayoutParams textParams;
    /**
     * Layout params of the style label roundLayout, positioned by bindAdModel opposite the top
     * text.
     */
    private RelativeLayout.LayoutParams cardParams;
    private RoundLayout roundLayout;
    /**
     * Coordinates of the last ACTION_UP, relative to this view (touchX/touchY) and to the screen
     * (rawX/rawY), written by onTouchEvent and read by the background click listener.
     */
    private int touchX;
    private int touchY;
    private int rawX;
    private int rawY;
    private Context context;
    private String defaultText = decrypt_string.decrypt(new int[]{46867, 32});
    private String fallbackText = decrypt_string.decrypt(new int[]{51961, 205});
    private String extraText = decrypt_string.decrypt(new int[]{18138, 239});
    private ImageView bgImage;
    private View bgMask;
    private int mode = 0; // 0 显示关闭文字按钮，1 显示奖励文字

    /**
     * Builds the whole view tree at once, so every child exists before any setter runs; mode is
     * fixed here for the life of the view.
     */
    public EndingCardView(Context context, AdModel adModel, int mode) {
        super(context);
        this.adModel = adModel;
        this.initViews(context, mode);
    }

    @Override
    public void showSlideGuide() {
        // The slide guide appears only when the current model has a slide config that is enabled;
        // otherwise nothing is created or changed.
        if (this.currentAdModel == null
                || this.currentAdModel.getSlideConfig() == null
                || !this.currentAdModel.getSlideConfig().isEnabled()) {
            return;
        }

        // The guide is created and attached only once; later calls just reset its translucent
        // drawable.
        if (slideGuideView == null) {
            slideGuideView = new SlideGuideView(getContext());
            slideGuideView.setTag(Integer.valueOf(9));
            slideGuideView.setOnADWidgetClickListener(new DownloadListener2() {
                @Override
                public void onAdClick(View view, AdConvertInfo adConvertInfo) {
                    // The guide hides itself on the first slide click, even when the model,
                    // convert info or handler is missing and the click goes no further.
                    slideGuideView.setVisibility(GONE);
                    if (currentAdModel == null || adConvertInfo == null || adClickHandler == null) {
                        return;
                    }
                    // Offsets are zeroed before the info goes to the slide handler.
                    adConvertInfo.setOffsetX(0.0).setOffsetY(0.0);
                    adClickHandler.handleSlideClick(adConvertInfo);
                }
            });

            AnimationParams animationParams = this.currentAdModel.getSlideConfig().getAnimationParams();
            if (animationParams != null) {
                slideGuideView.setDistanceThreshold(animationParams.getDistanceThreshold());
            } else {
                // Without animation params the swipe distance threshold falls back to 10.
                slideGuideView.setDistanceThreshold(10);
            }
            slideGuideView.setSlideArea(this.currentAdModel.getSlideConfig().getSlideArea());

            // Added to contentLayout, which was added to this view before the card, so the
            // full-size guide draws above the background and mask but beneath the card and the top
            // texts.
            contentLayout.addView(slideGuideView, RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        // ARGB color with alpha 0x66, about 40% opaque dark grey.
        int color = 0x66333333;
        slideGuideView.setImageDrawable(new ColorDrawable(color));
    }

    @Override
    public void layoutInstallButton() {
        LinearLayout endingCardBtnLayout = contentCard.getEndingCardBtnLayout();
        // The install view leaves the button row, and a blank placeholder with the same layout
        // params takes its slot so the row keeps its spacing.
        endingCardBtnLayout.removeView(contentCard.getAdInstallView());
        View placeHolderView = new View(getContext());

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) contentCard.getAdInstallView().getLayoutParams();
        endingCardBtnLayout.addView(placeHolderView, layoutParams);
        // Margins of the button row inside the card; they are used below to line the moved button
        // up with where the row sits.
        RelativeLayout.LayoutParams rlLp = (RelativeLayout.LayoutParams) contentCard.getEndingCardBtnLayout().getLayoutParams();
        RelativeLayout.LayoutParams lp;
        if (showFiveElement()) {
            // Five-element layout: a fixed 286 x 48 dp button aligned right, using the row's right
            // margin or 37 dp when the row has no params.
            lp = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 286), DensityUtils.dip2px(context, 48));
            // getTop values are only set after a layout pass (before it they are 0), so this must
            // run once the card has been laid out.
            lp.topMargin = contentCard.getTop() + endingCardBtnLayout.getTop();
            lp.rightMargin = rlLp != null ? rlLp.rightMargin : DensityUtils.dip2px(getContext(), 37);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            lp = new RelativeLayout.LayoutParams(layoutParams.width, DensityUtils.dip2px(context, 48));
            lp.topMargin = contentCard.getTop() + endingCardBtnLayout.getTop();
            // Card margin plus row margin, e.g. 28 dp + 22 dp fallback = 50 dp from each edge, so
            // the button sits where it was inside the card.
            lp.leftMargin = DensityUtils.dip2px(getContext(), 28) + (rlLp != null ? rlLp.leftMargin : DensityUtils.dip2px(getContext(), 22));
            lp.rightMargin = DensityUtils.dip2px(getContext(), 28) + (rlLp != null ? rlLp.rightMargin : DensityUtils.dip2px(getContext(), 22));
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        // Added last, so the install button draws above every earlier child.
        addView(contentCard.getAdInstallView(), lp);

        if (showFiveElement()) {
            LinearLayout fiveElementView = contentCard.getEndingCardFiveElementView();
            // Nothing more to move when the card has no five-element view.
            if (fiveElementView == null) return;
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) fiveElementView.getLayoutParams();
            if (rlp != null) {
                // The parent-left rule is dropped so the ALIGN_LEFT rule below sets the horizontal
                // position.
                rlp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlp.bottomMargin = DensityUtils.dip2px(getContext(), 22);
                rlp.leftMargin = DensityUtils.dip2px(getContext(), 22);
                rlp.rightMargin = DensityUtils.dip2px(getContext(), 22);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            // Depends on the id that initViews gave the card; the view is then moved from the card
            // into this view.
            rlp.addRule(RelativeLayout.ALIGN_LEFT, contentCard.getId());
            contentCard.removeView(fiveElementView);
            addView(fiveElementView, rlp);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release point is kept, since a click fires after ACTION_UP and the background
        // listener reads these values then.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            rawX = (int) event.getRawX();
            rawY = (int) event.getRawY();
        }

        // Passing on to super keeps normal click handling, which is what runs the background
        // OnClickListener.
        return super.onTouchEvent(event);
    }

    @Override
    public void setAppSize(long appSize) {
        contentCard.setAppSize(appSize);
    }

    @Override
    public void setBg(Bitmap bitmap) {
        // A null or recycled bitmap is never drawn; the image view gets an opaque black background
        // instead.
        if (bitmap != null && !bitmap.isRecycled()) {
            bgImage.setImageBitmap(bitmap);
        } else {
            bgImage.setBackgroundColor(0xFF000000);
        }
    }

    @Override
    public void setBgClick(final DownloadListener2 callback) {
        if (contentCard != null) {
            // Clicks on the card reach the callback only when ClickPolicy allows card clicks for
            // adModel.
            contentCard.setAdClickListener(adModel, new DownloadListener2() {
                @Override
                public void onAdClick(View view, AdConvertInfo convertInfo) {
                    if (callback != null && ClickPolicy.isCardClickable(adModel)) {
                        callback.onAdClick(view, convertInfo);
                    }
                }
            });
        }
        // Clicks on the background are gated separately, by ClickPolicy's background rule.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && ClickPolicy.isBgClickable(adModel)) {
                    // An empty info is made first so the callback still gets a non-null object if
                    // building the real one throws.
                    AdConvertInfo adConvertInfo = new AdConvertInfo();
                    try {
                        // The assignment happens only once the whole chain (coordinates, area,
                        // jump result) succeeds; if ClickReporter then throws, the filled info is
                        // still passed on.
                        adConvertInfo = AdConvertInfo.create(rawX, rawY, touchX, touchY, false, ClickMode.Source.CLICK).setArea(NativeManager.getInstance().getArea(v)).setJumpResult(NativeManager.getInstance().handlerJump(v));
                        ClickReporter.report(v, adConvertInfo);
                    } catch (Throwable throwable) {
                        //do nothing
                    }
                    // Runs even when building or reporting the info threw.
                    callback.onAdClick(v, adConvertInfo);
                }
            }
        });
    }

    @Override
    public void setBtnClick(DownloadListener2 callback) {
        // The callback goes to the base class and to the card's own button.
        super.setBtnClick(callback);
        contentCard.setBtnClick(callback);
        bottomButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom button fires this view's OnClickListener, so it goes through the same
                // background click path, policy and saved touch coordinates as a tap on the
                // background.
                performClick();

            }
        });
    }

    @Override
    public void setBtnText(AdModel adModel) {
        super.setBtnText(adModel);
        contentCard.setBtnText(adModel);
        // Styling is applied after the card has set its text, so btnStyle works on the final label
        // of the install view.
        ButtonTextUtils.apply(getContext(), btnStyle, adModel, contentCard.getAdInstallView());
    }

    @Override
    public void setCloseClick(OnClickListener onClickListener) {
        // Only the text view that exists for the current mode gets the listener; other modes
        // ignore it.
        if (mode == 0) {
            closeTextView.setOnClickListener(onClickListener);
        }
        if (mode == 1) {
            rewardTextView.setCloseListener(onClickListener);
        }
    }

    @Override
    public void setDesc(String desc) {
        contentCard.setDesc(desc);
    }

    @Override
    public void setDownloadCount(String downloadCount) {
        contentCard.setDownloadCount(downloadCount);
    }

    @Override
    public void setIcon(Bitmap icon) {
        contentCard.setIcon(icon);
    }

    @Override
    public void setRewardText(String rewardText) {
        // Reward text exists only in mode 1; in other modes the text is dropped.
        if (mode == 1) {
            rewardTextView.setRewardText(rewardText);
        }
    }

    @Override
    public void setScore(float score) {
        contentCard.setScore(score);
    }

    @Override
    public void setScoreState(boolean hasScore) {
        contentCard.setScoreState(hasScore);
    }

    @Override
    public void setTitle(String title) {
        contentCard.setTitle(title);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void initViews(Context context, int mode) {
        // mode must be stored before the branches below, which pick the views to build from it.
        this.mode = mode;
        this.context = context;
        // 背景
        bgImage = new ImageView(context);
        // The background image is a 203 dp tall strip, centred vertically and cropped to fill it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 203f));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bgImage.setLayoutParams(layoutParams);
        bgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImage);

        // 背景遮罩
        bgMask = new View(context);
        // ARGB black with alpha 0x99, about 60% opaque, dimming the image beneath.
        bgMask.setBackgroundColor(0x99000000);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 203f));
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bgMask.setLayoutParams(layoutParams2);
        addView(bgMask);

        // 主要内容
        contentCard = new EndingCardContent(context);
        // A generated id lets other views align to the card, as layoutInstallButton does with
        // ALIGN_LEFT.
        contentCard.setId(ViewIdUtils.generateViewId());

        // 关闭按钮
        if (this.mode == 0) {
            closeTextView = new TextView(context);
            closeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            closeTextView.setTextColor(0xFFFFFFFF);
            closeTextView.setText(decrypt_string.decrypt(new int[]{25742, 79357, 127331}));
            closeTextView.setPadding(DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 3),
                    DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 3));
            closeTextView.setBackground(RoundDrawableFactory.createRound(context, 18.0f, decrypt_string.decrypt(new int[]{18881, 226, 249, 241, 243, 249, 243, 249, 243, 249})));
            // Created here with no rules; bindAdModel decides the corner.
            textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            closeTextView.setLayoutParams(textParams);
        }

        if (this.mode == 1) {
            rewardTextView = new RewardTextView(context);
            textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rewardTextView.setBackground(RoundDrawableFactory.createStrokedRound(getContext(),
                    20,
                    decrypt_string.decrypt(new int[]{47444, 119, 98, 96, 100, 100, 100, 100, 100, 100}),
                    decrypt_string.decrypt(new int[]{5610, 201, 172, 172, 172, 172, 172, 172}),
                    0.33f));
            rewardTextView.setPadding(DensityUtils.dip2px(getContext(), 13),
                    DensityUtils.dip2px(getContext(), 4),
                    DensityUtils.dip2px(getContext(), 13),
                    DensityUtils.dip2px(getContext(), 4)
            );
            rewardTextView.setLayoutParams(textParams);
            // The reward text starts as soon as it is built; stopReward and startReward later
            // pause and resume it.
            rewardTextView.start();
        }

        // 风格标签
        roundLayout = new RoundLayout(getContext());
        int itemPadding = DensityUtils.dip2px(context, 4);
        roundLayout.setPadding(itemPadding, 0, itemPadding, 0);
        float radius = itemPadding;
        // Eight values are the x and y radii of the four corners, all equal to the 4 dp padding.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        // The label background color depends on whether the five-element layout is in use.
        roundLayout.setRoundBackground(!showFiveElement() ? Color.parseColor(decrypt_string.decrypt(new int[]{16625, 210, 196, 200, 183, 183, 183, 183, 183, 183})) : Color.parseColor(decrypt_string.decrypt(new int[]{18881, 226, 249, 241, 243, 249, 243, 249, 243, 249})), radii);
        roundLayout.setTextStyle(12, -1);
        cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        roundLayout.setLayoutParams(cardParams);


        // 广告内容的容器
        contentLayout = new RelativeLayout(context);
        // Full-size container, used only to hold the slide guide.
        addView(contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        RelativeLayout.LayoutParams cardLayoutParams;
        if (showFiveElement()) {
            // Five-element layout: a 360 dp wide card spanning full height, docked to the right
            // edge.
            cardLayoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(context, 360), RelativeLayout.LayoutParams.MATCH_PARENT);
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            cardLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            // Otherwise the card is full width less 28 dp on each side, centred and as tall as its
            // content.
            cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cardLayoutParams.leftMargin = DensityUtils.dip2px(context, 28);
            cardLayoutParams.rightMargin = DensityUtils.dip2px(context, 28);
            cardLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Add order sets drawing order: background, mask, container, card, top text, label, then
        // the bottom button on top.
        addView(contentCard, cardLayoutParams);

        if (this.mode == 0) {
            addView(closeTextView);
        }
        if (this.mode == 1) {
            addView(rewardTextView);
        }
        addView(roundLayout);

        // 底部按钮
        int margin = DensityUtils.dip2px(getContext(), 24);
        // Full-width bottom button with 24 dp margins on the sides and below.
        bottomButtonView = new CloseButtonView(getContext(), true);
        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        closeBtnParams.leftMargin = margin;
        closeBtnParams.rightMargin = margin;
        closeBtnParams.bottomMargin = margin;
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        closeBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(bottomButtonView, closeBtnParams);


        // Black fills the area outside the 203 dp background strip.
        setBackgroundColor(0xFF000000);

    }

    @Override
    public void stopReward() {
        // Only mode 1 has a reward view to stop.
        if (mode == 1) {
            rewardTextView.stop();
        }
    }

    @Override
    public void reattachViews() {
        // Posted so it runs after the current pass; removing and re-adding each view puts it at
        // the end of the child list, so it draws on top again, and addView keeps the layout params
        // the view already holds.
        post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (rewardTextView != null) {
                    if (rewardTextView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) rewardTextView.getParent()).removeView(rewardTextView);
                    }
                    EndingCardView.this.addView(rewardTextView);
                }

                if (closeTextView != null) {
                    if (closeTextView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) closeTextView.getParent()).removeView(closeTextView);
                    }
                    EndingCardView.this.addView(closeTextView);
                }
                if (roundLayout != null) {
                    if (roundLayout.getParent() instanceof ViewGroup) {
                        ((ViewGroup) roundLayout.getParent()).removeView(roundLayout);
                    }
                    addView(roundLayout);
                }
            }
        });
    }

    @Override
    public void startReward() {
        // Only mode 1 has a reward view to restart.
        if (mode == 1) {
            rewardTextView.start();
        }
    }

    @Override
    public void cacheImage(byte[] bytes, File imageFile) {
        // The raw bytes and their file go to the card's icon.
        contentCard.setIconFromFile(bytes, imageFile);
    }

    @Override
    public void setTextLabel(String route, String fontKey, String textKey) {
        // The label bitmap is looked up in the cache by route, and the font and text keys go with
        // it to the label.
        Bitmap bitmap = CacheManager.getInstance().getBitmap(route);
        roundLayout.setLabel(bitmap, fontKey, textKey, false);
    }

    @Override
    public void bindAdModel(AdModel model, boolean packagenameEnable, String btnText) {
        super.bindAdModel(model, packagenameEnable, btnText);
        // The bottom button is bound only for app ads, and shown only outside the five-element
        // layout; in every other case it is hidden.
        if (bottomButtonView != null && AdTypeUtils.isAppAd(model)) {
            bottomButtonView.bindAdModel(model, packagenameEnable, btnText);

            bottomButtonView.setVisibility(showFiveElement() ? GONE : VISIBLE);
        } else {
            bottomButtonView.setVisibility(GONE);
        }
        // The previous binding is passed in and replaced by the result, so repeated binds update
        // one binding.
        clickBinding = ClickBinder.bind(getContext(), true, this, model, clickBinding, clickBindingListener);
        contentCard.bindInstallButton(model, btnText);
        AdVideoInfo adVideoInfo = model.getVideoInfo();
        // An align type of 1 means left alignment; a missing video info or any other value means
        // right.
        boolean leftAlign = adVideoInfo != null && adVideoInfo.getAlignType() == 1;
        //设置布局

        int margin = DensityUtils.dip2px(context, 16);
        // Top text and label go to opposite corners: left align puts the text top-left and the
        // label top-right, otherwise the reverse, each 16 dp in from its edge.
        if (leftAlign) {
            textParams.leftMargin = margin;
        } else {
            textParams.rightMargin = margin;
        }
        // The text sits 20 dp from the top and the label 25 dp; the views hold these param
        // objects, so the changes apply on their next layout.
        textParams.topMargin = DensityUtils.dip2px(context, 20);
        textParams.addRule(leftAlign ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        margin = DensityUtils.dip2px(getContext(), 16);
        if (leftAlign) {
            cardParams.rightMargin = margin;
        } else {
            cardParams.leftMargin = margin;
        }
        cardParams.topMargin = DensityUtils.dip2px(getContext(), 25);
        cardParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        cardParams.addRule(leftAlign ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
    }

    @Override
    public void bindAdInfo(AdModel model, String btnText) {
        super.bindAdInfo(model, btnText);
        contentCard.bindFiveElement(model, btnText);
    }

    @Override
    public void updateStatus() {
        // Status updates reach the card in every mode.
        if (contentCard != null) {
            // Refreshes the card button from the constructor's model.
            contentCard.setBtnText(adModel);
        }
    }

    @Override
    public View getView() {
        // The S3View contract returns this view itself as the view to display.
        return this;
    }

}
