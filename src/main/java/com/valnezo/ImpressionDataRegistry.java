/*
 * Registration contract for adding and removing ImpressionDataListener instances; it declares no
 * delivery methods itself.
 */
package com.valnezo;

import com.valnezo.mediationsdk.impressionData.ImpressionDataListener;

public interface ImpressionDataRegistry {
    void addListener(ImpressionDataListener impressionDataListener);

    void removeListener(ImpressionDataListener impressionDataListener);
}
