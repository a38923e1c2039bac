/*
 * A growable writer for a tagged binary encoding over a heap ByteBuffer. Each value starts with a
 * head byte carrying the tag in the high nibble and a type code in the low nibble, followed by the
 * value in the smallest form that fits: writeLong narrows to writeInt, then writeShort, then
 * writeByte, and a zero byte is written as a head alone. Strings, byte arrays, lists and maps
 * carry a length; list elements use tag 0, map keys tag 0 and map values tag 1. writeObject
 * dispatches on the runtime type, and toByteArray copies out what has been written so far. Each
 * write reserves room with ensureCapacity before putting bytes.
 */
package com.tencent.turingfd.sdk.ams.au;

import com.common.decrypt_string;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Draco {
    /**
     * Type codes stored in the low nibble of a head byte; TAG_ZERO means the value is zero and no
     * value bytes follow.
     */
    private static byte PADDING = (byte) 0;
    private static byte S8T = (byte) 0;
    private static byte S16T = (byte) 1;
    private static byte S32T = (byte) 2;
    private static byte S64T = (byte) 3;
    private static byte FLOATT = (byte) 4;
    private static byte DOUBLET = (byte) 5;
    private static byte STRING1 = (byte) 6;
    private static byte STRING4 = (byte) 7;
    private static byte TAG_MAP = (byte) 8;
    private static byte TAG_LIST = (byte) 9;
    private static byte STRUCT_BEGIN = (byte) 10;
    private static byte STRUCT_END = (byte) 11;
    private static byte TAG_ZERO = (byte) 12;
    private static byte TAG_ARRAY = (byte) 13;
    /**
     * Charset for writeString; if the name is unsupported, the platform default charset is used
     * instead.
     */
    public String charsetName = decrypt_string.decrypt(new int[]{14511, 232, 237, 228});
    public ByteBuffer buffer;

    public Draco(int capacity) {
        this.buffer = ByteBuffer.allocate(capacity);
    }

    public void writeByte(byte b, int tag) {
        // Three bytes cover the largest head of two bytes plus one value byte.
        ensureCapacity(3);
        // Zero costs only the head, for example writeByte(0, 2) writes the single byte 0x2C (tag 2
        // shifted to 0x20, type 12).
        if (b == 0) {
            writeHead(TAG_ZERO, tag);
            return;
        }
        writeHead(S8T, tag);
        this.buffer.put(b);
    }

    public void writeFloat(float f, int tag) {
        ensureCapacity(6);
        writeHead(FLOATT, tag);
        this.buffer.putFloat(f);
    }

    public void ensureCapacity(int size) {
        if (this.buffer.remaining() < size) {
            // Growth doubles the sum of the request and the old capacity, for example a full
            // 16-byte buffer asked for 6 more becomes 44 bytes; only bytes up to position are
            // copied, and array() works because allocate gives a heap buffer.
            ByteBuffer grown = ByteBuffer.allocate((size + this.buffer.capacity()) * 2);
            grown.put(this.buffer.array(), 0, this.buffer.position());
            this.buffer = grown;
        }
    }

    public void writeInt(int value, int tag) {
        ensureCapacity(6);
        // Values outside short range take four bytes, for example 40000 is written as S32T plus an
        // int; smaller values fall through to writeShort and possibly writeByte.
        if (value < -32768 || value > 32767) {
            writeHead(S32T, tag);
            this.buffer.putInt(value);
            return;
        }
        writeShort((short) value, tag);
    }

    public void writeLong(long value, int tag) {
        ensureCapacity(10);
        // Only values outside int range use eight bytes; others narrow through writeInt.
        if (value < -2147483648L || value > 2147483647L) {
            writeHead(S64T, tag);
            this.buffer.putLong(value);
            return;
        }
        writeInt((int) value, tag);
    }

    /**
     * Nested fields sit between a STRUCT_BEGIN head and a STRUCT_END head with tag 0; writeTo may
     * grow the buffer, so capacity is checked again before the end marker.
     */
    public void writeStruct(Eridanus eridanus, int tag) {
        ensureCapacity(2);
        writeHead(STRUCT_BEGIN, tag);
        eridanus.writeTo(this);
        ensureCapacity(2);
        writeHead(STRUCT_END, 0);
    }

    public void writeObject(Object obj, int tag) {
        if (obj instanceof Byte) {
            writeByte(((Byte) obj).byteValue(), tag);
        } else if (obj instanceof Boolean) {
            // Booleans become byte 1 or 0, so false is written as a TAG_ZERO head with no value
            // byte.
            writeByte((byte) (((Boolean) obj).booleanValue() ? 1 : 0), tag);
        } else if (obj instanceof Short) {
            writeShort(((Short) obj).shortValue(), tag);
        } else if (obj instanceof Integer) {
            writeInt(((Integer) obj).intValue(), tag);
        } else if (obj instanceof Long) {
            writeLong(((Long) obj).longValue(), tag);
        } else if (obj instanceof Float) {
            writeFloat(((Float) obj).floatValue(), tag);
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            ensureCapacity(10);
            writeHead(DOUBLET, tag);
            this.buffer.putDouble(doubleValue);
        } else if (obj instanceof String) {
            writeString((String) obj, tag);
        } else if (obj instanceof Map) {
            writeMap((Map) obj, tag);
        } else if (obj instanceof List) {
            writeCollection((List) obj, tag);
        } else if (obj instanceof Eridanus) {
            writeStruct((Eridanus) obj, tag);
        } else if (obj instanceof byte[]) {
            writeBytes((byte[]) obj, tag);
        } else {
            // byte[] was matched earlier and uses the compact TAG_ARRAY form; the other primitive
            // arrays become a TAG_LIST head, the length as an int under tag 0, then each element
            // under tag 0.
            int index = 0;
            if (obj instanceof boolean[]) {
                boolean[] values = (boolean[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    writeByte((byte) (values[index] ? 1 : 0), 0);
                    index++;
                }
            } else if (obj instanceof short[]) {
                short[] values = (short[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    writeShort(values[index], 0);
                    index++;
                }
            } else if (obj instanceof int[]) {
                int[] values = (int[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    writeInt(values[index], 0);
                    index++;
                }
            } else if (obj instanceof long[]) {
                long[] values = (long[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    writeLong(values[index], 0);
                    index++;
                }
            } else if (obj instanceof float[]) {
                float[] values = (float[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    writeFloat(values[index], 0);
                    index++;
                }
            } else if (obj instanceof double[]) {
                double[] values = (double[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    ensureCapacity(10);
                    writeHead(DOUBLET, 0);
                    this.buffer.putDouble(values[index]);
                    index++;
                }
            } else if (obj.getClass().isArray()) {
                // Primitive arrays were all handled above, so any array reaching here has object
                // elements and the cast holds.
                Object[] values = (Object[]) obj;
                ensureCapacity(8);
                writeHead(TAG_LIST, tag);
                writeInt(values.length, 0);
                int length = values.length;
                while (index < length) {
                    writeObject(values[index], 0);
                    index++;
                }
            } else if (obj instanceof Collection) {
                writeCollection((Collection) obj, tag);
            } else {
                // Any other type throws Crux, with the rejected class appended to the message.
                throw new Crux(Apple.newBuilder(decrypt_string.decrypt(new int[]{42351, 24, 29, 6, 27, 10, 79, 0, 13, 5, 10, 12, 27, 79, 10, 29, 29, 0, 29, 85, 79, 26, 1, 28, 26, 31, 31, 0, 29, 27, 79, 27, 22, 31, 10, 65, 79})).append(obj.getClass()).toString());
            }
        }
    }

    public void writeString(String str, int tag) {
        byte[] bytes;
        try {
            bytes = str.getBytes(this.charsetName);
        } catch (UnsupportedEncodingException e) {
            bytes = str.getBytes();
        }
        ensureCapacity(bytes.length + 10);
        // Lengths up to 255 fit one length byte (255 is stored as 0xFF); a 300-byte string uses
        // STRING4 and a four-byte length.
        if (bytes.length > 255) {
            writeHead(STRING4, tag);
            this.buffer.putInt(bytes.length);
        } else {
            writeHead(STRING1, tag);
            this.buffer.put((byte) bytes.length);
        }
        this.buffer.put(bytes);
    }

    public <T> void writeCollection(Collection<T> collection, int tag) {
        ensureCapacity(8);
        writeHead(TAG_LIST, tag);
        // A null collection is written as an empty list with size 0, so readers cannot tell it
        // from an empty one.
        writeInt(collection == null ? 0 : collection.size(), 0);
        if (collection != null) {
            for (T item : collection) {
                writeObject(item, 0);
            }
        }
    }

    public <K, V> void writeMap(Map<K, V> map, int tag) {
        int size;
        ensureCapacity(8);
        writeHead(TAG_MAP, tag);
        // A null map is written as an empty map, the same way as a null collection.
        if (map == null) {
            size = 0;
        } else {
            size = map.size();
        }
        writeInt(size, 0);
        if (map != null) {
            for (Map.Entry<K, V> entry : map.entrySet()) {
                writeObject(entry.getKey(), 0);
                writeObject(entry.getValue(), 1);
            }
        }
    }

    public void writeShort(short s, int tag) {
        ensureCapacity(4);
        // Values from -128 to 127 narrow to writeByte; others take S16T and two bytes.
        if (s < -128 || s > 127) {
            writeHead(S16T, tag);
            this.buffer.putShort(s);
            return;
        }
        writeByte((byte) s, tag);
    }

    /**
     * Layout is a TAG_ARRAY head, a zero PADDING head, the length as an int and the raw bytes;
     * three bytes under tag 7 start 0x7D 0x00 0x00 0x03.
     */
    public void writeBytes(byte[] bytes, int tag) {
        ensureCapacity(bytes.length + 8);
        writeHead(TAG_ARRAY, tag);
        writeHead(PADDING, 0);
        writeInt(bytes.length, 0);
        this.buffer.put(bytes);
    }

    /**
     * The buffer itself is left as is, so more writes can follow a call.
     */
    public byte[] toByteArray() {
        byte[] bytes = new byte[this.buffer.position()];
        System.arraycopy(this.buffer.array(), 0, bytes, 0, this.buffer.position());
        return bytes;
    }

    /**
     * Tags 0 to 14 share one byte with the type; tags 15 to 255 use a 0xF0 | type byte followed by
     * the tag, for example type 2 with tag 20 gives 0xF2 0x14, and tags of 256 or more throw Crux.
     */
    public void writeHead(byte type, int tag) {
        if (tag < 15) {
            this.buffer.put((byte) ((tag << 4) | type));
        } else {
            if (tag >= 256) {
                throw new Crux(Cygnus.concat(decrypt_string.decrypt(new int[]{27788, 248, 237, 235, 172, 229, 255, 172, 248, 227, 227, 172, 224, 237, 254, 235, 233, 182, 172}), tag));
            }
            this.buffer.put((byte) ((type | 240) & 255));
            this.buffer.put((byte) tag);
        }
    }
}
