// Stand-in for the mediation SDK's core EventParam.
package com.valnezo


open class EventParam {
}
