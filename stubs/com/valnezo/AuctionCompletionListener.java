// Stand-in for the mediation SDK's core AuctionCompletionListener.
package com.valnezo;

public interface AuctionCompletionListener {
}
