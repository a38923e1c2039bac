// Stand-in for the mediation SDK's core Provider2 (supplies one value on request).
package com.valnezo

interface Provider2<T> {
    fun get(): T
}
