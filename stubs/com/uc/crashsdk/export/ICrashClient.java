// Stand-in for the UC crash SDK's ICrashClient.
package com.uc.crashsdk.export;

import java.io.File;

public class ICrashClient {
    public void onLogGenerated(File file, String text) {
    }

    public void onClientProcessLogGenerated(String text, File file, String text2) {
    }

    public Object onBeforeUploadLog(File file) {
        return null;
    }

    public void onCrashRestarting(boolean flag) {
    }

    public void onAddCrashStats(String text, int value, int value2) {
    }

    public Object onGetCallbackInfo(String text, boolean flag) {
        return null;
    }
}
