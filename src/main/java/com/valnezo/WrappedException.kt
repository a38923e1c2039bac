/*
 * Creates an exception with a fixed message that keeps the given exception as its cause.
 */
package com.valnezo

import com.common.decrypt_string

class WrappedException(e: Exception) : Exception(
    decrypt_string.decrypt(intArrayOf(21559, 122, 94, 68, 68, 94, 89, 80, 23, 127, 82, 86, 83, 82, 69, 68)),
    e
)
