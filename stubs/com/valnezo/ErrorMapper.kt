// Stand-in for the mediation SDK's core ErrorMapper.
package com.valnezo

import com.unity3d.mediation.LevelPlayAdError


open class ErrorMapper {
    companion object {
        @JvmStatic fun map(error: LevelPlayAdError): Any? = null
    }
}
