// Stand-in for the mediation SDK's core AdUnitConfig.
package com.valnezo


open class AdUnitConfig {
}
