// Stand-in for ExoPlayer's AnalyticsCollector type.
package com.google.android.exoplayer2.analytics;

public interface AnalyticsCollector {
}
