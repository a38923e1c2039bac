/*
 * Collects stateless helpers that turn method arguments into one line of text, build
 * bottom-anchored layout params, and convert LevelPlay ad info and errors into AdInfo and
 * IronSourceError. formatArgs walks the arguments and sends lists to formatList and everything
 * else to formatValue. toAdInfo copies each info field into a JSONObject under a decoded key and
 * wraps that object in ImpressionData.
 */
package com.valnezo

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.common.decrypt_string
import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo
import com.valnezo.mediationsdk.impressionData.ImpressionData
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import org.json.JSONObject

internal object ErrorConverter {

    private const val COMMA = ","
    private const val OPEN_BRACKET = "["
    private const val CLOSE_BRACKET = "]"
    /**
     * Read only by createBottomLayoutParams, which converts it to pixels with dpToPx.
     */
    private const val BOTTOM_MARGIN_DP = 118


    /**
     * A null context gives a density of 0, so the result is 0. Otherwise the product is truncated:
     * 118 dp at density 2.75 gives 324.5, which becomes 324 px.
     */
    private fun Context?.dpToPx(dp: Int): Int {
        val density = this?.resources?.displayMetrics?.density ?: 0f
        return (dp * density).toInt()
    }
    /**
     * Each item is followed by COMMA, and then removeSuffix strips one decoded suffix, but only if
     * the text ends with it. An empty list yields an empty string.
     */
    fun formatArgs(methodArgs: List<Any?>) = buildString {
        methodArgs.forEach { item ->
            append(
                when (item) {
                    is List<*> -> formatList(item)
                    else -> formatValue(item)
                }
            )
            append(COMMA)
        }
    }.removeSuffix(decrypt_string.decrypt(intArrayOf(59489, 77)))

    private fun formatValue(elem: Any?): String {
        // Strings get a decoded prefix and a trailing apostrophe. Null and all other values use
        // toString, so null prints as null.
        return if (elem is String) "${decrypt_string.decrypt(intArrayOf(22848, 103))}$elem'" else elem.toString()
    }

    /**
     * Starts with a decoded opening and appends each element plus COMMA. It then trims a decoded
     * suffix and appends CLOSE_BRACKET last, so the bracket is never trimmed.
     */
    private fun formatList(list: List<*>) = buildString {
        append(decrypt_string.decrypt(intArrayOf(64464, 139)))
        list.forEach { sub -> append(formatValue(sub)).append(COMMA) }
    }.removeSuffix(decrypt_string.decrypt(intArrayOf(30880, 140))) + CLOSE_BRACKET

    fun asList(vararg items: Any?): List<Any?> {
        return listOf(*items)
    }

    /**
     * Fills the parent's width, wraps the content's height and pins the view to the parent's
     * bottom. A null context makes the bottom margin 0.
     */
    fun createBottomLayoutParams(context: Context?): ViewGroup.LayoutParams {
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            bottomMargin = context.dpToPx(BOTTOM_MARGIN_DP)
        }
    }

    /**
     * JSONObject.put with a null value removes that key, so any null field is absent from the JSON
     * rather than stored as null. AdInfo gets a null string as its second argument.
     */
    fun LevelPlayAdInfo.toAdInfo(): AdInfo {
        val json = JSONObject()

        json.put(decrypt_string.decrypt(intArrayOf(46332, 157, 137, 159, 136, 149, 147, 146, 181, 152)), auctionId)
        json.put(decrypt_string.decrypt(intArrayOf(24930, 3, 6, 55, 12, 11, 22)), adFormat)
        json.put(decrypt_string.decrypt(intArrayOf(44735, 220, 208, 202, 209, 203, 205, 198)), country)
        json.put(decrypt_string.decrypt(intArrayOf(34046, 159, 156)), ab)
        json.put(decrypt_string.decrypt(intArrayOf(4491, 248, 238, 236, 230, 238, 229, 255, 197, 234, 230, 238)), segmentName)
        json.put(decrypt_string.decrypt(intArrayOf(64540, 108, 112, 125, 127, 121, 113, 121, 114, 104)), placementName)
        json.put(decrypt_string.decrypt(intArrayOf(16572, 221, 216, 242, 217, 200, 203, 211, 206, 215)), adNetwork)
        json.put(decrypt_string.decrypt(intArrayOf(14310, 143, 136, 149, 146, 135, 136, 133, 131, 168, 135, 139, 131)), instanceName)
        json.put(decrypt_string.decrypt(intArrayOf(39050, 227, 228, 249, 254, 235, 228, 233, 239, 195, 238)), instanceId)
        json.put(decrypt_string.decrypt(intArrayOf(46679, 39, 37, 50, 52, 62, 36, 62, 56, 57)), precision)
        json.put(decrypt_string.decrypt(intArrayOf(25909, 80, 91, 86, 71, 76, 69, 65, 80, 81, 118, 101, 120)), encryptedCPM)
        json.put(decrypt_string.decrypt(intArrayOf(26914, 80, 71, 84, 71, 76, 87, 71)), revenue)

        return AdInfo(ImpressionData(json), null as String?)
    }

    /**
     * Only the code and the message carry over to the IronSourceError.
     */
    fun LevelPlayAdError.toIronSourceError(): IronSourceError {
        return IronSourceError(errorCode, errorMessage)
    }

}
