/*
 * Sends work down two paths: a private TaskPoster that each instance owns, or the UI thread
 * through IronSourceThreadManager. Frame-timed posting chains both paths through Choreographer.
 * Each of the five report methods builds a fresh JSONObject from encoded keys, error or timing
 * values and a constant entry of 1, then passes it to AdFormatKeys.reportEvent under a single
 * EventType. Conversion helpers map LevelPlay formats to IronSource ad units. The TaskPoster is
 * the only state the instance holds.
 */
package com.valnezo

import android.content.Context
import android.os.Handler
import android.view.Choreographer

import com.common.decrypt_string
import com.valnezo.environment.thread.IronSourceThreadManager
import com.valnezo.mediationsdk.IronSource
import com.valnezo.mediationsdk.adunit.adapter.internal.AdapterBaseInterface
import com.valnezo.mediationsdk.integration.IntegrationHelper
import com.unity3d.mediation.LevelPlay

import org.json.JSONObject

/**
 * Routes work either to the TaskPoster or to the UI thread through IronSourceThreadManager, and
 * builds the JSON payloads sent to AdFormatKeys.reportEvent.
 */
open class AdDispatcher {
    /**
     * Each AdDispatcher owns one TaskPoster, and every non-UI posting method in this class reaches
     * it.
     */
    private val dispatcher = TaskPoster()
    /**
     * This is a getter, so each read asks the TaskPoster for its Handler rather than caching one.
     */
    val handler: Handler get() = dispatcher.getHandler()

    fun buildLogMessage(
        responseOrigin: String,
        delayTimeAfterInitProcessInMS: Long
    ): String {
        // Joins an encoded prefix, responseOrigin, a second encoded segment and the delay. For
        // origin "X" and a delay of 250, the result is prefix + "X" + segment + "250".
        return StringBuilder(decrypt_string.decrypt(intArrayOf(9938, 160, 183, 161, 162, 189, 188, 161, 183, 157, 160, 187, 181, 187, 188, 239)))
            .append(responseOrigin)
            .append(decrypt_string.decrypt(intArrayOf(50706, 41, 118, 119, 126, 115, 107, 70, 123, 127, 119, 83, 116, 102, 119, 96, 91, 124, 123, 102, 66, 96, 125, 113, 119, 97, 97, 47)))
            .append(delayTimeAfterInitProcessInMS)
            .toString()
    }

    private fun removeFromHandler(runnable: Runnable) {
        dispatcher.postNow(runnable)
    }

    /**
     * Posts a UI-thread task which, when it runs, hands the runnable to removeFromHandler.
     */
    fun postOnFrame(runnable: Runnable) {
        postOnUiThreadDelayed({ removeFromHandler(runnable) })
    }

    fun reportError(error: InitError, duration: Long) {
        // Writes four entries: the error code, the error message, the constant 1 and the duration.
        // Android's JSONObject.put drops the key when the value is null.
        val eventData = JSONObject().apply {
            put(decrypt_string.decrypt(intArrayOf(61562, 31, 8, 8, 21, 8, 57, 21, 30, 31)), error.errorCode)
            put(decrypt_string.decrypt(intArrayOf(48895, 141, 154, 158, 140, 144, 145)), error.errorMessage)
            put(decrypt_string.decrypt(intArrayOf(21272, 113, 107, 85, 109, 116, 108, 113, 104, 116, 125, 89, 124, 77, 118, 113, 108, 107)), 1)
            put(decrypt_string.decrypt(intArrayOf(321, 37, 52, 51, 32, 53, 40, 46, 47)), duration)
        }
        AdFormatKeys.reportEvent(EventType.INIT_FAILED, eventData)
    }

    /**
     * Wraps the runnable in SafeRunnableWrapper before handing it to IronSourceThreadManager. The
     * delay passes through unchanged and defaults to 0.
     */
    fun postOnUiThreadDelayed(runnable: Runnable, delay: Long = 0L) {
        IronSourceThreadManager.postOnUiThreadTask(SafeRunnableWrapper(runnable), delay)
    }

    private fun postFrameCallback2(runnable: Runnable) {
        // Choreographer.getInstance needs a thread with a Looper. postFrameCallback meets that
        // need by calling this method from a UI-thread task. Frame callbacks are one-shot, so each
        // call schedules a single frame.
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            scheduleOnFrame(runnable, frameTimeNanos)
        }
    }

    fun reportAdResponse(
        duration: Long,
        responseOrigin: AdResponse.ResponseOrigin,
        delayTimeAfterInitProcessInMS: Long
    ) {
        // Reports INIT_SUCCESS with the constant 1, the duration, and a message that
        // buildLogMessage builds from responseOrigin.value() and the post-init delay.
        val eventData = JSONObject().apply {
            put(decrypt_string.decrypt(intArrayOf(60893, 180, 174, 144, 168, 177, 169, 180, 173, 177, 184, 156, 185, 136, 179, 180, 169, 174)), 1)
            put(decrypt_string.decrypt(intArrayOf(33437, 249, 232, 239, 252, 233, 244, 242, 243)), duration)
            put(decrypt_string.decrypt(intArrayOf(43314, 87, 74, 70, 3)), buildLogMessage(responseOrigin.value(), delayTimeAfterInitProcessInMS))
        }
        AdFormatKeys.reportEvent(EventType.INIT_SUCCESS, eventData)
    }

    fun runDelayed(block: () -> Unit, delay: Long = 0L) {
        // CallbackWrapper lets a Kotlin lambda take the same TaskPoster path as postTaskDelayed.
        postTaskDelayed(CallbackWrapper(block), delay)
    }

    fun validateIntegration(context: Context) {
        // Passes the application context, not the context it was given.
        IntegrationHelper.validateIntegration(context.applicationContext)
    }

    fun postTaskDelayed(safeRunnable: SafeRunnable2, delay: Long = 0L) {
        // runDelayed, postTaskDelayedAll and postImmediate all end here. Each of them uses the
        // default delay of 0 except runDelayed, which forwards its own delay.
        dispatcher.postDelayed(safeRunnable, delay)
    }

    fun post(callback: Runnable) {
        // Hands a plain Runnable straight to the TaskPoster's post, with no SafeRunnable2 wrapper.
        dispatcher.post(callback)
    }

    fun reportShowFailure(adUnitId: String, errorCode: Int, errorMessage: String?) {
        // The message goes in through putOpt, so a null errorMessage leaves that key out entirely.
        // The other three entries are always written.
        val eventData = JSONObject().apply {
            put(decrypt_string.decrypt(intArrayOf(39646, 187, 172, 172, 177, 172, 157, 177, 186, 187)), errorCode)
            putOpt(decrypt_string.decrypt(intArrayOf(35870, 108, 123, 127, 109, 113, 112)), errorMessage)
            put(decrypt_string.decrypt(intArrayOf(5766, 235, 227, 226, 239, 231, 242, 239, 233, 232, 199, 226, 211, 232, 239, 242, 207, 226)), adUnitId)
            put(decrypt_string.decrypt(intArrayOf(28766, 55, 45, 19, 43, 50, 42, 55, 46, 50, 59, 31, 58, 11, 48, 55, 42, 45)), 1)
        }
        AdFormatKeys.reportEvent(
            EventType.SHOW_FAILED,
            eventData
        )
    }

    fun isAdapterSupported(
        networkAdapter: AdapterBaseInterface,
        adFormat: IronSource.AD_UNIT,
        providerName: String
    ): Boolean {
        // Returns the answer from AdFormatKeys.isActivityRequired unchanged.
        return AdFormatKeys.isActivityRequired(networkAdapter, adFormat, providerName)
    }

    fun removeCallback(runnable: Runnable) {
        removeFromHandler(runnable)
    }

    fun reportLoadFailure(adUnitId: String, errorCode: Int, errorMessage: String?) {
        // Has the same shape as reportShowFailure but is reported as LOAD_FAILED. A null
        // errorMessage again leaves its key out.
        val eventData = JSONObject().apply {
            put(decrypt_string.decrypt(intArrayOf(57844, 145, 134, 134, 155, 134, 183, 155, 144, 145)), errorCode)
            putOpt(decrypt_string.decrypt(intArrayOf(61314, 240, 231, 227, 241, 237, 236)), errorMessage)
            put(decrypt_string.decrypt(intArrayOf(49519, 2, 10, 11, 6, 14, 27, 6, 0, 1, 46, 11, 58, 1, 6, 27, 38, 11)), adUnitId)
            put(decrypt_string.decrypt(intArrayOf(46613, 124, 102, 88, 96, 121, 97, 124, 101, 121, 112, 84, 113, 64, 123, 124, 97, 102)), 1)
        }
        AdFormatKeys.reportEvent(
            EventType.LOAD_FAILED,
            eventData
        )
    }

    fun toAdUnit(adFormat: LevelPlay.AdFormat): IronSource.AD_UNIT {
        // reportPlacementFailure makes this same conversion call directly, and toAdUnits calls
        // this method for each format.
        return com.unity3d.mediation.a.a(adFormat)
    }

    fun postTaskDelayedAll(safeRunnable: SafeRunnable2) {
        // Behaves the same as postImmediate: both post at the default delay of 0.
        postTaskDelayed(safeRunnable)
    }

    fun postImmediate(safeRunnable: SafeRunnable2) {
        // Posts the runnable to the TaskPoster with no delay.
        postTaskDelayed(safeRunnable)
    }

    /**
     * Adapts a plain Runnable to SafeRunnable2, whose entry point is execute.
     */
    class SafeRunnableWrapper(val runnable: Runnable) : SafeRunnable2() {
        override fun execute() {
            runnable.run()
        }
    }

    /**
     * This is the lambda counterpart of SafeRunnableWrapper, and runDelayed is its caller here.
     */
    class CallbackWrapper(val callback: () -> Unit) : SafeRunnable2() {
        override fun execute() {
            callback()
        }
    }

    fun reportPlacementFailure(
        placementName: String,
        adFormat: LevelPlay.AdFormat,
        errorCode: Int,
        errorMessage: String?
    ) {
        // Writes six entries: code, optional message, placement name, the format's own value, the
        // ad unit code and the constant 1.
        val eventData = JSONObject().apply {
            put(decrypt_string.decrypt(intArrayOf(46070, 147, 132, 132, 153, 132, 181, 153, 146, 147)), errorCode)
            putOpt(decrypt_string.decrypt(intArrayOf(11617, 19, 4, 0, 18, 14, 15)), errorMessage)
            put(decrypt_string.decrypt(intArrayOf(19635, 195, 223, 210, 208, 214, 222, 214, 221, 199)), placementName)
            put(decrypt_string.decrypt(intArrayOf(42926, 207, 202, 200, 224, 207, 195, 203)), adFormat.value)
            // Converts the LevelPlay format the same way toAdUnit does, then asks AdFormatKeys for
            // that unit's code.
            put(decrypt_string.decrypt(intArrayOf(1029, 100, 97, 99)), AdFormatKeys.getAdUnitCode(com.unity3d.mediation.a.a(adFormat)))
            put(decrypt_string.decrypt(intArrayOf(22534, 111, 117, 75, 115, 106, 114, 111, 118, 106, 99, 71, 98, 83, 104, 111, 114, 117)), 1)
        }
        AdFormatKeys.reportEvent(EventType.PLACEMENT_FAILED, eventData)
    }

    // Waits for the next frame on the UI thread, then hands the runnable to postOnFrame.
    fun postFrameCallback(runnable: Runnable) {
        postOnUiThreadDelayed({ postFrameCallback2(runnable) })
    }

    fun toAdUnits(vararg adFormats: LevelPlay.AdFormat): Array<IronSource.AD_UNIT> {
        // Keeps the input order with one unit per format. Calling it with no arguments returns an
        // empty array.
        val units = mutableListOf<IronSource.AD_UNIT>()
        for (format in adFormats) units.add(toAdUnit(format))
        return units.toTypedArray()
    }

    private fun scheduleOnFrame(
        runnable: Runnable,
        frameTimeNanos: Long
    ) {
        // Runs inside the Choreographer callback and forwards to postOnFrame. That adds another
        // UI-thread hop before the runnable reaches removeFromHandler.
        postOnFrame(runnable)
    }

    fun postOnUiThread(callback: Runnable) {
        // Unlike postOnUiThreadDelayed, this posts the callback as it is, with no
        // SafeRunnableWrapper and no delay argument.
        IronSourceThreadManager.postOnUiThreadTask(callback)
    }
}
