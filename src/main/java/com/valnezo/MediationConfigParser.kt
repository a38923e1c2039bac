package com.valnezo

import com.valnezo.mediationsdk.MediationConfigFactory.MediationConfig

import org.json.JSONObject

/**
 * `AdRecordMapper` implementation that parses a JSON mediation config string
 * into a [MediationConfig].
 */
internal class MediationConfigParser : AdRecordMapper<String, MediationConfig> {

    /**
     * Throws JSONException when the input is not a JSON object.
     */
    override fun convert(input: String): MediationConfig = com.valnezo.mediationsdk.MediationConfigFactory.getInstance().createConfig(JSONObject(input))
}
