// Stand-in for the Tencent gatherer SDK's reader of a binary AndroidManifest.xml.
package com.tencent.gatherer.parse;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class ManifestReader {
    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_TAG = 0x0102;
    private final ByteBuffer data;

    public ManifestReader(ByteBuffer data) {
        this.data = data.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        this.data.rewind();
    }

    public static boolean isVersionString(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)*([-_.][0-9A-Za-z]+)*");
    }

    public static boolean isVersionBytes(byte[] bytes) {
        return bytes != null && isVersionString(new String(bytes, StandardCharsets.UTF_8).trim());
    }

    /** The manifest's versionName, or null when it has none or the data is not a binary manifest. */
    public String readVersion() {
        try {
            String[] strings = null;
            int pos = 8;
            while (pos + 8 <= data.limit()) {
                int type = data.getShort(pos) & 0xffff;
                int headerSize = data.getShort(pos + 2) & 0xffff;
                int size = data.getInt(pos + 4);
                if (size <= 0) {
                    return null;
                }
                if (type == CHUNK_STRING_POOL) {
                    strings = readStringPool(pos, headerSize);
                } else if (type == CHUNK_START_TAG && strings != null) {
                    String value = findVersionName(pos, strings);
                    if (value != null) {
                        return value;
                    }
                }
                pos += size;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private String[] readStringPool(int chunk, int headerSize) {
        int count = data.getInt(chunk + 8);
        boolean utf8 = (data.getInt(chunk + 16) & 0x100) != 0;
        int stringsStart = chunk + data.getInt(chunk + 20);
        String[] strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = stringsStart + data.getInt(chunk + headerSize + i * 4);
            if (utf8) {
                at += (data.get(at) & 0x80) != 0 ? 2 : 1;
                int len = data.get(at) & 0xff;
                if ((len & 0x80) != 0) {
                    len = ((len & 0x7f) << 8) | (data.get(at + 1) & 0xff);
                    at += 2;
                } else {
                    at += 1;
                }
                byte[] bytes = new byte[len];
                for (int k = 0; k < len; k++) {
                    bytes[k] = data.get(at + k);
                }
                strings[i] = new String(bytes, StandardCharsets.UTF_8);
            } else {
                int len = data.getShort(at) & 0xffff;
                char[] chars = new char[len];
                for (int k = 0; k < len; k++) {
                    chars[k] = data.getChar(at + 2 + k * 2);
                }
                strings[i] = new String(chars);
            }
        }
        return strings;
    }

    private String findVersionName(int chunk, String[] strings) {
        int ext = chunk + 16;
        int attrStart = data.getShort(ext + 8) & 0xffff;
        int attrSize = data.getShort(ext + 10) & 0xffff;
        int attrCount = data.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < attrCount; i++) {
            int attr = ext + attrStart + i * attrSize;
            int name = data.getInt(attr + 4);
            int raw = data.getInt(attr + 8);
            if (name >= 0 && name < strings.length && "versionName".equals(strings[name])
                    && raw >= 0 && raw < strings.length) {
                return strings[raw];
            }
        }
        return null;
    }
}
