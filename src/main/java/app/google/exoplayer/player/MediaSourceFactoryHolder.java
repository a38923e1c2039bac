/*
 * Stores one MediaSource.Factory and exposes it via a Guava Supplier whose get always returns it.
 */
package app.google.exoplayer.player;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

public final class MediaSourceFactoryHolder implements Supplier {

  public final MediaSource.Factory delegate;

  public MediaSourceFactoryHolder(MediaSource.Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // The factory is fixed at construction; the final field cannot be reassigned afterwards.
    return delegate;
  }
}
