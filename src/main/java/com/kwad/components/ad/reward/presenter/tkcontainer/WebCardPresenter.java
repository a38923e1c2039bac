/*
 * Drives a web card's JS lifecycle from page visibility and host pause/resume events. The first
 * sync while the page is visible and a handler is set sends create and start, and each later sync
 * sends resume. onPause and unregisterPresenter send pause and stop, and page invisibility sends
 * hide. registerPresenter must be called to receive page events.
 */
package com.kwad.components.ad.reward.presenter.tkcontainer;

import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.core.webview.jshandler.PageLifecycleJsHandler;

public final class WebCardPresenter implements RewardActionHandler.PageLifecycleListener {

    private PageLifecycleJsHandler jsHandler;

    private boolean pageVisible;

    private boolean initialized;

    /**
     * 页面可见时初始化/恢复网页小卡
     */
    private void syncWebCardState() {
        // Visibility is remembered even without a handler. A later onResume or onPageVisible then
        // performs the pending create/start.
        if (jsHandler == null || !pageVisible) {
            return;
        }

        if (!initialized) {
            jsHandler.notifyCreate();
            jsHandler.notifyStart();
            initialized = true;
        } else {
            jsHandler.notifyResume();
        }
    }

    public final void registerPresenter(RewardActionHandler rewardActionBarControl) {
        rewardActionBarControl.addPageLifecycleListener(this);
    }

    public final void unregisterPresenter(RewardActionHandler rewardActionBarControl) {
        // Sends pause and stop on unregister, even if no pause preceded it.
        if (jsHandler != null) {
            jsHandler.notifyPause();
            jsHandler.notifyStop();
        }
        rewardActionBarControl.removePageLifecycleListener(this);
    }

    public final void onPause() {
        if (jsHandler != null) {
            jsHandler.notifyPause();
            jsHandler.notifyStop();
        }
    }

    public final void onResume() {
        syncWebCardState();
    }

    public final void setJsHandler(PageLifecycleJsHandler handler) {
        jsHandler = handler;
    }

    @Override
    public final void onPageEnter() {
        // Entering marks the page visible without syncing. Sync waits for onPageVisible or
        // onResume.
        pageVisible = true;
    }

    @Override
    public final void onPageVisible() {
        pageVisible = true;
        syncWebCardState();
    }

    @Override
    public final void onPageInvisible() {
        pageVisible = false;
        if (jsHandler != null) {
            jsHandler.notifyHide();
        }
    }

    @Override
    public final void onPageLeave() {
        pageVisible = false;
    }
}
