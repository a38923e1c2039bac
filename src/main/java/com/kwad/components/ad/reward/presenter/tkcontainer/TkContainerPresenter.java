/*
 * Hosts a TK view in the reward page's middle container, sized to fill the space between the top
 * bars and the bottom bar, and exposes JS handlers for play state, reward time, reward info, an
 * action trigger and a boolean query. onCreate looks up the views, and onBind and getTKContainer
 * rely on those lookups. registerJsHandlers creates the play-state handler and installs
 * tkStateListener on rewardContext, so video play changes are pushed to the TK side as well as
 * answered on request. onBind subscribes to action-bar shows, each of which re-runs the delayed
 * layout with the bar's height, and onUnbind removes both hooks.
 */
package com.kwad.components.ad.reward.presenter.tkcontainer;
import com.kwad.components.ad.reward.presenter.tk.TkBasePresenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.model.RewardInfoHelper;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.ActionBarShowListener;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.counter.AdCounter;
import com.kwad.components.core.webview.jshandler.BooleanQueryHandler;
import com.kwad.components.core.webview.jshandler.BooleanQueryListener;
import com.kwad.components.core.webview.jshandler.TkViewStateHandler;
import com.kwad.components.core.webview.tkbridge.TkActionHandler;
import com.kwad.components.core.webview.tkbridge.TkPlayStateHandler;
import com.kwad.components.core.webview.tkbridge.TkRewardInfoHandler;
import com.kwad.components.core.webview.tkbridge.TkRewardTimeHandler;
import com.kwad.components.core.webview.tkbridge.listener.PlayStateListener;
import com.kwad.components.core.webview.tkbridge.model.PlayStateData;
import com.kwad.components.core.webview.tkbridge.model.RewardInfoData;
import com.kwad.components.core.webview.tkbridge.model.RewardTimeData;
import com.kwad.sdk.R;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.config.SdkSwitch;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.webview.WebViewCallerContext;
import com.kwad.sdk.core.webview.callback.JsCallback;
import com.kwad.sdk.view.util.DisplayUtils;

public final class TkContainerPresenter extends TkBasePresenter implements ActionBarShowListener {
    private ViewGroup jsTopContainer;
    private ViewGroup jsBottomContainer;
    private ViewGroup toolbarContainer;
    private ViewGroup webCardContainer;
    private View complianceView;
    private FrameLayout jsMiddleContainer;
    private TkPlayStateHandler webViewListener;

    /**
     * Forwards play-state changes from rewardContext to the TK side. It does nothing until
     * registerJsHandlers has created webViewListener, and it reports playState as 1 while the
     * video plays and 0 otherwise.
     */
    private final PlayStateListener tkStateListener = new PlayStateListener() {
        @Override
        public final void onPlayStateChanged() {
            if (webViewListener != null) {
                PlayStateData playStateData = new PlayStateData();
                playStateData.playState = ((RewardActionHandler) (TkContainerPresenter.this.rewardContext)).videoPlaying ? 1 : 0;
                webViewListener.notifyPlayState(playStateData);
            }
        }
    };

    /**
     * Posts the layout to the root container 800 ms later so the surrounding views have real
     * heights. Middle height is root height minus top height minus bottom height, clamped at 0.
     * For example, a root of 1920, a top of 150 and a bottom of 360 give a top margin of 150 and a
     * height of 1410 px.
     */
    private void updateTkContainerLayout(final int deltaHeight) {
        rewardContext.mRootContainer.postDelayed(new Runnable() {
            @Override
            public final void run() {
                int resolveTopHeight = TkContainerPresenter.this.resolveTopHeight();
                int containerHeight = getContainerHeight(deltaHeight);
                if (jsMiddleContainer != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) jsMiddleContainer.getLayoutParams();
                    layoutParams.width = -1;
                    layoutParams.topMargin = resolveTopHeight;
                    int height = rewardContext.mRootContainer.getHeight() - resolveTopHeight - containerHeight;
                    if (height < 0) {
                        height = 0;
                    }
                    layoutParams.height = height;
                    jsMiddleContainer.setLayoutParams(layoutParams);
                }
            }
        }, 800L);
    }

    /**
     * Bottom reserve is chosen in this order: jsBottomContainer if it is laid out, then
     * webCardContainer, then the caller's height if positive, and finally 120 dp. For example,
     * with both containers at 0 height and i = 0 on a 3x screen, the result is 360 px.
     */
    private int getContainerHeight(int i) {
        if (jsBottomContainer != null && jsBottomContainer.getHeight() > 0) {
            return this.jsBottomContainer.getHeight();
        }
        if (this.webCardContainer != null && webCardContainer.getHeight() > 0) {
            return this.webCardContainer.getHeight();
        }
        if (i > 0) {
            return i;
        }
        return DisplayUtils.dip2px(getContext(), 120.0F);
    }

    private TkRewardInfoHandler createRewardInfoListener() {
        return new TkRewardInfoHandler() {
            @Override
            public final void handleJsCall(String data, @NonNull JsCallback callback) {
                // The base handling runs first, then the reply carries the current value from
                // RewardInfoHelper.
                super.handleJsCall(data, callback);
                RewardInfoData rewardInfoData = new RewardInfoData();
                rewardInfoData.rewardInfo = RewardInfoHelper.getRewardInfo();
                callback.onSuccess(rewardInfoData);
            }
        };
    }

    private TkPlayStateHandler createPlayStateListener() {
        return new TkPlayStateHandler() {
            @Override
            public final void handleJsCall(String data, @NonNull JsCallback callback) {
                super.handleJsCall(data, callback);
                PlayStateData playStateData = new PlayStateData();
                playStateData.playState = ((RewardActionHandler) rewardContext).videoPlaying ? 1 : 0;
                callback.onSuccess(playStateData);
            }
        };
    }

    /**
     * Top offset is jsTopContainer's height when it is nonzero. Otherwise, for ads with compliance
     * info, it is the compliance view's top margin plus its height, for example 40 + 60 = 100, if
     * that sum is positive. In every other case the toolbar's height is used.
     */
    private int resolveTopHeight() {
        if (jsTopContainer.getHeight() > 0) {
            return this.jsTopContainer.getHeight();
        }
        if (AdInfoUtils.hasComplianceInfo(AdInfoHelper.getAdInfo(((RewardActionHandler) rewardContext).mAdTemplate))) {
            int i = ((ViewGroup.MarginLayoutParams) this.complianceView.getLayoutParams()).topMargin + 0 + complianceView.getHeight();
            if (i > 0) {
                return i;
            }
        }
        return this.toolbarContainer.getHeight();
    }

    private TkRewardTimeHandler createRewardTimeHandler() {
        return new TkRewardTimeHandler() {
            @Override
            public final void handleJsCall(String data, @NonNull JsCallback callback) {
                // Uses the interactive reward time only when interaction is enabled for the ad and
                // AdCounter's count is 0, and otherwise uses the regular reward time cast to int.
                // The reply is 0 whenever rewardTimeEnabled is false.
                super.handleJsCall(data, callback);
                RewardTimeData rewardTimeData = new RewardTimeData();
                AdInfo info = AdInfoHelper.getAdInfo(((RewardActionHandler) TkContainerPresenter.this.rewardContext).mAdTemplate);
                boolean isShowAppAd = AdInfoUtils.isRewardVideoInteractEnabled(info) &&
                        AdCounter.getInstance().getCount() == 0;
                int rewardTime = isShowAppAd ? AdInfoUtils.getRewardVideoInteractRewardTime(info) : (int) AdInfoUtils.getRewardTime(info);
                rewardTimeData.rewardTime = rewardContext.rewardTimeEnabled ? rewardTime : 0;
                callback.onSuccess(rewardTimeData);
            }
        };
    }

    @Override
    public final void onBind() {
        // Subscribes to action-bar shows so the layout can be redone with the bar's height. The
        // first layout passes 0, so the height comes from the bottom containers or the 120 dp
        // fallback.
        super.onBind();
        rewardContext.actionBarControl.addShowListener(this);
        jsMiddleContainer.setVisibility(View.VISIBLE);
        updateTkContainerLayout(0);
    }

    @Override
    public final void onHide() {
        super.onHide();
        // Hiding only changes visibility. The listeners stay attached until onUnbind.
        jsMiddleContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        rewardContext.actionBarControl.removeShowListener(this);
        // Clearing the listener stops tkStateListener from pushing play state after unbind.
        rewardContext.setPlayStateListener((PlayStateListener) null);
    }

    @Override
    public final String getTKReaderScene() {
        return decrypt_string.decrypt(new int[]{43726, 186, 165, 145, 163, 167, 170, 170, 162, 171, 145, 173, 175, 188, 170});
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry components, WebViewCallerContext callerContext) {
        // webViewListener is assigned before tkStateListener is installed and registered. As a
        // result, pushed updates and JS-initiated queries go through the same handler instance.
        super.registerJsHandlers(components, callerContext);
        webViewListener = createPlayStateListener();
        rewardContext.setPlayStateListener(tkStateListener);
        components.registerHandler(this.webViewListener);
        components.registerHandler(createRewardTimeHandler());
        components.registerHandler(new TkActionHandler(new TkActionHandler.Listener() {
            @Override
            public final void onAction() {
                RewardInfoHelper.performAction(rewardContext.mContext);
            }
        }));
        components.registerHandler(createRewardInfoListener());
        components.registerHandler(new BooleanQueryHandler(new BooleanQueryListener() {
            @Override
            public final void onQuery(BooleanQueryHandler queryHandler, String method) {
                // Replies only to the one method name that matches. The answer is true only when
                // the ad supports the feature, SdkSwitch is on and the screen orientation is 0.
                if (TextUtils.equals(method, decrypt_string.decrypt(new int[]{43141, 228, 240, 241, 234, 198, 228, 233, 233, 196, 245, 245}))) {
                    queryHandler.reply(RewardActionHandler.isFeatureAvailable(AdInfoHelper.getAdInfo(rewardContext.mAdTemplate)) &&
                            SdkSwitch.isOn() && rewardContext.mScreenOrientation == 0);
                }
            }
        }));
    }

    @Override
    public final boolean canShowTkView() {
        // The TK view may show only while the play-end control is not showing.
        return !rewardContext.playEndControl.isShowing();
    }

    @Override
    public final void onActionBarShown(RewardActionBarControl.ShowActionBarResult showActionBarResult, View view) {
        // Bottom reserve is the shown bar's layout height plus its bottom margin, for example 200
        // + 40 = 240. A MATCH_PARENT or WRAP_CONTENT height is negative, so the sum can be 0 or
        // less, and getContainerHeight then ignores it.
        int navBarHeight = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            navBarHeight = layoutParams.height;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                int i2 = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                navBarHeight += i2;
            }
        }
        updateTkContainerLayout(navBarHeight);
    }

    @Override
    public final void onTkViewStateChanged(TkViewStateHandler.State state) {
    }

    @Override
    public final void onCreate() {
        // These lookups must complete before onBind, which uses jsMiddleContainer without a null
        // check.
        super.onCreate();
        jsMiddleContainer = (FrameLayout) findViewById(R.id.ksad_js_middle);
        jsTopContainer = (ViewGroup) findViewById(R.id.ksad_js_top);
        toolbarContainer = (ViewGroup) findViewById(R.id.ksad_play_detail_top_toolbar);
        jsBottomContainer = (ViewGroup) findViewById(R.id.ksad_js_bottom);
        webCardContainer = (ViewGroup) findViewById(R.id.ksad_play_web_card_webView);
        complianceView = findViewById(R.id.ksad_compliance_view);
    }

    @Override
    public final FrameLayout getTKContainer() {
        return jsMiddleContainer;
    }

    @Override
    public final String getTkTemplateId() {
        // The TK template comes from the middle-card template id of the current ad template.
        return AdMatrixUtils.getMiddleTKCardTemplateId(((RewardActionHandler) rewardContext).mAdTemplate);
    }
}
