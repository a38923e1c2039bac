// Stand-in for the Kuaishou ad SDK class CacheRecordValues (members from its callers).
package com.kwad.components.core.cache;

public interface CacheRecordValues {
    default int getExpireSeconds() { return 0; }
    default android.content.ContentValues toContentValues() { return null; }
}
