// Stand-in for the Turing risk SDK's tagged binary reader (reads what Draco writes).
package com.tencent.turingfd.sdk.ams.au;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Dorado {
    private static final int STRUCT_END = 11;

    private final ByteBuffer buffer;

    public Dorado(byte[] data) {
        this.buffer = ByteBuffer.wrap(data);
    }

    private static final class Head {
        int type;
        int tag;
    }

    private static int readHead(Head head, ByteBuffer source) {
        byte first = source.get();
        head.type = first & 15;
        head.tag = (first & 240) >> 4;
        if (head.tag == 15) {
            head.tag = source.get() & 255;
            return 2;
        }
        return 1;
    }

    private boolean skipToTag(int tag) {
        Head head = new Head();
        while (buffer.hasRemaining()) {
            int length = readHead(head, buffer.duplicate());
            if (head.type == STRUCT_END) {
                return false;
            }
            if (tag <= head.tag) {
                return tag == head.tag;
            }
            buffer.position(buffer.position() + length);
            skipField(head.type);
        }
        return false;
    }

    private void skip(int count) {
        buffer.position(buffer.position() + count);
    }

    private void skipField() {
        Head head = new Head();
        readHead(head, buffer);
        skipField(head.type);
    }

    private void skipField(int type) {
        switch (type) {
            case 0: skip(1); break;
            case 1: skip(2); break;
            case 2: case 4: skip(4); break;
            case 3: case 5: skip(8); break;
            case 6: skip(buffer.get() & 255); break;
            case 7: skip(buffer.getInt()); break;
            case 8: {
                int size = read(0, 0, true);
                for (int i = 0; i < size * 2; i++) {
                    skipField();
                }
                break;
            }
            case 9: {
                int size = read(0, 0, true);
                for (int i = 0; i < size; i++) {
                    skipField();
                }
                break;
            }
            case 10: skipToStructEnd(); break;
            case 11: case 12: break;
            case 13: {
                readHead(new Head(), buffer);
                skip(read(0, 0, true));
                break;
            }
            default: throw new Crux("invalid type: " + type);
        }
    }

    private void skipToStructEnd() {
        Head head = new Head();
        do {
            readHead(head, buffer);
            skipField(head.type);
        } while (head.type != STRUCT_END);
    }

    private Head find(int tag, boolean required) {
        if (!skipToTag(tag)) {
            if (required) {
                throw new Crux("require field not exist, tag: " + tag);
            }
            return null;
        }
        Head head = new Head();
        readHead(head, buffer);
        return head;
    }

    private long readNumber(Head head) {
        switch (head.type) {
            case 12: return 0;
            case 0: return buffer.get();
            case 1: return buffer.getShort();
            case 2: return buffer.getInt();
            case 3: return buffer.getLong();
            default: throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
    }

    private double readDecimal(Head head) {
        switch (head.type) {
            case 12: return 0;
            case 4: return buffer.getFloat();
            case 5: return buffer.getDouble();
            default: return readNumber(head);
        }
    }

    public short read(short value, int tag, boolean required) {
        Head head = find(tag, required);
        return head == null ? value : (short) readNumber(head);
    }

    public byte read(byte value, int tag, boolean required) {
        Head head = find(tag, required);
        return head == null ? value : (byte) readNumber(head);
    }

    public int read(int value, int tag, boolean required) {
        Head head = find(tag, required);
        return head == null ? value : (int) readNumber(head);
    }

    public String readString(int tag, boolean required) {
        Head head = find(tag, required);
        return head == null ? null : readString(head);
    }

    private String readString(Head head) {
        int length;
        if (head.type == 6) {
            length = buffer.get() & 255;
        } else if (head.type == 7) {
            length = buffer.getInt();
        } else {
            throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }

    public byte[] readBytes(int tag, boolean required) {
        Head head = find(tag, required);
        return head == null ? null : readBytes(head);
    }

    private byte[] readBytes(Head head) {
        if (head.type != 13) {
            throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
        Head padding = new Head();
        readHead(padding, buffer);
        byte[] bytes = new byte[read(0, 0, true)];
        buffer.get(bytes);
        return bytes;
    }

    public Object read(Object example, int tag, boolean required) {
        Head head = find(tag, required);
        return head == null ? null : readValue(example, head);
    }

    private Object readValue(Object example, Head head) {
        if (example instanceof Byte) {
            return (byte) readNumber(head);
        } else if (example instanceof Boolean) {
            return readNumber(head) != 0;
        } else if (example instanceof Short) {
            return (short) readNumber(head);
        } else if (example instanceof Integer) {
            return (int) readNumber(head);
        } else if (example instanceof Long) {
            return readNumber(head);
        } else if (example instanceof Float) {
            return (float) readDecimal(head);
        } else if (example instanceof Double) {
            return readDecimal(head);
        } else if (example instanceof String) {
            return readString(head);
        } else if (example instanceof byte[]) {
            return readBytes(head);
        } else if (example instanceof Map) {
            return readMap((Map<?, ?>) example, head);
        } else if (example instanceof List) {
            return readList((List<?>) example, head);
        } else if (example instanceof Eridanus) {
            return readStruct((Eridanus) example, head);
        }
        return readAny(head);
    }

    // A plain Object example takes whatever the head holds: whole numbers as Integer (Long when
    // written as 8 bytes), strings as String, byte arrays as byte[].
    private Object readAny(Head head) {
        switch (head.type) {
            case 0: case 1: case 2: case 12: return (int) readNumber(head);
            case 3: return readNumber(head);
            case 4: case 5: return readDecimal(head);
            case 6: case 7: return readString(head);
            case 13: return readBytes(head);
            default: throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
    }

    private Map<Object, Object> readMap(Map<?, ?> example, Head head) {
        if (head.type != 8) {
            throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
        Object exampleKey = null;
        Object exampleValue = null;
        if (!example.isEmpty()) {
            Map.Entry<?, ?> entry = example.entrySet().iterator().next();
            exampleKey = entry.getKey();
            exampleValue = entry.getValue();
        }
        int size = read(0, 0, true);
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            Object key = read(exampleKey, 0, true);
            Object value = read(exampleValue, 1, true);
            map.put(key, value);
        }
        return map;
    }

    private List<Object> readList(List<?> example, Head head) {
        if (head.type != 9) {
            throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
        Object exampleItem = example.isEmpty() ? null : example.get(0);
        int size = read(0, 0, true);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(read(exampleItem, 0, true));
        }
        return list;
    }

    private Eridanus readStruct(Eridanus example, Head head) {
        if (head.type != 10) {
            throw new Crux("type mismatch, tag: " + head.tag + ", type: " + head.type);
        }
        Eridanus struct;
        try {
            struct = example.getClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new Crux("cannot create " + example.getClass().getName());
        }
        struct.readFrom(this);
        skipToStructEnd();
        return struct;
    }
}
