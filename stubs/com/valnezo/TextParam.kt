// Stand-in for the mediation SDK's core TextParam.
package com.valnezo


open class TextParam(val adRequestAdId: String) {
}
