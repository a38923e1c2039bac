/*
 * Open Runnable that carries a nullable timestamp. Its own run method does nothing.
 */
package com.valnezo

open class TimestampTask : Runnable {

    var timestamp: Long? = null

    override fun run() {

    }

}
