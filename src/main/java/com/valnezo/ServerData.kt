/*
 * Wraps a raw server string and reads its decrypted data, params and URL from the
 * MediationConfigParser fetched once with getInstance. Nothing is cached, so every property read
 * calls the parser again. toString includes the raw string.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.MediationConfigParser

data class ServerData(
    private val serverData: String
) {
    private val repository: MediationConfigParser = MediationConfigParser.getInstance()

    val decryptedData: String get() = repository.getDecryptedData(serverData)
    val serverParams: Map<String, String> get() = repository.getServerParams(serverData)
    val serverUrl: String get() = repository.getServerUrl(serverData)

    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(24093, 92, 104, 126, 105, 116, 114, 115, 78, 120, 111, 107, 120, 111, 89, 124, 105, 124, 53, 110, 120, 111, 107, 120, 111, 89, 124, 105, 124, 32))).append(serverData)
            .append(')').toString()
    }
}
