/*
 * Mutable string map for extra parameters. put overwrites an existing key. putWithPrefix stores
 * under a fixed prefix joined to the key. get returns the backing map itself, so later puts show
 * through it.
 */
package com.valnezo

import com.common.decrypt_string

class ExtraParams : ExtraParamsStore {
    private val params = HashMap<String, String?>()

    override fun put(key: String, value: String) = Unit.also {  params[key] = value }

    /**
     * Copies every entry, including null values, replacing keys already present.
     */
    override fun putAll(params: HashMap<String, String?>) = this.params.putAll(params)

    override fun putWithPrefix(key: String, value: String) = Unit .also { params[decrypt_string.decrypt(intArrayOf(61702, 99, 126, 114, 89))
            + key] = value }

    override fun get(): Map<String, String?> {
        return params
    }
    companion object {
        private const val EXTRA_PREFIX = "ext_"
    }

}
