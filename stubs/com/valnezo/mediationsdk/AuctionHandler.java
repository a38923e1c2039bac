// Stand-in for the mediation SDK's core AuctionHandler.
package com.valnezo.mediationsdk;

public class AuctionHandler {
}
