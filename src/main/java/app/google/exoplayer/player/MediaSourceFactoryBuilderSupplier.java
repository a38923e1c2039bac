/*
 * Captures one MediaSource.Factory and returns it from a Guava Supplier, so callers share that
 * factory.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactoryBuilderSupplier implements Supplier {

  public final MediaSource.Factory delegate;

  public MediaSourceFactoryBuilderSupplier(MediaSource.Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Every call yields the constructor's factory; no copy or new builder is made.
    return delegate;
  }
}
