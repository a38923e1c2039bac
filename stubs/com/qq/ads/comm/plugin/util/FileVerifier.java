// Stand-in for the GDT SDK's file checksum verifier.
package com.qq.ads.comm.plugin.util;

import java.io.File;

public class FileVerifier {
    private static final FileVerifier INSTANCE = new FileVerifier();

    public static FileVerifier getInstance() {
        return INSTANCE;
    }

    /**
     * True when the file's digest equals the expected one, in any letter case.
     */
    public boolean verify(String expected, File file) {
        String actual = FileHashUtil.hashFile(file);
        return actual != null && expected != null && actual.equalsIgnoreCase(expected);
    }
}
