// Stand-in for the mediation SDK's core SdkConfigurations (format-wide settings of the init config).
package com.valnezo

import com.unity3d.mediation.LevelPlay
import org.json.JSONObject

open class SdkConfigurations(val configurations: Any?) {
    class FormatSettings(private val enabled: Boolean?) {
        fun getEnabled(): Boolean? = enabled
    }

    private val json: JSONObject = configurations as? JSONObject ?: JSONObject()

    private val formatSettings: Map<LevelPlay.AdFormat, FormatSettings> =
        LevelPlay.AdFormat.values().mapNotNull { format ->
            json.optJSONObject(format.value)?.let { format to FormatSettings(if (it.has("enabled")) it.optBoolean("enabled") else null) }
        }.toMap()

    fun getFormatRoot(): SdkConfigurations = this
    fun getFormatSettingsRoot(): SdkConfigurations = this
    fun getSettingsHolder(): SdkConfigurations = this
    fun getFormatSettingsMap(): Map<LevelPlay.AdFormat, FormatSettings> = formatSettings
    fun isBannerEnabled(): Boolean = formatSettings[LevelPlay.AdFormat.BANNER]?.getEnabled() ?: false
}
