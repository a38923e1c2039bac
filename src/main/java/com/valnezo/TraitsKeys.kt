package com.valnezo

/**
 * Keys for traits.
 */
object TraitsKeys {
    /**
     * Shared key constant for traits data.
     */
    const val traitsKey = "traits"
}
