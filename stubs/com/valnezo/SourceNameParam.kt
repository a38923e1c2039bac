// Stand-in for the mediation SDK's core SourceNameParam.
package com.valnezo


open class SourceNameParam(val value: Any?) {
}
