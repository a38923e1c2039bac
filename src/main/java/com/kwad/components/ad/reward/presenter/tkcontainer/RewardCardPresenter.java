/*
 * Reward card embedded in the reward page, which controls video start and closing. onCreate finds
 * the card's FrameLayout, onBind shows it unless it was hidden earlier, and onPause hides it and
 * marks it hidden. initJsHandlers registers three web handlers: a request handler that answers
 * with the current counter value, an action dispatcher that opens the reward page, and a video
 * callback that reports playback. Skip requests from the web report a scaled skip time and then
 * finish playback on the UI thread. Back presses go to the web presenter whenever one exists.
 */
package com.kwad.components.ad.reward.presenter.tkcontainer;
import com.kwad.components.ad.reward.presenter.tk.TkBasePresenter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.model.RewardModelHelper;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.PresenterHelper;
import com.kwad.components.core.webview.jshandler.JsSizeHandler;
import com.kwad.components.core.webview.jshandler.VideoPlayCallback;
import com.kwad.components.core.webview.tkbridge.TkRequestHandler;
import com.kwad.components.core.webview.tkbridge.WebActionDispatcher;
import com.kwad.components.core.webview.tkbridge.model.CounterState;
import com.kwad.components.core.webview.tkbridge.model.WebErrorInfo;
import com.kwad.components.core.webview.tkbridge.model.WebViewDisplayParams;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;
import com.kwad.sdk.core.webview.WebContext;
import com.kwad.sdk.core.webview.callback.WebResponder;
import com.kwad.sdk.utils.ThreadUtils2;

/**
 * 激励页面内嵌卡片，起播、关闭控制
 */
public class RewardCardPresenter extends TkBasePresenter {
    /**
     * Null until onCreate; setCardVisible and getTKContainer both depend on it having been found.
     */
    private FrameLayout rewardCardView;
    /**
     * Set by onPause and never reset by the code shown, so once paused, a later onBind leaves the
     * card hidden.
     */
    private boolean isCardHidden = false;

    private void setCardVisible(boolean visible) {
        // GONE also removes the card from layout, unlike the INVISIBLE used by the pre-form card.
        rewardCardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private TkRequestHandler createTkListener() {
        return new TkRequestHandler() {
            @Override
            public final void handleRequest(final String method, @NonNull final WebResponder responder) {
                // The method name is only passed to the base class; every request gets a new
                // CounterState holding the counter value read at that moment.
                super.handleRequest(method, responder);
                CounterState counterState = new CounterState();
                counterState.count = RewardModelHelper.getCounterValue();
                responder.respond(counterState);
            }
        };
    }

    @IdRes
    public int getCardViewId() {
        // Public and overridable, so a subclass can point onCreate at a different container id.
        return R.id.ksad_js_reward_card;
    }

    @Override
    public FrameLayout getTKContainer() {
        return rewardCardView;
    }

    @Override
    public final void initJsHandlers(final ComponentRegistry registry, WebContext webContext) {
        super.initJsHandlers(registry, webContext);

        registry.registerJsHandler(createTkListener());
        // Any action from the web opens the reward page with the handler's context.
        registry.registerJsHandler(new WebActionDispatcher(new WebActionDispatcher.Callback() {
            @Override
            public final void onAction() {
                RewardModelHelper.openRewardPage(RewardCardPresenter.this.actionHandler.mContext);
            }
        }));
        // Reports the same playback events as AbstractVideoPresenter but never dispatches play-end
        // signals to listeners.
        registry.registerJsHandler(new VideoPlayCallback() {
            @Override
            public final void onPlayStart(WebErrorInfo info) {
                super.onPlayStart(info);
                RewardCardPresenter.this.actionHandler.playReporter.onVideoPlayStart();
                RewardMonitor.reportPlayStart(RewardCardPresenter.this.actionHandler.monitorInfo,
                        RewardCardPresenter.this.actionHandler.mAdTemplate,
                        RewardCardPresenter.this.actionHandler.mPageEnterTime);
            }

            @Override
            public final void onPlayError(WebErrorInfo info) {
                super.onPlayError(info);
                long duration = info.getPlayDuration();
                RewardCardPresenter.this.actionHandler.playReporter.onVideoPlayError(info.errorCode, (int) duration);
                RewardMonitor.reportPlayError(RewardCardPresenter.this.actionHandler.monitorInfo,
                        RewardCardPresenter.this.actionHandler.mAdTemplate,
                        RewardCardPresenter.this.actionHandler.pageSource, info.errorCode, duration);
            }

            @Override
            public final void onPlayEnd(WebErrorInfo info) {
                super.onPlayEnd(info);
                RewardCardPresenter.this.actionHandler.playReporter.onVideoPlayEnd();
                // Resets the play time to -1 after the end, just as the shared video base does.
                RewardCardPresenter.this.actionHandler.mAdTemplate.setmCurPlayTime(-1);
                PresenterHelper.finishPlayback(RewardCardPresenter.this.actionHandler);
            }

            @Override
            public final void onPlayProgress(WebErrorInfo info) {
                super.onPlayProgress(info);
                RewardCardPresenter.this.actionHandler.mAdTemplate.setmCurPlayTime(info.curPlayTime);
            }
        });
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Keeps a card hidden by onPause from showing again on rebind.
        if (!isCardHidden) {
            setCardVisible(true);
        }
    }

    @Override
    public final void updateSizeParams(JsSizeHandler.Params params) {
        // Full-screen size in dp, rounded: 1080 px width at density 3.0 gives 360.5, which
        // truncates to 360.
        final float density = com.kwad.sdk.ui.util.ViewUtils.getDensity(getContext());
        float screenHeight = com.kwad.sdk.ui.util.ViewUtils.getScreenHeight(getContext());

        // 屏幕尺寸换算为 dp
        params.width = (int) ((com.kwad.sdk.ui.util.ViewUtils.getScreenWidth(getContext()) / density) + 0.5f);
        params.height = (int) ((screenHeight / density) + 0.5f);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The flag is set before hiding so that any later onBind respects it.
        isCardHidden = true;
        setCardVisible(false);
    }

    @Override
    public final void onSkipRequest(WebViewDisplayParams params) {
        // Logs the requested skip time appended to a fixed prefix.
        String str = decrypt_string.decrypt(new int[]{12803, 108, 109, 80, 104, 106, 115, 64, 111, 106, 96, 104, 57, 35}) + params.skipTime;
        Logger2.d(decrypt_string.decrypt(new int[]{40669, 137, 150, 145, 180, 171, 184, 141, 175, 184, 174, 184, 179, 169, 184, 175}), str);
        // Both the skip report and finishing playback run on the UI thread, in that order.
        ThreadUtils2.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Only the report is guarded; finishPlayback runs after it whether or not the
                // handler and reporter exist.
                if (RewardCardPresenter.this.actionHandler != null
                    && RewardCardPresenter.this.actionHandler.playReporter
                       != null) {
                    // Multiplied in long arithmetic before reporting, for example a skipTime of 5
                    // becomes 5000.
                    long duration = params.skipTime * 1000L;
                    RewardCardPresenter.this.actionHandler.playReporter.onVideoSkipToEnd(duration);
                }
                PresenterHelper.finishPlayback(RewardCardPresenter.this.actionHandler);
            }
        });
    }

    @Override
    public final boolean isVisibleAlways() {
        return true;
    }

    @Override
    public String getTKReaderScene() {
        return decrypt_string.decrypt(new int[]{46507, 223, 192, 244, 199, 194, 221, 206, 244, 221, 194, 207, 206, 196});
    }

    @Override
    public String getTkTemplateId() {
        return AdMatrixUtils.getVideoLiveTKTemplateId(actionHandler.mAdTemplate);
    }

    @Override
    public final boolean isAutoPlayEnabled() {
        return true;
    }

    public final BackPressHandleResult onBackPressed() {
        // Unlike the pre-form card, visibility is not checked, so the web presenter handles back
        // even while the card is hidden.
        com.kwad.components.ad.reward.webjs.dialog.RewardWebPresenter wm = this.rewardWebPresenter;
        if (wm == null) {
            return BackPressHandleResult.NOT_HANDLED;
        } else {
            return wm.handleBackPress();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Looked up after the base onCreate, using the overridable id.
        rewardCardView = (FrameLayout) findViewById(getCardViewId());
    }
}
