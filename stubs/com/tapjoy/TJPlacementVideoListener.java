// Stand-in for the Tapjoy SDK's placement video listener (the project only names it).
package com.tapjoy;

public interface TJPlacementVideoListener {
}
