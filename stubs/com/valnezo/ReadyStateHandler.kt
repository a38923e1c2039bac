// Stand-in for the mediation SDK's core ReadyStateHandler.
package com.valnezo


open class ReadyStateHandler(val strategy: AdStrategy, val currentAdUnit: AdUnit2) : AdUnitListener2 {
}
