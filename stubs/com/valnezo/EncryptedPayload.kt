// Stand-in for the mediation SDK's core EncryptedPayload.
package com.valnezo


open class EncryptedPayload(val encryptedAuctionResponse: String, val key: Any?) {
}
