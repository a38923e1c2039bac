/*
 * Box subclass that reads one int into count; readBody then skips whatever else its declared
 * length covers.
 */
package com.bytedance.adsdk.u.box;

import com.bytedance.adsdk.media.parser.io.BoxReader;
import com.common.decrypt_string;

import java.io.IOException;

public class HandlerBox extends Box {
    public int count;
    public static final int typeId = Box.fourCc(decrypt_string.decrypt(new int[]{30505, 79, 77, 104, 125}));

    @Override
    public void readFields(BoxReader boxReader) throws IOException {
        this.count = boxReader.readInt();
    }
}
