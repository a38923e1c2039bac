/*
 * Holds one AnalyticsCollector and exposes it through a Guava Function that disregards whatever it
 * is applied to.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.common.base.Function;

public final class AnalyticsCollectorFunction implements Function {

  public final AnalyticsCollector delegate;

  public AnalyticsCollectorFunction(AnalyticsCollector delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object apply(Object clock) {
    // Returns the constructor's collector on each call, including null if null was passed in.
    return delegate;
  }
}
