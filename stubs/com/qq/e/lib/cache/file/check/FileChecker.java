// Stand-in for the GDT file cache check: a cached file is valid when it is a non-empty regular file.
package com.qq.e.lib.cache.file.check;

import java.io.File;

public class FileChecker {

    public static boolean isValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
