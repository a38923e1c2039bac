// Stand-in for the Kuaishou ad SDK class FlagService (members from its callers).
package com.kwad.sdk.service.api;

public interface FlagService {
    default boolean isFlagOn(java.lang.String flag) { return false; }
}
