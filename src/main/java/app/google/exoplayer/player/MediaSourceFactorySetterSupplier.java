/*
 * Exposes a single MediaSource.Factory through a Guava Supplier; the reference is set once in the
 * constructor.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactorySetterSupplier implements Supplier {

  public final MediaSource.Factory delegate;

  public MediaSourceFactorySetterSupplier(MediaSource.Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Returns the stored factory directly; mutations to it are visible to every caller.
    return delegate;
  }
}
