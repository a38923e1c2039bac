/*
 * Box subclass that reads rowCount, then columnCount, then fills the five-byte data array;
 * readBody skips whatever the declared length leaves after that.
 */
package com.bytedance.adsdk.u.box;

import com.bytedance.adsdk.media.parser.io.BoxReader;
import com.common.decrypt_string;

import java.io.IOException;

public class DataBox extends Box {
    public int columnCount;
    public int rowCount;
    public static final int typeId = Box.fourCc(decrypt_string.decrypt(new int[]{9429, 156, 157, 145, 135}));
    /**
     * The array length, five, is what readFields requests from the reader, so resizing it changes
     * how much of the body is read.
     */
    public byte[] data = new byte[5];

    @Override
    public void readFields(BoxReader boxReader) throws IOException {
        this.rowCount = boxReader.readInt();
        this.columnCount = boxReader.readInt();
        byte[] bArr = this.data;
        boxReader.read(bArr, 0, bArr.length);
    }
}
