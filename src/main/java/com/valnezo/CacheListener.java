/*
 * Callback pair telling whether a CacheFile loaded or failed, with an ErrorInfo on failure.
 */
package com.valnezo;

public interface CacheListener {
    public void onFileLoaded(CacheFile file);

    public void onFileFailed(CacheFile file, ErrorInfo errorInfo);

}
