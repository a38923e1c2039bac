// Stand-in for the mediation SDK's core AuctionResponse.
package com.valnezo;

public class AuctionResponse {
}
