// Stand-in for the mediation SDK's core CodeParam.
package com.valnezo


open class CodeParam(val errorCode: Any?) {
}
