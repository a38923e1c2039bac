/*
 * Wraps an existing MediaSource.Factory in a Guava Supplier; the same factory is returned on each
 * request.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactoryNewSupplier implements Supplier {

  public final MediaSource.Factory delegate;

  public MediaSourceFactoryNewSupplier(MediaSource.Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Despite repeated calls, the one constructor-supplied factory is returned, null included.
    return delegate;
  }
}
