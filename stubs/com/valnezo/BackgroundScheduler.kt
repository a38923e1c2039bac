// Stand-in for the mediation SDK's core BackgroundScheduler.
package com.valnezo


open class BackgroundScheduler {
}
