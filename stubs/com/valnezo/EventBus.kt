// Stand-in for the mediation SDK's core EventBus.
package com.valnezo


open class EventBus {
}
