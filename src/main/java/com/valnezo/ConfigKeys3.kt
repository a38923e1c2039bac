/*
 * Groups string constants for a user id and app key field and for several server-response and
 * decryption failure conditions.
 */
package com.valnezo

object ConfigKeys3 {
    const val USER_ID =  "userId"
    const val APP_KEY =  "appKey"
    const val NO_INTERNET_CONNECTION =  "noInternetConnection"
    const val SERVER_RESPONSE_NOT_VALID =  "serverResponseIsNotValid"
    const val NO_SERVER_RESPONSE =  "noServerResponse"
    const val DECRYPTION_FAILED =  "decryptionFailed"
    const val NO_RESPONSE_KEY =  "noResponseKey"
}
