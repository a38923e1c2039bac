// Stand-in for the mediation SDK's core LoadableAdUnitListener.
package com.valnezo;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface LoadableAdUnitListener {
    void setAdUnitCallback(AdUnitCallback adUnitCallback);

    void onAdLoadFailed(IronSourceError error);

    void onAdClosed();

    void onAdShowFailed(IronSourceError error);
}
