// Stand-in for the mediation SDK's core delivery flag of a placement.
package com.valnezo

open class EnabledResult(val value: Boolean)
