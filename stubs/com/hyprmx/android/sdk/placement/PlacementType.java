// Stand-in for the HyprMX SDK's PlacementType class (the project only names it).
package com.hyprmx.android.sdk.placement;

public class PlacementType {
}
