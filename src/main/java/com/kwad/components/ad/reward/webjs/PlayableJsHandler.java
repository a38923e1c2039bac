/*
 * Forwards playable state changes to the web page. The constructor subscribes to the host's
 * PlayableController, each onPlayableStateChanged is pushed with sendData, and onDestroy
 * unsubscribes. When the host has no controller, nothing is subscribed and nothing is pushed.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.hybrid.handler.PushJsHandler;
import com.kwad.components.core.webview.jshandler.PlayableStateHandler;

public final class PlayableJsHandler extends PushJsHandler implements PlayableStateHandler.PlayableStateListener {

    @Nullable
    private PlayableController playable;

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{64254, 140, 155, 153, 151, 141, 138, 155, 140, 174, 146, 159, 135, 159, 156, 146, 155, 173, 138, 159, 138, 139, 141, 178, 151, 141, 138, 155, 144, 155, 140});
    }

    public PlayableJsHandler(RewardActionHandler rewardActionHandler) {
        // The controller is read from the host once, and this handler stays bound to that
        // instance.
        this.playable = rewardActionHandler.playable;
        if (this.playable != null) {
            this.playable.addListener(this);
        }
    }

    @Override
    public final void onPlayableStateChanged(PlayableStateHandler.PlayableState playableState) {
        sendData(playableState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Setting the field to null after removeListener makes a second onDestroy skip the
        // removal.
        if (this.playable != null) {
            this.playable.removeListener(this);
            this.playable = null;
        }
    }
}
