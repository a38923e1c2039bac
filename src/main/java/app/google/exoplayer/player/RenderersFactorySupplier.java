/*
 * Holds one RenderersFactory and returns it from a Guava Supplier, so all callers receive the same
 * factory.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class RenderersFactorySupplier implements Supplier {

  public final RenderersFactory delegate;

  public RenderersFactorySupplier(RenderersFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Returns the constructor's reference unchanged on each call, null if null was given.
    return delegate;
  }
}
