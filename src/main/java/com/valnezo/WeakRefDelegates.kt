/*
 * Makes a property delegate that holds its value only through a WeakReference. Once the object is
 * garbage-collected, the property reads null.
 */
package com.valnezo

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> weakReferenceDelegate(initialValue: T? = null): ReadWriteProperty<Any, T?> {
    return object : ReadWriteProperty<Any, T?> {
        var weakRef: WeakReference<T?> = WeakReference(initialValue)

        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            return weakRef.get()
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            // Each assignment swaps in a new weak reference, so the delegate never holds a strong
            // reference to the value.
            weakRef = WeakReference(value)
        }
    }
}
