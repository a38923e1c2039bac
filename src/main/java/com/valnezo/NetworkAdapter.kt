/*
 * Declares a named adapter that loads an AdInstance2 with the given LoadParams.
 */
package com.valnezo

interface NetworkAdapter {
    val name: String
    fun load(adInstance: AdInstance2, loadParams: LoadParams)
}
