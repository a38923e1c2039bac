/*
 * Supplies threads whose names join a fixed pattern with a sequence number, so each thread from
 * one factory gets a distinct name.
 */
package com.valnezo

import com.common.decrypt_string
import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
* Thread factory that creates threads with numbered names.
*/
class NamedThreadFactory : ThreadFactory {
    /**
     * Shared across calls; incrementAndGet is atomic, so concurrent newThread calls never reuse a
     * number, and numbering starts at 1.
     */
    private val counter = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val namePattern = decrypt_string.decrypt(intArrayOf(46865, 88, 99, 126, 127, 66, 126, 100, 99, 114, 116, 69, 121, 99, 116, 112, 117))
        // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale.
        val threadName = String.format(Locale.ENGLISH, decrypt_string.decrypt(intArrayOf(43002, 223, 137, 215, 223, 158)),
            namePattern, counter.incrementAndGet())

        return Thread(r, threadName)
    }
}
