/*
 * Exposes a fixed LoadControl through a Guava Supplier; the instance is captured once at
 * construction.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

public final class LoadControlNewSupplier implements Supplier {

  public final LoadControl delegate;

  public LoadControlNewSupplier(LoadControl delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // No new LoadControl is built per call; the same reference comes back each time.
    return delegate;
  }
}
