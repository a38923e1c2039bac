// Stand-in for the mediation SDK's core AdSession2.
package com.valnezo


open class AdSession2(val adTools: AdSession, val levelPlayBannerAd: Any?) : AdDataProvider {
    override fun toParams(event: AdEvent?): MutableMap<String, Any> =
        hashMapOf("adUnit" to adTools.adUnit.toString())
}
