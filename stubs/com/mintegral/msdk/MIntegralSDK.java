// Stand-in for the older Mintegral SDK's entry class.
package com.mintegral.msdk;

public class MIntegralSDK {
}
