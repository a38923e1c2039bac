// Stand-in for the mediation SDK's core UrlAuctionResponse.
package com.valnezo


open class UrlAuctionResponse {
}
