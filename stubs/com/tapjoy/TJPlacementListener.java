// Stand-in for the Tapjoy SDK's placement listener (the project only names it).
package com.tapjoy;

public interface TJPlacementListener {
}
