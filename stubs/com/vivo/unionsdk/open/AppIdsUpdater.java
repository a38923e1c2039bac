// Stand-in for the vivo union SDK's AppIdsUpdater.
package com.vivo.unionsdk.open;

public interface AppIdsUpdater {
    void OnIdsAvalid(IdInfo info);
}
