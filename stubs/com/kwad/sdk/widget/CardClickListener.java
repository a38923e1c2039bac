// Stand-in for the Kuaishou ad SDK class CardClickListener (members from its callers).
package com.kwad.sdk.widget;

public interface CardClickListener {
    default void bind(com.kwad.components.ad.reward.presenter.Config config) {}
    default android.view.View getRootView() { return null; }
    default void onAltClick(android.view.View view) {}
    default void onCardClick(android.view.View view) {}
}
