// Stand-in for the mediation SDK's core MediationParams.
package com.valnezo


open class MediationParams {
}
