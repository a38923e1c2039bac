// Stand-in for the Open Measurement SDK's ErrorType.
package com.iab.omid.library.kidoznet.adsession;

public class ErrorType {
}
