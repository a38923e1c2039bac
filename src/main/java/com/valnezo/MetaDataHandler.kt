/*
 * Takes one metadata entry out of a JSON object and hands its first string value to a RequestState
 * writer.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import org.json.JSONObject

class MetaDataHandler(private val globalDataWriter: RequestState) {

    fun handleMetaData(metaDataJson: JSONObject) {
        val key = decrypt_string.decrypt(intArrayOf(43630, 9, 1, 1, 9, 2, 11, 49, 25, 15, 26, 11, 28, 49, 3, 15, 28, 5))
        if (metaDataJson.has(key)) {
            try {
                // remove deletes the key from the caller's JSONObject even when the value then
                // turns out to be empty or of the wrong type. A value that is not an ArrayList
                // raises ClassCastException, which is reported and logged instead of propagated.
                val values = metaDataJson.remove(key) as ArrayList<String?>
                if (values.isEmpty()) {
                    return
                }
                // Only the first element is written, and any later elements are ignored.
                val metaData = values[0] as String
                globalDataWriter.writeMetaDataValue(metaData)
            } catch (e: ClassCastException) {
                ErrorReporter2.getInstance().reportCrash(e)
                IronLog.INTERNAL.error(decrypt_string.decrypt(intArrayOf(3154, 53, 61, 38, 114, 38, 58, 55, 114, 52, 61, 62, 62, 61, 37, 59, 60, 53, 114, 55, 32, 32, 61, 32, 114)) + e.message)
            }
        }
    }
}
