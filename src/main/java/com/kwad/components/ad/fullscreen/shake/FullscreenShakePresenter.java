/*
 * Adds a shake prompt to the full-screen ad: a centered card with a title, a subtitle and an icon,
 * plus a small tips bar pinned bottom-left, and it listens for device shakes through a
 * ScrollMonitor. onBind gates everything on ShowRecordUtils.canShowFullscreen, then attaches both
 * views, fills their texts, starts the monitor and records the show. Once the root is laid out,
 * one chained animation shakes the icon three times, fades and collapses the texts, and slides and
 * shrinks the card toward the tips position. It then widens the tips bar and keeps the icon
 * shaking in a loop. Shakes, swipes and clicks are forwarded to rewardActionHandler, and onUnbind
 * and the play-end-page callback stop the monitor and cancel the animation.
 */
package com.kwad.components.ad.fullscreen.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.ad.fullscreen.record.ShowRecordUtils;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.listener.TipsHeightProvider;
import com.kwad.components.ad.reward.presenter.RewardBasePresenter;
import com.kwad.components.ad.widget.LayoutParamsUpdateListener;
import com.kwad.components.core.animation.AnimatorUtils;
import com.kwad.components.core.download.dialog.DownloadDialog;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.context.AppEnvironment;
import com.kwad.sdk.core.lifecycle.ActivityTracker;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.ReportExtData;
import com.kwad.sdk.core.report.ReportHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.ScrollMonitor;
import com.kwad.sdk.core.sensor.ScrollObserver;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.ui.util.ViewUtils;
import com.kwad.sdk.utils.ThreadUtils2;
import com.kwad.sdk.widget.ArgbAnimatorCompat;
import com.kwad.sdk.widget.ViewGestureHelper;
import com.kwad.sdk.widget.ViewGestureListener;

/**
 * Registers itself with rewardActionHandler as a tips height provider and receives ScrollMonitor
 * shake callbacks and ViewGestureHelper swipe/click callbacks for the center card.
 */
public final class FullscreenShakePresenter extends RewardBasePresenter implements TipsHeightProvider, ScrollObserver, ViewGestureListener {

    /**
     * The tips bar starts INVISIBLE with zero animated width and only becomes visible on the first
     * update of the width animator in the last stage.
     */
    private FrameLayout shakeTipsContainer;
    private TextView shakeTipsLabel;

    /**
     * circleArea's measured width is the starting size of the background circle animation, while
     * circleAreaBg is the view that is actually resized and recolored.
     */
    private FrameLayout circleArea;
    private ImageView circleAreaBg;

    private TextView titleView;
    private TextView subTitleView;

    private ImageView shakeIcon;

    /**
     * Inflated in addShakeViews and reset to null in onUnbind, so createShakeAnimator returns null
     * if it runs after unbind.
     */
    private ViewGroup shakeCenterView;
    /**
     * Kept across binds: a second onBind only updates the threshold instead of creating a new
     * monitor.
     */
    private ScrollMonitor shakeHelper;

    private Vibrator vibrator;
    /**
     * Holds the whole sequential set while it runs; the looping listener compares this field to
     * its own set, so nulling it here stops the loop.
     */
    @Nullable
    private Animator shakeAnimator;

    @Override
    public final void onBind() {
        super.onBind();
        AdInfo adInfo = AdInfoHelper.getAdInfo(rewardActionHandler.mAdTemplate);

        Context context = getContext();

        // When this check fails, the method returns before any listener, view or monitor is set up
        // and before recordShow, so the show is not counted.
        if (!ShowRecordUtils.canShowFullscreen(context, rewardActionHandler.mAdTemplate)) {
            return;
        }

        rewardActionHandler.addTipsHeightProvider(this);
        rewardActionHandler.addPlayEndPageListener(mPlayEndPageListener);
        // Must run before initView and setTipsText, because both look up or write into children of
        // the views created here.
        addShakeViews();

        initView();

        setTipsText(adInfo);
        // The shake sensitivity comes from the ad's matrix config and replaces any threshold left
        // over from an earlier bind.
        float threshold = AdMatrixUtils.getFullScreenShakeAcceleration(adInfo);
        if (shakeHelper == null) {
            shakeHelper = new ScrollMonitor(threshold);
            shakeHelper.setCallback(this);
        } else {
            shakeHelper.setThreshold(threshold);
        }
        // Started only after the views exist, since onShake and its delayed tasks use shakeHelper
        // and the attached views.
        shakeHelper.start(getContext());

        // The system service is looked up by a decoded name; with a null context the vibrator
        // stays null and is later passed as null to ThreadUtils2.
        if (context != null) {
            vibrator = (Vibrator) context.getSystemService(decrypt_string.decrypt(new int[]{62794, 60, 35, 40, 56, 43, 62, 37, 56}));
        }

        // Recorded last, so a show counts only when the gate passed and the prompt was fully set
        // up.
        ShowRecordUtils.recordShow(context);
    }

    @Override
    public final int getTipsHeight() {
        // Equals the tips bar's bottom margin plus its height, the same two dimensions used to
        // place the bar in addShakeViews, so other tips can stack above it.
        return ViewUtils.getDimenPixelSize(getContext(), R.dimen.ksad_fullscreen_shake_tips_title_marginBottom)
                + ViewUtils.getDimenPixelSize(getContext(), R.dimen.ksad_fullscreen_shake_tips_height);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();

        // Both views are detached from their parents so a later bind, which inflates new ones,
        // does not leave old copies in the root container.
        if (shakeCenterView != null) {
            if (shakeCenterView.getParent() != null) {
                ((ViewGroup) shakeCenterView.getParent()).removeView(shakeCenterView);
            }
            shakeCenterView = null;
        }

        if (shakeTipsContainer != null && shakeTipsContainer.getParent() != null) {
            ((ViewGroup) shakeTipsContainer.getParent()).removeView(shakeTipsContainer);
        }

        if (shakeHelper != null) {
            shakeHelper.stop(getContext());
        }

        // Any ongoing vibration is stopped before the reference is dropped.
        ThreadUtils2.cancelVibrate(getContext(), vibrator);
        vibrator = null;

        // Canceling and dropping the set stops the looping clone from restarting.
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }

        rewardActionHandler.removePlayEndPageListener(mPlayEndPageListener);
    }

    private void addShakeViews() {
        // Both new views are added directly into this root container, so it must be present in the
        // bound layout.
        final AdBaseFrameLayout rootContainer = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
        // The root is passed only to build layout params; attachToRoot is false because the view
        // is added later with its own centered params.
        shakeCenterView = (ViewGroup) AppEnvironment.inflate(getContext(), R.layout.ksad_shake_center, rootContainer, false);
        shakeCenterView.setVisibility(View.VISIBLE);

        final Resources res = shakeCenterView.getResources();

        // These two margins place the tips bar and also give the end point of the card's slide
        // animation.
        final int finalIconMarginLeft = res.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_icon_marginLeft);
        final int finalIconMarginBottom = res.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_icon_marginBottom);

        int labelMarginBottom = res.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_title_marginBottom);
        int labelHeight = res.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_height);
        shakeTipsContainer = (FrameLayout) AppEnvironment.inflate(getContext(), R.layout.ksad_shake_tips_title, rootContainer, false);
        shakeTipsLabel = shakeTipsContainer.findViewById(R.id.ksad_shake_tips_label);
        shakeTipsContainer.setVisibility(View.INVISIBLE);
        // The bar is WRAP_CONTENT wide with a fixed height, pinned to the bottom-left corner by
        // margins; its width is later overwritten by the width animator.
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, labelHeight);
        labelParams.leftMargin = finalIconMarginLeft;
        labelParams.bottomMargin = labelMarginBottom;
        labelParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        rootContainer.addView(shakeTipsContainer, labelParams);

        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewParams.gravity = Gravity.CENTER;
        rootContainer.addView(shakeCenterView, viewParams);

        // A show event is reported with code 185 as soon as the views are attached.
        ReportHelper.reportShow(rewardActionHandler.mAdTemplate, 185, null);

        // Animate the center view towards the bottom-left tips position once it is laid out
        shakeCenterView.post(new Runnable() {
            @Override
            public void run() {
                // Read inside post so the root has been measured; the target center is (icon left
                // margin, height minus icon bottom margin), e.g. height 1920 and margin 100 give a
                // target Y of 1820.
                int height = rootContainer.getHeight();
                shakeAnimator = createShakeAnimator(finalIconMarginLeft, height - finalIconMarginBottom);
                // A null result means the card or its children had not been laid out yet, and the
                // prompt then stays in its static centered state.
                if (shakeAnimator != null) {
                    shakeAnimator.start();
                }
            }
        });
    }

    private void initView() {
        titleView = shakeCenterView.findViewById(R.id.ksad_shake_center_title);
        subTitleView = shakeCenterView.findViewById(R.id.ksad_shake_center_sub_title);
        shakeIcon = shakeCenterView.findViewById(R.id.ksad_shake_center_icon);
        circleArea = shakeCenterView.findViewById(R.id.ksad_shake_center_circle_area);
        circleAreaBg = shakeCenterView.findViewById(R.id.ksad_shake_center_circle_area_bg);
        // The helper is not stored; it is constructed only to route gestures on shakeCenterView to
        // onViewSwiped and onViewClicked.
        new ViewGestureHelper(getContext(), shakeCenterView, this);
    }

    @Override
    public final void onViewSwiped(View view) {
        // Swipes and clicks share the same action call with code 158, while a real shake in
        // onShake uses code 157.
        rewardActionHandler.handleAdAction(1, getContext(), 158, 1);
    }

    @Override
    public final void onViewClicked(View view) {
        rewardActionHandler.handleAdAction(1, getContext(), 158, 1);
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onShake(double acceleration) {
        ActivityTracker.getInstance();
        // The prompt reacts only while this presenter's activity is the one ActivityTracker
        // reports as current.
        final Activity topActivity = ActivityTracker.getCurrentActivity();

        final Activity activity = getActivity();
        boolean isForeground = activity != null && activity.equals(topActivity);
        // When a download dialog is open or the activity is in the background, the shake is
        // ignored, but enable() is still scheduled 500 ms later so detection resumes.
        if (DownloadDialog.isShowing() || !isForeground) {
            ThreadUtils2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shakeHelper.enable();
                }
            }, null, 500L);
            return;
        }

        if (rewardActionHandler != null) {
            // The measured acceleration is attached to the report data so the action call carries
            // the shake strength.
            ReportExtData reportExt = new ReportExtData();
            reportExt.setShakeAcceleration(acceleration);
            rewardActionHandler.handleAdActionWithExt(1, getContext(), 157, 1, 0L, false, reportExt);
        }
        // Both paths call enable() after 500 ms, which gives a short pause between handled shakes.
        ThreadUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger2.d(decrypt_string.decrypt(new int[]{62513, 98, 89, 80, 90, 84, 97, 67, 84, 66, 84, 95, 69, 84, 67}), decrypt_string.decrypt(new int[]{3140, 43, 42, 23, 44, 37, 47, 33, 1, 50, 33, 42, 48, 100, 43, 52, 33, 42, 3, 37, 48, 33, 118}));
                shakeHelper.enable();
            }
        }, null, 500L);

        // The vibration runs right after the action is dispatched, as feedback that the shake was
        // accepted.
        ThreadUtils2.vibrate(getContext(), vibrator);
    }


    private void setTipsText(AdInfo adInfo) {
        // The same configured title is shown in both the center card and the bottom-left tips bar.
        String fullScreenShakeTitle = AdMatrixUtils.getFullScreenShakeTitle(adInfo);

        if (titleView != null) {
            titleView.setText(fullScreenShakeTitle);
        }

        if (shakeTipsLabel != null) {
            shakeTipsLabel.setText(fullScreenShakeTitle);
        }

        String fullScreenShakeSubtitle = getDownloadText(rewardActionHandler, adInfo);

        if (subTitleView != null) {
            // The subtitle is a decoded prefix followed by the text chosen by getDownloadText.
            subTitleView.setText(new StringBuilder(decrypt_string.decrypt(new int[]{56776, 114654, 109937, 101427})).append(fullScreenShakeSubtitle).toString());
        }
    }

    /**
     * Starts from the configured subtitle; for app-download ads with a download helper, status 8
     * picks installAppLabel, 12 picks openAppLabel and any other status picks adActionDescription,
     * so status 12 shows openAppLabel.
     */
    private static String getDownloadText(RewardActionHandler rewardActionHandler, AdInfo adInfo) {
        String text = AdMatrixUtils.getFullScreenShakeSubtitle(adInfo);

        ApkDownloadHelper downloadHelper = rewardActionHandler.mApkDownloadHelper;

        if (AdInfoUtils.isAppDownloadType(adInfo) && downloadHelper != null) {
            int downloadStatus = downloadHelper.getDownloadStatus();
            AdMatrixInfo.DownloadTexts downloadTexts = AdMatrixUtils.getFullScreenDownloadTexts(adInfo);
            switch (downloadStatus) {
                case 8:
                    text = downloadTexts.installAppLabel;
                    break;
                case 12:
                    text = downloadTexts.openAppLabel;
                    break;
                default:
                    text = downloadTexts.adActionDescription;
                    break;
            }
        }
        return text;
    }

    @Nullable
    private Animator createShakeAnimator(float targetCenterX, float targetCenterY) {
        if (shakeCenterView == null) {
            return null;
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        final Resources resources = shakeCenterView.getResources();
        final Animator shakeAnimator = AnimatorUtils.createIconShakeAnimator(shakeIcon, null, 100L, 16.0F);
        shakeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // During the first shakes the icon rotates around its bottom-right corner, unlike
                // the looping clone, which uses a different pivot.
                shakeIcon.setPivotX(shakeIcon.getWidth());
                shakeIcon.setPivotY(shakeIcon.getHeight());
            }
        });
        // Translations are target center minus current center; for example, left 340 and width 400
        // give a begin X of 540, so with a target of 48 translationX runs to -492.
        float beginCenterX = shakeCenterView.getLeft() + shakeCenterView.getWidth() / 2f;
        float beginCenterY = shakeCenterView.getTop() + shakeCenterView.getHeight() / 2f;

        // Animates a view property named by a decoded string on the whole card, moving it from its
        // centered spot toward the tips position.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(shakeCenterView, decrypt_string.decrypt(new int[]{53632, 244, 242, 225, 238, 243, 236, 225, 244, 233, 239, 238, 216}),
                targetCenterX - beginCenterX);

        ObjectAnimator translationY = ObjectAnimator.ofFloat(shakeCenterView, decrypt_string.decrypt(new int[]{45806, 154, 156, 143, 128, 157, 130, 143, 154, 135, 129, 128, 183}),
                targetCenterY - beginCenterY);

        final float finalAreaHeight = resources.getDimension(R.dimen.ksad_fullscreen_shake_tips_height);
        final float finalIconSize = resources.getDimension(R.dimen.ksad_fullscreen_shake_tips_icon_size);
        final float areaWidth = circleArea.getWidth();
        final float iconWidth = shakeIcon.getWidth();
        // A zero width means layout has not happened, and sizing from zero would be meaningless,
        // so no animation is built.
        if (areaWidth == 0 || iconWidth == 0) {
            return null;
        }

        // The background circle stays square while shrinking from the circle area's width to the
        // tips bar height.
        ValueAnimator areaHeight =
                ValueAnimator.ofFloat(areaWidth, finalAreaHeight);
        areaHeight.addUpdateListener(new LayoutParamsUpdateListener(circleAreaBg) {
            @Override
            public final void onUpdateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                float f = (float) value;
                if (params != null) {
                    params.width = (int) f;
                    params.height = (int) f;
                }
            }
        });

        // The icon shrinks from its laid-out width to the smaller tips icon size, keeping width
        // equal to height.
        ValueAnimator iconAnimator =
                ValueAnimator.ofFloat(iconWidth, finalIconSize);
        iconAnimator.addUpdateListener(new LayoutParamsUpdateListener(shakeIcon) {
            @Override
            public final void onUpdateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                float f = (float) value;
                if (params != null) {
                    params.width = (int) f;
                    params.height = (int) f;
                }
            }
        });

        // The background color moves from the start color to the main reward color over the shared
        // 500 ms stage.
        final int bgStartColor = resources.getColor(R.color.ksad_shake_icon_bg_start_color);
        final int mainColor = resources.getColor(R.color.ksad_reward_main_color);
        final int iconStrokeSize = resources.getDimensionPixelSize(R.dimen.ksad_fullscreen_shake_tips_icon_stroke_size);
        ValueAnimator colorAnimator = ArgbAnimatorCompat.ofArgb(
                bgStartColor, mainColor);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int color = (int) animation.getAnimatedValue();
                    GradientDrawable drawable = (GradientDrawable) circleAreaBg.getBackground();
                    // mutate keeps the color change from spreading to other views that share this
                    // drawable's state.
                    drawable.mutate();
                    drawable.setColor(color);
                    // The white stroke is added only when the animated value equals mainColor
                    // exactly, which is normally the final frame.
                    if (color == mainColor) {
                        drawable.setStroke(iconStrokeSize, Color.WHITE);
                    }
                    circleAreaBg.setBackground(drawable);
                } catch (Throwable e) {
                    Logger2.printStackTrace(e);
                }
            }
        });

        final int duration = 200;

        // The title and subtitle fade out over 200 ms before their heights start to collapse.
        ValueAnimator textAlphaBtGone = ValueAnimator.ofFloat(1f, 0f);
        textAlphaBtGone.setDuration(duration);
        textAlphaBtGone.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    float value = (float) animation.getAnimatedValue();
                    titleView.setAlpha(value);
                    subTitleView.setAlpha(value);
                } catch (Throwable e) {
                    Logger2.printStackTrace(e);
                }
            }
        });

        // Both text heights shrink to 0 so the card tightens around the circle while it moves.
        ValueAnimator titleViewHeight = ValueAnimator.ofFloat(titleView.getHeight(), 0);
        titleViewHeight.addUpdateListener(new LayoutParamsUpdateListener(titleView) {
            @Override
            public final void onUpdateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                float f = (float) value;
                params.height = (int) f;
            }
        });

        ValueAnimator subTitleViewHeight = ValueAnimator.ofFloat(subTitleView.getHeight(), 0);
        subTitleViewHeight.addUpdateListener(new LayoutParamsUpdateListener(subTitleView) {
            @Override
            public final void onUpdateLayoutParams(ViewGroup.LayoutParams params, Object value) {
                float f = (float) value;
                params.height = (int) f;
            }
        });

        // The set's 500 ms duration is applied to all seven child animators, so movement,
        // resizing, recoloring and collapse finish together.
        AnimatorSet titleChangeSet = new AnimatorSet();

        titleChangeSet.setDuration(500);
        titleChangeSet.playTogether(translationX, translationY, areaHeight,
                iconAnimator, colorAnimator, titleViewHeight, subTitleViewHeight);

        AnimatorSet shakePlayAnimatorSet = new AnimatorSet();

        // A clone of the base shake is used for the loop so its listener does not affect the three
        // initial shakes.
        final Animator cloneShakeAnimator = shakeAnimator.clone();
        final float iconRadius = finalIconSize;

        // Keeps the icon shaking in a loop until the animator is canceled
        cloneShakeAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean isCanceled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCanceled = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The looping shake pivots at finalIconSize on both axes, matching the shrunken
                // icon rather than its original size.
                shakeIcon.setPivotX(iconRadius);
                shakeIcon.setPivotY(iconRadius);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The loop restarts only if this clone was not canceled and this set is still the
                // presenter's current animator, so nulling shakeAnimator in onUnbind or on the end
                // page ends it.
                if (!isCanceled && FullscreenShakePresenter.this.shakeAnimator == animatorSet) {
                    cloneShakeAnimator.start();
                }
            }
        });
        ViewGroup.LayoutParams tipstextviewLayoutParams =
                shakeTipsContainer.getLayoutParams();

        // The tips bar grows from 0 to its configured width over 500 ms, and each update also
        // forces it VISIBLE.
        ValueAnimator mTipsWitdhAnimator = (ValueAnimator.ofFloat(0f,
                resources.getDimension(R.dimen.ksad_fullscreen_shake_tips_width))).setDuration(500);
        mTipsWitdhAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator mTipsWitdhAnimator) {
                try {
                    shakeTipsContainer.setVisibility(View.VISIBLE);
                    float curValue = (float) mTipsWitdhAnimator.getAnimatedValue();
                    tipstextviewLayoutParams.width = (int) curValue;
                    shakeTipsContainer.setLayoutParams(tipstextviewLayoutParams);
                } catch (Throwable e) {
                    Logger2.printStackTrace(e);
                }
            }
        });
        // Animates a decoded-name property of the tips label from 0 to 1 over 500 ms, alongside
        // the width growth.
        ObjectAnimator mTipsAnimator = ObjectAnimator.ofFloat(shakeTipsLabel,
                decrypt_string.decrypt(new int[]{3432, 9, 4, 24, 0, 9}), 0f, 1f).setDuration(500);
        shakePlayAnimatorSet.playTogether(cloneShakeAnimator, mTipsWitdhAnimator, mTipsAnimator);

        final Animator cloneShakeAnimator1 = shakeAnimator.clone();
        final Animator cloneShakeAnimator2 = shakeAnimator.clone();

        // The order is the original shake, two clones, the text fade, the combined move-and-shrink
        // stage, and then the tips reveal with the endless icon loop.
        animatorSet.playSequentially(shakeAnimator, cloneShakeAnimator1, cloneShakeAnimator2, textAlphaBtGone, titleChangeSet, shakePlayAnimatorSet);
        return animatorSet;
    }

    /**
     * When the end page appears, the same cleanup as onUnbind runs, except the views stay attached
     * and are only hidden with GONE.
     */
    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageListenerAdapter() {
        @Override
        public final void onPlayEndPageShow() {
            if (shakeCenterView != null) {
                shakeCenterView.setVisibility(View.GONE);
            }

            if (shakeTipsContainer != null) {
                shakeTipsContainer.setVisibility(View.GONE);
            }

            if (shakeHelper != null) {
                shakeHelper.stop(getContext());
            }

            if (shakeAnimator != null) {
                shakeAnimator.cancel();
                shakeAnimator = null;
            }
        }
    };
}
