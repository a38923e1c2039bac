// Stand-in for the EFS APM SDK's ResponseTracker.
package com.efs.sdk.net.monitor;

public class ResponseTracker {
}
