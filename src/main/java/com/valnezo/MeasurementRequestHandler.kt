/*
 * Turns an auction response that carries a URL into an attribution source registration with the
 * platform MeasurementManager, and reports the outcome as a MeasurementResult. Positioned
 * responses register as clicks with a synthesized MotionEvent, and simple ones register as views
 * with no event. Both kinds block the calling thread while registering. A finished registration
 * builds a result under the response's success callback. A missing manager or any exception builds
 * one under its fail callback, with a reason attached.
 */
package com.valnezo

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import com.common.decrypt_string
import com.valnezo.sdk.utils.Logger
import java.util.concurrent.Executors
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class MeasurementRequestHandler {

    companion object {
        private val TAG = this::class.java.name
    }

    /**
     * Holds the callback name, product type, demand source and params. Equality compares params by
     * their JSON text, not by reference.
     */
    data class MeasurementResult(private val name: String, private val productType: PlacementMode, private val demandSourceName: String, private val params: JSONObject) {
        fun getSourceName(): String {
            return this.demandSourceName
        }

        fun getName(): String {
            return this.name
        }

        fun getDisplayName(): PlacementMode {
            return this.productType
        }

        fun getJSONData(): JSONObject {
            return this.params
        }

        /**
         * Copies params by reparsing their text, so the two added keys land on the copy and the
         * held params stay unchanged.
         */
        fun toJSONData(): JSONObject {
            return JSONObject(this.params.toString()).put(decrypt_string.decrypt(intArrayOf(23928, 8, 10, 23, 28, 13, 27, 12, 44, 1, 8, 29)), this.productType).put(decrypt_string.decrypt(intArrayOf(26978, 6, 7, 15, 3, 12, 6, 49, 13, 23, 16, 1, 7, 44, 3, 15, 7)), this.demandSourceName)
        }

        override fun equals(other: Any?): Boolean {
            if (other !is MeasurementResult) {
                return false
            }
            if (this === other) {
                return true
            }
            return this.name == other.name && this.productType == other.productType && this.demandSourceName == other.demandSourceName && this.params.toString() == other.params.toString()
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }

        override fun toString(): String {
            val sb = StringBuilder(decrypt_string.decrypt(intArrayOf(5733, 38, 4, 9, 9, 7, 4, 6, 14, 55, 0, 22, 16, 9, 17, 77, 11, 4, 8, 0, 88)))
            sb.append(this.name)
            sb.append(decrypt_string.decrypt(intArrayOf(46169, 117, 121, 41, 43, 54, 61, 44, 58, 45, 13, 32, 41, 60, 100)))
            sb.append(this.productType)
            sb.append(decrypt_string.decrypt(intArrayOf(56168, 68, 72, 12, 13, 5, 9, 6, 12, 59, 7, 29, 26, 11, 13, 38, 9, 5, 13, 85)))
            sb.append(this.demandSourceName)
            sb.append(decrypt_string.decrypt(intArrayOf(27231, 115, 127, 47, 62, 45, 62, 50, 44, 98)))
            sb.append(this.params)
            sb.append(')')
            return sb.toString()
        }
    }

    /**
     * Only UrlAuctionResponse messages are handled; any other AuctionResponse2 type throws
     * NoWhenBranchMatchedException instead of returning a result.
     */
    fun handleMessage(context: Context, message: AuctionResponse2): MeasurementResult {
        if (message is UrlAuctionResponse) {
            return registerMeasurement(context, message)
        } else
            throw NoWhenBranchMatchedException()
    }

    private fun registerMeasurement(context: Context, message: UrlAuctionResponse): MeasurementResult {
        // A null manager ends here with a logged error result, and no registration is attempted.
        val measurementManager = MeasurementHelper.getMeasurementManager(context)
        if (measurementManager == null) {
            val errorMessage = decrypt_string.decrypt(intArrayOf(65345, 34, 46, 52, 45, 37, 97, 47, 46, 53, 97, 46, 35, 53, 32, 40, 47, 97, 44, 36, 32, 50, 52, 51, 36, 44, 36, 47, 53, 97, 44, 32, 47, 32, 38, 36, 51))
            Logger.i(TAG, errorMessage)
            return buildErrorResult(message, errorMessage)
        } else {
            // SimpleAuctionResult registers a view and PositionedAuctionResult registers a click.
            // Any other subtype throws. That throw, like any exception from registration, is
            // caught below, reported, and turned into an error result whose reason ends with the
            // exception message.
            return try {
                when (message) {
                    is UrlAuctionResponse.SimpleAuctionResult -> registerView(message, measurementManager)
                    is UrlAuctionResponse.PositionedAuctionResult -> registerClick(message, measurementManager)
                    else -> throw NoWhenBranchMatchedException()
                }
            } catch (exception: Exception) {
                ErrorReporter2.getInstance().reportCrash(exception)
                return buildErrorResult(message, StringBuilder(decrypt_string.decrypt(intArrayOf(36946, 52, 51, 59, 62, 55, 54, 114, 38, 61, 114, 58, 51, 60, 54, 62, 55, 114, 51, 38, 38, 32, 59, 48, 39, 38, 59, 61, 60, 126, 114, 63, 55, 33, 33, 51, 53, 55, 104, 114))).append(exception.message).toString())
            }
        }
    }

    private fun registerView(message: UrlAuctionResponse, measurementManager: MeasurementManager): MeasurementResult {
        runBlocking {
            registerSource(measurementManager, Uri.parse(message.url), null)
        }
        return buildFallbackResult(message)
    }

    private fun registerClick(message: UrlAuctionResponse.PositionedAuctionResult, measurementManager: MeasurementManager): MeasurementResult {
        val uri = Uri.parse(message.url)
        // The click event uses the same uptime as both its down time and its event time, and takes
        // the action, coordinates and meta state from the message. For example, a position of
        // (120, 40) becomes a MotionEvent at x 120.0, y 40.0.
        val timeClick = SystemClock.uptimeMillis()
        runBlocking {
            registerSource(measurementManager, uri, MotionEvent.obtain(timeClick, timeClick, message.action, message.position.x.toFloat(), message.position.y.toFloat(), message.metaState))
        }
        return buildFallbackResult(message)
    }

    /**
     * The params hold one nested object whose single entry is one of two fixed labels, chosen by
     * whether the message was a click or a view.
     */
    private fun buildFallbackResult(message: UrlAuctionResponse): MeasurementResult {
        val fallbackCallback = if (message is UrlAuctionResponse.PositionedAuctionResult) {
            decrypt_string.decrypt(intArrayOf(41658, 217, 214, 211, 217, 209))
        } else {
            decrypt_string.decrypt(intArrayOf(26545, 216, 220, 193, 195, 212, 194, 194, 216, 222, 223))
        }
        return MeasurementResult(message.successCallback, message.productType, message.demandSourceName, JSONObject().put(decrypt_string.decrypt(intArrayOf(41293, 61, 44, 63, 44, 32, 62)), JSONObject().put(decrypt_string.decrypt(intArrayOf(44498, 166, 171, 162, 183)), fallbackCallback)))
    }

    /**
     * Mirrors buildFallbackResult but uses the fail callback and adds the reason beside the
     * click-or-view label in the nested object.
     */
    private fun buildErrorResult(message: AuctionResponse2, reason: String): MeasurementResult {
        val fallbackCallback = if (message is UrlAuctionResponse.PositionedAuctionResult) {
            decrypt_string.decrypt(intArrayOf(61468, 127, 112, 117, 127, 119))
        } else {
            decrypt_string.decrypt(intArrayOf(38304, 201, 205, 208, 210, 197, 211, 211, 201, 207, 206))
        }
        return MeasurementResult(message.failCallback, message.productType, message.demandSourceName, JSONObject().put(decrypt_string.decrypt(intArrayOf(45773, 189, 172, 191, 172, 160, 190)), JSONObject().put(decrypt_string.decrypt(intArrayOf(26710, 36, 51, 55, 37, 57, 56)), reason).put(decrypt_string.decrypt(intArrayOf(21515, 127, 114, 123, 110)), fallbackCallback)))
    }

    /**
     * Bridges the callback-based platform API into a suspend call. The coroutine stays suspended
     * until the continuation handed to toOutcomeReceiver is resumed, and runBlocking in the
     * callers waits for that. Each call gives the platform a new single-thread executor.
     */
    suspend private fun registerSource(maphero: MeasurementManager, uri: Uri, motionEvent: MotionEvent?) {
        suspendCoroutine<Unit> { continuation ->
            maphero.registerSource(uri, motionEvent, Executors.newSingleThreadExecutor(), toOutcomeReceiver(continuation))
        }
    }
}
