// Stand-in for the mediation SDK's core AuctionStatus.
package com.valnezo


open class AuctionStatus {
}
