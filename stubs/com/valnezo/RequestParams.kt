// Stand-in for the mediation SDK's core RequestParams.
package com.valnezo


open class RequestParams(val adProperties: Any?) {
}
