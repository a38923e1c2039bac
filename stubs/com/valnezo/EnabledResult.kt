// Stand-in for the mediation SDK's core EnabledResult.
package com.valnezo


open class EnabledResult(val value: Any?) {
}
