// Stand-in for the mediation SDK's core AuctionRequestFetcher.
package com.valnezo;

public class AuctionRequestFetcher {
}
