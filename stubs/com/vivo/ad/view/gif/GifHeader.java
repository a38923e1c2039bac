// Stand-in for the vivo ad SDK's parsed GIF header model.
package com.vivo.ad.view.gif;

import java.util.ArrayList;
import java.util.List;

public class GifHeader {
    public int status;
    public int frameCount;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
    public boolean globalColorTableFlag;
    public int globalColorTableSize;
    public int[] globalColorTable;
    public int bgIndex;
    public int backgroundColor;
    public int pixelAspect;
    public int width;
    public int height;
    public int loopCount;
}
