/*
 * Shows a pre-landing card over the reward page after the video ends or is skipped, but only if
 * the ad's pre-landing settings allow it for that event. The isPageShown flag gates both checks:
 * onResume sets it and onPause clears it, and onPause also hides the card. onBind reads the
 * settings from the ad template and registers a play-state listener plus this presenter as
 * play-signal listener, and onUnbind removes both. Each visibility change is posted to the card
 * container and mirrored to the JS handler as show/resume or hide/pause events. Back presses go to
 * the web presenter only while the card is visible.
 */
package com.kwad.components.ad.reward.presenter.preform;

import android.view.View;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.listener.CharDecoderState;
import com.kwad.components.ad.reward.listener.PlayStateListener;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.tkcontainer.StringDecoderState;
import com.kwad.components.ad.reward.webjs.AdInfoCache;
import com.kwad.components.core.webview.jshandler.AdFormatKeys;
import com.kwad.components.core.webview.jshandler.JsSizeHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.ui.util.ViewUtils;
import com.kwad.sdk.utils.ScreenUtils;

public final class PreFormCardPresenter extends StringDecoderState implements AdInfoCache {
    /**
     * Kept so visibility changes can be forwarded to the JS side; it stays null until setJsHandler
     * runs, and until then only the view itself changes.
     */
    private AdFormatKeys jsHandler;
    /**
     * Null until onBind and possibly null afterwards if the template has no pre-landing settings,
     * in which case neither check ever shows the card.
     */
    private AdMatrixInfo.PreLandingPageTKInfo preLandingPageInfo;
    /**
     * True only between onResume and onPause, so play-end and skip signals that arrive while
     * paused are ignored.
     */
    private boolean isPageShown = false;

    /**
     * 页面未打开时，检查播放结束后是否展示卡片
     */
    private PlayStateListener playStateListener = new CharDecoderState() {
        @Override
        public final void onPageStateChanged() {
            // Logs the current pageOpen flag and runs the play-end check only while no page is
            // open, so the card never appears over an open page.
            String str = decrypt_string.decrypt(new int[]{60611, 171, 162, 173, 167, 175, 166, 151, 172, 144, 168, 170, 179, 227, 147, 175, 162, 186, 134, 173, 167, 147, 162, 164, 166, 143, 170, 176, 183, 166, 173, 166, 177, 227, 172, 173, 147, 175, 162, 186, 134, 173, 167, 147, 162, 164, 166, 144, 171, 172, 180, 249, 227}) + PreFormCardPresenter.this.actionHandler.pageOpen;
            Logger2.d(decrypt_string.decrypt(new int[]{56012, 152, 135, 156, 190, 169, 138, 163, 190, 161, 156, 190, 169, 191, 169, 162, 184, 169, 190}), str);
            if (!PreFormCardPresenter.this.actionHandler.pageOpen) {
                checkPlayEndShow();
            }
        }
    };

    /**
     * View.INVISIBLE keeps the card's layout space, and clickability follows visibility so a
     * hidden card does not swallow taps. The JS handler gets show then resume, or hide then pause,
     * in that order.
     */
    private void setButtonVisible(final boolean buttonVisible) {
        String str = decrypt_string.decrypt(new int[]{25123, 80, 84, 74, 87, 64, 75, 115, 81, 70, 101, 76, 81, 78, 25, 3}) + buttonVisible;
        Logger2.d(decrypt_string.decrypt(new int[]{40544, 52, 43, 48, 18, 5, 38, 15, 18, 13, 48, 18, 5, 19, 5, 14, 20, 5, 18}), str);
        // View.post queues the change on the view's UI thread, so callers on other threads such as
        // JS callbacks can use this safely for the view.
        cardContainer.post(new Runnable() {
            @Override
            public final void run() {
                cardContainer.setVisibility(buttonVisible ? View.VISIBLE : View.INVISIBLE);
                cardContainer.setClickable(buttonVisible);
                // Without a JS handler only the view state changes and no page events are sent.
                if (jsHandler != null) {
                    if (buttonVisible) {
                        jsHandler.onPageShow();
                        jsHandler.onPageResume();
                    } else {
                        jsHandler.onPageHide();
                        jsHandler.onPagePause();
                    }
                }
            }
        });
    }

    /**
     * Can only show the card, never hide it. For example, with isPageShown true and isPlayEndShow
     * false, it logs the flag and the card stays as it was.
     */
    private void checkPlayEndShow() {
        if (isPageShown && preLandingPageInfo != null) {
            String message = decrypt_string.decrypt(new int[]{34993, 217, 208, 223, 213, 221, 212, 229, 222, 226, 218, 216, 193, 145, 217, 208, 223, 213, 221, 212, 229, 222, 225, 221, 208, 200, 244, 223, 213, 145, 216, 194, 225, 221, 208, 200, 244, 223, 213, 226, 217, 222, 198, 139, 145}) + preLandingPageInfo.isPlayEndShow();
            Logger2.d(decrypt_string.decrypt(new int[]{24118, 98, 125, 102, 68, 83, 112, 89, 68, 91, 102, 68, 83, 69, 83, 88, 66, 83, 68}), message);
            if (preLandingPageInfo.isPlayEndShow()) {
                setButtonVisible(true);
            }
        }
    }

    /**
     * Same gating as the play-end check, but driven by the skip setting, so an ad can show the
     * card on skip, on play end, both or neither.
     */
    private void checkSkipShow() {
        if (isPageShown && preLandingPageInfo != null) {
            String message = decrypt_string.decrypt(new int[]{30152, 160, 169, 166, 172, 164, 173, 156, 167, 155, 163, 161, 184, 232, 165, 152, 186, 173, 132, 169, 166, 172, 161, 166, 175, 152, 169, 175, 173, 140, 169, 188, 169, 232, 161, 187, 155, 163, 161, 184, 155, 160, 167, 191, 242, 232}) + preLandingPageInfo.isSkipShow();
            Logger2.d(decrypt_string.decrypt(new int[]{31080, 60, 35, 56, 26, 13, 46, 7, 26, 5, 56, 26, 13, 27, 13, 6, 28, 13, 26}), message);
            if (preLandingPageInfo.isSkipShow()) {
                setButtonVisible(true);
            }
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Read before the listeners are registered, so any signal that arrives after binding
        // already sees this ad's settings.
        preLandingPageInfo = AdMatrixUtils.getPreLandingPageTKInfo(actionHandler.mAdTemplate);
        actionHandler.registerPlayStateListener(playStateListener);
        // With this presenter registered, its onPlayEndSignal and onSkipSignal can be called from
        // the play-signal dispatch.
        actionHandler.setPlaySignalListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared before hiding, so a signal that arrives during pause cannot show the card again.
        isPageShown = false;
        Logger2.d(decrypt_string.decrypt(new int[]{64221, 137, 150, 141, 175, 184, 155, 178, 175, 176, 141, 175, 184, 174, 184, 179, 169, 184, 175}), decrypt_string.decrypt(new int[]{22169, 246, 247, 205, 242, 213, 246, 248, 253, 223, 248, 240, 245, 252, 253}));
        setButtonVisible(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger2.d(decrypt_string.decrypt(new int[]{35883, 127, 96, 123, 89, 78, 109, 68, 89, 70, 123, 89, 78, 88, 78, 69, 95, 78, 89}), decrypt_string.decrypt(new int[]{58413, 66, 67, 121, 70, 97, 66, 76, 73, 126, 88, 78, 78, 72, 94, 94}));
        // Only re-arms the checks; the card stays hidden until the next play-end or skip signal.
        isPageShown = true;
    }

    @Override
    public final String getTkTemplateId() {
        return AdMatrixUtils.getPreLandingPageTKTemplateId(actionHandler.mAdTemplate);
    }

    /**
     * Returns NOT_HANDLED if the web presenter or container is missing, or if the card is not
     * VISIBLE (INVISIBLE after onPause), and otherwise lets the web presenter decide.
     */
    public final BackPressHandleResult onBackPressed() {
        if (rewardWebPresenter == null || cardContainer == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        if (cardContainer.getVisibility() == View.VISIBLE) {
            return rewardWebPresenter.handleBackPress();
        }
        return BackPressHandleResult.NOT_HANDLED;
    }

    @Override
    public final int getContentViewId() {
        return R.id.ksad_pre_form_card;
    }

    @Override
    public final void onPlayEndSignal() {
        Logger2.d(decrypt_string.decrypt(new int[]{28671, 171, 180, 175, 141, 154, 185, 144, 141, 146, 175, 141, 154, 140, 154, 145, 139, 154, 141}), decrypt_string.decrypt(new int[]{58404, 75, 74, 116, 72, 69, 93, 103, 75, 73, 84, 72, 65, 80, 65, 30, 4}));
        // Same path as the page-state listener, but it does not look at pageOpen.
        checkPlayEndShow();
    }

    @Override
    public final void onSkipSignal() {
        Logger2.d(decrypt_string.decrypt(new int[]{55363, 23, 8, 19, 49, 38, 5, 44, 49, 46, 19, 49, 38, 48, 38, 45, 55, 38, 49}), decrypt_string.decrypt(new int[]{43780, 107, 106, 87, 111, 109, 116, 71, 104, 109, 103, 111, 62, 36}));
        // Skip signals use isSkipShow instead of isPlayEndShow.
        checkSkipShow();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Mirrors onBind, so a presenter that has been unbound gets no more page-state callbacks.
        actionHandler.unregisterPlayStateListener(playStateListener);
        actionHandler.clearPlaySignalListener(this);
    }

    @Override
    public final void hideLayout(FrameLayout frameLayout) {
        // Same view state as setButtonVisible(false), but applied directly to the given layout and
        // without JS events.
        frameLayout.setVisibility(View.INVISIBLE);
        frameLayout.setClickable(false);
    }

    @Override
    public final void updateSizeParams(JsSizeHandler.Params params) {
        // Converts screen pixels to dp, rounded to the nearest whole number: 1080 px at density
        // 2.75 gives 392.7 + 0.5, which truncates to 393.
        final float density = ViewUtils.getDensity(getContext());
        params.width = (int) ((ScreenUtils.getScreenWidth(getContext()) / density) + 0.5f);
        params.height = (int) ((ScreenUtils.getScreenHeight(getContext()) / density) + 0.5f);
    }

    @Override
    public final void setJsHandler(AdFormatKeys adFormatKeys) {
        super.setJsHandler(adFormatKeys);
        // The reference is stored after the base class handles the handler, for use by
        // setButtonVisible.
        this.jsHandler = adFormatKeys;
    }

    @Override
    public final boolean isVisibleAlways() {
        return true;
    }

    @Override
    public final String getTKReaderScene() {
        // Fixed scene identifier that this card reports to the TK reader.
        return decrypt_string.decrypt(new int[]{25790, 202, 213, 225, 206, 204, 219, 225, 210, 223, 208, 218, 215, 208, 217, 225, 206, 223, 217, 219});
    }
}
