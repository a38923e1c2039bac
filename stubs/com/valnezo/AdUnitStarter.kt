// Stand-in for the mediation SDK's core AdUnitStarter.
package com.valnezo


open class AdUnitStarter(val toTools: AdTools, val rewardedFormat: Any?, val rewardedIdentifier: Any?, val rewardedInstance: Any?) {
}
