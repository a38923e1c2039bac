// Stand-in for the mediation SDK's core CacheFile (a java.io.File in the SDK's cache).
package com.valnezo;

import java.io.File;

public class CacheFile extends File {
    public CacheFile(String path) {
        super(path);
    }

    public CacheFile(String parent, String name) {
        super(parent, name);
    }

    public CacheFile(File parent, String name) {
        super(parent, name);
    }
}
