// Stand-in for the mediation SDK's bidding API init listener.
package com.unity3d.ironsourceads;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface InitListener {
    void onInitSuccess();

    void onInitFailed(IronSourceError error);
}
