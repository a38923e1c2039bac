// Stand-in for the Mintegral (MBridge) SDK's entry class.
package com.mbridge.msdk;

public class MBridgeSDK {
}
