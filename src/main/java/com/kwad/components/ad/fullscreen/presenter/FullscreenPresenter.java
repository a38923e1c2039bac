/*
 * Builds the child presenters of a fullscreen ad page during construction. It picks one of four
 * render paths from the ad info and records the choice on the shared RewardActionHandler. The
 * live-TK, TK-image and fullscreen-TK paths also register a TK event listener, and certain TK
 * events make that listener fall back to the default presenter set. A play-end action presenter is
 * added at most once, either before or after the render-specific presenters depending on
 * delayAttach. While bound, it listens for the play-end page, and back presses go to the end page,
 * the pre-landing page and the live TK presenter in that order.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.ad.fullscreen.presenter.playdetail.FullscreenInteractivePresenter;
import com.kwad.components.ad.fullscreen.presenter.tk.LiveTkPresenter;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.Config;
import com.kwad.components.ad.reward.presenter.TopBarPresenter;
import com.kwad.components.ad.reward.presenter.prelanding.PreLandingPagePresenter;
import com.kwad.components.ad.reward.presenter.LayoutAdjustPresenter;
import com.kwad.components.ad.reward.presenter.tk.TkBasePresenter;
import com.kwad.components.ad.reward.presenter.tk.TkImageBasePresenter;
import com.kwad.components.ad.reward.presenter.tk.TopFloorTkPresenter;
import com.kwad.components.ad.reward.presenter.RewardEndPresenter;
import com.kwad.components.ad.reward.presenter.RewardStatePresenter;
import com.kwad.components.ad.reward.presenter.VideoProgressPresenter;
import com.kwad.components.ad.reward.presenter.platdetail.PlayDetailInfoPresenter;
import com.kwad.components.ad.reward.presenter.VideoPlayPresenter;
import com.kwad.components.core.webview.tk.listener.TkEventListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.EnvUtils;

public final class FullscreenPresenter extends com.kwad.components.ad.reward.presenter.RewardBasePresenter implements PlayEndPageListener {

    private com.kwad.components.core.context.AdContext adPresenterContext;
    private com.kwad.components.ad.fullscreen.FullscreenAdContext fullscreenAdContext;

    private ViewGroup rootView;

    private FrameLayout playLayout;

    private TkImageBasePresenter tkPresenter;
    private TkBasePresenter interactPresenter;
    /**
     * Set only on the default path and null otherwise, so handleBackPressed skips it on TK paths
     * that never fell back.
     */
    @Nullable
    private Config endPagePresenter;
    /**
     * Set only when the pre-landing TK page is available and TK is enabled.
     */
    @Nullable
    private PreLandingPagePresenter backPressPresenter;

    /**
     * Guards addPlayEndPresenterOnce, because the precondition step, the default path and both TK
     * fallback branches can each ask for the play-end action presenter.
     */
    private boolean playEndAdded = false;

    /**
     * Created lazily by getJsListener, so it is still null when the DEFAULT path runs
     * addDefaultPresenters without any TK path before it.
     */
    private TkEventListener jsListener;

    /**
     * The fields must be stored before setupByRenderType, since that step reads
     * fullscreenAdContext and actionHandler, so every initial child is added during construction.
     */
    public FullscreenPresenter(com.kwad.components.core.context.AdContext baseContext, ViewGroup root, com.kwad.components.ad.fullscreen.FullscreenAdContext context, RewardActionHandler actionHandler) {
        this.adPresenterContext = baseContext;
        this.fullscreenAdContext = context;
        this.rootView = root;
        this.actionHandler = actionHandler;
        setupByRenderType();
    }

    // Picks the presenters for the ad's render type.
    private void setupByRenderType() {
        // With no ad context, no presenters are added and no render result is recorded.
        if (fullscreenAdContext == null) {
            return;
        }
        // Runs before the branch, so the pre-landing presenter, and the play-end action presenter
        // when delayAttach is false, come ahead of the render-specific children.
        addPreconditionPresenters();
        AdInfo adInfo = fullscreenAdContext.getAdInfo();
        boolean isHasLiveTK = AdInfoUtils.isOuterLiveAdWithH5(adInfo);
        boolean isTKImage = AdMatrixUtils.hasVideoImageTK(adInfo);

        // The order sets precedence: a live ad with H5 wins over a TK image, which wins over
        // fullscreen TK, and DEFAULT is chosen directly only when none of them applies.
        if (isHasLiveTK) {
            actionHandler.setRenderResult(RewardRenderResult.LIVE_TK);
            com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().addListener(getJsListener());
            addInteractPresenter();
        } else if (isTKImage) {
            com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().addListener(getJsListener());
            actionHandler.setRenderResult(RewardRenderResult.TK_IMAGE);
            addTkImagePresenter();
        } else if (RewardActionHandler.isFullscreenTkEnabled(actionHandler)) {
            actionHandler.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
            addFullscreenTkPresenter();
            com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().addListener(getJsListener());
        } else {
            actionHandler.setRenderResult(RewardRenderResult.DEFAULT);
            addDefaultPresenters();
        }
    }

    private void addDefaultPresenters() {
        // The default set needs no TK fallback events, so the listener is dropped, and this also
        // keeps a second fallback event from rebuilding the set.
        com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().removeListener(jsListener);
        AdTemplate adTemplate = fullscreenAdContext.getAdTemplate();
        AdInfo adInfo = fullscreenAdContext.getAdInfo();
        // Expand mode only counts when TK is disabled, and in that case it leaves out the action
        // bar further down.
        boolean isExpand = fullscreenAdContext.isExpandMode() && !EnvUtils.isTkEnabled();
        // With delayAttach, the play-end action presenter is added here instead of in
        // addPreconditionPresenters, which places it ahead of this set's children.
        if (fullscreenAdContext.delayAttach) {
            addPlayEndPresenterOnce(this);
        }
        addChildPresenter(new VideoPlayPresenter(), true);

        if (AdInfoUtils.isTopBarEnabled(adInfo)) {
            addChildPresenter(new TopBarPresenter(), true);
        }
        addChildPresenter(new VideoProgressPresenter(), true);
        addChildPresenter(new PlayDetailInfoPresenter(), true);
        addChildPresenter(new com.kwad.components.ad.reward.presenter.tk.TkCommonPresenter(), true);
        if (AdMatrixUtils.hasTopFloorTK(adInfo)) {
            addChildPresenter(new TopFloorTkPresenter(), true);
        }
        if (!isExpand) {
            addChildPresenter(new com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarPresenter(), true);
        }
        addChildPresenter(new com.kwad.components.ad.reward.presenter.common.CommonPlayPresenter(), true);
        if (AdMatrixUtils.isFullScreenInteractive(adTemplate)) {
            addChildPresenter(new FullscreenInteractivePresenter(), true);
        }

        if (AdInfoUtils.isPlayDetailCardEnabled(adInfo)) {
            addChildPresenter(new com.kwad.components.ad.reward.presenter.platdetail.PlayDetailCardPresenter(), true);
        }
        addChildPresenter(new RewardStatePresenter(), true);

        if (AdInfoUtils.isUniverseLiveAd(adInfo)) {
            addChildPresenter(new com.kwad.components.ad.reward.presenter.live.LiveVideoPresenter(), true);
            addChildPresenter(new com.kwad.components.ad.reward.presenter.live.LiveInfoPresenter(), true);
            addChildPresenter(new com.kwad.components.ad.reward.presenter.LiveStatusPresenter(), true);
            addChildPresenter(new com.kwad.components.ad.reward.presenter.live.LiveActionPresenter(), true);
        }

        // Kept in a field so that handleBackPressed can offer it a back press first.
        endPagePresenter = new Config(adTemplate, false, false);
        addChildPresenter(endPagePresenter, true);

        addChildPresenter(new PlayEndPresenter(), true);

        addChildPresenter(new FullscreenStatePresenter(), true);
        addChildPresenter(new com.kwad.components.ad.reward.presenter.extra.ExtraViewPresenter(adTemplate, false), true);

        addChildPresenter(new LayoutAdjustPresenter(adInfo, rootView), true);

        addChildPresenter(new RewardEndPresenter(), true);
    }

    private void addInteractPresenter() {
        // Added with addPresenter rather than addChildPresenter, and the reference is kept for
        // back-press handling.
        addPresenter(interactPresenter = new LiveTkPresenter());
    }

    private void addTkImagePresenter() {
        addPresenter(tkPresenter = new com.kwad.components.ad.fullscreen.presenter.tk.TkImagePresenter());
    }

    private void addFullscreenTkPresenter() {
        addChildPresenter(new com.kwad.components.ad.fullscreen.presenter.tk.FullscreenTkPresenter(), true);
    }

    private void addPreconditionPresenters() {
        AdInfo adInfo = fullscreenAdContext.getAdInfo();
        if (!fullscreenAdContext.delayAttach) {
            addPlayEndPresenterOnce(this);
        }
        // Needs both the pre-landing TK flag on the ad and global TK enablement, otherwise
        // backPressPresenter stays null.
        if (AdMatrixUtils.isPreLandingPageTKAvailable(adInfo) && EnvUtils.isTkEnabled()) {
            addChildPresenter(backPressPresenter = new PreLandingPagePresenter(), true);
        }
    }

    private TkEventListener getJsListener() {
        // Built once, so the same instance is added to the dispatcher and later removed from it.
        if (jsListener == null) {
            jsListener = new TkEventListener() {
                @Override
                public final void onTkEvent(String str) {
                    // The first two events restore the play layout and then add the default set,
                    // keeping the TK render result. The third event resets the result to DEFAULT
                    // without touching the layout. Both branches add the play-end action presenter
                    // first, which does nothing if it was already added.
                    if (decrypt_string.decrypt(new int[]{39426, 118, 105, 93, 100, 119, 110, 110, 113, 97, 112, 103, 103, 108}).equals(str) || decrypt_string.decrypt(new int[]{19980, 120, 103, 83, 96, 101, 122, 105, 83, 122, 101, 104, 105, 99}).equals(str)) {
                        addPlayEndPresenterOnce(FullscreenPresenter.this);
                        RewardActionHandler.restorePlayLayout(getContext(), actionHandler, findPlayLayout());
                        addDefaultPresenters();
                    } else if (decrypt_string.decrypt(new int[]{43898, 14, 17, 37, 19, 23, 27, 29, 31, 37, 12, 19, 30, 31, 21}).equals(str)) {
                        addPlayEndPresenterOnce(FullscreenPresenter.this);
                        actionHandler.setRenderResult(RewardRenderResult.DEFAULT);
                        addDefaultPresenters();
                    }
                }
            };
        }
        return jsListener;
    }

    /**
     * The lookup is cached, and it also covers a TK event that arrives before onCreate has filled
     * playLayout.
     */
    private FrameLayout findPlayLayout() {
        if (playLayout == null) {
            playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
        }
        return playLayout;
    }

    @Override
    public final void onPlayEndPageShow() {
        actionHandler.setPlayEndPageShowing(true);
    }

    /**
     * Stops at the first candidate that handles the press and skips null candidates. False means
     * none consumed the press.
     */
    public final boolean handleBackPressed() {
        if (endPagePresenter != null && endPagePresenter.onBackPressed()) {
            return true;
        }
        if (backPressPresenter != null && backPressPresenter.handleBackPress() == BackPressHandleResult.HANDLED) {
            return true;
        }
        return interactPresenter != null && interactPresenter.handleBackPress() == BackPressHandleResult.HANDLED;
    }

    /**
     * Casts obj, so an argument that is not a PlayEndPageListener throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return comparePriority((PlayEndPageListener) obj);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        playLayout = rootView.findViewById(R.id.ksad_reward_play_layout);
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Registering on bind and removing on unbind limits onPlayEndPageShow calls to the bound
        // period.
        actionHandler.addPlayEndPageListener(this);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        actionHandler.removePlayEndPageListener(this);
        // Also drops the TK listener, so dispatcher events no longer reach an unbound presenter.
        com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().removeListener(jsListener);
    }

    /**
     * The presenter argument is this in every call, and the flag makes repeat calls return without
     * adding anything.
     */
    private void addPlayEndPresenterOnce(FullscreenPresenter presenter) {
        if (playEndAdded) {
            return;
        }
        presenter.addChildPresenter(new com.kwad.components.ad.reward.presenter.PlayEndActionPresenter(actionHandler), true);
        playEndAdded = true;
    }

    private int comparePriority(PlayEndPageListener other) {
        // Plain subtraction: with this presenter's priority 0 and another listener's priority 3,
        // the result is -3, which orders this one first in an ascending sort.
        return getPriority() - other.getPriority();
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
