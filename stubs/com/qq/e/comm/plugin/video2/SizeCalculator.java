// Stand-in for the GDT SDK's video view size calculator (keeps the video's aspect ratio in the spec).
package com.qq.e.comm.plugin.video2;

import android.util.Pair;
import android.view.View;

public class SizeCalculator {
    private int videoWidth;
    private int videoHeight;

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public Pair<Integer, Integer> measure(int widthMode, int heightMode, int widthSize, int heightSize) {
        int width = widthSize;
        int height = heightSize;
        if (videoWidth > 0 && videoHeight > 0) {
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY) {
                height = width * videoHeight / videoWidth;
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                width = height * videoWidth / videoHeight;
            } else {
                width = videoWidth;
                height = videoHeight;
            }
        }
        return new Pair<>(width, height);
    }
}
