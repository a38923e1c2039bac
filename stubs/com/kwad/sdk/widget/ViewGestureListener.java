// Stand-in for the Kuaishou ad SDK class ViewGestureListener (members from its callers).
package com.kwad.sdk.widget;

public interface ViewGestureListener {
}
