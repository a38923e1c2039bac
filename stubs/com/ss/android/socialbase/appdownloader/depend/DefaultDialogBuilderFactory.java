// Stand-in for the Pangle downloader's DefaultDialogBuilderFactory.
package com.ss.android.socialbase.appdownloader.depend;

public class DefaultDialogBuilderFactory extends DialogBuilderFactory {
    public boolean isIntercepted() {
        return false;
    }
}
