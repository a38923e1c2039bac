/*
 * Gathers SDK calls behind one object by forwarding init, reporting, settings and segment queries
 * to shared singletons. Tasks go either to a TaskPoster tied to the init handler or to
 * IronSourceThreadManager for UI and mediation background work. The placement store and request
 * state are captured once per facade and returned unchanged on every call.
 */
package com.valnezo

import android.content.Context
import android.text.TextUtils
import com.valnezo.environment.thread.IronSourceThreadManager
import com.valnezo.mediationsdk.IronSourceSegment
import com.valnezo.mediationsdk.SdkManager
import com.valnezo.mediationsdk.utils.IronSourceUtils

class SdkFacade {
    private val requestState = RequestState()
    private val taskPoster = TaskPoster(IronSourceThreadManager.getInitHandler())
    /**
     * This is read once at construction, so SdkCore must already be available when a facade is
     * created. getIdentifier delegates to this same object.
     */
    private val deviceInfoProvider = SdkCore.getInstance().getPlacementStore()

    fun initSdk(context: Context, appKey: String): InitResponse? {
        return SdkManager.getInstance().initialize(context, appKey)
    }

    fun getAdvertiserId(context: Context): String {
        return SdkManager.getInstance().getAdvertiserId(context)
    }

    fun flush() {
        EventReporter.getInstance().flush()
    }

    fun reportInitFinished(elapsedTime: Long, responseOrigin: InitResponse.ResponseOrigin) {
        SdkManager.getInstance().reportInitFinished(elapsedTime, responseOrigin)
    }

    fun reportSessionEvent(reporterSettings: SessionEventSettings) {
        // The session id is read on each call, not cached.
        val sessionId = IronSourceUtils.getSessionId()
        ErrorReporter2.getInstance().sendSessionEvent(
            reporterSettings.getHost(),
            reporterSettings.getPath(),
            reporterSettings.getMethod(),
            reporterSettings.getTimeout(),
            sessionId,
            reporterSettings.getHeaders(),
            reporterSettings.getRetries()
        )
    }

    fun notifyInitStatus(initStatus: InitStatus) {
        InitStatusHolder.setState(initStatus)
    }

    fun post(safeRunnable: SafeRunnable2) {
        // Behaves the same as calling postDelayed with its default zero delay.
        postDelayed(safeRunnable, 0L)
    }

    fun postDelayed(safeRunnable: SafeRunnable2, delay: Long = 0L) {
        taskPoster.postDelayed(safeRunnable, delay)
    }

    /**
     * Goes through the same taskPoster.post as postInBackground, only with a plain Runnable.
     */
    fun postTask(callback: Runnable) {
        taskPoster.post(callback)
    }

    fun postOnUiThread(runnable: Runnable, delay: Long = 0L) {
        IronSourceThreadManager.postOnUiThreadTask(runnable, delay)
    }

    fun storeSetting(key: String, value: String) {
        // TextUtils.isEmpty is true for a zero-length string, so an empty value never overwrites a
        // stored setting.
        if (!TextUtils.isEmpty(value)) {
            SettingsStore.getInstance().put(key, value)
        }
    }

    fun getDeviceInfoProvider(): ConsentStorage {
        return deviceInfoProvider
    }

    fun getIdentifier(context: Context): String {
        return deviceInfoProvider.getIdentifier(context)
    }

    fun postInBackground(safeRunnable: SafeRunnable2) {
        taskPoster.post(safeRunnable)
    }

    fun postBackgroundTask(callback: Runnable) {
        IronSourceThreadManager.postMediationBackgroundTask(callback)
    }

    fun getRequestState(): RequestState {
        // Returns the same instance on every call, so all callers share its state.
        return requestState
    }

    fun postOnBackgroundThread(runnable: Runnable) {
        // Unlike the post methods, this uses the poster's execute path.
        taskPoster.execute(runnable)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return IronSourceUtils.isNetworkConnected(context)
    }

    fun getSegment(): IronSourceSegment? {
        return SdkManager.getInstance().getSegment()
    }

    fun postOnUiThreadDefault(callback: Runnable) {
        IronSourceThreadManager.postOnUiThreadTask(callback)
    }

    fun postOnUiThreadWithCallback(callback: Runnable) {
        // The task is wrapped in SafeRunnableWrapper so it runs through SafeRunnable2.execute,
        // whereas postOnUiThreadDefault passes it unwrapped.
        IronSourceThreadManager.postOnUiThreadTask(SafeRunnableWrapper(callback))
    }

    fun isEncryptedResponse(): Boolean {
        return IronSourceUtils.isEncryptedResponse()
    }

    fun resetSession() {
        SdkManager.getInstance().resetSession()
    }

    fun reportAdditionalData() {
        // The false flag is passed straight to the helper, and the result is tracked as an
        // ADDITIONAL_DATA event.
        val data = IronSourceUtils.getMediationAdditionalData(false)
        val event = AnalyticsEvent(EventType.ADDITIONAL_DATA, data)
        SdkCore.getInstance().getEventTracker().track(event)
    }
}
