package com.bytedance.adsdk.u.box;

import android.text.TextUtils;

import com.bytedance.adsdk.media.parser.io.BoxReader;
import com.common.decrypt_string;

import java.io.IOException;

/**
 * version holds the box's declared body length, set by BoxParser before readBody runs.
 */
public class Box {
    public int boxType;
    public int flags;
    public int offset;
    public int version;

    public void readFields(BoxReader boxReader) throws IOException {
    }

    // Reads the fields of this box, then skips whatever part of its declared length was left unread
    public void readBody(BoxReader boxReader) throws IOException {
        int before = boxReader.available();
        readFields(boxReader);
        int consumed = before - boxReader.available();
        // readBody needs the declared length in version. Reading past it throws, and falling short
        // skips the rest so the next box starts on its own boundary.
        if (consumed > this.version) {
            throw new IOException(decrypt_string.decrypt(new int[]{35342, 65, 123, 122, 46, 97, 104, 46, 109, 102, 123, 96, 101, 46, 111, 124, 107, 111}));
        }
        if (consumed < this.version) {
            boxReader.skip(this.version - consumed);
        }
    }

    // Packs a four-character code into an int, first character in the lowest byte
    public static int fourCc(String str) {
        // A null or empty string, or one not exactly four chars long, gives a fixed sentinel. Only
        // the low byte of each char is kept, so "abcd" gives 0x64636261.
        return (TextUtils.isEmpty(str) || str.length() != 4) ? -1159790593 : (str.charAt(0) & 255) | ((str.charAt(1) & 255) << 8) | ((str.charAt(2) & 255) << 16) | ((str.charAt(3) & 255) << 24);
    }
}
