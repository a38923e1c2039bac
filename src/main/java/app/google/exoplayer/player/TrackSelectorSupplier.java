/*
 * Wraps a single TrackSelector in a Guava Supplier whose get hands back that same selector.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.common.base.Supplier;

public final class TrackSelectorSupplier implements Supplier {

  public final TrackSelector delegate;

  public TrackSelectorSupplier(TrackSelector delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // No new selector is created; the stored final field is returned every time.
    return delegate;
  }
}
