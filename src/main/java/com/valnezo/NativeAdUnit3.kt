/*
 * Defines a native-format ad unit that gets a freshly generated id, a fixed default unit id and no
 * placement unless the caller supplies them.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.model.Placement
import java.util.UUID

class NativeAdUnit3(
    adId: UUID = Ids.generateUuid(),
    adUnitId: String = decrypt_string.decrypt(intArrayOf(49503)),
    placement: Placement? = null
) : AdBase(IronSource.AD_UNIT.NATIVE_AD, adId, adUnitId, placement)
