// Stand-in for the mediation SDK's core RetryAdAdapter.
package com.valnezo

import com.unity3d.mediation.LevelPlayAdInfo


open class RetryAdAdapter(val adInternal: AdInternal2, val currentAdInfo: LevelPlayAdInfo, val loadData: Any?) : LevelPlayAdCallback {
}
