/*
 * Box subclass that reads a fixed run of fields: five ints, two shorts and two bytes. Any
 * remainder of the declared length is skipped by readBody.
 */
package com.bytedance.adsdk.u.box;

import com.bytedance.adsdk.media.parser.io.BoxReader;
import com.common.decrypt_string;

import java.io.IOException;

public class MovieHeaderBox extends Box {
    public int creationTime;
    public int duration;
    public byte flagA;
    public byte flagB;
    public int modificationTime;
    public int rate;
    public short reserved;
    public int timescale;
    public short volume;
    public static final int typeId = Box.fourCc(decrypt_string.decrypt(new int[]{47656, 78, 75, 124, 100}));

    @Override
    public void readFields(BoxReader boxReader) throws IOException {
        // The order of these reads, not the order the fields are declared in, defines the layout;
        // swapping two calls shifts every later value.
        this.creationTime = boxReader.readInt();
        this.modificationTime = boxReader.readInt();
        this.timescale = boxReader.readInt();
        this.duration = boxReader.readInt();
        this.rate = boxReader.readInt();
        this.volume = boxReader.readShort();
        this.reserved = boxReader.readShort();
        this.flagA = boxReader.readByte();
        this.flagB = boxReader.readByte();
    }
}
