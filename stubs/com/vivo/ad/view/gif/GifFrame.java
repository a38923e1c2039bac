// Stand-in for the vivo ad SDK's GIF frame model.
package com.vivo.ad.view.gif;

public class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlace;
    public int[] localColorTable;
    public int dataStart;
    public int disposalMethod;
    public boolean transparency;
    public int delay;
    public int transparentIndex;
}
