/*
 * Keeps one BandwidthMeter and hands it out from a Guava Supplier; nothing is created lazily.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

public final class BandwidthMeterSupplier implements Supplier {

  public final BandwidthMeter delegate;

  public BandwidthMeterSupplier(BandwidthMeter delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Each call returns the same constructor argument, null included.
    return delegate;
  }
}
