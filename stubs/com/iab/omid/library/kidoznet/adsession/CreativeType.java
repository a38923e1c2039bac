// Stand-in for the Open Measurement SDK's creative type.
package com.iab.omid.library.kidoznet.adsession;

public enum CreativeType {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
