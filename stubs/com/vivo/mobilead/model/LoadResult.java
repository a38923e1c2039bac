// Stand-in for the vivo ad SDK's material load result.
package com.vivo.mobilead.model;

import android.graphics.Bitmap;

import java.io.File;

public class LoadResult {
    public VivoAdError error;
    public Bitmap bitmap;
    public byte[] data;
    public File file;
}
