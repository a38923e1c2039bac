// Stand-in for the mediation SDK's core ReasonParam.
package com.valnezo


open class ReasonParam(val errorMessage: Any?) {
}
