/*
 * Switches between the play-detail top toolbar and the play-end top toolbar. The constructor adds
 * child presenters for the detail, end and TK toolbars, and onCreate finds both views. onBind
 * registers for play-end page and playable state events and sets the first visibility, and
 * onUnbind removes all three registrations. In TK toolbar mode both toolbars start hidden until a
 * TK event shows the detail toolbar. Showing the end page reveals the end toolbar unless an end
 * card or playable page is on screen.
 */
package com.kwad.components.ad.fullscreen.presenter;

import android.view.View;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.ad.fullscreen.presenter.tk.TkToolbarPresenter;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.listener.PlayEndPageListenerAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.listener.PlayableRequestCallback;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tk.listener.TkEventListener;
import com.kwad.sdk.R;

public final class PlayEndPresenter extends com.kwad.components.ad.reward.presenter.RewardBasePresenter implements PlayableStateListener {

    private View detailToolbar;
    private View endToolbar;

    private TkEventListener jsListener = new TkEventListener() {
        @Override
        public final void onTkEvent(String str) {
            // Either event marks the native toolbar as shown on the shared handler and shows only
            // the detail toolbar.
            if (decrypt_string.decrypt(new int[]{18777, 45, 50, 6, 45, 54, 41, 6, 59, 56, 43}).equals(str) || decrypt_string.decrypt(new int[]{18365, 201, 214, 226, 219, 200, 209, 209, 206, 222, 207, 216, 216, 211}).equals(str)) {
                actionHandler.nativeToolbarShown = true;
                showDetailToolbarOnly();
            }
        }
    };

    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageListenerAdapter() {
        @Override
        public final void onPlayEndPageShow() {
            updateEndToolbar(false);
        }
    };

    public PlayEndPresenter() {
        addPresenter(new com.kwad.components.ad.fullscreen.presenter.playdetail.DetailToolbarPresenter());
        addPresenter(new com.kwad.components.ad.fullscreen.presenter.playend.EndToolbarPresenter());
        addPresenter(new TkToolbarPresenter());
    }

    /**
     * Empty, so a playable request does not change toolbar visibility here.
     */
    @Override
    public final void onPlayableRequested(PlayableSource playableSource, @Nullable PlayableRequestCallback callback) {
    }

    /**
     * Leaves both toolbars as they are while an end card or playable page is showing, and
     * otherwise brings back the detail toolbar.
     */
    private void refreshToolbarVisibility() {
        if (actionHandler.endCardShowing || actionHandler.playablePageShowing) {
            return;
        }
        detailToolbar.setVisibility(View.VISIBLE);
        endToolbar.setVisibility(View.GONE);
    }

    /**
     * With endCardShowing true and isHalfPage false, both toolbars are hidden. With isHalfPage
     * true, as from onPlayableShown, the end toolbar still becomes visible.
     */
    private void updateEndToolbar(boolean isHalfPage) {
        if ((actionHandler.endCardShowing || actionHandler.playablePageShowing) && !isHalfPage) {
            detailToolbar.setVisibility(View.GONE);
            endToolbar.setVisibility(View.GONE);
            return;
        }
        detailToolbar.setVisibility(View.GONE);
        endToolbar.setVisibility(View.VISIBLE);
    }

    private void showDetailToolbarOnly() {
        detailToolbar.setVisibility(View.VISIBLE);
        endToolbar.setVisibility(View.GONE);
    }

    @Override
    public final void onBind() {
        super.onBind();
        actionHandler.addPlayEndPageListener(mPlayEndPageListener);
        com.kwad.components.ad.reward.PlayableStateManager.getInstance().addListener(this);
        // Returns early so the detail toolbar stays hidden, and only the TK events in jsListener
        // can reveal it later.
        if (RewardActionHandler.isTkToolbarMode(actionHandler)) {
            com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().addListener(jsListener);
            detailToolbar.setVisibility(View.GONE);
            endToolbar.setVisibility(View.GONE);
            return;
        }
        detailToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlayableHidden() {
        refreshToolbarVisibility();
        // refreshToolbarVisibility returns early while a playable page shows, so an end toolbar
        // left visible has to be hidden here.
        if (actionHandler.playablePageShowing && endToolbar.getVisibility() == View.VISIBLE) {
            endToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlayableShown() {
        updateEndToolbar(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must run before onBind, which sets the visibility of both views.
        detailToolbar = findViewById(R.id.ksad_play_detail_top_toolbar);
        endToolbar = findViewById(R.id.ksad_play_end_top_toolbar);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        com.kwad.components.core.webview.tk.dispatch.TkEventDispatcher.getInstance().removeListener(jsListener);
        actionHandler.removePlayEndPageListener(mPlayEndPageListener);
        com.kwad.components.ad.reward.PlayableStateManager.getInstance().removeListener(this);
    }
}
