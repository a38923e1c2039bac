/*
 * Holds one string key constant named IS_LOAD_WHILE_SHOW.
 */
package com.valnezo

object LoadFlags {
    const val IS_LOAD_WHILE_SHOW: String = "isLoadWhileShow"
}
