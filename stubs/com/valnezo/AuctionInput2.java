// Stand-in for the mediation SDK's core AuctionInput2.
package com.valnezo;

public class AuctionInput2 {
}
