// Stand-in for the mediation SDK's core RoutingResult.
package com.valnezo


open class RoutingResult<Smash>(val router: WaterfallRouter<Smash>) {
    open fun smashesToLoad(): List<Smash> = router.smashesToLoad
}
