/*
 * Turns each ErrorCode into a new IronSourceError whose numeric code always comes from that
 * ErrorCode. The public functions only pick the code and pass it to one of two private builders.
 * buildError can fold a nested error's code and message into the description.
 * buildErrorWithMessage lets caller text replace the default description. The object keeps no
 * state between calls.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError

/**
 * Creates [IronSourceError] instances from [ErrorCode] values.
 */
object AdErrorFactory {

    /**
     * Builds an error with network error details appended to the description.
     */
    private fun buildError(
        errorCode: ErrorCode,
        networkError: IronSourceError? = null
    ): IronSourceError {
        // With a nested error, the text is the code's description, then a fixed separator from the
        // decrypt call, then the nested code and message joined by a colon and closed by a single
        // quote. For example, nested code 508 with message "No fill" gives the tail 508:No fill'.
        val description = if (networkError != null) {
            errorCode.description + decrypt_string.decrypt(intArrayOf(27153, 49, 68, 127, 117, 116, 99, 125, 104, 120, 127, 118, 49, 127, 116, 101, 102, 126, 99, 122, 49, 116, 99, 99, 126, 99, 43, 49, 54)) + "${networkError.getErrorCode()}:${networkError.getErrorMessage()}'"
        } else {
            errorCode.description
        }
        // The code is the outer ErrorCode's, never the nested one's, so wrapped errors report
        // NETWORK, LOAD or SHOW and keep the inner code only in the text.
        return IronSourceError(errorCode.code, description)
    }

    /** Builds an error with a custom description, or the code's own description when none is given. */
    private fun buildErrorWithMessage(error: ErrorCode, description: String?): IronSourceError {
        // Both null and "" fall back to the ErrorCode's own description, while any other text,
        // even spaces, replaces it entirely.
        return IronSourceError(
            error.code,
            if (description.isNullOrEmpty()) error.description else description
        )
    }

    fun createDefaultError(): IronSourceError = buildError(ErrorCode.DEFAULT)

    fun wrapNetworkError(networkError: IronSourceError): IronSourceError =
        buildError(ErrorCode.NETWORK, networkError)

    /**
     * The decrypted default applies only when message is omitted. An explicit null still falls
     * back to the WITH_MESSAGE description, and the LOAD and TIMEOUT variants below behave the
     * same way.
     */
    fun createErrorWithMessage(
        message: String? = decrypt_string.decrypt(intArrayOf(60549))
    ): IronSourceError = buildErrorWithMessage(ErrorCode.WITH_MESSAGE, message)

    fun createSecondaryError(): IronSourceError = buildError(ErrorCode.SECONDARY)

    fun wrapLoadError(error: IronSourceError): IronSourceError =
        buildError(ErrorCode.LOAD, error)

    fun createLoadErrorWithMessage(
        message: String? = decrypt_string.decrypt(intArrayOf(42975))
    ): IronSourceError = buildErrorWithMessage(ErrorCode.LOAD_WITH_MESSAGE, message)

    fun createTertiaryError(): IronSourceError = buildError(ErrorCode.TERTIARY)

    fun wrapShowError(networkError: IronSourceError): IronSourceError =
        buildError(ErrorCode.SHOW, networkError)

    /**
     * This builds a SHOW error, so callers that inspect the code see SHOW.
     */
    fun createShowErrorWithMessage(description: String): IronSourceError =
        buildErrorWithMessage(ErrorCode.SHOW, description)

    fun createQuaternaryError(): IronSourceError = buildError(ErrorCode.QUATERNARY)

    fun createTimeoutErrorWithMessage(
        message: String? = decrypt_string.decrypt(intArrayOf(28774))
    ): IronSourceError = buildErrorWithMessage(ErrorCode.TIMEOUT, message)

    /**
     * From here to the end, each creator passes one ErrorCode and no nested error, so the text is
     * exactly that code's description.
     */
    fun createQuinaryError(): IronSourceError = buildError(ErrorCode.QUINARY)

    fun createSenaryError(): IronSourceError = buildError(ErrorCode.SENARY)

    fun createSeptenaryError(): IronSourceError = buildError(ErrorCode.SEPTENARY)

    fun createOctonaryError(): IronSourceError = buildError(ErrorCode.OCTONARY)

    fun createNonaryError(): IronSourceError = buildError(ErrorCode.NONARY)

    fun createDenaryError(): IronSourceError = buildError(ErrorCode.DENARY)

    fun createUndenaryError(): IronSourceError = buildError(ErrorCode.UNDENARY)

    fun createDuodenaryError(): IronSourceError = buildError(ErrorCode.DUODENARY)

    fun createTredenaryError(): IronSourceError = buildError(ErrorCode.TREDENARY)

    fun createQuattuordenaryError(): IronSourceError = buildError(ErrorCode.QUATTUORDENARY)

    fun createQuindenaryError(): IronSourceError = buildError(ErrorCode.QUINDENARY)

    fun createSexdenaryError(): IronSourceError = buildError(ErrorCode.SEXDENARY)

    fun createSeptendenaryError(): IronSourceError = buildError(ErrorCode.SEPTENDENARY)

    fun createOctodenaryError(): IronSourceError = buildError(ErrorCode.OCTODENARY)

    fun createNovendenaryError(): IronSourceError = buildError(ErrorCode.NOVENDENARY)

    fun createVigenaryError(): IronSourceError = buildError(ErrorCode.VIGENARY)

    fun createInvalidArgumentError(): IronSourceError = buildError(ErrorCode.INVALID_ARGUMENT)

    fun createGeneralError(): IronSourceError = buildError(ErrorCode.GENERAL)
}
