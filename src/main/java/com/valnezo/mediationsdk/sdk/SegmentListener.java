/*
 * Deprecated callback interface that delivers a segment's name when it is received.
 */
package com.valnezo.mediationsdk.sdk;

@Deprecated
public interface SegmentListener {
    void onSegmentReceived(String segmentName);
}
