// Stand-in for the Open Measurement SDK's ErrorType.
package com.iab.omid.library.unity3d.adsession;

public class ErrorType {
}
