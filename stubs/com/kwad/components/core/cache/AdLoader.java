// Stand-in for the Kuaishou ad SDK class AdLoader (members from its callers).
package com.kwad.components.core.cache;

public interface AdLoader {
    default void load(com.kwad.components.core.request.model.AdLoadRequest request) {}
    default void request(com.kwad.sdk.core.network.NetworkCallback<com.kwad.components.core.request.AdRequest,com.kwad.sdk.core.response.model.AdResultData> callback) {}
}
