// Stand-in for the mediation SDK's core Timing.
package com.valnezo


open class Timing {
}
