// Stand-in for the mediation SDK's core EventFormatter.
package com.valnezo


open class EventFormatter {
}
