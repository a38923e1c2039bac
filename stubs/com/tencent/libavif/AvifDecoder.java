// Stand-in for the libavif Android decoder; no native AVIF codec is shipped here, so every decode reports failure.
package com.tencent.libavif;

public class AvifDecoder {

    private final byte[] data;

    private AvifDecoder(byte[] data) {
        this.data = data;
    }

    public static AvifDecoder fromByteArray(byte[] data) {
        return new AvifDecoder(data);
    }

    /** Returns 0 when an image was decoded; without a codec it always fails. */
    public int nextImage() {
        return -1;
    }

    public String getDiag() {
        return "no AVIF codec (" + (data == null ? 0 : data.length) + " bytes)";
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public AvifImage getScaledImage(int width, int height) {
        return new AvifImage(null);
    }

    public void reset() {
    }

    public void destroy() {
    }
}
