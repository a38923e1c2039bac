/*
 * Lets callers register and unregister lifecycle callback observers.
 */
package com.valnezo

interface LifecycleObservable {
    fun addObserver(observer: LifecycleCallbacks)
    fun removeObserver(observer: LifecycleCallbacks)
}
