// Stand-in for the mediation SDK's core RewardedVideoListenerHolder.
package com.valnezo


open class RewardedVideoListenerHolder<T>(val listener: T) {
}
