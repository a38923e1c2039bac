// Stand-in for the Open Measurement SDK's ErrorType.
package com.iab.omid.library.fyber.adsession;

public class ErrorType {
}
