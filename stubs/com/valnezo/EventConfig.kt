// Stand-in for the mediation SDK's core EventConfig.
package com.valnezo


open class EventConfig {
}
