/*
 * Turns an encrypted auction response string into a Result of AuctionResponse. It pairs the string
 * with the key from SecurityConfig, decodes it, and on success looks up a response for the
 * provider name. Any exception from decoding is caught by runCatching, so this method returns a
 * failed Result carrying an IronSourceErrorException instead of throwing.
 */
package com.valnezo

internal class AuctionRequestTask(
    private val encryptedAuctionResponse: String,
    private val providerName: StringValue
) : AuctionTask {
    override fun executeAuction(): Result<AuctionResponse> {
        val key =
            SecurityConfig.getInstance().getKey()
        val requestInfo =
            EncryptedPayload(encryptedAuctionResponse, key)
        return ResponseDecoder(requestInfo)
            .runCatching { decode() }
            .fold(
                onSuccess = { response ->
                    AuctionResponse.lookupInstance(response, providerName.value())
                },
                onFailure = { exception ->
                    ErrorReporter2.getInstance().reportCrash(exception)
                    when (exception) {
                        is IllegalArgumentException -> Result.failure(
                            IronSourceErrorException(
                                AdErrorFactory.createInvalidArgumentError()
                            )
                        )

                        else -> Result.failure(
                            IronSourceErrorException(
                                AdErrorFactory.createGeneralError()
                            )
                        )
                    }
                }
            )
    }
}
