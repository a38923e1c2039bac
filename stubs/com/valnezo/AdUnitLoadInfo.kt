// Stand-in for the mediation SDK's core AdUnitLoadInfo.
package com.valnezo


open class AdUnitLoadInfo(val adUnit: Any?) {
}
