package com.valnezo;

import com.valnezo.mediationsdk.logger.IronSourceError;

/**
 * Lifecycle callbacks for one ad unit. Each one receives the instance that raised it.
 */
public interface AdListener2 extends AdUnitEventsHandler {

    void onLoaded(AdInstance3<?> adapter);

    void onFail(IronSourceError error, AdInstance3<?> adapter);

    void onShown(AdInstance3<?> adapter);

    void onClosed(AdInstance3<?> adapter);

    void onClicked(AdInstance3<?> adapter);

    String getId();

}
