// Stand-in for the vivo ad SDK's cached image listener.
package com.vivo.mobilead.unified.base.callback;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onResult(String key, Bitmap bitmap);
}
