/*
 * Bridges the app-wide process lifecycle to LifecycleCallbacks listeners. addObserver and
 * removeObserver log, then post the real registration to the UI thread, where the private helpers
 * wrap the listener in a LifecycleObserverAdapter and hand it to ProcessLifecycleOwner. When the
 * process starts, resumes, pauses or stops, the adapter reposts the event to a mediation
 * background task and calls the matching listener method. Because adapters compare equal by their
 * listener, removal can build a new adapter instead of keeping the one that was added.
 */
package com.valnezo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.common.decrypt_string
import com.valnezo.environment.thread.IronSourceThreadManager
import com.valnezo.mediationsdk.logger.IronLog

internal class AppLifecycleRegistrar : LifecycleObservable {
    /**
     * Reached only through the UI-thread task posted by addObserver; androidx lifecycle registries
     * expect observers to be added and removed on the main thread.
     */
    private fun attachObserver(observer: LifecycleCallbacks) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleObserverAdapter(
                observer
            ))
    }

    /**
     * A fresh adapter can remove the earlier one because LifecycleObserverAdapter equality follows
     * the wrapped listener.
     */
    private fun detachObserver(observer: LifecycleCallbacks) {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(
            LifecycleObserverAdapter(
                observer
            ))
    }

    override fun addObserver(observer: LifecycleCallbacks) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(
            intArrayOf(24939, 42, 15, 15, 2, 5, 12, 75, 7, 2, 13, 14, 8, 18, 8, 7, 14, 75, 14, 29, 14, 5, 31, 75, 4, 9, 24, 14, 25, 29, 14, 25)))
        IronSourceThreadManager.postOnUiThreadTask {
            attachObserver(
                observer
            )
        }
    }

    override fun removeObserver(observer: LifecycleCallbacks) {
        IronLog.INTERNAL.verbose(decrypt_string.decrypt(
            intArrayOf(24660, 6, 49, 57, 59, 34, 61, 58, 51, 116, 56, 61, 50, 49, 55, 45, 55, 56, 49, 116, 49, 34, 49, 58, 32, 116, 59, 54, 39, 49, 38, 34,
                49, 38)))
        IronSourceThreadManager.postOnUiThreadTask {
            detachObserver(
                observer
            )
        }
    }

    /**
     * hashCode and equals delegate to listener, so two adapters around the same listener count as
     * one observer.
     */
    internal class LifecycleObserverAdapter(private val listener: LifecycleCallbacks) :
        LifecycleEventObserver {
        /**
         * The lifecycle calls this on the main thread, but the listener callback runs later on a
         * mediation background task, so listeners should not expect to be on the main thread.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            IronSourceThreadManager.postMediationBackgroundTask {
                dispatchEvent(
                    event,
                    this@LifecycleObserverAdapter
                )
            }
        }

        override fun hashCode(): Int {
            return listener.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return (other is LifecycleObserverAdapter
                    && listener == other.listener)
        }

        private fun dispatchEvent(
            event: Lifecycle.Event,
            adapter: LifecycleObserverAdapter
        ) {
            // ON_CREATE, ON_DESTROY and ON_ANY reach the empty branch and call no listener method.
            when (event) {
                Lifecycle.Event.ON_START -> adapter.listener.onStart()
                Lifecycle.Event.ON_RESUME -> adapter.listener.onResume()
                Lifecycle.Event.ON_PAUSE -> adapter.listener.onPause()
                Lifecycle.Event.ON_STOP -> adapter.listener.onStop()
                else -> {}
            }
        }
    }
}
