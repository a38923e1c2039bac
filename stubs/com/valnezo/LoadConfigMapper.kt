// Stand-in for the mediation SDK's core LoadConfigMapper.
package com.valnezo


open class LoadConfigMapper {
    companion object {
        @JvmStatic fun fromAdConfigs(p0: AdConfigs2): Any? = null
    }
}
