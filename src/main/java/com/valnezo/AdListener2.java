/*
 * Callback contract for one ad unit: each event carries the AdSmash adapter it concerns, and a
 * failure also carries an IronSourceError.
 */
package com.valnezo;

import com.valnezo.mediationsdk.logger.IronSourceError;

public interface AdListener2 extends AdUnitEventsHandler {

    void onLoaded(AdSmash<?> adapter);

    void onFail(IronSourceError error, AdSmash<?> adapter);

    void onShown(AdSmash<?> adapter);

    void onClosed(AdSmash<?> adapter);

    void onClicked(AdSmash<?> adapter);

    String getId();

}
