// Stand-in for the Amazon ads SDK's DTBAdRequest class (the project only names it).
package com.amazon.device.ads;

public class DTBAdRequest {
}
