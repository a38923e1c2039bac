// Stand-in for the mediation SDK's core CappingConfig2.
package com.valnezo


open class CappingConfig2(val limit: Int?, val unit: AdFormat2?) {
}
