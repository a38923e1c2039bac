/*
 * Builds an address string from the store's base URL, a decoded path segment, the version and a
 * decoded suffix, in that order.
 */
package com.valnezo

import com.common.decrypt_string

class FileRequest(
    private val folderRootUrl: FileStore,
    val version: String
) : ValueSource {
    override fun value(): String =
        "${folderRootUrl.getBaseUrl()}${decrypt_string.decrypt(intArrayOf(15352, 215, 142, 157, 138, 139, 145, 151, 150, 139, 215))}$version${decrypt_string.decrypt(intArrayOf(14178, 77, 15, 13, 0, 11, 14, 7, 33, 13, 12, 22, 16, 13, 14, 14, 7, 16, 76, 10, 22, 15, 14))}"
}
