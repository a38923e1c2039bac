// Stand-in for the Kuaishou ad SDK class WebCardVideoPositionHandler (members from its callers).
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler {
    public WebCardVideoPositionHandler() {
    }
    public static class VideoPosition extends com.kwad.sdk.core.response.base.ParsableModel {
        public int borderRadius;
        public int height;
        public double heightWidthRation;
        public int leftMargin;
        public double leftMarginRation;
        public int topMargin;
        public double topMarginRation;
        public int width;
        public double widthRation;
        public VideoPosition() {
        }
        public static class KSAdJSCornerModel extends com.kwad.sdk.core.response.base.ParsableModel {
            public double bottomLeft;
            public double bottomRight;
            public double topLeft;
            public double topRight;
            public KSAdJSCornerModel() {
            }
        }
    }
}
