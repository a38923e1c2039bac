/*
 * Returns the controller URL's text before the first decoded delimiter, which must occur in it.
 */
package com.valnezo

import com.common.decrypt_string

class FileStore(private val baseControllerUrl: String) {
    fun getBaseUrl(): String {
        return baseControllerUrl.substring(0, baseControllerUrl.indexOf(decrypt_string.decrypt(intArrayOf(59064, 151))))
    }
}
