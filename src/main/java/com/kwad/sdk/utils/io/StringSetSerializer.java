/*
 * Turns a set of strings into bytes and back, and is reached through the single shared
 * KvStore.Encoder instance. Each entry is written as a var-int length followed by the string's
 * bytes, and a null entry is written as the length -1 with no bytes. Decoding reads such pairs
 * until the given region ends and collects them in insertion order.
 */
package com.kwad.sdk.utils.io;

import com.common.decrypt_string;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 操作String集合的序列化器
 */
public final class StringSetSerializer implements KvStore.Encoder {

    public static final StringSetSerializer INSTANCE = new StringSetSerializer();

    /**
     * With a private constructor, INSTANCE is the only object of this class.
     */
    private StringSetSerializer() {

    }


    private static byte[] encodeStrings(Set<String> set) {
        if (set.isEmpty()) {
            return new byte[0];
        }
        // Encoding takes two passes: this one sums the exact buffer size and remembers each
        // length, and the next one writes into a buffer of exactly that size.
        int cnt = set.size(), size = 0, id = 0;
        int[] sizes = new int[cnt];
        String[] strings = new String[cnt];
        for (String str : set) {
            if (str == null) {
                // a null entry is written as the 5-byte var-int -1
                size += 5;
                sizes[id++] = -1;
            } else {
                int len = BinaryBuffer.getStringLength(str);
                // A string takes its byte length plus the bytes of the var-int holding that
                // length.
                size += len + BinaryBuffer.getVarIntSize(len);
                strings[id] = str;
                sizes[id++] = len;
            }
        }

        BinaryBuffer buffer = new BinaryBuffer(size);
        for (int i = 0, length; i < cnt; i++) {
            length = sizes[i];
            buffer.putVarInt(length);
            if (length >= 0) {
                buffer.putString(strings[i]);
            }
        }
        return buffer.bytes;
    }

    private static Set<String> decodeStrings(byte[] buffer, int offset, int length) {
        Set<String> set = new LinkedHashSet<>();
        // A zero length, which is what an empty set encodes to, skips reading and returns an empty
        // set.
        if (length > 0) {
            BinaryBuffer bb = new BinaryBuffer(buffer, offset);
            int end = offset + length;
            while (bb.position < end) {
                // Duplicate decoded strings collapse into one entry, because the target is a set.
                set.add(bb.getString(bb.getVarInt()));
            }
            int position = bb.position;
            // If the last entry reads past the region, position ends beyond end and this rejects
            // the data.
            if (position != end) {
                throw new IllegalArgumentException(
                        decrypt_string.decrypt(new int[]{22616, 17, 54, 46, 57, 52, 49, 60, 120, 11, 44, 42, 49, 54, 63, 120, 43, 61, 44}));
            }
        }
        return set;
    }

    @Override
    public String getTypeName() {
        return decrypt_string.decrypt(new int[]{49816, 203, 236, 234, 241, 246, 255, 203, 253, 236});
    }

    @Override
    public Object decode(byte[] bArr, int position, int length) {
        return decodeStrings(bArr, position, length);
    }

    @Override
    public byte[] encode(Object obj) {
        // Anything that is not a Set fails the cast with a ClassCastException.
        return encodeStrings((Set<String>) obj);
    }

}
