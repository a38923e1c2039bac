// Stand-in for the Pangle downloader's "the target file already exists" signal, carrying its name.
package com.ss.android.socialbase.downloader.exception;

public class u extends BaseException {
    private final String existName;

    public u(String existName) {
        super(1005, existName);
        this.existName = existName;
    }

    public String u() {
        return existName;
    }
}
