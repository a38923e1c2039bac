// Stand-in for the mediation SDK's core ViewVisibilityParams.
package com.valnezo


open class ViewVisibilityParams(val selfVisible: Any?, val parentVisible: Any?, val isVisible: Any?) {
}
