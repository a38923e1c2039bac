// Stand-in for the mediation SDK's core AuctionResponse2.
package com.valnezo;

public class AuctionResponse2 {
}
