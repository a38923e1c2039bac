// Stand-in for the Pangle SDK's LottieImageInfo.
package com.bytedance.adsdk.lottie;

public class LottieImageInfo {
    private int width;

    private Object id;

    private int height;

    private String fileName;

    private String dirName;

    public String getDirName() {
        return dirName;
    }

    public String getFileName() {
        return fileName;
    }

    public int getHeight() {
        return height;
    }

    public Object getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }
}
