// Stand-in for the Open Measurement SDK's ErrorType.
package com.iab.omid.library.vungle.adsession;

public class ErrorType {
}
