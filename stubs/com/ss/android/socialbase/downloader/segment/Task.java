// Stand-in for the Pangle downloader's Task.
package com.ss.android.socialbase.downloader.segment;

import android.app.Dialog;

public class Task {
    public Dialog execute() {
        return null;
    }

    public Object call(Object o) {
        return null;
    }

    public long run() {
        return 0L;
    }
}
