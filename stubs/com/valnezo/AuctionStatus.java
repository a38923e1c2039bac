// Stand-in for the mediation SDK's core AuctionStatus.
package com.valnezo;

public class AuctionStatus {
}
