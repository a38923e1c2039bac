// Stand-in for the mediation SDK's core FallbackAdapter.
package com.valnezo


open class FallbackAdapter(val adInternal: AdInternal2, val reason: FallbackReason) : LevelPlayAdCallback {
    enum class FallbackReason { DISPLAY_FAILED, LOAD_FAILED, EXPIRED }
}
