// Stand-in for the Kuaishou ad SDK class RewardTask (members from its callers).
package com.kwad.components.ad.reward.task;

public interface RewardTask {
    default java.lang.String getDesc() { return null; }
    default java.lang.String getTitle() { return null; }
    default boolean isCompleted() { return false; }
}
