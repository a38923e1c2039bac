/*
 * Box subclass whose fields are two ints read in order, rangeStart then rangeEnd; readBody skips
 * any bytes past them up to the declared length.
 */
package com.bytedance.adsdk.u.box;

import com.bytedance.adsdk.media.parser.io.BoxReader;
import com.common.decrypt_string;

import java.io.IOException;

public class ChunkBox extends Box {
    public int rangeEnd;
    public int rangeStart;
    public static final int typeId = Box.fourCc(decrypt_string.decrypt(new int[]{2785, 128, 130, 181, 173}));

    @Override
    public void readFields(BoxReader boxReader) throws IOException {
        this.rangeStart = boxReader.readInt();
        this.rangeEnd = boxReader.readInt();
    }
}
