// Stand-in for the mediation SDK's core AuctionParameters.
package com.valnezo.mediationsdk;

public class AuctionParameters {
}
