// Stand-in for the mediation SDK's core AdUnits.
package com.valnezo


open class AdUnits {
}
