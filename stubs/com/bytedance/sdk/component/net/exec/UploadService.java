// Stand-in for the Pangle SDK's UploadService.
package com.bytedance.sdk.component.net.exec;

public class UploadService {
    public static Object getUploader() {
        return null;
    }
}
