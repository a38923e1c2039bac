// Stand-in for the Pangle image loader's cache settings.
package com.bytedance.sdk.component.imageloader;

import java.io.File;

public interface DiskCache {
    long getDiskLimit();

    int getMemoryLimit();

    boolean isMemoryLimited();

    boolean isDiskLimited();

    File getCacheDir();

    boolean isEnabled();
}
