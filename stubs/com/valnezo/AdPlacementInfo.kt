// Stand-in for the mediation SDK's core AdPlacementInfo: whether an ad can be shown, with a message when not.
package com.valnezo

open class AdPlacementInfo(val message: String? = null) {
    object Available : AdPlacementInfo()

    class Unavailable(message: String? = null) : AdPlacementInfo(message)

    class AdPlacementInfoBuilder(message: String) : AdPlacementInfo(message)
}
