// Stand-in for the mediation SDK's core AnalyticsEvents.
package com.valnezo


open class AnalyticsEvents {
}
