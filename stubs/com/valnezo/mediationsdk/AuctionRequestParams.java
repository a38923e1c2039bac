// Stand-in for the mediation SDK's core AuctionRequestParams.
package com.valnezo.mediationsdk;

public class AuctionRequestParams {
}
