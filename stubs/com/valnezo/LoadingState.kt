// Stand-in for the mediation SDK's core LoadingState.
package com.valnezo


open class LoadingState(val strategy: FullscreenProgressiveAdUnit) : FullscreenState {
}
