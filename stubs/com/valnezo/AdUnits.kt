// Stand-in for the mediation SDK's core AdUnits (its internal ad unit ids).
package com.valnezo

open class AdUnits {
    enum class AdUnit {
        REWARDED_VIDEO, INTERSTITIAL, BANNER, NATIVE_AD
    }
}
