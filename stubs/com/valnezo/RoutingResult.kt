// Stand-in for the mediation SDK's core RoutingResult.
package com.valnezo


open class RoutingResult(val router: Any?) {
}
