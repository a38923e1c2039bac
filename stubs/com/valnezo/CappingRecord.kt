// Stand-in for the mediation SDK's core record of a placement whose delivery is off.
package com.valnezo

open class CappingRecord {
    open fun isExpired(): Boolean = false
}
