/*
 * Holds a single LoadControl and returns it from a Guava Supplier on every get.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.LoadControl;
import com.google.common.base.Supplier;

public final class LoadControlSupplier implements Supplier {

  public final LoadControl delegate;

  public LoadControlSupplier(LoadControl delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Returns the stored reference unchanged, null if constructed with null.
    return delegate;
  }
}
