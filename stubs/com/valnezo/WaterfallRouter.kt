// Stand-in for the mediation SDK's core WaterfallRouter.
package com.valnezo


open class WaterfallRouter<Smash>(
    val waterfallType: WaterfallType,
    val maxSmashesToLoad: Int,
    val showPriorityEnabled: Boolean,
    val waterfall: List<Smash>
) {
    val smashesToLoad = mutableListOf<Smash>()

    open fun addSmash(smash: Smash) {
        if (!isComplete()) smashesToLoad.add(smash)
    }

    open fun isComplete(): Boolean = smashesToLoad.size >= maxSmashesToLoad

    object Factory {
        fun <Smash> create(
            waterfallType: WaterfallType,
            maxSmashesToLoad: Int,
            showPriorityEnabled: Boolean,
            waterfall: List<Smash>
        ): WaterfallRouter<Smash> = WaterfallRouter(waterfallType, maxSmashesToLoad, showPriorityEnabled, waterfall)
    }
}
