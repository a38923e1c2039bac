// Stand-in for the mediation SDK's core ResponseDecoder.
package com.valnezo


open class ResponseDecoder(val requestInfo: Any?) {
}
