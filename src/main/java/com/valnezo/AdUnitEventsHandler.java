/*
 * Callbacks through which an AdSmash reports a failure with its IronSourceError, and its shown,
 * clicked and closed events.
 */
package com.valnezo;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface AdUnitEventsHandler {

    void onAdFailed(IronSourceError error, AdSmash<?>     adSmash);
    void onAdShown(AdSmash<?>     adSmash);
    void onAdClicked(AdSmash<?>        adSmash);
    void onAdClosed(AdSmash<?>                   adSmash);

}
