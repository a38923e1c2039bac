/*
 * Wraps one AnalyticsCollector in a Guava Function that ignores its input and hands back the
 * wrapped collector.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.common.base.Function;

public final class AnalyticsCollectorClockFunction implements Function {

  public final AnalyticsCollector delegate;

  public AnalyticsCollectorClockFunction(AnalyticsCollector delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object apply(Object clock) {
    // The clock argument is never read, so every call returns the same instance given to the
    // constructor.
    return delegate;
  }
}
