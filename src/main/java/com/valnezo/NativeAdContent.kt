/*
 * Holds the display fields of a native ad and builds them from a JSON description.
 * NativeAdParser.parse reads each field from a child object of that JSON, resolves the media view
 * through AdViewManager and fetches the icon through UrlFetcher, then creates the privacy icon
 * view with PrivacyIcon. It returns a NativeAdJson whose data keeps the lookups as Result values.
 * From that data, toNativeAd turns failed lookups into nulls for display, while toJson reports
 * which fields were present and whether each lookup worked.
 */
package com.valnezo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import com.common.decrypt_string
import org.json.JSONObject

/**
 * Final display model: icon and mediaView are null when their lookup was skipped or failed, while
 * privacyIcon is never null.
 */
data class NativeAdContent(
    val title: String?,
    val advertiser: String?,
    val body: String?,
    val cta: String?,
    val icon: Drawable?,
    val mediaView: WebView?,
    val privacyIcon: View
) {
    /**
     * Keeps no state besides its two collaborators, so each parse call does fresh lookups.
     */
    class NativeAdParser(private val imageLoader: UrlFetcher, private val adViewManagement: AdViewManager) {
        /**
         * A missing child object or a missing inner key yields null for that field; for example, a
         * title child object without its text key gives title = null, not an empty string.
         */
        fun parse(activityContext: Context, json: JSONObject): NativeAdJson {

            // Named arguments run in the order written, so the text fields are read first, then
            // the media view, the icon and the privacy icon.
            val nativeAdData = NativeAdJson.NativeAdData(
                title = json.optJSONObject(decrypt_string.decrypt(intArrayOf(57372, 104, 117, 104, 112, 121)))
                    ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(64964, 176, 161, 188, 176))) },
                advertiser = json.optJSONObject(decrypt_string.decrypt(intArrayOf(7877, 164, 161, 179, 160, 183, 177, 172, 182, 160, 183)))
                    ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(64964, 176, 161, 188, 176))) },
                body = json.optJSONObject(decrypt_string.decrypt(intArrayOf(24587, 105, 100, 111, 114)))
                    ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(64964, 176, 161, 188, 176))) },
                cta = json.optJSONObject(decrypt_string.decrypt(intArrayOf(2939, 24, 15, 26)))
                    ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(64964, 176, 161, 188, 176))) },
                // The media view is looked up before the icon is fetched.
                mediaView = loadPresentingView(
                    json.optJSONObject(decrypt_string.decrypt(intArrayOf(29191, 106, 98, 99, 110, 102)))
                        ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(23851, 74, 79, 125, 66, 78, 92, 98, 79))) }
                ),
                icon = loadIcon(
                    json.optJSONObject(decrypt_string.decrypt(intArrayOf(38402, 107, 97, 109, 108)))
                        ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(34250, 191, 184, 166))) }
                ),
                privacyIcon = (
                    PrivacyIcon.createPrivacyIcon(
                        activityContext,
                        json.optJSONObject(decrypt_string.decrypt(intArrayOf(62608, 224, 226, 249, 230, 241, 243, 233, 217, 243, 255, 254)))
                            ?.let { getOptionalString(it, decrypt_string.decrypt(intArrayOf(34250, 191, 184, 166))) },
                        imageLoader
                    )
                    ),
            )

            // Wraps the field data so that callers can either render it or report on it.
            return NativeAdJson(nativeAdData)
        }

        /**
         * Looks up the presenting view of the ad view registered under [adId].
         * A missing ad view or presenting view yields a failure.
         */
        private fun loadPresentingView(adId: String?): Result<WebView>? {
            // Null means that the field was absent, which is kept apart from a failure Result.
            if (adId == null) return null

            // findAdView may return null; the safe call turns that into the same failure as a
            // missing presenting view.
            val adView = adViewManagement.findAdView(adId)
            val mediaPresentingView = adView?.presentingView

            return if (mediaPresentingView == null) {
                // The message is a decrypted prefix followed by the adId and a closing quote.
                Result.failure(Exception(decrypt_string.decrypt(intArrayOf(13260, 161, 165, 191, 191, 165, 162, 171, 236, 173, 168, 186, 165, 169, 187, 236, 170, 163, 190, 236, 165, 168, 246, 236, 235)) + "$adId'"))
            } else {
                Result.success(mediaPresentingView)
            }
        }

        /**
         * The argument is the value found under the icon child object's key; fetch's Result is
         * passed back unchanged.
         */
        private fun loadIcon(adId: String?): Result<Drawable>? {
            if (adId == null) return null
            return imageLoader.fetch(adId)
        }

        /**
         * The has check matters because optString returns an empty string for a missing key, which
         * would make absent fields look present to toJson.
         */
        private fun getOptionalString(json: JSONObject, key: String): String? =
            if (json.has(key)) json.optString(key) else null
    }

    /**
     * Intermediate form that keeps the lookup outcomes so they can be rendered or reported.
     */
    class NativeAdJson(val data: NativeAdData) {
        data class NativeAdData(
            val title: String?,
            val advertiser: String?,
            val body: String?,
            val cta: String?,
            val icon: Result<Drawable>?,
            val mediaView: Result<WebView>?,
            val privacyIcon: View
        ) {
            /**
             * getOrNull drops the failure's exception, so its message survives only in toJson.
             */
            fun toNativeAd(): NativeAdContent {
                return NativeAdContent(
                    title = title,
                    advertiser = advertiser,
                    body = body,
                    cta = cta,
                    icon = icon?.getOrNull(),
                    mediaView = mediaView?.getOrNull(),
                    privacyIcon = privacyIcon,
                )
            }
        }

        /**
         * Records only that a field was present, never its value.
         */
        private fun putFlag(json: JSONObject, key: String) {
            json.put(key, JSONObject().put(decrypt_string.decrypt(intArrayOf(34230, 197, 195, 213, 213, 211, 197, 197)), true))
        }

        /**
         * The success flag is always written; on failure the throwable's message is added, or
         * decrypted fallback text when the message is null.
         */
        private fun <T> putResult(json: JSONObject, key: String, result: Result<T>) {
            json.put(
                key, JSONObject()
                    .put(decrypt_string.decrypt(intArrayOf(54956, 223, 217, 207, 207, 201, 223, 223)), result.isSuccess)
                    .apply {
                        // onFailure runs only for failures, so a successful result carries just
                        // the flag.
                        result.onFailure { throwable ->
                            put(decrypt_string.decrypt(intArrayOf(23946, 248, 239, 235, 249, 229, 228)), throwable.message ?: decrypt_string.decrypt(intArrayOf(32860, 41, 50, 55, 50, 51, 43, 50, 124, 46, 57, 61, 47, 51, 50)))
                        }
                    }
            )
        }

        /**
         * Keys appear only for present fields; a null text field or a null Result leaves its key
         * out, so an absent field and a failed lookup stay distinguishable.
         */
        fun toJson(): JSONObject {
            return JSONObject().apply {
                if (data.title != null) putFlag(
                    this,
                    decrypt_string.decrypt(intArrayOf(14802, 166, 187, 166, 190, 183))
                )
                if (data.advertiser != null) putFlag(
                    this,
                    decrypt_string.decrypt(intArrayOf(44799, 158, 155, 137, 154, 141, 139, 150, 140, 154, 141))
                    )
                if (data.body != null) putFlag(this, decrypt_string.decrypt(intArrayOf(39324, 254, 243, 248, 229)))
                if (data.cta != null) putFlag(this, decrypt_string.decrypt(intArrayOf(18890, 169, 190, 171)))
                // A failed icon fetch still gets an entry, with success false and the message.
                data.icon?.let {
                    putResult(
                        this,
                        decrypt_string.decrypt(intArrayOf(42672, 217, 211, 223, 222)),
                        it
                    )
                }
                // Handled the same way as the icon: a missing ad view produces a failure entry
                // that includes the adId in its message.
                data.mediaView?.let {
                    putResult(
                        this,
                        decrypt_string.decrypt(intArrayOf(61663, 178, 186, 187, 182, 190)),
                        it
                    )
                }
            }
        }
    }
}
