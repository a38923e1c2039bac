/*
 * Prepares and opens a test suite screen. launch builds one JSON string from app, SDK, consent and
 * adapter details, saves it in private shared preferences, then starts TestSuiteActivity with the
 * controller URL as an extra. getSavedDataString reads a stored string back from the same
 * preferences file and returns a fallback when it is absent. All preference names, keys and JSON
 * field names are decoded at run time.
 */
package com.valnezo

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.common.decrypt_string
import com.valnezo.mediationsdk.testSuite.TestSuiteActivity
import org.json.JSONArray
import org.json.JSONObject

class TestSuiteLauncher {

    /**
     * Every read and write goes through this one MODE_PRIVATE file, which only the calling app can
     * access.
     */
    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            decrypt_string.decrypt(intArrayOf(61100, 207, 195, 193, 130, 217, 194, 197, 216, 213, 159, 200, 130, 205, 200, 129, 193, 201, 200, 197, 205, 216, 197, 195, 194, 130, 216, 201, 223, 216, 255, 217, 197, 216, 201)),
            Context.MODE_PRIVATE
        )
    }

    private fun buildInitJson(
        appKey: String?, sdkVersion: String?, bundleId: String?, appName: String?, appVersion: String?,
        consent: Boolean?, initResponse: JSONObject?, isRewardedVideoManual: Boolean, generalProperties: JSONObject?,
        adaptersVersions: JSONObject?, metaData: JSONObject?
    ): String {
        // Each map value is a parameter except the first, whose value is a decoded constant. The
        // map becomes a JSONObject and is returned as its string form.
        return JSONObject(
            mapOf(
                decrypt_string.decrypt(intArrayOf(6476, 40, 41, 58, 37, 47, 41, 3, 31)) to decrypt_string.decrypt(intArrayOf(5816, 249, 214, 220, 202, 215, 209, 220)),
                decrypt_string.decrypt(intArrayOf(8210, 115, 98, 98, 89, 119, 107)) to appKey,
                decrypt_string.decrypt(intArrayOf(60990, 77, 90, 85, 104, 91, 76, 77, 87, 81, 80)) to sdkVersion,
                decrypt_string.decrypt(intArrayOf(46600, 106, 125, 102, 108, 100, 109, 65, 108)) to bundleId,
                decrypt_string.decrypt(intArrayOf(27965, 92, 77, 77, 115, 92, 80, 88)) to appName,
                decrypt_string.decrypt(intArrayOf(39834, 251, 234, 234, 204, 255, 232, 233, 243, 245, 244)) to appVersion,
                decrypt_string.decrypt(intArrayOf(16185, 80, 87, 80, 77, 107, 92, 74, 73, 86, 87, 74, 92)) to initResponse,
                decrypt_string.decrypt(intArrayOf(25899, 66, 88, 121, 93, 102, 74, 69, 94, 74, 71)) to isRewardedVideoManual,
                decrypt_string.decrypt(intArrayOf(48678, 65, 67, 72, 67, 84, 71, 74, 118, 84, 73, 86, 67, 84, 82, 79, 67, 85)) to generalProperties,
                decrypt_string.decrypt(intArrayOf(58402, 67, 70, 67, 82, 86, 71, 80, 81, 116, 71, 80, 81, 75, 77, 76)) to adaptersVersions,
                decrypt_string.decrypt(intArrayOf(47816, 165, 173, 188, 169, 140, 169, 188, 169)) to metaData,
                decrypt_string.decrypt(intArrayOf(59901, 154, 153, 141, 143, 190, 146, 147, 142, 152, 147, 137)) to consent
            )
        ).toString()
    }

    private fun buildAdaptersJson(): JSONObject {
        val json = JSONObject()
        val tokens = IronSourceHelper.getBidderTokens()
        // Each token value is wrapped in a JSONArray under its key, and putOpt skips any entry
        // whose key or value is null.
        for ((key, value) in tokens) {
            json.putOpt(key, JSONArray(value))
        }
        return json
    }

    private fun savePreferences(context: Context, dataString: String) {
        val editor: SharedPreferences.Editor = getPreferences(context).edit()
        editor.putString(
            decrypt_string.decrypt(intArrayOf(63250, 118, 115, 102, 115, 65, 102, 96, 123, 124, 117)),
            dataString
        )
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // launch does not block on disk.
        editor.apply()
    }

    fun launch(
        context: Context,
        appKey: String,
        initResponse: JSONObject,
        sdkVersion: String,
        testSuiteControllerUrl: String,
        consent: Boolean?,
        isRewardedVideoManual: Boolean
    ) {
        val helper = IronSourceHelper
        // Arguments are bound to buildInitJson by position. The data is saved before the activity
        // starts, so it is already in the in-memory preferences when the activity opens.
        savePreferences(
            context, buildInitJson(
                appKey,
                sdkVersion,
                helper.getApplicationKey(context),
                helper.getDeviceIdentifier(context),
                helper.getSdkVersionInfo(context),
                consent,
                initResponse,
                isRewardedVideoManual,
                helper.getDebugInfo(),
                helper.collectAdapterVersions(),
                buildAdaptersJson()
            )
        )
        // Kotlin's infix shl and or share one precedence and group left to right, so the
        // parentheses give 0x10000000 or 0x20000000 = 0x30000000. The new-task flag lets
        // startActivity work from a context that is not an Activity.
        val intent = Intent(context, TestSuiteActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
        intent.flags = 1 shl 28 or (1 shl 29)
        intent.putExtra(
            decrypt_string.decrypt(intArrayOf(14237, 254, 242, 243, 233, 239, 242, 241, 241, 248, 239, 200, 239, 241)),
            testSuiteControllerUrl
        )
        context.startActivity(intent)
    }

    fun getSavedDataString(context: Context): String? {
        // Returns the decoded fallback when nothing is stored under this key.
        return getPreferences(context).getString(
            decrypt_string.decrypt(intArrayOf(12037, 97, 100, 113, 100, 86, 113, 119, 108, 107, 98)),
            decrypt_string.decrypt(intArrayOf(3074))
        )
    }
}
